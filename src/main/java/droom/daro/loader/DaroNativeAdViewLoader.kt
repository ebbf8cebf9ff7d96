/*
 * Loads a native ad through an inner DaroNativeAdLoader and hands it on as a view ad. The base
 * loader's prepare, load, reset and routing calls go straight to the inner loader. Its listener
 * converts each loaded native ad with buildViewAd, reports the ad's asset types, and forwards
 * success or failure to this loader. An ad that arrives after delivery is destroyed gets destroyed
 * instead of delivered.
 */
package droom.daro.loader

import android.content.Context
import droom.daro.core.adunit.DaroNativeAdUnit
import droom.daro.core.listener.DaroAdLoadListener
import droom.daro.core.model.DaroAdInfo
import droom.daro.core.model.DaroAdLoadError
import droom.daro.core.model.DaroMediationType
import droom.daro.core.model.DaroNativeAd
import droom.daro.core.model.DaroNativeAdBinder
import droom.daro.core.model.DaroViewAd
import droom.daro.mediation.sdk.nativeview.NativeViewAdBuilder

class DaroNativeAdViewLoader(
  context: Context,
  val adUnit: DaroNativeAdUnit,
  val adBinder: DaroNativeAdBinder,
  sendEventLog: Boolean,
) : DaroAdLoader<DaroNativeAdUnit, DaroViewAd, DaroAdLoadListener<in DaroViewAd>>(
  context,
  adUnit,
  sendVideoEvent = false,
  shouldSendNativeAdAssetLoadEvent = false,
) {
  override val shouldRefreshWhenImpressionFailed: Boolean
    get() = internalLoader.shouldRefreshWhenImpressionFailed
  override val routedMediation: DaroMediationType?
    get() = internalLoader.routedMediation

  override val canLoadAd = true
  override val retryThreshold: Int
    get() = 0

  internal val internalNativeAdLoader: DaroNativeAdLoader
    get() = internalLoader

  /**
   * Replaceable converter from a native ad to a view ad; it defaults to a NativeViewAdBuilder
   * bound to this loader.
   */
  internal var buildViewAd: (DaroNativeAd) -> DaroViewAd =
    NativeViewAdBuilder(context, this)

  private val internalLoader = DaroNativeAdLoader(
    context, adUnit, sendEventLog, adBinder.adChoicePlacement
  ).apply {
    setListener(object : DaroAdLoadListener<DaroNativeAd> {
      override fun onAdLoadSuccess(ad: DaroNativeAd, adInfo: DaroAdInfo) {
        if (this@DaroNativeAdViewLoader.isDeliveryDestroyed()) {
          ad.destroy()
        } else {
          val viewAd = buildViewAd(ad)
          this@DaroNativeAdViewLoader.adLoadListener?.onNativeAdAssetLoaded(ad.assetTypes.toSet())
          // Delivery can be destroyed between the first check and here, for example during the
          // asset callback, so the built view ad is destroyed rather than delivered.
          if (this@DaroNativeAdViewLoader.isDeliveryDestroyed()) {
            viewAd.destroy()
          } else {
            this@DaroNativeAdViewLoader.onAdLoadSuccess(viewAd, adInfo)
          }
        }
      }

      override fun onAdLoadFail(err: DaroAdLoadError) {
        this@DaroNativeAdViewLoader.onAdLoadFail(err)
      }
    })
  }

  override suspend fun loadAdOnceInternal() {
    internalLoader.loadPrepared()
  }

  override suspend fun prepareAttempt() {
    internalLoader.prepareAttempt()
  }

  override fun resetRequest() {
    internalLoader.resetRequest()
  }

  override fun routeMediation() {
    internalLoader.routeMediation()
  }
}
