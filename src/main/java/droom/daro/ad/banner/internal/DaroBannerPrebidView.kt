/*
 * Hosts a Prebid-rendered banner. `loadAd` tears down any previous ad, fetches a bid through the
 * injected loader, and checks the markup format. It then creates a lifecycle controller and a
 * renderer that draws into this layout. A `generation` counter shared by load, destroy and detach
 * makes every callback check whether its load is still current. Callbacks belonging to a replaced
 * or torn-down load are silently dropped.
 */
package droom.daro.ad.banner.internal

import android.content.Context
import android.widget.FrameLayout
import droom.daro.internal.bid.render.DaroPrebidRendererWrapper
import droom.daro.ad.DaroSdk
import droom.daro.ad.banner.DaroBannerPosition
import droom.daro.ad.banner.DaroBannerType
import droom.daro.ad.core.DaroAdListener
import droom.daro.ad.core.model.DaroAdError
import droom.daro.ad.prebid.DaroPrebidRenderingInitializer
import droom.daro.ad.repository.DaroRemoteRepository
import org.prebid.mobile.api.exceptions.AdException
import org.prebid.mobile.daro.DaroPrebidRenderListener
import org.prebid.mobile.daro.DaroPrebidRendering

/**
 * Banner ad view that renders banner-like inline creatives through Prebid.
 *
 * This view is responsible for ad loading, Prebid rendering, lifecycle
 * dispatch, and render-failure reporting.
 */
