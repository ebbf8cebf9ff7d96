/*
 * Ensures at most one RenderFailure event is reported per tracker. A lock-guarded state leaves
 * ACTIVE exactly once, moving to DESTROYED, FAILURE_REPORTED or RENDER_SUCCEEDED, whichever call
 * comes first; every later call is a no-op.
 */
package droom.daro.ad.core.tracking

import droom.daro.sdk.bid.tracking.RenderFailureTrackerState

internal class DaroRenderFailureTracker(
    private val context: DaroAdEventContext,
    private val reporter: DaroAdEventReporting,
) {
    private val lock = Any()

    private var state = RenderFailureTrackerState.ACTIVE

    fun destroy() {
        synchronized(lock) {
            if (state == RenderFailureTrackerState.ACTIVE) {
                state = RenderFailureTrackerState.DESTROYED
            }
        }
    }

    fun recordFailure(): Boolean {
        // Only the call that moves ACTIVE to FAILURE_REPORTED gets true, so concurrent failures
        // produce a single report.
        val shouldReport = synchronized(lock) {
            if (state != RenderFailureTrackerState.ACTIVE) {
                return@synchronized false
            }
            state = RenderFailureTrackerState.FAILURE_REPORTED
            true
        }
        // The reporter is called outside the lock, so slow reporting never blocks the other state
        // changes.
        if (shouldReport) {
            reporter.report(DaroAdEvent.RenderFailure, context)
        }
        return shouldReport
    }

    fun recordSuccess() {
        synchronized(lock) {
            if (state == RenderFailureTrackerState.ACTIVE) {
                state = RenderFailureTrackerState.RENDER_SUCCEEDED
            }
        }
    }
}
