/*
 * Models one real-time message as a flat record that Gson fills from JSON, with each property
 * bound to a key by @SerializedName. A single class covers many message shapes: call channel and
 * token data, user profile data, chat and translation text, moderation times and counts, and
 * matching results. For user_idx, Gson also accepts the key userIdx. Gson sets these fields by
 * reflection rather than through the Kotlin constructor, so a key that is missing from the JSON
 * does not pick up the default written here.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName

/**
 * The type property is the only parameter without a default value. Code that builds a message in
 * Kotlin must pass type, and it can leave out any other field.
 */
data class CallExtendRTM(
    @SerializedName("type") val type: String,
    @SerializedName(value = "user_idx", alternate = ["userIdx"]) val userIdx: Int = 0,
    @SerializedName("channel_name") val channelName: String? = null,
    @SerializedName("expires_at") val expiresAt: Long? =0L,
    @SerializedName("member") val member: Int? = 0,
    @SerializedName("token") val token: String? = null,
    @SerializedName("token_type") val tokenType: Int? = 0,
    @SerializedName("delay_idx") val delay_idx: Int? = 0,
    @SerializedName("category_idx") val category_idx: Int? = 0,
    @SerializedName("topic_idx") val topic_idx: Int? = 0,
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("profileImageUrl") val profileImageUrl: String = "",
    @SerializedName("countryCode") val countryCode: String = "",       // 국가 태그
    @SerializedName("countryImageUrl") val countryImageUrl: String = "",   // 국가 아이콘
    @SerializedName("role") val role: String = "",
    @SerializedName("sender_idx") val senderIdx: Int? = 0,
    @SerializedName("resource_id") val resourceId: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("timestamp") val timestamp: Long = 0,
    @SerializedName("messageIdx") val messageIdx: Int = 0,
    @SerializedName("uuid") val uuid: String = "",
    @SerializedName("targetLanguage") val targetLanguage: String = "",           // 번역된 언어
    @SerializedName("sourceLanguage") val sourceLanguage: String = "",           // 원본 언어
    @SerializedName("translatedMessage") val translatedMessage: String = "",
    @SerializedName("reason") val reason: String = "",
    @SerializedName("loginType") val loginType: String? = "",
    @SerializedName("blockedTime") val blockedTime: Long? = 0,
    @SerializedName("restrictedTime") val restrictedTime: Long? = 0,
    @SerializedName("reportCount") val reportCount: Int? = 0,
    @SerializedName("title") val title: String? = "",
    @SerializedName("languages") val languages: ArrayList<String>? = ArrayList(),
    @SerializedName("eventId") val eventId: String? = null,
    @SerializedName("loopIdx") val loopIdx: Int? = null,
    @SerializedName("matching_ticket_id") val matchingTicket: String? = null,
    @SerializedName("matched_user") val matchedUser: Int? = null,
    @SerializedName("valid_for_ms") val validForMs: Long? = null,
    @SerializedName("participantCount") val participantCount: Int? = null,
)
