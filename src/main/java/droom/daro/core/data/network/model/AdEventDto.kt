/*
 * Describes one ad analytics event for kotlinx.serialization. Explicit SerialName keys fix the
 * field names, and a missing sessionId decodes as an empty string.
 */
package droom.daro.core.data.network.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AdEventDto(
    @SerialName("createdAt")
    val createdAt: Long,
    @SerialName("eventId")
    val eventId: String,
    @SerialName("eventType")
    val eventType: String,
    @SerialName("payload")
    val payload: EventPayloadDto,
    @SerialName("sessionId")
    val sessionId: String = "",
)
