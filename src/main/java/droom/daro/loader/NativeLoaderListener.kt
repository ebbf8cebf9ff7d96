/*
 * Turns a loaded native ad into a view ad using the parent's ad unit and binder, and passes the
 * result to the parent loader.
 */
package droom.daro.loader

import droom.daro.core.listener.DaroAdLoadListener
import droom.daro.core.model.DaroAdInfo
import droom.daro.core.model.DaroAdLoadError
import droom.daro.core.model.DaroNativeAd
import droom.daro.mediation.sdk.errors.AdLoadErrorWithMessage
import droom.daro.mediation.sdk.nativeview.NativeViewLoaderState

class NativeLoaderListener(
  val parentLoader: NativeViewLoaderState
) : DaroAdLoadListener<DaroNativeAd> {

  override fun onAdLoadSuccess(ad: DaroNativeAd, adInfo: DaroAdInfo) {
    if (parentLoader.isDeliveryDestroyed()) {
      ad.destroy()
      return
    }
    val viewAd = try {
      ad.buildViewAdWithBinder(parentLoader.adUnit, parentLoader.adBinder)
    } catch (e: Exception) {
      ad.destroy()
      parentLoader.onAdLoadFail(
        AdLoadErrorWithMessage(e.message ?: "")
      )
      return
    }
    parentLoader.onAdLoadSuccess(viewAd, adInfo)
  }

  override fun onAdLoadFail(err: DaroAdLoadError) {
    if (!parentLoader.isDeliveryDestroyed()) {
      parentLoader.onAdLoadFail(err)
    }
  }
}
