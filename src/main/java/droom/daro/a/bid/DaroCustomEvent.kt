/*
 * Acts as a Google Mobile Ads mediation adapter that reports success on initialize and, for each
 * load call, builds a loader for that ad format from the ad configuration and callback and starts
 * it at once. Banner and native loaders are created directly and held only for the duration of the
 * call. Rewarded and interstitial tasks come from replaceable companion factories, and the most
 * recent of each is kept in a field. Both version methods run fixed strings through parseVersion.
 */
package droom.daro.a.bid

import android.content.Context
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import droom.daro.ad.adapter.DaroBannerCustomEventLoader
import droom.daro.ad.adapter.DaroCustomEventLoadTask
import droom.daro.ad.adapter.DaroInterstitialCustomEventLoader
import droom.daro.ad.adapter.DaroNativeCustomEventLoader
import droom.daro.ad.adapter.DaroRewardedCustomEventLoader
import droom.daro.ad.adapter.DaroRtbAdapterLog

open class DaroCustomEvent : Adapter() {
    /**
     * Holds the latest rewarded task; each loadRewardedAd overwrites it, so one instance keeps at
     * most one rewarded task.
     */
    private var rewardedLoader: DaroCustomEventLoadTask?=null
    private var interstitialLoader: DaroCustomEventLoadTask?=null

    /**
     * The string splits into three numeric parts, so parseVersion returns VersionInfo(26, 9,
     * 2300).
     */
    override fun getSDKVersionInfo(): VersionInfo {
        return parseVersion("26.9.2300")
    }

    /**
     * Three numeric parts, giving VersionInfo(2, 0, 3).
     */
    override fun getVersionInfo(): VersionInfo {
        return parseVersion("2.0.3")
    }

    override fun initialize (context: Context, callback: InitializationCompleteCallback, configurations: List<MediationConfiguration>) {
        // Success is reported without examining the context or the configurations; only their
        // count is logged.
        DaroRtbAdapterLog.debug("initialize succeeded. configurationCount=" + configurations.size)
        callback.onInitializationSucceeded()
    }

    override fun loadBannerAd(adConfiguration: MediationBannerAdConfiguration, callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>) {
        DaroRtbAdapterLog.debug("loadBannerAd invoked. adSize=" + adConfiguration.getAdSize())
        // The loader is referenced only by this local, so the adapter keeps no handle to the
        // banner load after returning.
        val loader = DaroBannerCustomEventLoader(adConfiguration,callback)
        loader.loadAd()
    }


    override fun loadInterstitialAd(adConfiguration: MediationInterstitialAdConfiguration, callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
    ) {
        DaroRtbAdapterLog.debug("loadInterstitialAd invoked.")
        // The field is assigned only after loadAd returns, so if loadAd throws, the previously
        // stored task stays in place.
        val task = interstitialLoaderFactory(adConfiguration, callback)
        task.loadAd()
        interstitialLoader = task
    }

    override fun loadNativeAd(
        adConfiguration: MediationNativeAdConfiguration,
        callback: MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback>
    ) {
        DaroRtbAdapterLog.debug("loadNativeAd invoked.")
        val loader = DaroNativeCustomEventLoader(adConfiguration, callback)
        loader.loadAd()
    }

    override fun loadRewardedAd(adConfiguration: MediationRewardedAdConfiguration, callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>) {
        DaroRtbAdapterLog.debug("loadRewardedAd invoked.")
        val task = rewardedLoaderFactory(adConfiguration, callback)
        task.loadAd()
        rewardedLoader = task
    }

    companion object {
        /**
         * Internal vars, so code in the same module can swap either factory; the defaults
         * construct the concrete rewarded and interstitial loaders.
         */
        internal var rewardedLoaderFactory: (MediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>) -> DaroCustomEventLoadTask = {
                adConfiguration: MediationRewardedAdConfiguration, callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> ->
            DaroRewardedCustomEventLoader(adConfiguration, callback)
        }
        internal var interstitialLoaderFactory: (MediationInterstitialAdConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>) -> DaroCustomEventLoadTask = {
                adConfiguration: MediationInterstitialAdConfiguration, callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> ->
            DaroInterstitialCustomEventLoader(adConfiguration, callback)
        }

        /**
         * Parses a version string into its major, minor, and micro (build version) major.minor.micro components and returns them as a VersionInfo object. If we are unable to get major, minor or micro fields then we treat it as a 0.0.0.
         * @param versionString The version as a string
         * @return VersionInfo instance with major, minor, and micro fields.
         */
        internal fun parseVersion(versionString: String): VersionInfo {
            // Returned unchanged when the string does not split into three or four parts, e.g.
            // "1.2" or "1.2.3.4.5" both give 0.0.0.
            var versionInfo = VersionInfo(0, 0, 0)
            val versionArray: List<String> = versionString.split(".")
            if (versionArray.size in 3..4) {
                // getOrNull cannot miss here because the size is at least 3; toIntOrNull gives
                // null for non-digit parts or values outside Int range.
                val major = versionArray.getOrNull(0)?.let { it.toIntOrNull() }
                val minor = versionArray.getOrNull(1)?.let { it.toIntOrNull() }
                val micro = versionArray.getOrNull(2)?.let { it.toIntOrNull() }
                // One unparseable part among the first three forces 0.0.0, e.g. "1.x.3".
                versionInfo = if (major != null && minor != null && micro != null) {
                    if (versionArray.size == 3) {
                        VersionInfo(major, minor, micro)
                    } else {
                        val patch = versionArray.get(3).toIntOrNull()
                        if (patch != null) {
                            VersionInfo(major, minor, micro * 100 + patch)
                        } else {
                            VersionInfo(0, 0, 0)
                        }
                    }
                } else {
                    VersionInfo(0, 0, 0)
                }
            }
            return versionInfo
        }
    }
}
