/*
 * Wraps a Daro banner view so MAX can use it as an ad-view adapter. loadAd checks the unit id, SDK
 * initialization and ad format, then creates a DaroBannerAdView and turns its listener callbacks
 * into MAX ad-view callbacks. The boolean flags only ever move one way and filter those callbacks,
 * so MAX gets at most one load result and one displayed event. Nothing is forwarded after destroy,
 * and nothing but a close is forwarded after a fetch failure. destroy detaches and releases the
 * view, and later banner callbacks are dropped.
 */
package droom.daro.ad.max

import android.app.Activity
import android.view.ViewGroup
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import droom.daro.ad.adapter.DaroSdkAdapterBridge
import droom.daro.ad.banner.DaroBannerAdView
import droom.daro.ad.banner.DaroBannerType
import droom.daro.ad.core.DaroAdListener
import droom.daro.ad.core.model.DaroAdError

internal class DaroMaxAdViewLoader(
    private val activity: Activity,
    private val adUnitId: String,
    private val adFormat: MaxAdFormat,
    private val listener: MaxAdViewAdapterListener,
) : DaroMaxAdapterTask {
    private var adView: DaroBannerAdView? = null
    private var destroyed = false
    /**
     * Set by a fetch failure or a close; after that, fetch, impression and click events are no
     * longer forwarded.
     */
    private var terminal = false
    private var loaded = false
    private var hidden = false
    private var displayed = false

    /**
     * Repeated calls return early, so the banner is handed to the bridge for destruction at most
     * once.
     */
    override fun destroy() {
        if (destroyed) return
        destroyed = true
        adView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            DaroSdkAdapterBridge.destroyBanner(view)
            adView = null
        }
    }

    fun loadAd() {
        if (adUnitId.isBlank()) {
            listener.onAdViewAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION)
            return
        }
        if (!DaroSdkAdapterBridge.isInitialized()) {
            listener.onAdViewAdLoadFailed(MaxAdapterError.NOT_INITIALIZED)
            return
        }
        // Only BANNER and MREC have a Daro banner type; any other format fails the load before a
        // view is created.
        val bannerType = when (adFormat) {
            MaxAdFormat.BANNER -> DaroBannerType.BANNER
            MaxAdFormat.MREC -> DaroBannerType.MREC
            else -> {
                listener.onAdViewAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION)
                return
            }
        }
        val view = DaroBannerAdView(activity)
        // Stored before loading starts so destroy can release the view even if no callback ever
        // arrives.
        adView = view
        view.setAdListener(object : DaroAdListener {
            override fun onAdFetchSucceeded() {
                if (destroyed || terminal || loaded) return
                loaded = true
                listener.onAdViewAdLoaded(view)
            }

            override fun onAdFetchFailed(code: DaroAdError) {
                if (destroyed || terminal) return
                terminal = true
                // A failure after a successful load is reported as a display failure, because MAX
                // already holds the view; before a load it becomes a load failure with the mapped
                // code.
                if (loaded) listener.onAdViewAdDisplayFailed(code.toMaxDisplayError()) else listener.onAdViewAdLoadFailed(code.toMaxLoadError())
            }

            override fun onAdImpression() {
                if (destroyed || terminal || !loaded || displayed) return
                displayed = true
                listener.onAdViewAdDisplayed()
            }

            override fun onAdClick() {
                if (!destroyed && !terminal && loaded && !hidden) listener.onAdViewAdClicked()
            }

            override fun onAdClosed() {
                // A close hides the ad only once and makes the lifecycle terminal, so later clicks
                // and impressions are dropped.
                if (!destroyed && loaded && !hidden) {
                    hidden = true
                    terminal = true
                    listener.onAdViewAdHidden()
                }
            }
        })
        view.loadAd(adUnitId, bannerType)
    }
}
