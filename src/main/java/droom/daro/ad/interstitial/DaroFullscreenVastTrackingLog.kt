/*
 * Turns a VAST tracking event into a one-line summary of format, source, event name and URL count,
 * writes it to the debug logger and passes the same text to an optional test listener.
 */
package droom.daro.ad.interstitial

import droom.daro.ad.debug.DaroLogger
import org.prebid.mobile.daro.DaroPrebidTrackingEvent

/** Opt-in debug/test sink; never emits raw tracking URLs or response payloads. */
object DaroFullscreenVastTrackingLog {
    /**
     * Volatile, so a listener set on a test thread is seen by the thread that calls log; setting
     * null removes it.
     */
    @Volatile
    private var listener: ((String) -> Unit)? = null

    fun setListenerForTest(listener: ((String) -> Unit)?) {
        this.listener = listener
    }

    fun log(format: String, event: DaroPrebidTrackingEvent) {
        val message = message(format, event)
        DaroLogger.debug("DaroVastTracking", message)
        listener?.invoke(message)
    }

    fun message(format: String, event: DaroPrebidTrackingEvent): String =
        "vast_tracking format=$format source=${event.source} event=${event.name} urlCount=${event.urlCount}"
}
