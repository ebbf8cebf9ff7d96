/*
 * Defines the analytics event payloads as a closed set of serializable records, one for each ad
 * lifecycle step plus a client log entry. Each subtype's SerialName labels it in polymorphic JSON,
 * and the eventName getter returns the same label, so callers can name an event without
 * serializing it. Every subtype supplies mediationPlatform through the shared interface property.
 */
package droom.daro.core.data.network.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
sealed interface EventPayloadDto {

    /**
     * Has no backing field, so kotlinx.serialization leaves it out of the JSON. The when is
     * exhaustive over the sealed subtypes, so a new subtype will not compile until it gets a
     * branch here, whose string should match its SerialName.
     */
    val eventName: String
        get() = when (this) {
            is AdRequestEvent -> "ad_request"
            is AdResponse -> "ad_response"
            is AdResponseError -> "ad_response_error"
            is ImpressionEvent -> "ad_impression"
            is ClickEvent -> "ad_click"
            is AdRevenueEvent -> "ad_revenue"
            is ClientLogEvent -> "client_log"
        }

    /**
     * Abstract, so each subtype must declare it as a constructor property, and it is then
     * serialized with that subtype's fields.
     */
    val mediationPlatform: String

    @SerialName("ad_request")
    @Serializable
    @Keep
    data class AdRequestEvent(
        val adUnitId: String,
        val adFormat: String,
        override val mediationPlatform: String,
    ) : EventPayloadDto

    @SerialName("ad_response")
    @Serializable
    @Keep
    data class AdResponse(
        val adUnitId: String,
        val adFormat: String,
        val adNetwork: String,
        val latency: Int,
        override val mediationPlatform: String,
    ) : EventPayloadDto

    @SerialName("ad_response_error")
    @Serializable
    @Keep
    data class AdResponseError(
        val adUnitId: String,
        val adFormat: String,
        val adNetwork: String,
        val latency: Int,
        val code: Int,
        val message: String,
        override val mediationPlatform: String,
    ) : EventPayloadDto

    @SerialName("ad_impression")
    @Serializable
    @Keep
    data class ImpressionEvent(
        val adUnitId: String,
        val adFormat: String,
        val adNetwork: String,
        override val mediationPlatform: String,
    ) : EventPayloadDto

    @SerialName("ad_click")
    @Serializable
    @Keep
    data class ClickEvent(
        val adUnitId: String,
        val adFormat: String,
        val adNetwork: String,
        override val mediationPlatform: String,
    ) : EventPayloadDto

    @SerialName("ad_revenue")
    @Serializable
    @Keep
    data class AdRevenueEvent(
        val adUnitId: String,
        val adFormat: String,
        val adNetwork: String,
        val currency: String,
        val commissionRate: Float,
        val rawRevenueMicros: Long,
        val netRevenueMicros: Long,
        override val mediationPlatform: String,
        val precision: Int,
    ) : EventPayloadDto

    /**
     * clientEventName is written under the JSON key eventName, apart from the computed eventName
     * above. The three nullable fields default to null, so input may leave them out.
     */
    @SerialName("client_log")
    @Serializable
    @Keep
    data class ClientLogEvent(
        @SerialName("eventName") val clientEventName: String,
        val type: String? = null,
        val message: String? = null,
        val payload: String? = null,
        override val mediationPlatform: String,
    ) : EventPayloadDto
}
