/*
 * Reduces a BillingResult to its response code and a restricted reason: the payment code when it
 * appears as a standalone token, a listed debug message passed through verbatim, or otherwise an
 * empty string.
 */
package kr.co.dalrino.buddy.billing

import com.android.billingclient.api.BillingResult

internal data class BillingFailure(
    val responseCode: Int,
    val reason: String
) {
    companion object {
        /**
         * The lookarounds reject matches joined to uppercase letters, digits, underscores or
         * hyphens, so "XOR-FGEMF-20" and "OR-FGEMF-200" do not count.
         */
        private val paymentCode = "(?<![A-Z0-9_-])OR-FGEMF-20(?![A-Z0-9_-])".toRegex()
        private val safeReasons = setOf(
            "Service connection is disconnected.",
            "Billing service unavailable on device.",
            "An internal error occurred.",
            "Timeout communicating with service.",
            "Item is already owned.",
            "Item is not owned.",
            "Item is unavailable for purchase.",
            "Client is already in the process of connecting to billing service.",
            "The requested offer is not eligible for purchase."
        )

        fun from(result: BillingResult): BillingFailure {
            val reason = when {
                paymentCode.containsMatchIn(result.debugMessage) -> "OR-FGEMF-20"
                result.debugMessage in safeReasons -> result.debugMessage
                else -> ""
            }
            return BillingFailure(result.responseCode, reason)
        }
    }
}
