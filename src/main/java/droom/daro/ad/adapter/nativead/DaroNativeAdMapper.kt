/*
 * Adapts a DaroNativeAd to the Google Mobile Ads unified native mapper. The constructor copies the
 * text assets, starts Glide loads for the icon and main image, and builds the media view up front.
 * That media view is a FrameLayout that stacks an optional fallback image under the rendered video
 * view. A DaroNativeMediaFallbackController switches between the two as video load or failure
 * callbacks arrive. Click and impression handling are overridden, so trackViews hands the asset
 * views to daroNativeAd.bindView. Both untrackView and destroy tear media down through clearMedia,
 * and the destroyed flag stops trackViews and ensureMediaView from rebuilding it.
 */
package droom.daro.ad.adapter.nativead

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.formats.NativeAd
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import droom.daro.ad.adapter.DaroRtbAdapterLog
import droom.daro.ad.nativead.DaroNativeAd
import droom.daro.ad.nativead.internal.DaroNativeAdAdapterBridge
import droom.daro.ad.nativead.internal.DaroNativeMediaFallbackController
import kotlin.jvm.internal.Ref

internal class DaroNativeAdMapper(
    private val context: Context,
    private val daroNativeAd: DaroNativeAd
) : UnifiedNativeAdMapper() {

    /**
     * Cached container passed to setMediaView; ensureMediaView returns it while it is non-null,
     * and clearMedia nulls it so the next call builds fresh media.
     */
    private var mediaView: FrameLayout? = null
    private var mediaFallbackController: DaroNativeMediaFallbackController? = null
    /**
     * The bridge-created view is kept so clearMedia can hand the same instance back to
     * destroyMediaView.
     */
    private var renderedMediaView: View? = null
    /**
     * Once set, destroy returns early on repeat calls, and trackViews and ensureMediaView do
     * nothing.
     */
    private var destroyed = false

    init {
        headline = daroNativeAd.headLine
        daroNativeAd.body?.let { body = it }
        daroNativeAd.ctaText?.let { callToAction = it }
        daroNativeAd.advertiser?.let { advertiser = it }
        daroNativeAd.rating?.let { starRating = it.toDouble() }
        daroNativeAd.price?.let { price = it }
        daroNativeAd.store?.let { store = it }

        // submit() starts the load at once and returns a future. getDrawable blocks on it only
        // when it is already done or when called off the main thread, so the main thread never
        // waits. A failed load falls through runCatching to the transparent placeholder.
        daroNativeAd.icon?.let { icon ->
            val iconFuture = Glide.with(context).load(icon.imageUri).submit()
            setIcon(object : NativeAd.Image() {
                // Returns the preloaded drawable, or a transparent placeholder until it is ready
                override fun getDrawable(): Drawable =
                    runCatching { iconFuture.takeIf { it.isDone || Looper.myLooper() != Looper.getMainLooper() }?.get() }.getOrNull()
                        ?: ColorDrawable(Color.TRANSPARENT)
                override fun getScale(): Double = 1.0
                override fun getUri(): Uri = Uri.parse(icon.imageUri)
            })
        }

        // The same non-blocking pattern is used for the main image, which becomes the only entry
        // in images.
        daroNativeAd.mainImage?.let { image ->
            val imageFuture = Glide.with(context).load(image.imageUri).submit()
            images = listOf(object : NativeAd.Image() {
                // Returns the preloaded drawable, or a transparent placeholder until it is ready
                override fun getDrawable(): Drawable =
                    runCatching { imageFuture.takeIf { it.isDone || Looper.myLooper() != Looper.getMainLooper() }?.get() }.getOrNull()
                        ?: ColorDrawable(Color.TRANSPARENT)
                override fun getScale(): Double = 1.0
                override fun getUri(): Uri = Uri.parse(image.imageUri)
            })
        }

        // Building media here lets the mapper carry a media view before trackViews; if the bridge
        // returns no view, none is set.
        ensureMediaView()

        // With both overrides on, the SDK routes impressions and clicks to recordImpression and
        // handleClick, which are left empty.
        setOverrideClickHandling(true)
        setOverrideImpressionRecording(true)
    }

    /**
     * The controller is destroyed without reporting failure before the rendered view is released.
     * Nulling mediaView lets ensureMediaView rebuild later.
     */
    private fun clearMedia() {
        mediaFallbackController?.destroy(notifyFailure = false)
        mediaFallbackController = null
        renderedMediaView?.let { DaroNativeAdAdapterBridge.destroyMediaView(daroNativeAd, it) }
        renderedMediaView = null
        mediaView = null
    }

    override fun destroy() {
        if (destroyed) return
        destroyed = true
        DaroRtbAdapterLog.debug("DaroNativeAdMapper: destroy")
        clearMedia()
        DaroNativeAdAdapterBridge.destroy(daroNativeAd)
        super.destroy()
    }

    override fun recordImpression() {
        // Impressions are tracked by the ad bound in trackViews
    }

    override fun handleClick(view: View) {
        // Clicks are tracked by the ad bound in trackViews
    }

    @Suppress("DEPRECATION")
    override fun trackViews(
        containerView: View,
        clickableAssetViews: MutableMap<String, View>,
        nonClickableAssetViews: MutableMap<String, View>
    ) {
        if (destroyed) return
        super.trackViews(containerView, clickableAssetViews, nonClickableAssetViews)
        DaroRtbAdapterLog.debug(
            "DaroNativeAdMapper: trackViews clickable=${clickableAssetViews.size} " +
                "nonClickable=${nonClickableAssetViews.size}"
        )

        // Only clickable asset views are bound; when there are none, the container itself is
        // passed as the single view.
        val allViews = clickableAssetViews.values.toMutableList()
        // Rebuilds media if an earlier untrackView cleared it.
        ensureMediaView()

        daroNativeAd.bindView(
            containerView,
            if (allViews.isEmpty()) listOf(containerView) else allViews
        )
    }

    override fun untrackView(view: View) {
        super.untrackView(view)
        DaroRtbAdapterLog.debug("DaroNativeAdMapper: untrackView")
        DaroNativeAdAdapterBridge.unbindView(daroNativeAd)
        clearMedia()
    }

    /**
     * Returns the cached container, or builds one; returns null when destroyed or when the bridge
     * creates no view.
     */
    private fun ensureMediaView(): View? {
        if (destroyed) return null
        mediaView?.let { return it }

        // The video callbacks may fire before the controller exists, so they record their outcome
        // in these holders and the result is replayed once the controller is set.
        val controllerRef = Ref.ObjectRef<DaroNativeMediaFallbackController>()
        val loadedFlag = Ref.BooleanRef()
        val failedFlag = Ref.BooleanRef()
        val rendered = DaroNativeAdAdapterBridge.createMediaView(
            daroNativeAd = daroNativeAd,
            context = context,
            onVideoLoaded = {
                loadedFlag.element = true
                controllerRef.element?.loaded()
            },
            onVideoFailed = {
                failedFlag.element = true
                controllerRef.element?.failed()
            },
            onVideoClicked = {
                DaroNativeAdAdapterBridge.recordClick(daroNativeAd, context)
            }
        ) ?: return null

        try {
            val rendererContainer = FrameLayout(context)
            var fallbackImageView: ImageView? = null
            // Added before the rendered view, so the fallback image sits beneath it in the stack.
            daroNativeAd.mainImage?.let { image ->
                fallbackImageView = ImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    Glide.with(context).load(image.imageUri).into(this)
                }
                rendererContainer.addView(fallbackImageView)
            }

            rendered.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            rendererContainer.addView(rendered)

            val controller = DaroNativeMediaFallbackController(
                container = rendererContainer,
                fallbackViews = listOfNotNull(fallbackImageView),
                renderedView = rendered
            )
            controllerRef.element = controller
            // If both flags were set before the controller existed, failure wins.
            when {
                failedFlag.element -> controller.failed()
                loadedFlag.element -> controller.loaded()
            }

            renderedMediaView = rendered
            mediaFallbackController = controller
            mediaView = rendererContainer
            setMediaView(rendererContainer)
            return rendererContainer
        } catch (exception: RuntimeException) {
            controllerRef.element?.destroy(notifyFailure = false)
            DaroNativeAdAdapterBridge.destroyMediaView(daroNativeAd, rendered)
            throw exception
        }
    }
}
