/*
 * Mediation adapter that initializes a fixed set of network SDKs and then the mediation SDK in one
 * background coroutine, and builds single loaders for each ad format. initializeSdk applies a
 * non-blank user ID, stores the application context and starts the init job. awaitInitialized
 * suspends until that job finishes. Debugger, user ID and mute calls go to AppLovinSdk, and mute
 * relies on the context stored during initialization.
 */
package droom.daro.m

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import com.applovin.sdk.AppLovinSdk
import droom.daro.SDKConfig
import droom.daro.core.adunit.DaroAppOpenAdUnit
import droom.daro.core.adunit.DaroBannerAdUnit
import droom.daro.core.adunit.DaroInterstitialAdUnit
import droom.daro.core.adunit.DaroNativeAdUnit
import droom.daro.core.adunit.DaroRewardedAdUnit
import droom.daro.core.model.DaroMediationType
import droom.daro.core.model.DaroNativeAdChoicePlacement
import droom.daro.mediation.sdk.adapter.MediationAdapter
import droom.daro.mediation.sdk.adapter.SingleAdLoader
import droom.daro.mediation.sdk.appopen.AppOpenAdLoader
import droom.daro.mediation.sdk.banner.BannerAdLoader
import droom.daro.mediation.sdk.interstitial.InterstitialAdLoader
import droom.daro.mediation.sdk.mediationsdk.DefaultSdkNetworks
import droom.daro.mediation.sdk.nativead.NativeAdLoader
import droom.daro.mediation.sdk.network.AdNetworkSdk
import droom.daro.mediation.sdk.network.AdNetworkSdkA
import droom.daro.mediation.sdk.network.AdNetworkSdkB
import droom.daro.mediation.sdk.network.AdNetworkSdkFallback
import droom.daro.mediation.sdk.network.AdNetworkSdkH
import droom.daro.mediation.sdk.network.AdNetworkSdkI
import droom.daro.mediation.sdk.network.AdNetworkSdkK
import droom.daro.mediation.sdk.network.AdNetworkSdkM
import droom.daro.mediation.sdk.network.AdNetworkSdkO
import droom.daro.mediation.sdk.network.AdNetworkSdkP
import droom.daro.mediation.sdk.network.AdNetworkSdkR
import droom.daro.mediation.sdk.network.AdNetworkSdkT
import droom.daro.mediation.sdk.network.AdNetworkSdkV
import droom.daro.mediation.sdk.network.AdNetworkSdkX
import droom.daro.mediation.sdk.network.AdapterInitError
import droom.daro.mediation.sdk.network.AdapterInitFailure
import droom.daro.mediation.sdk.network.AdapterInitResult
import droom.daro.mediation.sdk.network.AdapterInitSuccess
import droom.daro.mediation.sdk.rewarded.RewardedAdLoader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Keep
class DaroAdapterImpl(
  private val adNetworksSdk: List<AdNetworkSdk> = listOf(
    AdNetworkSdkH,
    AdNetworkSdkK,
    AdNetworkSdkM,
    AdNetworkSdkO,
    AdNetworkSdkP,
    AdNetworkSdkR,
    AdNetworkSdkT,
    AdNetworkSdkV,
    AdNetworkSdkX,
    AdNetworkSdkA,
    AdNetworkSdkB,
    AdNetworkSdkI
  ),
  private val mediationSdk: AdNetworkSdk = DefaultSdkNetworks
) : MediationAdapter() {
  override val mediationType = DaroMediationType.DaroM
  val adapterName = "darom"
  override val logName = "applovin"
  /**
   * The fallback network is appended after the configured ones, so it is always last.
   */
  override val networks: List<AdNetworkSdk> = adNetworksSdk + AdNetworkSdkFallback

  private val sdkManagers = adNetworksSdk + mediationSdk

  /**
   * SupervisorJob keeps the scope usable if one launched job fails; init work runs on the IO
   * dispatcher.
   */
  private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  /**
   * Written by initializeSdk and read by awaitInitialized, which may run on other threads.
   */
  @Volatile
  private var mediationSdkInitJob: Job? = null

  /**
   * Only this class can change it, and nothing here does, so it stays false.
   */
  override var shouldRefreshWhenImpressionFailed = false
    private set
  /**
   * Set by initializeSdk; until then setAppMuted does nothing.
   */
  private var appContext: Context? = null

  override fun initializeSdk(application: Application, sdkConfig: SDKConfig) {
    // A null or blank user ID is skipped rather than sent to the SDK.
    sdkConfig.userId?.let {
      if (!it.isBlank()) setUserId(application, it)
    }

    appContext = application

    initializeInternal(application, sdkConfig)
  }

  private fun initializeInternal(application: Application, sdkConfig: SDKConfig) {
      // Each call launches a new job and replaces the stored one, so awaitInitialized waits only
      // on the latest job.
      mediationSdkInitJob = coroutineScope.launch {
        // Networks initialize one after another in list order. initSafely turns failures into
        // result values, so one failing network does not stop the rest, and the mediation SDK
        // starts only after all of them return.
        adNetworksSdk.forEach { it.initSafely(application, sdkConfig) }
        mediationSdk.initSafely(application, sdkConfig)
      }
  }

  /**
   * Returns at once if initialization was never started.
   */
  override suspend fun awaitInitialized() {
    mediationSdkInitJob?.join()
  }

  /**
   * Prefixes failure messages with the network name: for a network named X whose failure message
   * is timeout, the result carries "X: timeout".
   */
  private suspend fun AdNetworkSdk.initSafely(application: Application, sdkConfig: SDKConfig): AdapterInitResult {
      return try {
          when (val result = initialize(application, sdkConfig)) {
              AdapterInitSuccess -> AdapterInitSuccess
              is AdapterInitFailure -> AdapterInitFailure("${name}: ${result.message()}")
              is AdapterInitError -> AdapterInitError("${name}: init failed - ${result.message()}")
          }
      } catch (e: CancellationException) {
          // Cancellation is rethrown so the init job can still be cancelled; kotlinx's
          // CancellationException is this same JVM class.
          throw e
      } catch (e: Exception) {
        // Any other exception becomes an init error, and a null message shows up as the text null.
        AdapterInitError("${name}: ${e.message}")
      }
}

  override fun openDebugger(context: Context) {
    AppLovinSdk.getInstance(context)
      .showMediationDebugger()
  }

  override fun setUserId(context: Context, userId: String) {
    AppLovinSdk.getInstance(context).settings.setUserIdentifier(userId)
  }

  override fun setAppMuted(isMute: Boolean) {
    appContext?.let {
      AppLovinSdk.getInstance(it)
        .settings
        .setMuted(isMute)
    }
  }

  /**
   * Each builder below creates a loader for its format from one mediation ad unit ID and
   * adUnitSeqId.
   */
  override fun buildInternalInterstitialSingleLoader(
    context: Context,
    adUnit: DaroInterstitialAdUnit,
    mediationAdUnitId: String,
    adUnitSeqId: Long?
  ): SingleAdLoader {
    return InterstitialAdLoader(context, adUnit, mediationAdUnitId, adUnitSeqId)
  }

  override fun createRewardedAdLoader(
    context: Context,
    adUnit: DaroRewardedAdUnit,
    mediationAdUnitId: String,
    adUnitSeqId: Long?
  ): SingleAdLoader {
    return RewardedAdLoader(context, adUnit, mediationAdUnitId, adUnitSeqId)
  }

  override fun buildInternalBannerSingleLoader(
    context: Context,
    adUnit: DaroBannerAdUnit,
    mediationAdUnitId: String,
    adUnitSeqId: Long?
  ): SingleAdLoader {
    return BannerAdLoader(context, adUnit, mediationAdUnitId, adUnitSeqId)
  }

  override fun buildInternalNativeSingleLoader(
    context: Context,
    adUnit: DaroNativeAdUnit,
    mediationAdUnitId: String,
    adChoicePlacement: DaroNativeAdChoicePlacement,
    adUnitSeqId: Long?
  ): SingleAdLoader {
    return NativeAdLoader(context, adUnit, mediationAdUnitId, adUnitSeqId)
  }

  override fun buildAppOpenAdLoader(
    context: Context,
    adUnit: DaroAppOpenAdUnit,
    mediationAdUnitId: String,
    adUnitSeqId: Long?
  ): SingleAdLoader {
    return AppOpenAdLoader(context, adUnit, mediationAdUnitId, adUnitSeqId)
  }

}
