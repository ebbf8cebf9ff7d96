/*
 * Serializable ad unit record in which every field has a default, so JSON lacking any key still
 * decodes, and the two IDs then become empty strings.
 */
package droom.daro.core.data.network.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class AdUnitDto(
    @SerialName("daroAdUnitId") val daroAdUnitId: String = "",
    @SerialName("sdkKey") val sdkKey: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("type") val type: String? = null,
    @SerialName("mediationAdUnitId") val mediationAdUnitId: String = "",
    @SerialName("refreshInterval") val refreshInterval: Int? = null,
    @SerialName("displayConfig") val displayConfig: DisplayConfigDto? = null
) {
    /**
     * Null without displayConfig; otherwise the config converts itself using this unit's type
     * string.
     */
    fun toDisplayConfig() = displayConfig?.toDomain(type)
}
