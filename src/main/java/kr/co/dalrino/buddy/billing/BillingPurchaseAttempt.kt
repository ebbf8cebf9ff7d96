/*
 * Routes the billing results of one purchase attempt to a cancel callback or a failure callback,
 * delivering at most one terminal outcome after launch; enqueue simply passes the request and the
 * failure handler to connect.
 */
package kr.co.dalrino.buddy.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

internal class BillingPurchaseAttempt {
    private var started = false
    private var terminalDelivered = false

    fun enqueue(request: Runnable, connect: (Runnable, () -> Unit) -> Unit, onFailure: () -> Unit) {
        connect(request, onFailure)
    }

    fun launch(
        launch: () -> BillingResult,
        onCancelled: () -> Unit,
        onFailure: (BillingFailure) -> Unit
    ) {
        started = true
        terminalDelivered = false
        onResult(launch(), onCancelled, onFailure)
    }

    fun onResult(result: BillingResult, onCancelled: () -> Unit, onFailure: (BillingFailure) -> Unit) {
        // OK results are ignored. After launch, only the first non-OK result reaches a callback.
        // Before launch, started is false, so every non-OK result is delivered.
        if (result.responseCode == BillingClient.BillingResponseCode.OK || (started && terminalDelivered)) {
            return
        }
        if (started) {
            terminalDelivered = true
        }
        when {
            result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> onCancelled()
            else -> onFailure(BillingFailure.from(result))
        }
    }
}
