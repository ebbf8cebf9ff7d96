/*
 * Models the JSON body of an ad request as kotlinx.serialization data classes: an app key, one
 * device description, a list of impressions and the SDK's name and version. Each impression names
 * an ad unit and may carry banner, native or video details. @SerialName fixes each JSON key
 * independently of the property name.
 */
package droom.daro.ad.network.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DaroAdRequest(
    @SerialName("appKey") val appKey: String,
    @SerialName("device") val device: Device,
    @SerialName("imp") val imp: List<Imp>,
    @SerialName("sdk") val sdk: Sdk
) {
    @Keep
    @Serializable
    data class Device(
        @SerialName("os") val os: String,
        @SerialName("userAgent") val userAgent: String,
        @SerialName("deviceId") val deviceId: String,
        @SerialName("deviceType") val deviceType: String,
        @SerialName("language") val language: String,
        @SerialName("adid") val adid: String,
        @SerialName("make") val make: String,
        @SerialName("model") val model: String,
        @SerialName("carrier") val carrier: String,
        @SerialName("connectiontype") val connectiontype: Int
    )

    /**
     * Every format field defaults to null, so callers set only the formats they want for this ad
     * unit.
     */
    @Keep
    @Serializable
    data class Imp(
        @SerialName("adUnitId") val adUnitId: String,
        @SerialName("banner") val banner: Banner? = null,
        @SerialName("native") val native: NativeAd? = null,
        @SerialName("video") val video: Video? = null
    ) {

        /**
         * Declares height before width, the reverse of Video. Keys match by name, so this only
         * changes field order in the encoded output.
         */
        @Serializable
        @Keep
        data class Banner(
            @SerialName("height") val height: Int,
            @SerialName("width") val width: Int
        )

        @Serializable
        @Keep
        data class Video(
            @SerialName("width") val width: Int,
            @SerialName("height") val height: Int
        )

        @Keep
        @Serializable
        data class NativeAd(
            @SerialName("request") val request: String = ""
        )
    }

    @Keep
    @Serializable
    data class Sdk(
        @SerialName("sdkName") val sdkName: String,
        @SerialName("sdkVersion") val sdkVersion: String
    )
}
