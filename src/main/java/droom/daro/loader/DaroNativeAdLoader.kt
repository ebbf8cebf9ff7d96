package droom.daro.loader

import android.content.Context
import droom.daro.DaroCoreSDK
import droom.daro.core.adunit.DaroNativeAdUnit
import droom.daro.core.listener.DaroAdLoadListener
import droom.daro.core.model.DaroNativeAd
import droom.daro.core.model.DaroNativeAdChoicePlacement
import droom.daro.mediation.sdk.single.SingleAdLoader

/**
 * Creates a native ad.
 *
 * Loads through a [SingleAdLoader] built for the routed mediation.
 *
 * @param context The Context used for ad loading.
 * @param adUnit The adUnit used for ad loading.
 * @param sendEventLog Whether to send event logs.
 * @param adChoicePlacement Set this when you don't want to use the default value.
 */
class DaroNativeAdLoader(
    context: Context,
    adUnit: DaroNativeAdUnit,
    sendEventLog: Boolean,
    private val adChoicePlacement: DaroNativeAdChoicePlacement = DaroNativeAdChoicePlacement.BOTTOM_RIGHT,
) : DaroDefaultAdLoader<DaroNativeAdUnit, DaroNativeAd, DaroAdLoadListener<in DaroNativeAd>>(context, adUnit, sendEventLog) {
    /**
     * Up to 10 retries, unlike the popup loader's threshold of 0.
     */
    override val retryThreshold: Int = 10
    
    override fun buildInternalSingleLoader(context: Context, adUnit: DaroNativeAdUnit): SingleAdLoader? {
        // Without a route, no adapter is called and null is returned.
        val routeResponse = requestRoute() ?: return null
        // Any exception from adapter lookup or loader construction is treated as no loader.
        val singleLoader = try {
            DaroCoreSDK.getAdapter(routeResponse.mediationType).buildInternalNativeSingleLoader(
                context = context,
                adUnit = adUnit,
                mediationKey = routeResponse.mediationKey,
                adPlacement = adChoicePlacement,
                extras = routeResponse.routeConfig
            )
        } catch (e: Exception) {
            null
        }
        return if (singleLoader != null) {
            // The mediation is marked as routed only after a loader is built, so a failed build
            // leaves nothing routed.
            markRouted(routeResponse.mediationType)
            singleLoader
        } else null
    }
}
