package droom.daro.loader

import android.content.Context
import droom.daro.DaroCoreSDK
import droom.daro.core.adunit.DaroAdUnit
import droom.daro.core.listener.DaroAdListener
import droom.daro.core.listener.DaroAdLoadListener
import droom.daro.core.model.DaroAd
import droom.daro.core.model.DaroAdInfo
import droom.daro.core.model.DaroAdLoadError
import droom.daro.core.model.DaroError
import droom.daro.core.model.DaroErrorCode
import droom.daro.core.model.DaroMediationType
import droom.daro.core.model.DaroNativeAd
import droom.daro.mediation.sdk.analytics.AnalyticsLogger
import droom.daro.mediation.sdk.event.AdClickEvent
import droom.daro.mediation.sdk.event.AdImpressionEvent
import droom.daro.mediation.sdk.event.AdLoadFailEventFactory
import droom.daro.mediation.sdk.event.AdLoadSuccessEventFactory
import droom.daro.mediation.sdk.ilrd.AdIlrdInfo
import droom.daro.mediation.sdk.loading.LoadAttemptCoroutine
import droom.daro.mediation.sdk.loading.RetryAttemptAction
import droom.daro.mediation.sdk.loading.RetryDelayCoroutine
import droom.daro.mediation.sdk.logging.DaroLogger
import droom.daro.mediation.sdk.model.DaroLoadError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Base class for ad loaders. Manages the load lifecycle including delayed retries,
 * request prevention, and destruction handling.
 *
 * This class implements [DaroAdLoadListener] to receive load results and delegates to
 * a registered [LISTENER] for delivery to the publisher. It handles:
 * - Setting/resetting loading state
 * - Retry logic with delays
 * - Prevention of double-load requests
 * - Integration with [DaroLogger] and [AnalyticsLogger]
 * - Ad event relay to [DaroAdListener] (click and impression tracking)
 *
 * Subclasses must implement [loadAdOnceInternal], [canLoadAd] and [retryThreshold].
 *
 * @param adUnit The ad unit to load
 * @param sendEventLog Whether to send load/error events to [AnalyticsLogger]
 * @param logEnabled Whether to enable logging
 */
