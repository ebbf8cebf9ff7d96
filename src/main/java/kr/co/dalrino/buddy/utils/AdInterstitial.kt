/*
 * Holds at most one loaded interstitial. getAdMobInterstitial returns the ad as held when the call
 * returns and starts an asynchronous load when none is held, so a load started by a call is only
 * visible to a later call. showAdMobInterstitial shows the held ad and, on dismissal or a failure
 * to show, drops it and runs onClosed.
 */
package kr.co.dalrino.buddy.utils

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kr.co.dalrino.buddy.R

/**
 * AdMob interstitial: asking for the ad starts a load when none is held; loadingAd is true while
 * a loaded ad waits to be shown.
 */
class AdInterstitial(private val activity: Activity) {
    private var interstitialAd: InterstitialAd? = null
    private var loadingAd = false

    fun getAdMobInterstitial(): InterstitialAd? {
        // Each call made while no ad is held issues a new load request.
        if (interstitialAd == null) {
            InterstitialAd.load(activity, activity.getString(R.string.ad_interstitial_id), AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    loadingAd = true
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                    loadingAd = false
                }
            })
        }
        return interstitialAd
    }

    /**
     * True from a successful load until the ad is closed, fails to show, or a load fails.
     */
    fun getLoadingAd(): Boolean = loadingAd

    fun showAdMobInterstitial(activity: Activity, onClosed: () -> Unit) {
        // With no held ad, onClosed runs at once, so the caller's next step happens either way.
        val ad = interstitialAd ?: return onClosed()
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = closed()
            override fun onAdFailedToShowFullScreenContent(error: AdError) = closed()
            private fun closed() {
                // Clearing the ad makes the next getAdMobInterstitial call load a new one.
                interstitialAd = null
                loadingAd = false
                onClosed()
            }
        }
        ad.show(activity)
    }
}
