/*
 * Contract for fetching a banner ad. The result arrives through a callback instead of a return
 * value.
 */
package droom.daro.ad.banner.internal

import droom.daro.ad.banner.DaroBannerPosition
import droom.daro.ad.banner.DaroBannerType

interface DaroBannerAdLoader {
    fun loadAd(
        adUnitId: String,
        adType: DaroBannerType,
        position: DaroBannerPosition = DaroBannerPosition.UNKNOWN,
        callback: (BannerAdLoadResult) -> Unit
    )
}
