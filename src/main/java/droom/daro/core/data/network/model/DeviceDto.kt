/*
 * Serializable device payload whose JSON keys match the property names; os defaults to "android",
 * so callers supply only adId, deviceId and osVersion.
 */
package droom.daro.core.data.network.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class DeviceDto(
    @SerialName("adId")
    val adId: String,
    @SerialName("deviceId")
    val deviceId: String,
    @SerialName("os")
    val os: String = "android",
    @SerialName("osVersion")
    val osVersion: String,
) {
    companion object
}
