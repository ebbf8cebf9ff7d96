/*
 * Loads one native ad for an ad unit and delivers it to a callback. loadAd checks that the SDK is
 * initialized, then on a main-thread coroutine asks the default repository for an ad using the
 * chosen render capability. On success, buildNativeAd parses the selected bid's markup and makes
 * sure Prebid rendering is initialized. It then creates a Prebid native ad and fills each field of
 * the DaroNativeAd from it, falling back to parsing the markup. Every failure path ends in the
 * listener's onAdFetchFailed. The Builder collects an optional listener, an optional callback and
 * the render capability, which defaults to image-only.
 */
package droom.daro.ad.nativead

import android.content.Context
import com.daro.rtbcore.request.DaroNativeAssetKind
import droom.daro.ad.DaroSdk
import droom.daro.ad.core.DaroAdListener
import droom.daro.ad.core.model.DaroAdError
import droom.daro.ad.nativead.internal.DaroNativeMarkupParser
import droom.daro.ad.nativead.internal.DaroNativeRenderCapability
import droom.daro.ad.nativead.internal.NativeResponseParser
import droom.daro.ad.prebid.DaroPrebidRenderingInitializer
import droom.daro.ad.repository.model.NativeAdResult
import droom.daro.sdk.bid.loader.NoFillException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.prebid.mobile.daro.DaroPrebidRendering

/**
 * Loads DARO native ads.
 */
