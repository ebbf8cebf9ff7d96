package kr.co.dalrino.buddy.models.responses.user

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Each field stays a JsonElement so a wrong type, such as a string or fraction, is rejected rather
 * than coerced.
 */
data class ResViewerPointUnlock(
    // Raw server values; read them through the validated accessors below.
    @SerializedName("unlocked") val unlocked: JsonElement?,
    @SerializedName("currentPoint") val currentPoint: JsonElement?,
    @SerializedName("chargedPoint") val chargedPoint: JsonElement?,
) {
    /**
     * Accepts a charge of 0 or exactly [expected], and also a missing
     * chargedPoint. Any other value is treated as a mismatch and is NOT accepted.
     */
    fun matchesExpectedCharge(expected: Int): Boolean {
        if (expected <= 0) return false
        // Only a Kotlin null counts as missing; any other non-integer element returns false.
        if (chargedPoint == null) return true
        val charged = chargedPoint.strictNonNegativeInt() ?: return false
        return charged == 0 || charged == expected
    }

    /** Returns the charge only when the server charged exactly the requested, positive amount. */
    fun confirmedCharge(expected: Int): Int? {
        val charged = chargedPoint.strictNonNegativeInt() ?: return null
        // A zero charge gives null, unlike matchesExpectedCharge, which accepts zero.
        return charged.takeIf { it == expected && it > 0 }
    }

    val validBalance: Int?
        get() {
            val unlocked = unlocked
            // Only a JSON boolean true passes; "true" or 1 gives null.
            if (unlocked == null || !unlocked.isJsonPrimitive ||
                !unlocked.asJsonPrimitive.isBoolean || !unlocked.asBoolean
            ) return null
            return currentPoint.strictNonNegativeInt()
        }
}
