/*
 * Bridges an ad load callback into a suspended coroutine: a loaded view ad and its info resume the
 * continuation, and a failure resumes it with null.
 */
package droom.daro.loader

import droom.daro.core.listener.DaroAdLoadListener
import droom.daro.core.model.DaroAdInfo
import droom.daro.core.model.DaroError
import droom.daro.core.model.DaroViewAd
import droom.daro.mediation.sdk.nativeview.AdLoadResultHolder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AwaitAdLoadListener(
  val loaderContinuation: CancellableContinuation<Pair<DaroViewAd, DaroAdInfo>?>
) : DaroAdLoadListener<DaroViewAd> {
  override fun onAdLoadSuccess(ad: DaroViewAd, adInfo: DaroAdInfo) {
    if (loaderContinuation.isActive) {
      loaderContinuation.resume(Pair(ad, adInfo), AdLoadResultHolder)
    } else {
      // The waiting coroutine is gone, so the ad is destroyed here because nothing else holds it.
      ad.destroy()
    }
  }

  override fun onAdLoadFail(error: DaroError) {
    if (loaderContinuation.isActive) {
      loaderContinuation.resume(null)
    }
  }
}
