/*
 * Friend relationship kinds with string forms, where getType parses a string back into a kind.
 */
package kr.co.dalrino.buddy.models.enums

enum class FriendType(val value: String) {
    Default("default"), Following("following");

    companion object {
        fun getType(value: String): FriendType {
            // Any string matching no value falls back to Default.
            return values().find { it.value == value } ?: Default
        }
    }
}
