/*
 * Prepares fullscreen ad markup. It first applies the debug hook, then fills VAST wrapper macros
 * from advertising info and privacy signals.
 */
package droom.daro.ad.interstitial

import android.content.Context

import droom.daro.ad.DaroPrivacySignals
import droom.daro.ad.debug.DaroRuntimeDebugHooks
import droom.daro.ad.util.DeviceInfoUtil

internal object DaroFullscreenAdMarkupResolver {
    suspend fun resolve(
        context: Context,
        adMarkup: String,
        privacySignals: DaroPrivacySignals,
    ): String {
        val debugResolvedMarkup = DaroRuntimeDebugHooks.resolveFullscreenMarkup(adMarkup)
        // When no known macro is present, the markup is returned unchanged and the
        // advertising-info lookup is skipped.
        if (!DaroVastWrapperMacroResolver.containsKnownMacro(debugResolvedMarkup)) {
            return debugResolvedMarkup
        }
        val advertisingInfo = DeviceInfoUtil.getAdvertisingInfo(context)
        return DaroVastWrapperMacroResolver.resolve(
            debugResolvedMarkup,
            DaroVastWrapperMacroValues.fromSignals(advertisingInfo, privacySignals),
        )
    }
}
