/*
 * Functional interface for loading an interstitial or rewarded ad with a callback.
 */
package droom.daro.ad.interstitial

import kotlin.jvm.functions.Function1

internal fun interface DaroFullscreenAdLoader {
    fun loadAd(adUnitId: String, rewarded: Boolean, callback: Function1<*, *>)
}
