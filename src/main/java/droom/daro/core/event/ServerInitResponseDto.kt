/*
 * Holds the server's init response, with a fee rate, an empty-ad-units flag and SDK config. Every
 * field defaults to null, so a partial or empty JSON body still decodes.
 */
package droom.daro.core.event

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ServerInitResponseDto(
    @SerialName("fee_rate")
    val feeRate: Float? = null,
    @SerialName("is_ad_units_empty")
    val isAdUnitsEmpty: Boolean? = null,
    @SerialName("sdk_config")
    val sdkConfig: ServerSdkConfigDto? = null,
)
