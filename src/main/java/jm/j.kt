package jm

/** The short name that UserApiServiceKt imports for a Kotlin Regex; `c` tells whether the whole input matches. */
class j(pattern: String) {
    private val regex = Regex(pattern)

    fun c(input: CharSequence): Boolean = regex.matches(input)
}
