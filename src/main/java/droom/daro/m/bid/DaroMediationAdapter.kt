/*
 * Connects the AppLovin MAX mediation layer to Daro for four ad formats: ad view, interstitial,
 * rewarded and native. initialize reads the app id from the server parameters and passes it to the
 * bridge. Each load call first pushes the current privacy signals, then destroys that format's
 * previous loader, then creates and starts a new one. The new loader is kept in a per-format field
 * so the matching show call can reach it, and onDestroy releases all four loaders together.
 */
package droom.daro.m.bid

import android.app.Activity

import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.adapter.MaxAdViewAdapter
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.MaxInterstitialAdapter
import com.applovin.mediation.adapter.MaxNativeAdAdapter
import com.applovin.mediation.adapter.MaxRewardedAdapter
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.applovin.mediation.adapter.parameters.MaxAdapterParameters
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.mediation.adapters.MediationAdapterBase
import com.applovin.sdk.AppLovinSdk

import droom.daro.ad.adapter.DaroSdkAdapterBridge
import droom.daro.ad.max.DaroMaxAdViewLoader
import droom.daro.ad.max.DaroMaxInterstitialAdLoader
import droom.daro.ad.max.DaroMaxNativeAdLoader
import droom.daro.ad.max.DaroMaxRewardedAdLoader

/**
 * Daro 라이브러리 에이전시 MAX SDK 에 등록(Daro 통해 광고 요청 연결)시키기 위한 어댑터
 *
 */
