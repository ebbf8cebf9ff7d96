/*
 * Fetches an interstitial bid through a fullscreen loader, hands the chosen render plan to a
 * Prebid renderer bound to an Activity, and reports progress to a DaroAdListener. A generation
 * counter is incremented by every loadAd and destroy, and each request captures its own value.
 * Loader results, renderer events and timeout runnables from an older request compare that value
 * and stop. The renderer handle, lifecycle controller, built ad and pending timeout are shared
 * state that releaseRender clears together. loadAd must run first, and show only has an ad after
 * renderSuccess has built one.
 */
package droom.daro.ad.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import droom.daro.ad.DaroSdk
import droom.daro.ad.core.DaroAdListener
import droom.daro.ad.core.model.DaroAdError
import droom.daro.ad.debug.DaroLogger
import droom.daro.ad.prebid.DaroPrebidRenderingInitializer
import droom.daro.ad.repository.DaroRemoteRepository

import org.prebid.mobile.api.exceptions.AdException
import org.prebid.mobile.daro.DaroPrebidRenderListener
import org.prebid.mobile.daro.DaroPrebidRendering
import org.prebid.mobile.daro.DaroPrebidTrackingEvent

/**
 * Loads and shows fullscreen interstitial ads rendered through Prebid.
 *
 * Loading requires that [context] resolves to an active Activity.
 */
