/*
 * Starts a cached ad load as soon as it is constructed and publishes progress in a state flow that
 * goes from Loading to Success or Fail. isValid lets a view decide whether a preload is still
 * worth taking.
 */
package droom.daro.view

import android.content.Context
import droom.daro.core.adunit.DaroDefaultAdUnit
import droom.daro.core.listener.DaroAdLoadListener
import droom.daro.core.model.DaroAd
import droom.daro.core.model.DaroAdInfo
import droom.daro.core.model.DaroAdLoadError
import droom.daro.loader.DaroDefaultAdLoader
import kotlinx.coroutines.flow.MutableStateFlow

abstract class DaroViewAdPreLoader<AdUnit: DaroDefaultAdUnit, Ad: DaroAd<*>>(
    context: Context,
    adUnit: AdUnit
): DaroDefaultAdLoader<AdUnit, Ad, DaroAdLoadListener<in Ad>>(context, adUnit, useCache = true) {

    val status = MutableStateFlow<DaroViewAdPreLoaderStatus<Ad>>(DaroViewAdPreLoaderStatus.Idle())

    init {
        setListener(object: DaroAdLoadListener<Ad> {
            override fun onAdLoadSuccess(ad: Ad, adInfo: DaroAdInfo) {
                status.value = DaroViewAdPreLoaderStatus.Success(
                    result = ad,
                    adInfo = adInfo,
                    loadedTimestamp = System.currentTimeMillis()
                )
            }

            override fun onAdLoadFail(err: DaroAdLoadError) {
                status.value = DaroViewAdPreLoaderStatus.Fail(err)
            }
        })
        // The listener is set and the status moved to Loading before load(). A result delivered
        // right away is then recorded and not overwritten by Loading.
        status.value = DaroViewAdPreLoaderStatus.Loading()
        load()
    }

    /**
     * Loading counts as valid because the ad may still arrive. A success stays valid only while it
     * is not expired at the given timestamp.
     */
    fun isValid(currentTimeStamp: Long): Boolean {
        return when(val status = status.value) {
            is DaroViewAdPreLoaderStatus.Loading -> true
            is DaroViewAdPreLoaderStatus.Idle -> false
            is DaroViewAdPreLoaderStatus.Success -> !status.isExpired(currentTimeStamp)
            is DaroViewAdPreLoaderStatus.Fail -> false
        }
    }
}