class DaroMediationAdapter(appLovinSdk: AppLovinSdk) : MediationAdapterBase(appLovinSdk),
    MaxAdViewAdapter,
    MaxInterstitialAdapter,
    MaxRewardedAdapter,
    MaxNativeAdAdapter {
    /**
     * Each field holds at most one live loader per format. A load call replaces it, a show call
     * reads it, and only onDestroy clears it. A show call checks only that the field is non-null,
     * not that the load succeeded.
     */
    private var adViewLoader: DaroMaxAdViewLoader? = null
    private var interstitialLoader: DaroMaxInterstitialAdLoader? = null
    private var nativeLoader: DaroMaxNativeAdLoader? = null
    private var rewardedLoader: DaroMaxRewardedAdLoader? = null

    override fun getSdkVersion(): String
            = "26.9.2300"

    override fun getAdapterVersion(): String
            = "2.0.4"

    override fun initialize(
        parameters: MaxAdapterInitializationParameters,
        activity: Activity,
        onCompletionListener: MaxAdapter.OnCompletionListener,
    ) {
        updatePrivacySignals(parameters)
        // A missing key yields null, which orEmpty turns into an empty string, and trim strips
        // padding, so " abc " becomes "abc". Any false result from the bridge is reported with the
        // same missing-app_id message.
        val appId = parameters.serverParameters.getString(APP_ID_PARAMETER).orEmpty().trim()

        if (DaroSdkAdapterBridge.initializeIfNeeded(appId, parameters.isTesting)) {
            onCompletionListener.onCompletion(
                MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS,
                null,
            )
        } else {
            onCompletionListener.onCompletion(
                MaxAdapter.InitializationStatus.INITIALIZED_FAILURE,
                "Daro app_id is missing from MAX custom network configuration",
            )
        }
    }

    /**
     * All four thread hooks return true, for every ad format, so MAX runs initialization,
     * destruction, loading and showing on the UI thread.
     */
    override fun shouldInitializeOnUiThread(): Boolean
            = true

    override fun shouldDestroyOnUiThread(): Boolean
            = true

    override fun shouldLoadAdsOnUiThread(adFormat: MaxAdFormat): Boolean
            = true

    override fun shouldShowAdsOnUiThread(adFormat: MaxAdFormat): Boolean
            = true

    override fun loadAdViewAd(
        parameters: MaxAdapterResponseParameters,
        adFormat: MaxAdFormat,
        activity: Activity,
        listener: MaxAdViewAdapterListener,
    ) {
        updatePrivacySignals(parameters)
        // Destroying the old loader before the field is overwritten matters, because otherwise the
        // only reference to it would be lost without a destroy call. The same order is used for
        // every format.
        adViewLoader?.destroy()

        adViewLoader = DaroMaxAdViewLoader(
            activity,
            parameters.thirdPartyAdPlacementId,
            adFormat,
            listener,
        ).apply { loadAd() }
    }

    override fun loadInterstitialAd(
        parameters: MaxAdapterResponseParameters,
        activity: Activity,
        listener: MaxInterstitialAdapterListener,
    ) {
        updatePrivacySignals(parameters)
        interstitialLoader?.destroy()

        // The wrapping SDK's mute setting is read once here, when the loader is created.
        interstitialLoader = DaroMaxInterstitialAdLoader(
            activity,
            parameters.thirdPartyAdPlacementId,
            wrappingSdk.settings.isMuted,
            listener,
        ).apply { loadAd() }
    }

    override fun showInterstitialAd(
        parameters: MaxAdapterResponseParameters,
        activity: Activity,
        listener: MaxInterstitialAdapterListener,
    ) {
        // Copying the mutable field into a local lets the null check smart-cast, and it guards
        // against the field changing between the check and the call.
        val loader = interstitialLoader
        if (loader != null) {
            loader.showAd(activity)
            return
        }
        listener.onInterstitialAdDisplayFailed(
            MaxAdapterError.AD_NOT_READY,
        )
    }

    override fun loadRewardedAd(
        parameters: MaxAdapterResponseParameters,
        activity: Activity,
        listener: MaxRewardedAdapterListener,
    ) {
        updatePrivacySignals(parameters)
        rewardedLoader?.destroy()

        // The reward and the always-reward flag are passed as lambdas, so they are read when the
        // loader invokes them rather than now. This lets configureReward, which runs in
        // showRewardedAd after loading, supply the reward the loader later sees.
        rewardedLoader = DaroMaxRewardedAdLoader(
            activity,
            parameters.thirdPartyAdPlacementId,
            wrappingSdk.settings.isMuted,
            { reward },
            { shouldAlwaysRewardUser() },
            listener,
        ).apply { loadAd() }
    }

    override fun showRewardedAd(
        parameters: MaxAdapterResponseParameters,
        activity: Activity,
        listener: MaxRewardedAdapterListener,
    ) {
        // The reward is configured before the null check, so it is set even when the display then
        // fails with AD_NOT_READY.
        configureReward(parameters)
        val loader = rewardedLoader
        if (loader != null) {
            loader.showAd(activity)
            return
        }
        listener.onRewardedAdDisplayFailed(MaxAdapterError.AD_NOT_READY)
    }

    override fun loadNativeAd(
        parameters: MaxAdapterResponseParameters,
        activity: Activity,
        listener: MaxNativeAdAdapterListener,
    ) {
        updatePrivacySignals(parameters)
        nativeLoader?.destroy()

        nativeLoader = DaroMaxNativeAdLoader(
            activity,
            parameters.thirdPartyAdPlacementId,
            listener,
        ).apply { loadAd() }
    }

    /**
     * Every loader is destroyed and then set to null. A show call arriving afterwards therefore
     * reports AD_NOT_READY instead of reaching a destroyed loader.
     */
    override fun onDestroy() {
        adViewLoader?.destroy()
        nativeLoader?.destroy()
        interstitialLoader?.destroy()
        rewardedLoader?.destroy()

        adViewLoader = null
        nativeLoader = null
        interstitialLoader = null
        rewardedLoader = null
    }

    /**
     * Forwards consent, the consent string and the age-restriction flag to the bridge. It is
     * called at the start of initialize and of every load, so the latest signals from MAX are
     * passed on before each request.
     */
    private fun updatePrivacySignals(parameters: MaxAdapterParameters) {
        DaroSdkAdapterBridge.updatePrivacySignals(
            parameters.hasUserConsent(),
            parameters.consentString,
            parameters.isAgeRestrictedUser(),
        )
    }

    private companion object {
        /**
         * This is the server-parameter key that initialize reads the app id from.
         */
        @Deprecated("Use app_id")
        const val APP_ID_PARAMETER = "app_id"
    }
}
