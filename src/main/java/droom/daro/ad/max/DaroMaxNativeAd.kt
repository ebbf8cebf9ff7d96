/*
 * Presents a Daro native ad as a MAX native ad. The companion fills the MAX builder from the Daro
 * ad's text, rating, images and optional media view, and the instance leaves view binding to the
 * Daro ad. performClick does nothing and the container is not clickable, so clicks come from the
 * bound views and from the media view's click callback. destroy unbinds the ad, releases the media
 * view it created, and then destroys the Daro ad.
 */
package droom.daro.ad.max

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.nativeAds.MaxNativeAd
import droom.daro.ad.nativead.DaroNativeAd
import droom.daro.ad.nativead.internal.DaroNativeAdAdapterBridge

internal class DaroMaxNativeAd(
    activity: Activity,
    private val daroAd: DaroNativeAd,
) : MaxNativeAd(createBuilder(activity, daroAd)) {

    /**
     * Keeps the media view set by createBuilder so destroy can release it; clearing it afterward
     * means a second destroy does not release it again.
     */
    private var ownedMediaView: View? = mediaView

    override fun prepareForInteraction(clickableViews: List<View>, container: ViewGroup): Boolean =
        daroAd.bindView(container, clickableViews.ifEmpty { listOf(container) })

    override fun performClick() = Unit
    override fun isContainerClickable(): Boolean = false

    fun destroy() {
        DaroNativeAdAdapterBridge.unbindView(daroAd)
        ownedMediaView?.let { DaroNativeAdAdapterBridge.destroyMediaView(daroAd, it) }
        ownedMediaView = null
        DaroNativeAdAdapterBridge.destroy(daroAd)
    }

    companion object {
        private fun createBuilder(activity: Activity, ad: DaroNativeAd): Builder = Builder()
            .setAdFormat(MaxAdFormat.NATIVE)
            .setTitle(ad.headLine)
            .setAdvertiser(ad.advertiser)
            .setBody(ad.body)
            .setCallToAction(ad.ctaText)
            .setStarRating(ad.rating)
            .apply {
                // The icon and main image are set only when the Daro image has a URI string, which
                // is parsed into a Uri.
                ad.icon?.imageUri?.let { setIcon(MaxNativeAdImage(Uri.parse(it))) }
                ad.mainImage?.imageUri?.let { setMainImage(MaxNativeAdImage(Uri.parse(it))) }
                // A media view is added only when the bridge creates one; its click callback
                // records the click through the bridge.
                DaroNativeAdAdapterBridge
                    .createMediaView(ad, activity) { DaroNativeAdAdapterBridge.recordClick(ad, activity) }
                    ?.let { setMediaView(it) }
            }
    }
}
