/*
 * Wraps one Play Billing client for a screen and forwards every result to a single
 * BillingUpdatesListener. Construction connects at once. After a successful setup it queries owned
 * in-app and subscription purchases and feeds them through onPurchasesUpdated, the same path that
 * purchase-flow results take. That path keeps an accumulating purchase list, which grows until
 * clearPurchase or the next owned-purchase query empties it. Product lookup, purchase launch,
 * consumption and acknowledgement all run on the same client and report asynchronously, and
 * destroy ends the connection.
 */
package kr.co.dalrino.buddy.billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Play Billing client of a screen: connects at once, then reports setup and the purchases the
 * account already holds; new purchases arrive through onPurchasesUpdated.
 */
class BillingManager(activity: Activity, private val listener: BillingUpdatesListener) : PurchasesUpdatedListener {

    interface BillingUpdatesListener {
        fun onBillingClientSetupFinished()
        fun onConsumeFinished(billingResult: BillingResult?, purchaseToken: String?)
        fun onPurchasesUpdated(purchases: List<Purchase>?)
        fun onAcknowledgePurchaseResult(billingResult: BillingResult?)
        fun onUserCancel()
        fun onPurchasesFailed(responseCode: Int)
    }

    /**
     * Accumulates purchases across callbacks; emptied only by clearPurchase and by the
     * owned-purchase query just before it reports.
     */
    private val purchases = ArrayList<Purchase>()
    private val client = BillingClient.newBuilder(activity).setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()

    init {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // A failed setup returns silently: neither setup-finished nor any purchase
                // callback is sent, and the connection is not retried.
                if (result.responseCode != BillingClient.BillingResponseCode.OK) return
                listener.onBillingClientSetupFinished()
                queryPurchases()
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun queryPurchases() {
        // Subscriptions are queried only after the in-app query answers, and only the in-app
        // result code is passed on, so it alone picks the branch in onPurchasesUpdated.
        client.queryPurchasesAsync(purchasesParams(BillingClient.ProductType.INAPP)) { result, inApp ->
            client.queryPurchasesAsync(purchasesParams(BillingClient.ProductType.SUBS)) { _, subs ->
                purchases.clear()
                // Clearing first makes the report hold exactly the owned purchases; two in-app
                // plus one subscription gives a list of three, without earlier flow results.
                onPurchasesUpdated(result, inApp + subs)
            }
        }
    }

    private fun purchasesParams(type: String) = QueryPurchasesParams.newBuilder().setProductType(type).build()

    override fun onPurchasesUpdated(result: BillingResult, list: List<Purchase>?) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Added without removing duplicates, so a purchase that arrives twice is listed
                // twice.
                list?.let { purchases.addAll(it) }
                // Sends a copy, so the listener's list does not change when later callbacks add to
                // the accumulator.
                listener.onPurchasesUpdated(purchases.toList())
            }
            // Cancellation and failures leave the accumulated list untouched.
            BillingClient.BillingResponseCode.USER_CANCELED -> listener.onUserCancel()
            else -> listener.onPurchasesFailed(result.responseCode)
        }
    }

    /**
     * Every id is looked up with the same product type, so in-app and subscription ids need
     * separate calls.
     */
    fun querySkuDetailsAsync(productType: String, productIds: List<String>, responseListener: ProductDetailsResponseListener) {
        val products = productIds.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build() }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), responseListener)
    }

    fun initiatePurchaseFlow(activity: Activity, productDetails: ProductDetails, oldPurchaseToken: String?, productType: String, accountId: String, profileId: String) {
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        // Subscriptions use the token of the first offer; with no offer details no token is set.
        if (productType == BillingClient.ProductType.SUBS) productDetails.subscriptionOfferDetails?.firstOrNull()?.let { product.setOfferToken(it.offerToken) }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product.build()))
            .setObfuscatedAccountId(accountId).setObfuscatedProfileId(profileId)
        // A non-null old token makes the flow replace that existing subscription.
        oldPurchaseToken?.let { params.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(it).build()) }
        // A refused launch comes back through onPurchasesUpdated.
        client.launchBillingFlow(activity, params.build())
    }

    fun consumeAsync(purchase: Purchase) {
        client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { result, token ->
            listener.onConsumeFinished(result, token)
        }
    }

    fun acknowledgePurchase(purchase: Purchase) {
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) {
            listener.onAcknowledgePurchaseResult(it)
        }
    }

    /**
     * Drops reported purchases so the next purchase-flow report holds only new ones.
     */
    fun clearPurchase() = purchases.clear()

    fun destroy() = client.endConnection()
}
