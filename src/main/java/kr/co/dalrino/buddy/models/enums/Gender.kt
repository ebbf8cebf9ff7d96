/*
 * Gender options with string forms, where All is the catch-all option.
 */
package kr.co.dalrino.buddy.models.enums

enum class Gender(val value: String) {

    All(""),
    Male("male"),
    Female("female");

    companion object {
        fun getType(value: String): Gender {
            // Any string that matches neither male nor female, including All's own value, yields
            // All.
            return values().find { it.value == value } ?: All
        }
    }
}
