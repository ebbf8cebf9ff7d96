/*
 * A container view that binds one native ad at a time and, once a media container is set, inserts
 * that ad's media view into it. setNativeAd, setMediaContainer and clearNativeAd each tear down
 * the current media view before binding again, and detaching from the window clears the ad. The
 * container's existing children become fallback views, handed with the media view to a
 * DaroNativeMediaFallbackController that is told when media loads or fails. Media callbacks check
 * that the ad and media view are still current, so events from replaced views are ignored.
 */
package droom.daro.ad.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import droom.daro.ad.core.DaroAdView
import droom.daro.ad.nativead.internal.DaroNativeMediaFallbackController

/**
 * Ad view container for native ads.
 *
 * This view manages the lifecycle of [DaroNativeAd] by automatically
 * calling [DaroNativeAd.bindView] and [DaroNativeAd.unbindView] when
 * the ad is assigned via [setNativeAd] and when the view is removed
 * from the window.
 */
class DaroNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DaroAdView(context, attrs, defStyleAttr) {
    /**
     * Holds an ad only when its bindView call succeeded.
     */
    private var nativeAd: DaroNativeAd? = null
    private var mediaContainer: ViewGroup? = null
    private var mediaView: View? = null
    private var fallbackController: DaroNativeMediaFallbackController? = null

    override fun onDetachedFromWindow() {
        clearNativeAd()
        super.onDetachedFromWindow()
    }

    fun setMediaContainer(container: ViewGroup?) {
        // Identity check: passing the same container again does not rebuild the media view.
        if (mediaContainer === container) {
            return
        }

        unbindMediaView()
        mediaContainer = container
        bindMediaView()
    }

    /**
     * Sets the native ad and binds it to this view.
     * Previous ad binding is cleared before the new one is attached.
     */
    fun setNativeAd(ad: DaroNativeAd) {
        // The old ad is unbound and its media view removed before the new ad binds.
        this.nativeAd?.unbindView()
        unbindMediaView()
        // If bindView returns false, no ad is kept, so bindMediaView returns early and no media is
        // shown.
        this.nativeAd = if (ad.bindView(this)) ad else null
        bindMediaView()
    }

    /**
     * Clears the currently bound native ad.
     */
    fun clearNativeAd() {
        // The media view is removed while nativeAd is still set, because unbindMediaView reaches
        // it through nativeAd.media to destroy it.
        unbindMediaView()
        nativeAd?.unbindView()
        nativeAd = null
    }

    private fun bindMediaView() {
        // A media view is created only when the ad, the container and the ad's media all exist.
        val nativeAd = nativeAd ?: return
        val mediaContainer = mediaContainer ?: return
        val nativeMedia = nativeAd.media ?: return

        // Taken before the media view is added, so only the container's earlier children count as
        // fallback views.
        val fallbackViews = (0 until mediaContainer.childCount).map(mediaContainer::getChildAt)
        var boundMediaView: View? = null
        // These flags record load or fail events that fire inside createView before the controller
        // exists; they are replayed after the controller is built.
        var mediaLoaded = false
        var mediaFailed = false
        var controller: DaroNativeMediaFallbackController? = null

        val createdMediaView = nativeMedia.createView(
            mediaContainer.context,
            object : DaroNativeMedia.Listener {
                override fun loaded() {
                    mediaLoaded = true
                    // A null boundMediaView means the event came during createView; the flag set
                    // above carries it forward.
                    val currentView = boundMediaView ?: return
                    // Ignore callbacks from stale media views of previous ad bindings.
                    if (this@DaroNativeAdView.nativeAd !== nativeAd || mediaView !== currentView) {
                        return
                    }
                    controller?.loaded()
                }

                override fun failed() {
                    mediaFailed = true
                    val currentView = boundMediaView ?: return
                    if (this@DaroNativeAdView.nativeAd !== nativeAd || mediaView !== currentView) {
                        return
                    }
                    controller?.failed()
                }

                override fun click() {
                    val currentView = boundMediaView ?: return
                    // Guard clicks against stale media views from previous ad bindings.
                    if (this@DaroNativeAdView.nativeAd !== nativeAd || mediaView !== currentView) {
                        return
                    }
                    nativeAd.recordClick(mediaContainer.context)
                }
            },
        )
        boundMediaView = createdMediaView
        createdMediaView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        mediaContainer.addView(createdMediaView)

        controller = DaroNativeMediaFallbackController(
            adContainer = mediaContainer,
            fallbackViews = fallbackViews,
            mediaView = createdMediaView,
        )

        mediaView = createdMediaView
        fallbackController = controller

        // Failure wins when both flags are set, and loaded is then not replayed.
        if (mediaFailed) {
            controller.failed()
            return
        }

        if (mediaLoaded) {
            controller.loaded()
        }
    }

    private fun unbindMediaView() {
        fallbackController?.destroy(true)
        fallbackController = null

        val currentMediaView = mediaView
        if (currentMediaView != null) {
            // mediaView is cleared first, so late callbacks from the removed view fail the
            // staleness check.
            mediaView = null
            (currentMediaView.parent as? ViewGroup)?.removeView(currentMediaView)
            // The view is destroyed through whichever ad is bound at that moment.
            nativeAd?.media?.destroyView(currentMediaView)
        }
    }
}
