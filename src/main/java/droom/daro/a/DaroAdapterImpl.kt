/*
 * Starts a fixed set of ad network SDKs plus one mediation SDK in the background, then builds a
 * loader for each ad format. initializeSdk first saves a non-blank user id to private
 * SharedPreferences, then launches one IO coroutine that runs every network's init in parallel
 * child coroutines and the mediation init in the parent. awaitInitialized suspends on that
 * coroutine's Job, which completes only after all children do. The saved user id is read back only
 * for rewarded loaders.
 */
package droom.daro.a

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import com.google.android.gms.ads.MobileAds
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
import droom.daro.mediation.sdk.nativead.NativeAdLoader
import droom.daro.mediation.sdk.network.AdNetworkSdk
import droom.daro.mediation.sdk.network.EighthAdNetworkSdk
import droom.daro.mediation.sdk.network.EleventhAdNetworkSdk
import droom.daro.mediation.sdk.network.FifthAdNetworkSdk
import droom.daro.mediation.sdk.network.FirstAdNetworkSdk
import droom.daro.mediation.sdk.network.FourthAdNetworkSdk
import droom.daro.mediation.sdk.network.InitFailure
import droom.daro.mediation.sdk.network.InitResult
import droom.daro.mediation.sdk.network.InitSuccess
import droom.daro.mediation.sdk.network.InitWarning
import droom.daro.mediation.sdk.network.MediationSdk
import droom.daro.mediation.sdk.network.NinthAdNetworkSdk
import droom.daro.mediation.sdk.network.SecondAdNetworkSdk
import droom.daro.mediation.sdk.network.SeventhAdNetworkSdk
import droom.daro.mediation.sdk.network.SixthAdNetworkSdk
import droom.daro.mediation.sdk.network.TenthAdNetworkSdk
import droom.daro.mediation.sdk.network.ThirdAdNetworkSdk
import droom.daro.mediation.sdk.network.ThirteenthAdNetworkSdk
import droom.daro.mediation.sdk.network.TwelfthAdNetworkSdk
import droom.daro.mediation.sdk.rewarded.RewardedAdLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

@Keep
internal class DaroAdapterImpl : MediationAdapter() {
    companion object {
        private const val PREF_USER_ID = "DARO_USER_ID"
        private const val PREF_USER_ID_KEY = "user_id"
    }

    /**
     * Written by initializeSdk on the caller's thread and read by awaitInitialized from
     * coroutines, hence volatile. A second initializeSdk replaces it, so later waiters see only
     * the newest run.
     */
    @Volatile
    private var mediationSdkInitJob: Job? = null

    /**
     * Order here is launch order only; these inits run concurrently, so none may rely on another
     * having finished.
     */
    private val adNetworksSdk: List<AdNetworkSdk> = listOf(
        FirstAdNetworkSdk,
        SecondAdNetworkSdk,
        ThirdAdNetworkSdk,
        FourthAdNetworkSdk,
        FifthAdNetworkSdk,
        SixthAdNetworkSdk,
        SeventhAdNetworkSdk,
        EighthAdNetworkSdk,
        NinthAdNetworkSdk,
        TenthAdNetworkSdk,
        EleventhAdNetworkSdk,
        TwelfthAdNetworkSdk,
        ThirteenthAdNetworkSdk
    )

    private val mediationSdk: MediationSdk = MediationSdk

    private val sdkManagers: List<AdNetworkSdk> = adNetworksSdk + mediationSdk