class DaroNativeAdLoader private constructor(
    private val context: Context,
    private val adUnitId: String,
    private val adListener: DaroAdListener?,
    private val callback: ((DaroNativeAd) -> Unit)?,
    private val renderCapability: DaroNativeRenderCapability,
) {
    /**
     * Taken once when the loader is constructed and handed on to every DaroNativeAd it builds.
     */
    private val repository = DaroSdk.getDefaultRepository()

    fun loadAd() {
        // This check runs synchronously before any coroutine starts; without a listener the
        // failure goes unreported.
        if (!DaroSdk.isInitialized) {
            adListener?.onAdFetchFailed(DaroAdError.SDK_NOT_INITIALIZED)
            return
        }
        // Each call launches on a new main-dispatcher scope, so the listener and callback below
        // run on the main thread, and nothing here cancels the work.
        CoroutineScope(Dispatchers.Main).launch {
            when (val result = repository.loadNativeAd(adUnitId, renderCapability)) {
                is NativeAdResult.Success -> {
                    // NoFillException keeps its own error. Any other exception from building the
                    // ad is reported as NO_FILL.
                    val nativeAd = try {
                        buildNativeAd(result)
                    } catch (e: NoFillException) {
                        adListener?.onAdFetchFailed(e.error)
                        null
                    } catch (e: Exception) {
                        adListener?.onAdFetchFailed(DaroAdError.NO_FILL)
                        null
                    }
                    // If no callback was set, a successfully built ad is dropped without any
                    // notice.
                    nativeAd?.let { callback?.invoke(it) }
                }

                is NativeAdResult.Failure -> adListener?.onAdFetchFailed(result.error)
            }
        }
    }

    /**
     * Turns a successful repository result into a DaroNativeAd, or throws; loadAd maps the throw
     * to a listener error.
     */
    private fun buildNativeAd(result: NativeAdResult.Success): DaroNativeAd {
        // An empty bid list is treated as no fill even though the repository reported success.
        if (result.response.bids.isEmpty()) {
            throw NoFillException(DaroAdError.NO_FILL)
        }
        val selectedBid = result.selectedBid
        // Null or blank markup on the selected bid is also no fill.
        val normalizedResponse = selectedBid.bid.adMarkup
            ?.takeIf { it.isNotBlank() }
            ?: throw NoFillException(DaroAdError.NO_FILL)

        // Only the two checks above throw NoFillException outside this try; anything thrown inside
        // it is rewrapped at the catch, so loadAd reports it as NO_FILL.
        try {
            // The parse result is used twice: its normalizedMarkup goes to Prebid, and its markup
            // feeds the fallback extractors below.
            val normalizedMarkup = DaroNativeMarkupParser.parse(normalizedResponse)

            // Ensure Prebid SDK is initialized before creating the native ad
            DaroPrebidRenderingInitializer.ensureInitialized(context)

            // Null when the request had no native spec, no asset list or no VIDEO asset; otherwise
            // it is the id of the first VIDEO asset.
            val prebidVideoAssetId = result.findVideoAssetId()

            // The bid price is passed in its string form; a null result becomes an
            // IllegalStateException through error().
            val prebidNativeAd = DaroPrebidRendering
                .createNativeAd(
                    normalizedMarkup.normalizedMarkup,
                    selectedBid.adInfo.bidPrice.toString(),
                    prebidVideoAssetId,
                )
                ?: error("Failed to create Prebid native ad")
            // The click-through URL comes from the selected candidate, not from the markup.
            prebidNativeAd.setClickThroughUrl(selectedBid.candidate.clickThroughUrl)

            // Each text field prefers the Prebid ad's value and parses the raw markup only when
            // that value is null or blank; for example, a blank title makes extractHeadline supply
            // the headline.
            val headline = prebidNativeAd.title?.takeIf { it.isNotBlank() }
                ?: NativeResponseParser.extractHeadline(normalizedMarkup.markup)
            val body = prebidNativeAd.description?.takeIf { it.isNotBlank() }
                ?: NativeResponseParser.extractBody(normalizedMarkup.markup)
            val ctaText = prebidNativeAd.callToAction?.takeIf { it.isNotBlank() }
                ?: NativeResponseParser.extractCtaText(normalizedMarkup.markup)
            val advertiser = prebidNativeAd.sponsoredBy?.takeIf { it.isNotBlank() }
                ?: NativeResponseParser.extractAdvertiser(normalizedMarkup.markup)
            // Rating, price and store have no Prebid source and come only from the markup.
            val rating = NativeResponseParser.extractRating(normalizedMarkup.markup)
            val price = NativeResponseParser.extractPrice(normalizedMarkup.markup)
            val store = NativeResponseParser.extractStore(normalizedMarkup.markup)
            // With a null or blank iconUrl, the URL of the image found by extractIconImage is
            // wrapped instead; if both are missing, the icon is null.
            val iconImage = prebidNativeAd.iconUrl?.takeIf { it.isNotBlank() }
                ?.let { DaroNativeImage(it) }
                ?: NativeResponseParser.extractIconImage(normalizedMarkup.markup)
                    ?.let { DaroNativeImage(it.url) }
            val mainImage = prebidNativeAd.imageUrl?.takeIf { it.isNotBlank() }
                ?.let { DaroNativeImage(it) }
                ?: NativeResponseParser.extractMainImage(normalizedMarkup.markup)
                    ?.let { DaroNativeImage(it.url) }
            // Video has no markup fallback; it is present only when Prebid media exists and its
            // data is not blank.
            val video = prebidNativeAd.media?.takeIf { it.data.isNotBlank() }?.let {
                DaroNativeMedia(it)
            }

            return DaroNativeAd(
                headline = headline,
                body = body,
                ctaText = ctaText,
                advertiser = advertiser,
                rating = rating,
                price = price,
                store = store,
                icon = iconImage,
                mainImage = mainImage,
                media = video,
                adListener = adListener,
                selectedBid = selectedBid,
                prebidNativeAd = prebidNativeAd,
                repository = repository,
            )
        } catch (e: Exception) {
            // Every exception from parsing or Prebid creation ends up here as an
            // IllegalStateException carrying the original as its cause.
            throw IllegalStateException("Failed to parse native ad response: ${e.message}", e)
        }
    }

    /**
     * Looks up the asset id that Prebid needs to locate the video in the markup.
     */
    private fun NativeAdResult.Success.findVideoAssetId(): Int? {
        val nativeSpec = requestInput.nativeSpec ?: return null
        return nativeSpec.assets
            ?.filter { it.kind == DaroNativeAssetKind.VIDEO }
            ?.firstOrNull()
            ?.id
    }

    /**
     * Builder for [DaroNativeAdLoader].
     *
     * @param context Android context.
     * @param adUnitId The ad unit ID.
     */
    class Builder(
        private val context: Context,
        private val adUnitId: String,
    ) {
        private var adListener: DaroAdListener? = null
        private var callback: ((DaroNativeAd) -> Unit)? = null
        /**
         * Image-only unless withVideoRendering is called; the value is sent with the repository
         * request.
         */
        private var renderCapability: DaroNativeRenderCapability = DaroNativeRenderCapability.IMAGE_ONLY

        /**
         * Sets the listener for ad fetch failures.
         *
         * @param adListener The listener to receive load failure callbacks.
         */
        fun withAdListener(adListener: DaroAdListener) = apply {
            this.adListener = adListener
        }

        /**
         * Sets the callback for a successfully loaded native ad.
         *
         * The callback is fired on the main thread.
         *
         * @param callback The callback receiving the loaded [DaroNativeAd].
         */
        fun forNativeAd(callback: (DaroNativeAd) -> Unit) = apply {
            this.callback = callback
        }

        /**
         * Enables video rendering through a Prebid-managed VAST player.
         */
        fun withVideoRendering() = apply {
            this.renderCapability = DaroNativeRenderCapability.PREBID_VAST
        }

        /**
         * Builds a [DaroNativeAdLoader] instance.
         *
         * @return A configured [DaroNativeAdLoader].
         */
        fun build(): DaroNativeAdLoader {
            // Each build copies the current settings, so later builder calls do not change loaders
            // that already exist.
            return DaroNativeAdLoader(
                context = context,
                adUnitId = adUnitId,
                adListener = adListener,
                callback = callback,
                renderCapability = renderCapability,
            )
        }
    }
}
