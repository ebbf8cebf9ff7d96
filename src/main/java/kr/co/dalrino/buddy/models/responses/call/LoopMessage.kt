/*
 * Gson-mapped call chat message holding the original text and source language beside its
 * translation and target language, plus sender index, nickname, optional profile image, uuid and
 * timestamp.
 */
package kr.co.dalrino.buddy.models.responses.call

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only isTrans and transLateLoad are mutable, and they default to 0 and false.
 */
data class LoopMessage(
    @SerializedName("messageIdx") val messageIdx: Int,
    @SerializedName("userIdx") val userIdx: Int,
    @SerializedName("message") val message: String,
    @SerializedName("targetLanguage") val targetLanguage: String,
    @SerializedName("sourceLanguage") val sourceLanguage: String,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("translatedMessage") val translatedMessage: String,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("profileImageUrl") val profileImageUrl: String? = null,
    var isTrans: Int = 0,
    var transLateLoad: Boolean? = false
) : Serializable
