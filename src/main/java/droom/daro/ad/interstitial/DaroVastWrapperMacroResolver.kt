/*
 * Replaces macro tokens in VAST wrapper markup with URL-encoded advertising, privacy and consent
 * values. Each macro name matches its bracketed form and four percent-encoded bracket forms with
 * either hex letter case. resolve returns the input unchanged when containsKnownMacro finds no
 * token.
 */
package droom.daro.ad.interstitial

import java.net.URLEncoder

internal object DaroVastWrapperMacroResolver {
    private val macroNames = listOf(
        "DEVICE_ADVERTISING_ID",
        "IFA",
        "IDFA",
        "ADVERTISING_ID",
        "ID_TYPE",
        "LIMIT_AD_TRACKING",
        "GDPR",
        "GDPR_CONSENT",
        "US_PRIVACY",
        "COPPA",
        "DESCRIPTION_URL"
    )

    fun containsKnownMacro(markup: String): Boolean =
        macroNames.any { macroName ->
            buildMacroVariants(macroName).any(markup::contains)
        }

    fun resolve(
        markup: String,
        values: DaroVastWrapperMacroValues
    ): String {
        if (!containsKnownMacro(markup)) return markup

        // The advertising id fills four alias macros, and LIMIT_AD_TRACKING becomes "1" or "0".
        // Null values become empty strings, so those tokens are removed rather than left in place.
        val macroValues = mapOf(
            "DEVICE_ADVERTISING_ID" to values.advertisingId.orEmpty(),
            "IFA" to values.advertisingId.orEmpty(),
            "IDFA" to values.advertisingId.orEmpty(),
            "ADVERTISING_ID" to values.advertisingId.orEmpty(),
            "ID_TYPE" to values.idType,
            "LIMIT_AD_TRACKING" to if (values.limitAdTracking) "1" else "0",
            "GDPR" to values.gdpr.orEmpty(),
            "GDPR_CONSENT" to values.gdprConsent.orEmpty(),
            "US_PRIVACY" to values.usPrivacy.orEmpty(),
            "COPPA" to values.coppa.orEmpty(),
            "DESCRIPTION_URL" to values.descriptionUrl.orEmpty()
        )
        var resolved = markup
        macroNames.forEach { macro ->
            val value = macroValues[macro].orEmpty().urlEncoded()
            buildMacroVariants(macro).forEach { token ->
                resolved = resolved.replace(token, value)
            }
        }
        return resolved
    }

    /**
     * For example, IFA yields [IFA], %5BIFA%5D, %5BIFA%5d, %5bIFA%5D and %5bIFA%5d.
     */
    private fun buildMacroVariants(macroName: String): List<String> =
        listOf(
            "[$macroName]",
            "%5B$macroName%5D",
            "%5B$macroName%5d",
            "%5b$macroName%5D",
            "%5b$macroName%5d"
        )

    /**
     * Empty input short-circuits to an empty string without calling URLEncoder.
     */
    private fun String.urlEncoded(): String =
        if (isEmpty()) "" else URLEncoder.encode(this, "UTF-8")
}
