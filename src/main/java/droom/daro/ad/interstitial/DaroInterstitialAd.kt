/*
 * Exposes a fullscreen interstitial through show, which delegates to the renderer, and dismiss,
 * which destroys the renderer and then the lifecycle controller.
 */
package droom.daro.ad.interstitial

import android.content.Context

class DaroInterstitialAd(
    renderer: DaroFullscreenRendererHandle,
    private val lifecycleController: DaroFullscreenLifecycleController
) {
    private val renderer = renderer

    fun show(context: Context) {
        renderer.show(context)
    }

    fun dismiss() {
        renderer.destroy()
        lifecycleController.destroy()
    }
}
