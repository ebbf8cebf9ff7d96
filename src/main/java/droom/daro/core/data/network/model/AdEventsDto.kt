/*
 * Serializable payload bundling a batch of ad events with one device record, a country string and
 * an SDK version string.
 */
package droom.daro.core.data.network.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class AdEventsDto(
    @SerialName("events") val events: List<AdEventDto>,
    @SerialName("device") val device: DeviceDto,
    @SerialName("country") val country: String,
    @SerialName("sdkVersion") val sdkVersion: String
)
