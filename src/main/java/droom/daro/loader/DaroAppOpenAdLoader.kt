/*
 * Loads app-open ads through the default routed loader and delivers each DaroAppOpenAd to an
 * app-open loader listener.
 */
package droom.daro.loader

import android.content.Context
import droom.daro.core.adunit.DaroAppOpenAdUnit
import droom.daro.core.listener.DaroAppOpenAdLoaderListener
import droom.daro.core.model.DaroAppOpenAd

class DaroAppOpenAdLoader(
    context: Context,
    val adUnit: DaroAppOpenAdUnit,
) : DaroDefaultAdLoader<DaroAppOpenAdUnit, DaroAppOpenAd, DaroAppOpenAdLoaderListener>(
    context = context,
    adUnit = adUnit,
) {
    /**
     * With zero, the first failure meets attemptCount 0 >= 0 and goes straight to the listener
     * without retry.
     */
    override val retryThreshold: Int
        get() = 0
}