abstract class DaroAdLoader<T : DaroAdUnit, Ad : DaroAd<*>, LISTENER : DaroAdLoadListener<in Ad>>(
    context: Context,
    private val adUnit: T,
    internal val sendEventLog: Boolean,
    private val logEnabled: Boolean = true
) : DaroAdLoadListener<Ad> {

    @Suppress("PrivatePropertyName")
    private val TAG = "AdLoader"

    private var loading = false

    /**
     * Load attempts run on the main dispatcher. destroy() cancels the attempts running in this
     * scope, and loads started after it launch normally.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    private var retryJob: Job? = null

    private var attemptCount = 0

    abstract val retryThreshold: Int
    private val retryDelayCalculator = LinearRetryDelayCalculator()

    var adLoadListener: LISTENER? = null

    /** Monotonically increasing counter to detect per-attempt destruction. Starts at 0; first destroy() increments to 1. */
    private var generation = 0L
    /**
     * This starts true, but generation 0 keeps isDeliveryDestroyed false until the first
     * destroy(). startLoad clears it for each new cycle.
     */
    private var destroyed = true

    open fun calculateRetryDelayTime(retryCount: Int): Long {
        return retryDelayCalculator.calculateDelay(retryCount)
    }

    fun destroy() {
        // Bumping generation lets onAdLoadSuccess detect a destroy() that happened while the
        // native asset callback was running.
        generation++
        destroyed = true
        // retryJob runs in its own scope, not coroutineScope, so it has to be cancelled explicitly
        // here.
        retryJob?.cancel()
        retryJob = null
        log("Load request cancelled")

        loading = false
        coroutineScope.coroutineContext.cancelChildren()
    }

    /**
     * Returns true if the current destruction cycle is a "delivery destroy" — i.e.,
     * destroy() has been called and no new load cycle has started since.
     */
    internal fun isDeliveryDestroyed(): Boolean {
        // generation > 0 excludes the initial state, where destroyed is already true before any
        // destroy() call.
        return generation > 0 && destroyed
    }

    /**
     * These are no-op defaults; subclasses override them to set up routing before an attempt.
     */
    internal open suspend fun prepareAttempt() = Unit
    internal open fun resetRequest() = Unit
    internal open fun routeMediation() = Unit
    abstract val canLoadAd: Boolean

    internal open val routedMediation: DaroMediationType?
        get() = null

    /**
     * Sets the listener that receives the load results.
     */
    fun setListener(adListener: LISTENER) {
        adLoadListener = adListener
    }

    /**
     * This listener is handed to the single loader so clicks and impressions are logged. Each
     * event gets a fresh UUID.
     */
    val adEventListenerForEventLog: DaroAdListener = object : DaroAdListener {
        override fun onAdClicked(responseInfo: DaroAdInfo) {
            log("Ad click recorded")

            if (sendEventLog) {
                AnalyticsLogger.log(
                    AdClickEvent(
                        adUnit,
                        UUID.randomUUID().toString(),
                        routedMediation,
                        responseInfo,
                        System.currentTimeMillis()
                    )
                )
            }
        }

        override fun onAdImpression(responseInfo: DaroAdInfo) {
            log("Ad impression recorded")

            if (sendEventLog) {
                AnalyticsLogger.log(
                    AdImpressionEvent(
                        adUnit,
                        UUID.randomUUID().toString(),
                        routedMediation,
                        responseInfo,
                        System.currentTimeMillis()
                    )
                )
            }
        }
    }

    internal open val shouldRefreshWhenImpressionFailed: Boolean
        get() = false

    private fun startLoad(reset: Boolean) {
        // Loading is rejected immediately when the SDK has not been initialized.
        if (DaroCoreSDK.initAllowed) {
            onAdLoadFail(
                DaroLoadError(
                    -2,
                    "Daro.init() must be called before load()",
                    null,
                    0,
                    DaroError.create(
                        DaroErrorCode.NOT_INITIALIZED,
                        "Daro.init() must be called before load()"
                    )
                )
            )
            return
        }
        // Repeat calls during a cycle are dropped. loading is cleared only when the cycle delivers
        // its final result.
        if (loading) {
            log("Load request ignored - already loading")
            return
        }

        loading = true
        destroyed = false
        // Each new cycle gets a fresh retry budget.
        attemptCount = 0

        // load() clears routing state, while loadPrepared() keeps whatever was set up beforehand.
        if (reset) resetRequest()
        performLoad()
    }

    fun load() = startLoad(reset = true)

    internal fun loadPrepared() = startLoad(reset = false)

    private fun performLoad() {
        log("Loading attempt #$attemptCount")
        routeMediation()

        coroutineScope.launch {
            LoadAttemptCoroutine(this@DaroAdLoader).invoke()
        }
    }

    abstract suspend fun loadAdOnceInternal()

    final override fun onAdLoadSuccess(ad: Ad, responseInfo: DaroAdInfo) {
        log("Load successful (attempt #$attemptCount)")

        if (sendEventLog) {
            AdLoadSuccessEventFactory.fromDaroAdInfo(
                adUnit,
                routedMediation,
                responseInfo
            ).let(AnalyticsLogger::log)
        }

        // Synthesize ILRD info if not already set by the adapter
        if (ad.ilrd == null) {
            ad.ilrd = AdIlrdInfo(adUnit, routedMediation)
        }

        // The snapshot lets a destroy() triggered from the listener below be detected.
        val savedGeneration = generation

        if (ad is DaroNativeAd) {
            adLoadListener?.onNativeAdAssetLoaded(ad.assetTypes.toSet())
            // If destroyed during onNativeAdAssetLoaded, the ad is released and never delivered.
            if (savedGeneration != generation) {
                ad.destroy()
                return
            }
        }

        adLoadListener?.onAdLoadSuccess(ad, responseInfo)

        loading = false
    }

    @Suppress("OVERRIDE_DEPRECATION")
    final override fun onAdLoadFail(err: DaroAdLoadError) {
        log("Load failed (attempt #$attemptCount)")

        if (sendEventLog) {
            AdLoadFailEventFactory.fromDaroAdLoadError(
                adUnit,
                routedMediation,
                err,
            ).let(AnalyticsLogger::log)
        }

        // If this is a permanent failure, channel not ready, or has already tried for threshold times, or has been destroyed, stop retrying.
        if (((err as? DaroLoadError)?.isPermanentFailure() == true) || attemptCount >= retryThreshold || destroyed || !canLoadAd) {
            // Both overloads fire, legacy first: the raw error, then the resolved DaroError.
            adLoadListener?.onAdLoadFail(resolveLegacyLoadError(err))
            adLoadListener?.onAdLoadFail(resolveDaroLoadError(err))
            loading = false
            return
        }

        // The count is incremented before the delay is computed, so the first retry uses
        // calculateRetryDelayTime(1). With retryThreshold 10 this allows 10 retries, 11 attempts
        // in total.
        attemptCount++
        // If this is not a permanent failure but can be retried, try again after a delay
        val delayTimeMillis = calculateRetryDelayTime(attemptCount)
        val retryAction = RetryAttemptAction(this)
        // This is launched outside coroutineScope and held in retryJob, which destroy() cancels.
        retryJob = CoroutineScope(Dispatchers.Main).launch {
            RetryDelayCoroutine(delayTimeMillis, retryAction).invoke()
        }
    }


    private fun log(text: String) {
        if (logEnabled) {
            DaroLogger.log(TAG, adUnit.key, text)
        }
    }
}
