/*
 * Builds sanitized diagnostic payloads for billing failures and groups them by checkout attempt.
 * startCheckout opens a new attempt for a product. forPurchase binds a purchase token to an
 * attempt, reusing the current one when it matches. failure turns a stage and a response into a
 * map, or null when the event is dropped. All public methods synchronize on the instance, which
 * owns the event count, the current attempt and the token map.
 */
package kr.co.dalrino.buddy.billing

import com.android.billingclient.api.BillingClient
import java.util.UUID

internal class BillingDiagnostics {
    companion object {
        private val product = "[A-Za-z0-9._-]{1,128}".toRegex()
        private val version = "[A-Za-z0-9._+-]{1,32}".toRegex()
        private val stages = setOf(
            "app_verification",
            "billing_setup",
            "billing_query",
            "billing_launch",
            "billing_update",
            "server_verify",
            "server_delivery"
        )
        private val reasons = mapOf(
            "OR-FGEMF-20" to "OR-FGEMF-20",
            "signature_invalid" to "signature_invalid",
            "Service connection is disconnected." to "service_disconnected",
            "Billing service unavailable on device." to "billing_unavailable",
            "An internal error occurred." to "internal_error",
            "Timeout communicating with service." to "service_timeout",
            "Item is already owned." to "already_owned",
            "Item is not owned." to "not_owned",
            "Item is unavailable for purchase." to "item_unavailable",
            "Client is already in the process of connecting to billing service." to "already_connecting",
            "The requested offer is not eligible for purchase." to "offer_not_eligible"
        )

        private fun safeProduct(value: String?): String? {
            return value?.takeIf(product::matches)
        }
    }

    class Attempt internal constructor(val id: String, val productId: String?) {
        val reportedStages: MutableSet<String> = java.util.LinkedHashSet()
    }

    private var eventCount = 0
    private var current = Attempt(UUID.randomUUID().toString(), null)
    private val purchases = LinkedHashMap<String, Attempt>()

    @Synchronized
    fun currentAttempt(): Attempt = current

    @Synchronized
    fun forPurchase(token: String, productId: String?): Attempt {
        purchases[token]?.let { return it }
        val safeProduct = safeProduct(productId)
        // The checkout attempt is reused only when the sanitized product equals its product and no
        // other token already holds it, so a second token for the same product gets a fresh id.
        val attempt = if (safeProduct != null && current.productId == safeProduct && !purchases.values.contains(current)) {
            current
        } else {
            Attempt(UUID.randomUUID().toString(), safeProduct)
        }
        // The map is capped at 32 tokens; LinkedHashMap keeps insertion order, so the oldest token
        // is evicted first.
        if (purchases.size >= 32) {
            purchases.remove(purchases.keys.first())
        }
        purchases[token] = attempt
        return attempt
    }

    @Synchronized
    fun startCheckout(productId: String?): Attempt {
        current = Attempt(UUID.randomUUID().toString(), safeProduct(productId))
        return current
    }

    @Synchronized
    fun failure(
        stage: String,
        responseCode: Int? = null,
        reason: String = "",
        appVersion: String,
        attempt: Attempt = current,
        subResponseCode: Int? = null
    ): Map<String, Any?>? {
        // The conditions short-circuit, so a stage is added to reportedStages only after the other
        // checks pass. Each stage is reported at most once per attempt, and at most 64 events per
        // instance.
        if (stage !in stages ||
            responseCode == BillingClient.BillingResponseCode.OK ||
            eventCount >= 64 ||
            !attempt.reportedStages.add(stage)
        ) {
            return null
        }
        eventCount += 1
        val body = mutableMapOf<String, Any?>(
            "attempt_id" to attempt.id,
            "stage" to stage,
            "reason" to (reasons[reason] ?: "unspecified")
        )
        attempt.productId?.let { body["product_id"] = it }
        // The sub response code is kept only for the launch and update stages, only when a
        // response code is present, and only when it lies within 0..1000.
        val safeSubResponseCode = subResponseCode
            ?.takeIf { stage in setOf("billing_launch", "billing_update") }
            ?.takeIf { responseCode != null && it in 0..1000 }
        safeSubResponseCode?.let { body["sub_response_code"] = it }
        responseCode?.takeIf { it in -1000..1000 }?.let { body["response_code"] = it }
        if (appVersion.matches(version)) {
            body["app_version"] = appVersion
        }
        return body
    }
}
