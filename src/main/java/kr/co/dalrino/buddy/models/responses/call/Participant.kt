package kr.co.dalrino.buddy.models.responses.call

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson cannot call this constructor, so the non-null String fields can still hold null when their
 * key is missing.
 */
data class Participant(
    @SerializedName("countryCode")
    val countryCode: String,           // 국가코드

    @SerializedName("countryImageUrl")
    val countryImageUrl: String,       // 국기 이미지 URL

    @SerializedName("idx")
    val idx: Int,                      // 사용자 index

    @SerializedName("nickname")
    val nickname: String,              // 사용자 닉네임

    @SerializedName("profileImageUrl")
    val profileImageUrl: String? = null, // 프로필 이미지 URL

    @SerializedName("role")
    val role: String,                  // 역할

    @SerializedName("isMicMute")
    var isMicMute: Boolean = false,    // 마이크 음소거 여부

    var isVoice : Boolean = false,

    var emojiResId: String? = null,     // 선택된 이모지 resId
    val speakerRequestId: Int? = null
): Serializable
