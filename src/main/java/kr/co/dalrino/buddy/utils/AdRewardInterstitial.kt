/*
 * Holds at most one loaded rewarded interstitial. Reading adMobInterstitial returns the ad as held
 * at that moment and starts an asynchronous load when none is held. showAdMobInterstitial shows
 * that ad with the passed activity, while loading uses the constructor's activity. onRewarded runs
 * only when the user earns the reward; dismissal or a failure to show just drops the ad.
 */
package kr.co.dalrino.buddy.utils

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kr.co.dalrino.buddy.R

/**
 * AdMob rewarded interstitial: reading adMobInterstitial starts a load when none is held;
 * loadingAd is true while a loaded ad waits to be shown. The show callback runs on the reward.
 */
class AdRewardInterstitial(private val activity: Activity) {
    private var ad: RewardedInterstitialAd? = null
    /**
     * Readable outside, written only by the load and show callbacks.
     */
    var loadingAd = false
        private set

    val adMobInterstitial: RewardedInterstitialAd?
        get() {
            // Each read made while no ad is held issues a new load request.
            if (ad == null) {
                RewardedInterstitialAd.load(activity, activity.getString(R.string.ad_reward_interstitial_id), AdRequest.Builder().build(), object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdLoaded(loaded: RewardedInterstitialAd) {
                        ad = loaded
                        loadingAd = true
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        ad = null
                        loadingAd = false
                    }
                })
            }
            return ad
        }

    fun showAdMobInterstitial(activity: Activity, onRewarded: () -> Unit) {
        // Without a held ad this returns without showing anything and without calling onRewarded.
        val shown = ad ?: return
        shown.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = release()
            override fun onAdFailedToShowFullScreenContent(error: AdError) = release()
            private fun release() {
                // Dropping the ad lets the next read of adMobInterstitial load a fresh one.
                ad = null
                loadingAd = false
            }
        }
        // The lambda is the reward listener, so onRewarded does not run when the user closes the
        // ad early.
        shown.show(activity) { onRewarded() }
    }
}