class DaroBannerPrebidView(
    context: Context,
    private val isSdkInitialized: () -> Boolean = { DaroSdk.isInitialized() },
    private val repositoryProvider: () -> DaroRemoteRepository = { DaroSdk.getDefaultRepository() },
    private val loaderFactory: (Context, DaroRemoteRepository) -> DaroBannerAdLoader = { loadContext, repository ->
        BannerAdLoader(loadContext, repository)
    },
    private val rendererFactory: (
        Context,
        FrameLayout,
        DaroPrebidRenderListener,
    ) -> DaroBannerRendererHandle = { renderContext, container, listener ->
        DaroPrebidRendererWrapper(
            renderer = DaroPrebidRendering.createBannerRenderer(renderContext, container, listener),
        )
    },
) : FrameLayout(context) {
    // The renderer for the current load. It is destroyed and cleared on every reload, destroy or
    // detach.
    private var rendererHandle: DaroBannerRendererHandle? = null
    private var lifecycleController: DaroBannerLifecycleController? = null
    // Read whenever a callback fires, so a listener set mid-load still receives that load's
    // results.
    private var adListener: DaroAdListener? = null

    // Incremented on every load and teardown so callbacks from stale loads are ignored.
    private var generation: Long = 0L

    // Unlike detaching, this also clears the listener, so the caller must set it again before the
    // next load.
    internal fun destroy() {
        generation += 1L
        adListener = null
        lifecycleController?.destroy()
        lifecycleController = null
        rendererHandle?.destroy()
        rendererHandle = null
        removeAllViews()
    }

    fun loadAd(
        adUnitId: String,
        adType: DaroBannerType,
        position: DaroBannerPosition = DaroBannerPosition.UNKNOWN,
    ) {
        // The generation is bumped before teardown. For example, a first load captures 1 and a
        // second captures 2, so the first result arriving later sees 1 ≠ 2 and is ignored.
        generation += 1L
        val loadGeneration = generation
        lifecycleController?.destroy()
        lifecycleController = null
        rendererHandle?.destroy()
        rendererHandle = null
        removeAllViews()

        // The listener is called synchronously here. Any load already in flight has been
        // invalidated by the bump above.
        if (!isSdkInitialized()) {
            adListener?.onAdFetchFailed(DaroAdError.SDK_NOT_INITIALIZED)
            return
        }

        // The same repository serves both the loader and the lifecycle controller.
        val repository = repositoryProvider()
        val loader = loaderFactory(context, repository)

        loader.loadAd(adUnitId, adType, position) { result ->
            if (loadGeneration == generation) {
                when (result) {
                    is BannerAdLoadResult.Success -> {
                        // Creating the controller dispatches LOAD_STARTED and LOAD_SUCCESS. The
                        // controller keeps the listener that is set at this moment.
                        val controller = DaroBannerLifecycleController(
                            context = context,
                            repository = repository,
                            adType = adType,
                            selectedBid = result.selectedBid,
                            adListener = adListener,
                        ).also { lifecycleController = it }
                        val format = DaroBannerMarkupClassifier.classify(
                            markup = result.htmlContent,
                            mtype = result.selectedBid.bid.mtype,
                        )
                        // Unrecognized markup never creates a renderer. Instead the failure is
                        // recorded and INVALID_MARKUP is reported.
                        if (format == null) {
                            controller.recordRenderFailed()
                            adListener?.onAdFetchFailed(DaroAdError.INVALID_MARKUP)
                            // This returns only from the loader callback lambda.
                            return@loadAd
                        }
                        try {
                            // Failures in initialization, in the renderer factory or in rendering
                            // all land in the catch below.
                            DaroPrebidRenderingInitializer.ensureInitialized(context)
                            // Each event checks the generation, so a renderer from a replaced load
                            // cannot reach the current listener or controller.
                            val renderListener = object : DaroPrebidRenderListener {
                                override fun renderStarted() {
                                    if (loadGeneration != generation) return
                                    controller.recordRenderStarted()
                                }

                                override fun impression() {
                                    if (loadGeneration != generation) return
                                    controller.recordImpression()
                                }

                                override fun click() {
                                    if (loadGeneration != generation) return
                                    controller.recordClick()
                                }

                                override fun closed() {
                                    if (loadGeneration == generation) {
                                        adListener?.onAdClosed()
                                    }
                                }

                                // This is the only path that reports a successful fetch to the
                                // listener.
                                override fun renderSuccess() {
                                    if (loadGeneration == generation) {
                                        controller.recordRenderSucceeded()
                                        adListener?.onAdFetchSucceeded()
                                    }
                                }

                                // The Prebid exception is discarded and reported as
                                // INTERNAL_ERROR.
                                override fun renderFailed(error: AdException) {
                                    if (loadGeneration == generation) {
                                        controller.recordRenderFailed()
                                        adListener?.onAdFetchFailed(DaroAdError.INTERNAL_ERROR)
                                    }
                                }
                            }
                            // The handle is stored inside `also` before rendering, so if a render
                            // call throws, the catch can still destroy it.
                            rendererHandle = rendererFactory(
                                context,
                                this,
                                renderListener,
                            ).also { rendererHandle ->
                                this@DaroBannerPrebidView.rendererHandle = rendererHandle
                                // The click-through URL is set before rendering starts.
                                rendererHandle.clickThroughUrl = result.selectedBid.candidate.clickThroughUrl
                                // Only VAST markup takes the video path. Every other classified
                                // format renders as HTML at the banner type's width and height.
                                when (format) {
                                    DaroBannerMarkupClassifier.Format.VAST ->
                                        rendererHandle.renderVast(
                                            markup = result.htmlContent,
                                            width = adType.width,
                                            height = adType.height,
                                        )
                                    else ->
                                        rendererHandle.renderHtml(
                                            markup = result.htmlContent,
                                            width = adType.width,
                                            height = adType.height,
                                        )
                                }
                            }
                        } catch (_: Exception) {
                            // If the view was reset in the meantime, nothing is torn down or
                            // reported.
                            if (loadGeneration != generation) return@loadAd
                            rendererHandle?.destroy()
                            rendererHandle = null
                            controller.recordRenderFailed()
                            adListener?.onAdFetchFailed(DaroAdError.INTERNAL_ERROR)
                        }
                    }

                    is BannerAdLoadResult.Error -> {
                        // Load errors are forwarded unchanged and no controller is created.
                        adListener?.onAdFetchFailed(result.error)
                    }
                }
            }
        }
    }

    // Teardown matches `destroy` but keeps the listener, so a later `loadAd` reports to the same
    // one.
    override fun onDetachedFromWindow() {
        generation += 1L
        lifecycleController?.destroy()
        lifecycleController = null
        rendererHandle?.destroy()
        rendererHandle = null
        removeAllViews()
        super.onDetachedFromWindow()
    }

    fun setAdListener(listener: DaroAdListener) {
        adListener = listener
    }
}
