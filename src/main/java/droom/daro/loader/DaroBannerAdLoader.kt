/*
 * Loads banner view ads through the default routed loader and delivers them to a plain load
 * listener.
 */
package droom.daro.loader

import android.content.Context
import droom.daro.core.adunit.DaroBannerAdUnit
import droom.daro.core.listener.DaroAdLoadListener
import droom.daro.core.model.DaroViewAd

class DaroBannerAdLoader(
    context: Context,
    val adUnit: DaroBannerAdUnit,
) : DaroDefaultAdLoader<DaroBannerAdUnit, DaroViewAd, DaroAdLoadListener<in DaroViewAd>>(
    context = context,
    adUnit = adUnit,
) {
    /**
     * A failure at attemptCount 0 to 9 schedules another try, so one load makes at most 11
     * attempts.
     */
    override val retryThreshold: Int = 10
}
