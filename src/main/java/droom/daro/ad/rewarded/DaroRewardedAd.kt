/*
 * Wraps a full-screen renderer and its lifecycle controller as the rewarded ad handed to the app.
 * Showing goes to the renderer, and dismissing tears down the renderer first and then the
 * lifecycle controller.
 */
package droom.daro.ad.rewarded

import android.content.Context
import droom.daro.ad.interstitial.DaroFullscreenLifecycleController
import droom.daro.ad.interstitial.DaroFullscreenRendererHandle

/**
 * Public rewarded ad handle. Internal state wraps full-screen renderer + lifecycle.
 */
class DaroRewardedAd internal constructor(
    private val renderer: DaroFullscreenRendererHandle,
    private val lifecycleController: DaroFullscreenLifecycleController,
) {
    fun show(context: Context) {
        renderer.show(context)
    }

    fun dismiss() {
        renderer.destroy()
        lifecycleController.destroy()
    }
}
