/*
 * Shows native ads in a view, turning each loaded DaroNativeAd into a DaroViewAd through a binder
 * that must be set first. A missing binder is reported as a load error by validateBeforeLoad,
 * while buildAdLoader and toDaroViewAd throw IllegalStateException instead. As with banners,
 * requestPreload parks started preloaders in a list shared by all instances, and a view claims one
 * by unit key alone.
 */
package droom.daro.view

import android.annotation.SuppressLint
import android.content.Context
import droom.daro.core.adunit.DaroNativeAdUnit
import droom.daro.core.listener.DaroAdLoadListener
import droom.daro.core.model.DaroAdLoadError
import droom.daro.core.model.DaroNativeAd
import droom.daro.core.model.DaroNativeAdBinder
import droom.daro.core.model.DaroViewAd
import droom.daro.loader.DaroAdLoader
import droom.daro.loader.DaroNativeAdViewLoader
import droom.daro.mediation.sdk.error.AdLoadErrorWithMessage

/**
 * Daro SDK native ad
 */
@SuppressLint("ViewConstructor")
class DaroNativeAdView(
    context: Context,
    adUnit: DaroNativeAdUnit,
) : DaroAdView<DaroNativeAdUnit, DaroNativeAd>(context, adUnit) {

    companion object {
        private val preLoaders = ArrayList<DaroNativeViewAdPreLoader>()
        fun requestPreload(context: Context, adUnit: DaroNativeAdUnit) {
            DaroNativeViewAdPreLoader(context, adUnit)
                .let {
                    synchronized(preLoaders) {
                        preLoaders.add(it)
                    }
                }
        }
    }

    /**
     * toDaroViewAd reads this each time it runs, so a binder set later applies to later
     * conversions. The loader gets the value current when it is built.
     */
    private var adBinder: DaroNativeAdBinder? = null

    fun setAdBinder(adBinder: DaroNativeAdBinder?) {
        this.adBinder = adBinder
    }

    override fun DaroNativeAd.toDaroViewAd(): DaroViewAd {
        return adBinder?.let {
            this.buildViewAdWithBinder(context, it)
        } ?: throw IllegalStateException("setAdBinder() must be called before loadAd().")
    }

    override fun getPreloaderIfExist(adUnit: DaroNativeAdUnit): DaroViewAdPreLoader<*, DaroNativeAd>? {
        return synchronized(preLoaders) {
            // The oldest preload with the same key is returned and removed under the lock, so no
            // two views receive the same preloader.
            val preloader: DaroNativeViewAdPreLoader? = preLoaders
                .firstOrNull { it.adUnit.key == adUnit.key }
            if (preloader != null) {
                preLoaders.remove(preloader)
            }
            preloader
        }
    }

    override fun buildAdLoader(
        context: Context,
        adUnit: DaroNativeAdUnit
    ): DaroAdLoader<DaroNativeAdUnit, DaroViewAd, DaroAdLoadListener<in DaroViewAd>> {
        // The loader gets the binder and, through setBuildViewAd, this view's toDaroViewAd, so
        // results are bound by this view.
        return (adBinder ?: throw IllegalStateException("setAdBinder() must be called before loadAd()."))
            .let {
                DaroNativeAdViewLoader(
                    context,
                    adUnit,
                    it,
                    useCache = true
                )
            }
            .apply { setBuildViewAd { ad -> ad.toDaroViewAd() } }
    }

    override fun validateBeforeLoad(): DaroAdLoadError? {
        return if (adBinder == null) {
            AdLoadErrorWithMessage("setAdBinder() must be called before loadAd().")
        } else {
            null
        }
    }
}