    /**
     * The SupervisorJob keeps one failed top-level launch from cancelling the scope, so later
     * initializeSdk calls can still start.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override val mediationType: DaroMediationType = DaroMediationType.Daro
    val adapterName: String = "daro"
    override val logName: String = "admob"

    override val networks: List<AdNetworkSdk> = sdkManagers

    override suspend fun awaitInitialized() {
        // Returns at once when initialization was never started.
        mediationSdkInitJob?.join()
    }

    override fun openDebugger(context: Context) {
        MobileAds.openAdInspector(context) { }
    }

    override fun setAppMuted(isMute: Boolean) {
        // Records the flag on MediationSdk in addition to passing it to Google Mobile Ads.
        MediationSdk.isMuted = isMute
        MobileAds.setAppMuted(isMute)
    }

    private fun initializeInternal(application: Application, sdkConfig: SDKConfig) {
        mediationSdkInitJob = coroutineScope.launch {
            adNetworksSdk.forEach {
                // Each network gets its own child coroutine, so a slow init does not delay the
                // others.
                launch {
                    it.initSafely(application, sdkConfig)
                }
            }
            // Runs as soon as the child launches are queued, concurrently with them rather than
            // after they finish; the outer job still completes only when all children have.
            mediationSdk.initSafely(application, sdkConfig)
        }
    }

    // Prefixes the result with the SDK name; cancellation is rethrown, other errors become failures.
    private suspend fun AdNetworkSdk.initSafely(
        application: Application,
        sdkConfig: SDKConfig
    ): InitResult = try {
        // Example: a failure with message timeout from an SDK named X becomes "X: init failed -
        // timeout", and a warning w becomes "X: w". initializeInternal discards these results.
        when (val result = initialize(application, sdkConfig)) {
            InitSuccess -> result
            is InitFailure -> InitFailure(
                "$name: init failed - ${result.message}"
            )
            is InitWarning -> InitWarning(
                "$name: ${result.message}"
            )
        }
    } catch (error: CancellationException) {
        // Rethrown so that cancelling the scope stops the init instead of being reported as an SDK
        // failure.
        throw error
    } catch (error: Exception) {
        // Any other thrown error becomes a failure carrying only the SDK name and the exception
        // message, without the init failed marker.
        InitFailure(
            "$name: ${error.message}"
        )
    }

    private fun getUserIdPreference(context: Context): SharedPreferences =
        context.getSharedPreferences(PREF_USER_ID, Context.MODE_PRIVATE)

    override fun setUserId(context: Context, userId: String) {
        // Inside this scope lambda, apply() resolves to Editor.apply, which updates memory at once
        // and writes to disk asynchronously.
        getUserIdPreference(context).edit().apply {
            putString(PREF_USER_ID_KEY, userId)
            apply()
        }
    }

    internal fun getUserId(context: Context): String? =
        getUserIdPreference(context).getString(PREF_USER_ID_KEY, null)

    override fun initializeSdk(application: Application, sdkConfig: SDKConfig) {
        // Null, empty or whitespace ids are skipped, leaving any previously stored id in place.
        sdkConfig.userId?.takeUnless { it.isBlank() }?.let {
            setUserId(application, it)
        }
        // The id is saved before init is launched, so loaders created afterward can read it.
        initializeInternal(application, sdkConfig)
    }

    override fun buildInternalBannerSingleLoader(
        context: Context,
        adUnit: DaroBannerAdUnit,
        mediationAdUnitId: String,
        adUnitSeqId: Long?
    ): SingleAdLoader = BannerAdLoader(context, adUnit, mediationAdUnitId)

    override fun buildInternalInterstitialSingleLoader(
        context: Context,
        adUnit: DaroInterstitialAdUnit,
        mediationAdUnitId: String,
        adUnitSeqId: Long?
    ): SingleAdLoader = InterstitialAdLoader(context, adUnit, mediationAdUnitId)

    /**
     * Only the rewarded loader receives the stored user id; none of the loaders built here uses
     * adUnitSeqId.
     */
    override fun createRewardedAdLoader(
        context: Context,
        adUnit: DaroRewardedAdUnit,
        mediationAdUnitId: String,
        adUnitSeqId: Long?
    ): SingleAdLoader = RewardedAdLoader(context, adUnit, mediationAdUnitId, userId = getUserId(context))

    override fun buildInternalNativeSingleLoader(
        context: Context,
        adUnit: DaroNativeAdUnit,
        mediationAdUnitId: String,
        adChoicePlacement: DaroNativeAdChoicePlacement,
        adUnitSeqId: Long?
    ): SingleAdLoader = NativeAdLoader(context, adUnit, mediationAdUnitId, adChoicePlacement)

    override fun buildAppOpenAdLoader(
        context: Context,
        adUnit: DaroAppOpenAdUnit,
        mediationAdUnitId: String,
        adUnitSeqId: Long?
    ): SingleAdLoader = AppOpenAdLoader(context, adUnit, mediationAdUnitId)
}
