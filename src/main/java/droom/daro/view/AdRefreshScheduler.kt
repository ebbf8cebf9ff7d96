/*
 * Runs a one-shot timer for an ad unit. schedule cancels any pending job, then launches a
 * coroutine in the given scope that waits the interval and calls requestRefresh once. cancel stops
 * the job and forgets it.
 */
package droom.daro.view

import droom.daro.mediation.sdk.logging.DaroLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AdRefreshScheduler(
    private val scope: CoroutineScope,
    private val adUnitKey: String,
    private val requestRefresh: () -> Unit
) {

    private companion object {
        const val TAG = "AdView"
    }

    private var refreshJob: Job? = null

    fun cancel() {
        this.refreshJob?.cancel()
        this.refreshJob = null
    }

    fun schedule(refreshSeconds: Int) {
        if (refreshSeconds == 0) {
            DaroLogger.log(TAG, adUnitKey, "Auto refresh disabled (refreshSeconds = 0)")
        } else {
            this.refreshJob?.cancel()
            // The Int seconds are widened to Long milliseconds, so 30 becomes 30000 with no
            // overflow.
            this.refreshJob = scope.launch {
                // Waits for the refresh interval, then asks for a new ad.
                delay(refreshSeconds * 1000L)
                requestRefresh()
            }
        }
    }
}
