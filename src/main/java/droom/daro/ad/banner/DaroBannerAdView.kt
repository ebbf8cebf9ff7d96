/*
 * Hosts a DaroBannerPrebidView, sizes it in pixels from the banner type, and relays its callbacks
 * to an optional outside listener. This view registers itself as the inner view's listener during
 * init, so a listener set at any later point still receives the events that follow.
 */
package droom.daro.ad.banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import droom.daro.ad.banner.internal.DaroBannerPrebidView
import droom.daro.ad.core.DaroAdListener
import droom.daro.ad.core.DaroAdView
import droom.daro.ad.core.model.DaroAdError
import kotlin.math.roundToInt

class DaroBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DaroAdView(context, attrs, defStyleAttr), DaroAdListener {

    internal val prebidView: DaroBannerPrebidView = DaroBannerPrebidView(context)

    private var adListener: DaroAdListener? = null

    init {
        prebidView.setAdListener(this)
        addView(prebidView)
    }

    fun setAdListener(listener: DaroAdListener) {
        adListener = listener
    }

    @JvmOverloads
    fun loadAd(adUnitId: String, adType: DaroBannerType, position: DaroBannerPosition = DaroBannerPosition.UNKNOWN) {
        val displayMetrics = context.resources.displayMetrics
        // The dp sizes are scaled by density and rounded; for example, a height of 50 at density
        // 2.75 gives 137.5, which rounds to 138 px.
        val wPx = (adType.width * displayMetrics.density).roundToInt()
        val hPx = (adType.height * displayMetrics.density).roundToInt()

        val layoutParams = FrameLayout.LayoutParams(wPx, hPx).apply {
            gravity = Gravity.CENTER
        }
        prebidView.layoutParams = layoutParams
        prebidView.loadAd(adUnitId, adType, position)
    }

    /**
     * Callbacks are dropped while no listener is set or after destroy.
     */
    override fun onAdClick() { adListener?.onAdClick() }
    override fun onAdClosed() { adListener?.onAdClosed() }
    override fun onAdFetchFailed(code: DaroAdError) { adListener?.onAdFetchFailed(code) }
    override fun onAdFetchSucceeded() { adListener?.onAdFetchSucceeded() }
    override fun onAdImpression() { adListener?.onAdImpression() }

    /**
     * The listener is cleared first, so no callback escapes while the inner view tears down.
     */
    internal fun destroy() {
        adListener = null
        prebidView.destroy()
        removeAllViews()
    }
}
