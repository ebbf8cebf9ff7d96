/*
 * Shows banner ads in a view and hands out DaroViewAd results unchanged. requestPreload builds a
 * preloader, which starts loading at once, and parks it in a list shared by all instances. A new
 * view can then take it through getPreloaderIfExist, which matches on both unit key and banner
 * size.
 */
package droom.daro.view

import android.annotation.SuppressLint
import android.content.Context
import droom.daro.core.adunit.DaroBannerAdUnit
import droom.daro.core.listener.DaroAdLoadListener
import droom.daro.core.model.DaroViewAd
import droom.daro.loader.DaroAdLoader
import droom.daro.loader.DaroBannerAdLoader

/**
 * Daro SDK banner ad
 */
@SuppressLint("ViewConstructor")
class DaroBannerAdView(
    context: Context,
    adUnit: DaroBannerAdUnit,
) : DaroAdView<DaroBannerAdUnit, DaroViewAd>(context, adUnit) {

    companion object {
        private val preLoaders = ArrayList<DaroBannerViewAdPreLoader>()
        fun requestPreload(context: Context, adUnit: DaroBannerAdUnit) {
            DaroBannerViewAdPreLoader(context, adUnit)
                .let {
                    synchronized(preLoaders) {
                        preLoaders.add(it)
                    }
                }
        }
    }

    override fun buildAdLoader(
        context: Context,
        adUnit: DaroBannerAdUnit
    ): DaroAdLoader<DaroBannerAdUnit, DaroViewAd, DaroAdLoadListener<in DaroViewAd>> {
        return DaroBannerAdLoader(context, adUnit)
    }

    override fun DaroViewAd.toDaroViewAd(): DaroViewAd {
        return this
    }

    override fun getPreloaderIfExist(adUnit: DaroBannerAdUnit): DaroViewAdPreLoader<*, DaroViewAd>? {
        return synchronized(preLoaders) {
            // Insertion order makes the oldest matching preload win. It is removed under the same
            // lock, so each preloader goes to at most one view, and null comes back when none
            // match.
            val preloader: DaroBannerViewAdPreLoader? = preLoaders
                .firstOrNull { it.adUnit.key == adUnit.key && it.adUnit.bannerSize == adUnit.bannerSize }
            if (preloader != null) {
                preLoaders.remove(preloader)
            }
            preloader
        }
    }
}
