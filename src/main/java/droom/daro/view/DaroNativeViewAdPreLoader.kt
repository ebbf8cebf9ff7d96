/*
 * Preloads native ads for a unit and exposes that unit so views can match it by key, with
 * retryThreshold set to 10.
 */
package droom.daro.view

import android.content.Context
import droom.daro.core.adunit.DaroNativeAdUnit
import droom.daro.core.model.DaroNativeAd

class DaroNativeViewAdPreLoader(
    context: Context,
    val adUnit: DaroNativeAdUnit
) : DaroViewAdPreLoader<DaroNativeAdUnit, DaroNativeAd>(context, adUnit) {

    override val retryThreshold: Int = 10
}
