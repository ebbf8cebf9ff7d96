/*
 * Describes one chat message read from JSON. Gson binds each property to the key in its
 * @SerializedName annotation, so a Kotlin property can be renamed without changing the wire
 * format.
 */
package kr.co.dalrino.buddy.models.responses.chat

import com.google.gson.annotations.SerializedName

/**
 * Text, photo, gif, audio and translation fields are nullable or defaulted, so one type can carry
 * any message kind. Note that isTrans is an Int while the other flags are Boolean.
 */
data class ResponseMessage(
  @SerializedName("sequence") val sequence:Int,
  @SerializedName("type") val type: String,
  @SerializedName("direction") val direction: String,
  @SerializedName("index") val index: Int,
  @SerializedName("message") val message: String? = null,
  @SerializedName("date") val date: Long,
  @SerializedName("photo") val photo: String? = null,
  @SerializedName("point") val point: String? = null,
  @SerializedName("isBlur") val isBlur: Boolean,
  @SerializedName("gif") val gif: String? = null,
  @SerializedName("sourceLanguage") val sourceLanguage: String? = null,
  @SerializedName("targetLanguage") val targetLanguage: String? = null,
  @SerializedName("translatedMessage") val translatedMessage: String? = null,
  @SerializedName("isPapago") val isPapago: Boolean = false,
  @SerializedName("isGoogle") val isGoogle: Boolean = false,
  @SerializedName("isDeepl") val isDeepl: Boolean = false,
  @SerializedName("audio") val audio: String? = null,
  @SerializedName("isTrans") val isTrans : Int = 0,
  @SerializedName("isRead") val isRead : Boolean = false
)
