/*
 * Connects a Daro interstitial loader to the MAX interstitial adapter contract. Daro SDK callbacks
 * go into a non-rewarded DaroMaxFullscreenLifecycle, and its sink passes the filtered events on to
 * the MAX listener. loadAd and showAd check their preconditions before calling the Daro loader.
 * destroy marks the lifecycle destroyed before the loader is torn down, so callbacks fired during
 * teardown are dropped.
 */
package droom.daro.ad.max

import android.app.Activity
import com.applovin.mediation.MaxReward
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import droom.daro.ad.adapter.DaroSdkAdapterBridge
import droom.daro.ad.core.DaroAdListener
import droom.daro.ad.core.model.DaroAdError
import droom.daro.ad.interstitial.DaroInterstitialAdLoader

internal class DaroMaxInterstitialAdLoader(
    activity: Activity,
    private val adUnitId: String,
    initialMuted: Boolean,
    listener: MaxInterstitialAdapterListener,
) : DaroMaxAdapterTask {
    private val lifecycle: DaroMaxFullscreenLifecycle = DaroMaxFullscreenLifecycle(
        rewarded = false,
        rewardProvider = { error("Interstitial cannot reward") },
        sink = object : DaroMaxFullscreenSink {
            override fun onLoaded() = listener.onInterstitialAdLoaded()
            override fun onLoadFailed(error: MaxAdapterError) = listener.onInterstitialAdLoadFailed(error)
            override fun onDisplayed() = listener.onInterstitialAdDisplayed()
            override fun onDisplayFailed(error: MaxAdapterError) = listener.onInterstitialAdDisplayFailed(error)
            override fun onClicked() = listener.onInterstitialAdClicked()
            override fun onHidden() = listener.onInterstitialAdHidden()
            // A no-op for the same reason, since the lifecycle never reports a reward here.
            override fun onRewarded(reward: MaxReward) = Unit
        }
    )
    private val loader = DaroInterstitialAdLoader(
        activity,
        adUnitId,
        object : DaroAdListener {
            override fun onAdFetchSucceeded() = lifecycle.onFetchSucceeded()
            override fun onAdFetchFailed(code: DaroAdError) = lifecycle.onFetchFailed(code)
            override fun onAdImpression() = lifecycle.onOpenedOrImpression()
            override fun onAdClick() = lifecycle.onClicked()
            // Both open and impression lead to the same single display event.
            override fun onAdOpened() = lifecycle.onOpenedOrImpression()
            override fun onAdClosed() = lifecycle.onClosed()
        },
        initialMuted,
    )

    override fun destroy() { lifecycle.destroy(); DaroSdkAdapterBridge.destroyInterstitial(loader) }
    fun loadAd() {
        // Rejections go through the lifecycle, so after one rejection the lifecycle is terminal
        // and a second rejected loadAd reports nothing.
        if (adUnitId.isBlank()) lifecycle.onLoadRejected(MaxAdapterError.INVALID_CONFIGURATION)
        else if (!DaroSdkAdapterBridge.isInitialized()) lifecycle.onLoadRejected(MaxAdapterError.NOT_INITIALIZED)
        else loader.loadAd()
    }
    /**
     * Showing before a successful load reports AD_NOT_READY as a display failure and ends the
     * lifecycle; after a terminal event or destroy, the call does nothing.
     */
    fun showAd(activity: Activity) { if (!lifecycle.isReady) lifecycle.onShowWithoutLoadedAd() else loader.show(activity) }
}
