/*
 * List sort orders with string forms, where getType parses a string back into an order.
 */
package kr.co.dalrino.buddy.models.enums

enum class SortingType(val value: String) {
    Connect("connect"),
    Distance("distance");

    companion object {
        fun getType(value: String?): SortingType {
            // Null or unknown strings default to Connect.
            return values().find { it.value == value } ?: Connect
        }
    }
}
