/*
 * Gson model holding two extension steps, each with its own price, for a voice call.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implementing Serializable lets an instance be stored as a Bundle or Intent extra.
 */
data class VoiceCall(
    @SerializedName("firstExtend") val firstExtend: Int,
    @SerializedName("firstExtendPrice") val firstExtendPrice: Int,
    @SerializedName("secondExtend") val secondExtend: Int,
    @SerializedName("secondExtendPrice") val secondExtendPrice: Int
) : Serializable
