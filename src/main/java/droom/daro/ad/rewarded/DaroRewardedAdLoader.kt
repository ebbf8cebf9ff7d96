/*
 * Loads one rewarded ad in stages: it fetches a bid through a full-screen loader, builds a
 * lifecycle controller for that bid, creates a renderer on the Activity, and renders the VAST
 * creative. Only when the renderer reports renderSuccess does it wrap the renderer and lifecycle
 * into a DaroRewardedAd and report a successful fetch. A generation counter shared by loadAd,
 * destroy, the render listener and the timeout runnable makes any callback from an older load
 * return without effect. Callers run loadAd and then show; calling show before a render succeeds
 * reports NO_FILL.
 */
package droom.daro.ad.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import droom.daro.ad.DaroSdk
import droom.daro.ad.core.model.DaroAdError
import droom.daro.ad.debug.DaroLogger
import droom.daro.ad.interstitial.DaroFullscreenAdLoader
import droom.daro.ad.interstitial.DaroFullscreenLifecycleController
import droom.daro.ad.interstitial.DaroFullscreenRenderErrors
import droom.daro.ad.interstitial.DaroFullscreenRenderPlan
import droom.daro.ad.interstitial.DaroFullscreenRendererHandle
import droom.daro.ad.interstitial.FullscreenAdLoadResult
import droom.daro.ad.interstitial.FullscreenAdLoader
import droom.daro.ad.interstitial.PrebidFullscreenRendererHandle
import droom.daro.ad.interstitial.fullscreenActivityOrNull
import droom.daro.ad.interstitial.isUsableFullscreenActivity
import droom.daro.ad.interstitial.logContext
import droom.daro.ad.prebid.DaroPrebidRenderingInitializer
import droom.daro.ad.repository.DaroRemoteRepository
import org.prebid.mobile.api.exceptions.AdException
import org.prebid.mobile.daro.DaroPrebidRenderListener
import org.prebid.mobile.daro.DaroPrebidRendering
import org.prebid.mobile.daro.DaroPrebidTrackingEvent

/**
 * Takes its collaborators as lambdas so that createForTest can replace the SDK check, repository,
 * loader and renderer.
 */