class DaroInterstitialAdLoader private constructor(
    private val context: Context,
    private val adUnitId: String,
    private val adListener: DaroAdListener,
    private val isSdkInitialized: () -> Boolean,
    private val repositoryProvider: () -> DaroRemoteRepository,
    private val loaderFactory: (Context, DaroRemoteRepository) -> DaroFullscreenAdLoader,
    private val rendererFactory: (Context, DaroPrebidRenderListener) -> DaroFullscreenRendererHandle,
    private val initialMuted: Boolean,
    private val renderLoadTimeoutMillis: Long
) {
    /**
     * Delegates with initialMuted set to false.
     */
    constructor(
        context: Context,
        adUnitId: String,
        adListener: DaroAdListener
    ) : this(context, adUnitId, adListener, false)

    /**
     * Wires production dependencies: SDK readiness and repository come from DaroSdk, loading uses
     * FullscreenAdLoader, rendering uses a Prebid fullscreen renderer, and the render timeout is
     * 10 seconds.
     */
    constructor(
        context: Context,
        adUnitId: String,
        adListener: DaroAdListener,
        initialMuted: Boolean
    ) : this(
        context = context,
        adUnitId = adUnitId,
        adListener = adListener,
        isSdkInitialized = { DaroSdk.isInitialized },
        repositoryProvider = { DaroSdk.defaultRepository },
        loaderFactory = { loadContext, repository ->
            FullscreenAdLoader(
                context = loadContext,
                repository = repository
            )
        },
        rendererFactory = { renderContext, listener ->
            val renderer = DaroPrebidRendering.createFullscreenRenderer(renderContext, listener)
            PrebidFullscreenRendererHandle(renderer)
        },
        initialMuted = initialMuted,
        renderLoadTimeoutMillis = 10_000L
    )

    /**
     * Timeout runnables are posted to the main looper, so they run on the main thread.
     */
    private val callbackHandler = Handler(Looper.getMainLooper())
    /**
     * A callback that captured an older value than this is ignored, which stops a superseded
     * request from touching current state.
     */
    private var generation = 0L
    /**
     * Non-null only between renderer creation and releaseRender; the render listener treats a null
     * handle as inactive.
     */
    private var rendererHandle: DaroFullscreenRendererHandle? = null
    private var lifecycleController: DaroFullscreenLifecycleController? = null
    /**
     * Set only in renderSuccess. When present, releaseRender dismisses it instead of destroying
     * the renderer and controller directly, and a pending timeout does nothing.
     */
    private var interstitialAd: DaroInterstitialAd? = null
    private var renderTimeoutRunnable: Runnable? = null

    /**
     * The generation is incremented before teardown, so callbacks already queued for the current
     * request find a mismatch and return.
     */
    internal fun destroy() {
        generation += 1
        releaseRender()
    }

    fun loadAd(onLoaded: (DaroInterstitialAd) -> Unit = {}) {
        // A new request supersedes the previous one, and releaseRender drops any ad still held.
        // Calling loadAd while an ad is loaded therefore dismisses that ad.
        generation += 1
        val requestGeneration = generation
        releaseRender()

        if (!isSdkInitialized()) {
            adListener.onAdFetchFailed(DaroAdError.SDK_NOT_INITIALIZED)
            return
        }
        // Checked before fetching, so no bid is requested when there is no Activity to render in.
        val activityContext = fullscreenActivityOrNull(context)
        if (activityContext == null) {
            DaroLogger.error(
                "DaroInterstitialAdLoader",
                "fullscreen load requires an active Activity context"
            )
            adListener.onAdFetchFailed(DaroAdError.INTERNAL_ERROR)
            return
        }

        val repository = repositoryProvider()
        // The loader and the lifecycle controller get the constructor context; only the renderer
        // gets the resolved Activity.
        val adLoader = loaderFactory(context, repository)
        adLoader.loadAd(adUnitId = adUnitId, rewarded = false) { result ->
            if (requestGeneration != generation) return@loadAd
            when (result) {
                is FullscreenAdLoadResult.Error -> {
                    adListener.onAdFetchFailed(result.error)
                }

                is FullscreenAdLoadResult.Success -> {
                    // A rewarded result is rejected because this loader renders only
                    // interstitials.
                    if (result.rewarded) {
                        adListener.onAdFetchFailed(DaroAdError.INTERNAL_ERROR)
                        return@loadAd
                    }

                    // Created before the Activity recheck so that a failure can still be recorded.
                    // It is stored in lifecycleController so that releaseRender destroys it.
                    val controller = DaroFullscreenLifecycleController(
                        context = context,
                        repository = repository,
                        selectedBid = result.selectedBid,
                        rewarded = false,
                        adListener = adListener
                    )
                    lifecycleController = controller
                    // The Activity is checked again because the fetch completes asynchronously,
                    // after the first check.
                    if (!isUsableFullscreenActivity(activityContext)) {
                        controller.recordRenderFailed()
                        releaseRender()
                        adListener.onAdFetchFailed(DaroAdError.INTERNAL_ERROR)
                        return@loadAd
                    }

                    try {
                        DaroPrebidRenderingInitializer.ensureInitialized(context)
                        val renderer = rendererFactory(
                            activityContext,
                            object : DaroPrebidRenderListener {
                                // renderStarted tells a failure before the ad opened, reported as
                                // a fetch failure, from one after it, which is only recorded.
                                // closeHandled silences every event after close or an early
                                // failure.
                                private var renderSucceeded = false
                                private var renderStarted = false
                                private var closeHandled = false

                                // releaseRender nulls rendererHandle, so every event after
                                // teardown also fails this check.
                                private fun isActive(): Boolean =
                                    !closeHandled &&
                                        requestGeneration == generation &&
                                        rendererHandle != null

                                override fun renderSuccess() {
                                    // Repeated success callbacks are ignored, so onLoaded and
                                    // onAdFetchSucceeded fire at most once per request.
                                    if (!isActive() || renderSucceeded) return
                                    renderSucceeded = true
                                    // The timeout is cancelled; the runnable would also skip once
                                    // interstitialAd is set.
                                    renderTimeoutRunnable?.let(callbackHandler::removeCallbacks)
                                    renderTimeoutRunnable = null
                                    val activeRenderer = rendererHandle ?: return
                                    val ad = DaroInterstitialAd(
                                        renderer = activeRenderer,
                                        controller = controller
                                    )
                                    interstitialAd = ad
                                    // The caller's onLoaded receives the ad before the listener
                                    // hears onAdFetchSucceeded.
                                    onLoaded(ad)
                                    adListener.onAdFetchSucceeded()
                                }

                                override fun renderFailed(error: AdException) {
                                    if (!isActive()) return
                                    val failure = DaroFullscreenRenderErrors.classifyPrebid(error)
                                    DaroLogger.error(
                                        "DaroInterstitialAdLoader",
                                        "fullscreen render failure format=interstitial ${logContext(result.renderPlan)} " +
                                            "adUnitId=$adUnitId bidderName=${result.selectedBid.adInfo.bidderName} " +
                                            "phase=${failure.phase} error=${failure.error} " +
                                            "message=${failure.message}"
                                    )
                                    controller.recordRenderFailed()
                                    // A failure after rendering started leaves the renderer in
                                    // place and reports nothing to the listener beyond the
                                    // recorded failure.
                                    if (!renderStarted) {
                                        closeHandled = true
                                        releaseRender()
                                        adListener.onAdFetchFailed(failure.error)
                                    }
                                }

                                // Marks the ad as shown; from here on, render failures no longer
                                // surface as fetch failures.
                                override fun renderStarted() {
                                    if (!isActive()) return
                                    renderStarted = true
                                    controller.recordShowRequested()
                                    adListener.onAdOpened()
                                }

                                override fun impression() {
                                    if (!isActive()) return
                                    controller.recordImpression()
                                }

                                override fun click() {
                                    if (!isActive()) return
                                    controller.recordClick()
                                }

                                override fun trackingEvent(event: DaroPrebidTrackingEvent) {
                                    if (!isActive()) return
                                    controller.recordTrackingEvent(event)
                                }

                                override fun videoCompleted() {
                                    // Nothing is recorded on completion.
                                    isActive()
                                }

                                // Records the close and notifies the listener before teardown;
                                // closeHandled then blocks any further events from this renderer.
                                override fun closed() {
                                    if (!isActive()) return
                                    controller.recordClosed()
                                    adListener.onAdClosed()
                                    closeHandled = true
                                    releaseRender()
                                }
                            }
                        )
                        // Assigned before the render call so that events fired during renderVast
                        // or renderHtml pass isActive.
                        rendererHandle = renderer
                        renderer.setSkipDelaySeconds(result.skipTimeSeconds)
                        renderer.setInitialMuted(initialMuted)
                        // Scheduled before rendering starts, so a render that never reports
                        // success or failure ends as TIMEOUT.
                        scheduleRenderTimeout(
                            requestGeneration = requestGeneration,
                            controller = controller
                        )
                        // Vast plans get the bid's click-through URL before rendering; Html plans
                        // pass their OMID verification resources instead.
                        when (val plan = result.renderPlan) {
                            is DaroFullscreenRenderPlan.Vast -> {
                                renderer.setClickThroughUrl(result.selectedBid.candidate.clickThroughUrl)
                                renderer.renderVast(plan.vastXml, plan.width, plan.height, plan.rewarded)
                            }

                            is DaroFullscreenRenderPlan.Html -> renderer.renderHtml(
                                plan.html,
                                plan.width,
                                plan.height,
                                plan.rewarded,
                                plan.omidVerificationResources
                            )
                        }
                    } catch (_: Exception) {
                        // An exception in a superseded request is dropped without touching the
                        // newer request's state.
                        if (requestGeneration != generation) return@loadAd
                        controller.recordRenderFailed()
                        releaseRender()
                        adListener.onAdFetchFailed(DaroAdError.INTERNAL_ERROR)
                    }
                }
            }
        }
    }

    fun show() {
        show(context)
    }

    fun show(context: Context) {
        // Without a built ad, the listener is told NO_FILL through onAdFetchFailed.
        interstitialAd?.show(context) ?: adListener.onAdFetchFailed(DaroAdError.NO_FILL)
    }

    /**
     * The fields are nulled before teardown runs, so callbacks triggered by dismiss or destroy see
     * an inactive state. When an ad exists, teardown goes through its dismiss; otherwise the
     * renderer and controller are destroyed directly.
     */
    private fun releaseRender() {
        renderTimeoutRunnable?.let(callbackHandler::removeCallbacks)
        renderTimeoutRunnable = null
        val ad = interstitialAd
        val renderer = rendererHandle
        val controller = lifecycleController
        interstitialAd = null
        rendererHandle = null
        lifecycleController = null
        if (ad != null) {
            ad.dismiss()
        } else {
            renderer?.destroy()
            controller?.destroy()
        }
    }

    private fun scheduleRenderTimeout(
        requestGeneration: Long,
        controller: DaroFullscreenLifecycleController
    ) {
        renderTimeoutRunnable?.let(callbackHandler::removeCallbacks)
        renderTimeoutRunnable = null
        // A zero or negative timeout disables the timeout entirely.
        if (renderLoadTimeoutMillis <= 0L) return

        val timeoutRunnable = Runnable {
            // The timeout is skipped if the request was superseded, the render was already
            // released, or an ad was built.
            if (
                requestGeneration != generation ||
                rendererHandle == null ||
                interstitialAd != null
            ) {
                return@Runnable
            }
            controller.recordRenderFailed()
            releaseRender()
            adListener.onAdFetchFailed(DaroAdError.TIMEOUT)
        }
        renderTimeoutRunnable = timeoutRunnable
        callbackHandler.postDelayed(timeoutRunnable, renderLoadTimeoutMillis)
    }

    companion object {
        /**
         * Builds a loader with every dependency injected; the defaults match the production
         * constructor.
         */
        fun createForTest(
            context: Context,
            adUnitId: String,
            adListener: DaroAdListener,
            isSdkInitialized: () -> Boolean,
            repositoryProvider: () -> DaroRemoteRepository,
            loaderFactory: (Context, DaroRemoteRepository) -> DaroFullscreenAdLoader,
            rendererFactory: (Context, DaroPrebidRenderListener) -> DaroFullscreenRendererHandle,
            initialMuted: Boolean = false,
            renderLoadTimeoutMillis: Long = 10_000L
        ): DaroInterstitialAdLoader = DaroInterstitialAdLoader(
            context,
            adUnitId,
            adListener,
            isSdkInitialized,
            repositoryProvider,
            loaderFactory,
            rendererFactory,
            initialMuted,
            renderLoadTimeoutMillis
        )
    }
}
