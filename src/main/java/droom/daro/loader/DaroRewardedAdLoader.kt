/*
 * Loads rewarded ads with the default loader behavior.
 */
package droom.daro.loader

import android.content.Context
import droom.daro.core.adunit.DaroRewardedAdUnit
import droom.daro.core.listener.DaroRewardedAdLoaderListener
import droom.daro.core.model.DaroRewardedAd

class DaroRewardedAdLoader(
  context: Context, val adUnit: DaroRewardedAdUnit
) : DaroDefaultAdLoader<DaroRewardedAdUnit, DaroRewardedAd, DaroRewardedAdLoaderListener>(
  context, adUnit
) {
  /**
   * Raises the retry threshold to 5 for rewarded ads.
   */
  override val retryThreshold = 5
}