class DaroRewardedAdLoader private constructor(
    private val context: Context,
    private val adUnitId: String,
    private val adListener: DaroRewardedAdListener,
    private val isSdkInitialized: () -> Boolean,
    private val repositoryProvider: () -> DaroRemoteRepository,
    private val loaderFactory: (Context, DaroRemoteRepository) -> DaroFullscreenAdLoader,
    private val rendererFactory: (Context, DaroPrebidRenderListener) -> DaroFullscreenRendererHandle,
    private val initialMuted: Boolean,
    private val renderLoadTimeoutMillis: Long,
) {

    /**
     * Starts playback unmuted by default.
     */
    constructor(
        context: Context,
        adUnitId: String,
        adListener: DaroRewardedAdListener,
    ) : this(context, adUnitId, adListener, false)

    /**
     * Production wiring uses the DaroSdk state and repository, FullscreenAdLoader, a Prebid-backed
     * renderer and the default render timeout.
     */
    constructor(
        context: Context,
        adUnitId: String,
        adListener: DaroRewardedAdListener,
        initialMuted: Boolean,
    ) : this(
        context = context,
        adUnitId = adUnitId,
        adListener = adListener,
        isSdkInitialized = { DaroSdk.isInitialized() },
        repositoryProvider = { DaroSdk.defaultRepository },
        loaderFactory = { loadContext, repository -> FullscreenAdLoader(loadContext, repository) },
        rendererFactory = { renderContext, listener ->
            PrebidFullscreenRendererHandle(
                DaroPrebidRendering.createFullscreenRenderer(renderContext, listener),
            )
        },
        initialMuted = initialMuted,
        renderLoadTimeoutMillis = DEFAULT_RENDER_LOAD_TIMEOUT_MILLIS,
    )

    /**
     * Set only in renderSuccess, so a non-null value means the creative has finished rendering and
     * can be shown.
     */
    private var rewardedAd: DaroRewardedAd? = null
    /**
     * Assigned right after the renderer is created and cleared by release; the listener treats
     * null as "this load is over".
     */
    private var rendererHandle: DaroFullscreenRendererHandle? = null
    private var lifecycleController: DaroFullscreenLifecycleController? = null
    /**
     * Each loadAd and destroy increments this value, and async callbacks compare it with the value
     * they captured. For example, if load A captures 4 and a second loadAd moves the counter to 5,
     * A's onComplete returns early.
     */
    private var generation: Long = 0L
    /**
     * Timeout runnables are posted to the main looper.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the pending timeout so that release, renderSuccess or a new schedule can cancel it.
     */
    private var renderTimeoutRunnable: Runnable? = null

    /**
     * Expire any in-flight load/render callbacks.
     */
    internal fun destroy() {
        // Increments the counter before release so that callbacks already queued for this load see
        // a different generation and do nothing.
        generation += 1L
        release()
    }

    fun loadAd(onLoaded: (DaroRewardedAd) -> Unit = {}) {
        generation += 1L
        val localGeneration = generation
        // A new load always discards any ad that was loaded or rendering before, even when the
        // checks below then fail.
        release()

        if (!isSdkInitialized()) {
            adListener.onAdFetchFailed(DaroAdError.SDK_NOT_INITIALIZED)
            return
        }

        // The Activity is resolved before the async fetch so the renderer can be created on it
        // later; it is checked again once the fetch result arrives.
        val activity = context.fullscreenActivityOrNull()
        if (activity == null) {
            DaroLogger.error(TAG, "fullscreen load requires an active Activity context")
            adListener.onAdFetchFailed(DaroAdError.INTERNAL_ERROR)
            return
        }

        val repository = repositoryProvider()

        loaderFactory(context, repository).loadAd(
            adUnitId = adUnitId,
            rewarded = true,
            onComplete = { result ->
                if (localGeneration != generation) return@loadAd
                when (result) {
                    is FullscreenAdLoadResult.Error -> {
                        adListener.onAdFetchFailed(result.error)
                    }

                    is FullscreenAdLoadResult.Success -> {
                        // A bid that is not flagged as rewarded counts as an internal error, even
                        // when it loaded successfully.
                        if (!result.rewarded) {
                            adListener.onAdFetchFailed(DaroAdError.INTERNAL_ERROR)
                            return@loadAd
                        }

                        // Stored in lifecycleController at once, so every later failure path that
                        // calls release also destroys this controller.
                        val lifecycle = DaroFullscreenLifecycleController(
                            context = context,
                            repository = repository,
                            selectedBid = result.selectedBid,
                            rewarded = true,
                            loadListener = adListener,
                            showListener = adListener,
                            true,
                        )
                        lifecycleController = lifecycle
                        val renderPlan = result.renderPlan
                        // Only a VAST plan whose primary creative is video is accepted here; any
                        // other plan is recorded as a render failure and reported as
                        // INVALID_MARKUP.
                        if (renderPlan !is DaroFullscreenRenderPlan.Vast ||
                            renderPlan.primary != DaroFullscreenRenderPlan.PrimaryCreative.VIDEO
                        ) {
                            lifecycle.recordRenderFailed()
                            release()
                            adListener.onAdFetchFailed(DaroAdError.INVALID_MARKUP)
                            return@loadAd
                        }
                        // The Activity may have stopped being usable while the fetch was in
                        // progress.
                        if (!isUsableFullscreenActivity(activity)) {
                            lifecycle.recordRenderFailed()
                            release()
                            adListener.onAdFetchFailed(DaroAdError.INTERNAL_ERROR)
                            return@loadAd
                        }

                        try {
                            // The rendering layer is initialised before the renderer is created,
                            // and the whole sequence runs inside the try so that a thrown
                            // exception is reported as INTERNAL_ERROR.
                            DaroPrebidRenderingInitializer.ensureInitialized(context)
                            val renderer = rendererFactory(activity, object : DaroPrebidRenderListener {
                                // These per-listener flags separate a load failure (before
                                // rendering starts) from a show-time failure, and they block any
                                // callback that arrives after close.
                                private var renderStarted = false
                                private var rendered = false
                                private var closed = false

                                private fun isActive(): Boolean {
                                    // All three conditions must hold. rendererHandle is still null
                                    // while rendererFactory runs and is cleared again by release,
                                    // so callbacks in either window are ignored.
                                    return !closed && localGeneration == generation && rendererHandle != null
                                }

                                override fun renderSuccess() {
                                    if (!isActive()) return
                                    // A repeated renderSuccess does not create a second ad or
                                    // notify the listener twice.
                                    if (rendered) return
                                    rendered = true
                                    // Cancels the pending timeout so it cannot fail a load that
                                    // has already succeeded.
                                    renderTimeoutRunnable?.let(mainHandler::removeCallbacks)
                                    renderTimeoutRunnable = null
                                    val rewardedHandle = rendererHandle ?: return
                                    rewardedAd = DaroRewardedAd(rewardedHandle, lifecycle)
                                    // The onLoaded callback runs before onAdFetchSucceeded, and
                                    // both receive the same stored ad.
                                    onLoaded(rewardedAd!!)
                                    adListener.onAdFetchSucceeded()
                                }

                                override fun renderFailed(error: AdException) {
                                    if (!isActive()) return
                                    val failure = DaroFullscreenRenderErrors.classifyPrebid(error)
                                    DaroLogger.error(
                                        TAG,
                                        "fullscreen render failure format=rewarded ${result.renderPlan.logContext()} adUnitId=$adUnitId bidderName=${result.selectedBid.adInfo.bidderName} " +
                                            "phase=${failure.phase} error=${failure.error} message=${failure.message}",
                                    )
                                    lifecycle.recordRenderFailed()
                                    // A failure before renderStarted ends the load: the listener
                                    // is closed, everything is released and a fetch failure is
                                    // reported. After rendering has started, the failure is only
                                    // recorded and the ad stays alive.
                                    if (!renderStarted) {
                                        closed = true
                                        release()
                                        adListener.onAdFetchFailed(failure.error)
                                    }
                                }

                                override fun renderStarted() {
                                    if (!isActive()) return
                                    // From this point on, render failures no longer count as fetch
                                    // failures.
                                    renderStarted = true
                                    lifecycle.recordShowRequested()
                                    adListener.onAdOpened()
                                }

                                override fun impression() {
                                    if (!isActive()) return
                                    lifecycle.recordImpression()
                                }

                                override fun click() {
                                    if (!isActive()) return
                                    lifecycle.recordClick()
                                }

                                override fun closed() {
                                    if (!isActive()) return
                                    // The close is recorded before the listener is told, and
                                    // release then dismisses the stored ad, destroying both its
                                    // renderer and its lifecycle controller.
                                    lifecycle.recordClosed()
                                    adListener.onAdClosed()
                                    closed = true
                                    release()
                                }

                                override fun trackingEvent(event: DaroPrebidTrackingEvent) {
                                    if (!isActive()) return
                                    lifecycle.recordTrackingEvent(event)
                                }

                                override fun videoCompleted() {
                                    if (!isActive()) return
                                    lifecycle.recordVideoCompleted()
                                }

                                override fun rewardEarned(type: String, amount: Int) {
                                    if (!isActive()) return
                                    // The type and amount from the renderer are packaged as a
                                    // DaroRewardItem for the lifecycle controller.
                                    lifecycle.recordRewardEarned(
                                        DaroRewardItem(amount = amount, type = type),
                                    )
                                }
                            })
                            // Assigned before any render call, so callbacks fired during rendering
                            // pass the isActive check.
                            rendererHandle = renderer
                            renderer.setSkipDelaySeconds(result.skipTimeSeconds)
                            renderer.setInitialMuted(initialMuted)
                            // The timeout is scheduled before rendering starts, so it covers the
                            // whole render, including any synchronous part.
                            scheduleRenderTimeout(localGeneration, lifecycle)

                            when (val plan = result.renderPlan) {
                                is DaroFullscreenRenderPlan.Html -> {
                                    renderer.renderHtml(
                                        html = plan.html,
                                        width = plan.width,
                                        height = plan.height,
                                        rewarded = plan.rewarded,
                                        omidVerificationResources = plan.omidVerificationResources,
                                    )
                                }

                                is DaroFullscreenRenderPlan.Vast -> {
                                    // The click-through URL comes from the selected bid's
                                    // candidate, not from the VAST plan.
                                    renderer.setClickThroughUrl(result.selectedBid.candidate.clickThroughUrl)
                                    renderer.renderVast(
                                        vastXml = plan.vastXml,
                                        width = plan.width,
                                        height = plan.height,
                                        rewarded = plan.rewarded,
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // An exception that surfaces after a newer load has started is
                            // ignored, so it does not tear down that newer load.
                            if (localGeneration != generation) return@loadAd
                            lifecycle.recordRenderFailed()
                            release()
                            adListener.onAdFetchFailed(DaroAdError.INTERNAL_ERROR)
                        }
                    }
                }
            },
        )
    }

    fun show() {
        // Shows on the context the loader was built with.
        show(context)
    }

    fun show(context: Context) {
        val ad = rewardedAd
        if (ad != null) {
            ad.show(context)
        } else {
            // A missing ad is reported through the fetch-failure callback as NO_FILL.
            adListener.onAdFetchFailed(DaroAdError.NO_FILL)
        }
    }

    private fun scheduleRenderTimeout(
        loadGeneration: Long,
        lifecycle: DaroFullscreenLifecycleController,
    ) {
        // Only one timeout is pending at a time; any earlier one is cancelled first.
        renderTimeoutRunnable?.let(mainHandler::removeCallbacks)
        renderTimeoutRunnable = null
        // A timeout of zero or less turns the timeout off completely.
        if (renderLoadTimeoutMillis <= 0L) return

        val runnable = Runnable {
            if (loadGeneration != generation) return@Runnable
            // Does nothing if the load was already released (handle cleared) or has already
            // succeeded (ad set).
            if (rendererHandle == null || rewardedAd != null) return@Runnable
            lifecycle.recordRenderFailed()
            release()
            adListener.onAdFetchFailed(DaroAdError.TIMEOUT)
        }
        renderTimeoutRunnable = runnable
        mainHandler.postDelayed(runnable, renderLoadTimeoutMillis)
    }

    private fun release() {
        renderTimeoutRunnable?.let(mainHandler::removeCallbacks)
        renderTimeoutRunnable = null
        // Takes a snapshot of all three fields and clears them before destroying anything, so any
        // callback triggered during teardown finds the loader already cleared.
        val ad = rewardedAd
        val renderer = rendererHandle
        val lifecycle = lifecycleController
        rewardedAd = null
        rendererHandle = null
        lifecycleController = null
        // When an ad exists, dismiss destroys both its renderer and its lifecycle controller;
        // otherwise each piece that exists is destroyed on its own.
        if (ad != null) {
            ad.dismiss()
        } else {
            renderer?.destroy()
            lifecycle?.destroy()
        }
    }

    companion object {
        /** JVM-test-only factory with injectable collaborators. */
        fun createForTest(
            context: Context,
            adUnitId: String,
            adListener: DaroRewardedAdListener,
            isSdkInitialized: () -> Boolean,
            repositoryProvider: () -> DaroRemoteRepository,
            loaderFactory: (Context, DaroRemoteRepository) -> DaroFullscreenAdLoader,
            rendererFactory: (Context, DaroPrebidRenderListener) -> DaroFullscreenRendererHandle,
            initialMuted: Boolean = false,
            renderLoadTimeoutMillis: Long = DEFAULT_RENDER_LOAD_TIMEOUT_MILLIS,
        ): DaroRewardedAdLoader = DaroRewardedAdLoader(
            context = context,
            adUnitId = adUnitId,
            adListener = adListener,
            isSdkInitialized = isSdkInitialized,
            repositoryProvider = repositoryProvider,
            loaderFactory = loaderFactory,
            rendererFactory = rendererFactory,
            initialMuted = initialMuted,
            renderLoadTimeoutMillis = renderLoadTimeoutMillis,
        )

        private const val TAG = "DaroRewardedAdLoader"
        /**
         * The render must succeed within 10,000 ms (ten seconds) of being scheduled, or the load
         * fails with TIMEOUT.
         */
        private const val DEFAULT_RENDER_LOAD_TIMEOUT_MILLIS = 10_000L
    }
}
