package kr.co.dalrino.buddy.models.responses.user

import com.google.gson.JsonElement

/**
 * Examples: 5 and 5.0 give 5; -1, "5" and 3000000000 give null.
 */
internal fun JsonElement?.strictNonNegativeInt(): Int? {
    if (this == null || !isJsonPrimitive) return null
    val primitive = asJsonPrimitive
    if (!primitive.isNumber) return null
    return try {
        // BigDecimal preserves malformed precision such as 1.9 instead of
        // silently truncating it to 1; intValueExact rejects non-integers.
        primitive.asBigDecimal.intValueExact().takeIf { it >= 0 }
    } catch (_: ArithmeticException) {
        null
    } catch (_: NumberFormatException) {
        null
    }
}
