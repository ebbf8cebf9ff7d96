/*
 * String helpers for hashing, flag emoji, language codes and gender-based colours.
 */
package kr.co.dalrino.buddy.extensions

import java.security.MessageDigest
import java.util.Locale

import appcontext.AppContextHolder
import kr.co.dalrino.buddy.R

// Distance from 'A' to the regional indicator symbol for 'A'.
const val OFFSET = 127397

private fun formatByteHex(b : Byte) = "%02x".format(b)

/**
 * Produces the hex form of the digest of the UTF-8 bytes, two lowercase digits per byte, 64
 * characters in all.
 */
fun String.sha256(): String {
    val digest = MessageDigest.getInstance("SHA-256");
    return digest.digest(toByteArray())
        .joinToString("", transform = ::formatByteHex)
}

fun String.getFlag(): String {
    val countryCode = if (this.uppercase(Locale.ROOT) == "UK") "GB" else this.uppercase(Locale.ROOT)
    // Each letter is shifted to its regional indicator symbol, so a pair such as "KR" renders as a
    // flag; "uk" is first mapped to "GB".
    return countryCode.map { Character.codePointAt(it.toString(), 0) + OFFSET }
        .map { String(Character.toChars(it)) }
        .joinToString("")
}

fun String.getSystemLanguageCode(): String {
    return when (this.uppercase(Locale.getDefault())) {
        "EN" -> "EN-US"
        "PT" -> "PT-PT"
        else -> this
    }
}

fun String.getAgeColor(): Int {
    // Only the three male labels get soft_blue; any other value, including an empty one, gets
    // rosy_pink.
    return when (this.lowercase(Locale.getDefault())) {
        "남자".lowercase(Locale.getDefault()),
        "男".lowercase(Locale.getDefault()),
        "Male".lowercase(Locale.getDefault()) -> AppContextHolder.get().getColor(R.color.soft_blue)
        else -> AppContextHolder.get().getColor(R.color.rosy_pink)
    }
}
