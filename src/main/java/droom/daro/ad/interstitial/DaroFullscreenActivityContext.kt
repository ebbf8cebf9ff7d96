/*
 * Walks a Context's ContextWrapper chain to find the hosting Activity. It returns that Activity
 * only while it is neither finishing nor destroyed, and returns null otherwise.
 */
package droom.daro.ad.interstitial

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

internal fun Context.fullscreenActivityOrNull(): Activity? {
    var current: Context = this
    while (current is ContextWrapper) {
        if (current is Activity) return current.takeIf { it.isUsableFullscreenActivity() }
        val next = current.baseContext
        // A wrapper whose base is itself would loop forever, so the walk stops there.
        if (next === current) return null
        current = next!!
    }
    return null
}

internal fun Activity.isUsableFullscreenActivity(): Boolean {
    return !isFinishing && !isDestroyed
}
