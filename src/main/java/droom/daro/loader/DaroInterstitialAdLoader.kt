/*
 * Loads interstitial ads through the default routed loader and delivers each DaroInterstitialAd to
 * an interstitial loader listener.
 */
package droom.daro.loader

import android.content.Context
import droom.daro.core.adunit.DaroInterstitialAdUnit
import droom.daro.core.listener.DaroInterstitialAdLoaderListener
import droom.daro.core.model.DaroInterstitialAd

class DaroInterstitialAdLoader(
    context: Context,
    val adUnit: DaroInterstitialAdUnit,
) : DaroDefaultAdLoader<DaroInterstitialAdUnit, DaroInterstitialAd, DaroInterstitialAdLoaderListener>(
    context = context,
    adUnit = adUnit,
) {
    /**
     * With zero, the first failure meets attemptCount 0 >= 0 and goes straight to the listener
     * without a retry.
     */
    override val retryThreshold: Int
        get() = 0
}
