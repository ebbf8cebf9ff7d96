/*
 * Handles the billing client connection callbacks for one numbered connection attempt of a
 * BillingManager. Under serviceLock it records the setup result and takes the queued requests.
 * Outside the lock it reports diagnostics, refreshes product details on success, and then runs or
 * fails each queued request.
 */
package kr.co.dalrino.buddy.billing

import android.annotation.SuppressLint
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

internal class StartServiceConnectionStateListener(
    private val manager: BillingManager,
    private val attempt: Int?
) : BillingClientStateListener {

    override fun onBillingServiceDisconnected() {
        manager.failConnection(attempt, -1)
    }

    @SuppressLint("WrongConstant")
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val connected = billingResult.responseCode == 0
        val pendingServiceRequests = synchronized(manager.serviceLock) {
            // Results of a superseded connection attempt are ignored.
            if (manager.mIsDestroyed || attempt != manager.connectionAttempt) {
                return
            }
            manager.isConnecting = false
            manager.mIsServiceConnected = connected
            if (!connected) {
                // A failed setup increments the attempt number, so any later callback from this
                // listener is ignored.
                manager.connectionAttempt = manager.connectionAttempt + 1
            }
            manager.mBillingClientResponseCode = billingResult.responseCode
            val requests = manager.pendingServiceRequests.toList()
            manager.pendingServiceRequests.clear()
            requests
        }
        manager.reportDiagnosticFailure("billing_setup", billingResult)
        if (connected && !manager.mIsDestroyed) {
            val serviceRequest = BillingManager.ServiceRequest({ manager.refreshProductDetails() }, null)
            manager.runServiceRequest(serviceRequest)
        }

        // The queued requests run outside the lock, and mIsDestroyed is checked again for each one
        // because the manager can be destroyed while they are being handled.
        for (serviceRequest in pendingServiceRequests) {
            if (!manager.mIsDestroyed) {
                if (connected) {
                    manager.runServiceRequest(serviceRequest)
                } else {
                    serviceRequest.onFailure?.invoke()
                }
            }
        }
    }
}
