/*
 * Holds serialized popup display options and maps them to a domain PopupConfig. It returns a
 * LightPopupConfig only when the ad unit type is "light_popup", and null for any other type,
 * including null.
 */
package droom.daro.core.data.network.model

import androidx.annotation.Keep
import droom.daro.mediation.sdk.display.LightPopupConfig
import droom.daro.mediation.sdk.display.PopupConfig
import droom.daro.mediation.sdk.display.PopupStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class DisplayConfigDto(
    @SerialName("lightPopupUiOption")
    val lightPopupUiOption: String? = null,
    @SerialName("lightPopupAutoCloseSeconds")
    val lightPopupAutoCloseSeconds: Int? = null,
) {
    fun toDomain(adUnitType: String?): PopupConfig? {
        return when (adUnitType) {
            "light_popup" -> {
                // Matching is exact and case-sensitive, so null or unknown values fall back to
                // ENGAGEMENT; for example, "Standard" yields ENGAGEMENT.
                val style = when (lightPopupUiOption) {
                    "standard" -> PopupStyle.STANDARD
                    "experience" -> PopupStyle.EXPERIENCE
                    else -> PopupStyle.ENGAGEMENT
                }
                // The auto-close seconds pass through unchecked, so a null value stays null.
                LightPopupConfig(
                    style = style,
                    autoCloseSeconds = lightPopupAutoCloseSeconds,
                )
            }

            else -> null
        }
    }
}
