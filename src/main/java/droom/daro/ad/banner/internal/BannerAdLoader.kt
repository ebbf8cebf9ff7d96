/*
 * Implements the banner loader interface by starting a coroutine on the main dispatcher that hands
 * the loader, its arguments and the result callback to the top-level `loadBannerAd` function. Each
 * call creates a new scope of its own.
 */
package droom.daro.ad.banner.internal

import android.content.Context
import droom.daro.ad.banner.DaroBannerPosition
import droom.daro.ad.banner.DaroBannerType
import droom.daro.ad.repository.DaroRemoteRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BannerAdLoader(
    private val context: Context,
    private val repository: DaroRemoteRepository
) : DaroBannerAdLoader {

    override fun loadAd(
        adUnitId: String,
        adType: DaroBannerType,
        position: DaroBannerPosition,
        callback: (BannerAdLoadResult) -> Unit
    ) {
        // The coroutine starts on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            loadBannerAd(this@BannerAdLoader, adUnitId, adType, position, callback)
        }
    }
}
