package droom.daro.ad.debug

import android.util.Log

/**
 * SDK logger that only writes to [Log] while debug mode is on.
 */
internal object DaroLogger {
    /**
     * Volatile, so a toggle on one thread is seen by logging calls on other threads.
     */
    @Volatile
    @JvmStatic
    var isDebugMode = false

    @JvmStatic
    fun debug(tag: String, message: String) {
        if (!isDebugMode) {
            return
        }
        // A logging failure must never propagate into ad code.
        try {
            Log.d(tag, message)
        } catch (_: RuntimeException) {
            // Logging failures are ignored.
        }
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        if (!isDebugMode) {
            return
        }
        try {
            Log.e(tag, message)
        } catch (_: RuntimeException) {
            // Logging failures are ignored.
        }
    }
}
