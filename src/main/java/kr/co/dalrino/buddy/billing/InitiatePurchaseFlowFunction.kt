/*
 * Adapts BillingManager.executeServiceRequest into a function value that takes a request and an
 * optional failure callback.
 */
package kr.co.dalrino.buddy.billing

internal class InitiatePurchaseFlowFunction(private val receiver: BillingManager) : (Runnable, (() -> Unit)?) -> Unit {
    override fun invoke(p1: Runnable, p2: (() -> Unit)?) {
        receiver.executeServiceRequest(p1, p2)
    }
}
