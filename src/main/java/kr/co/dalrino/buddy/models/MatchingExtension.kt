/*
 * Holds the outcome of a matching time extension request, which Gson fills in from the JSON keys
 * shown.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName

/**
 * The nullable fields and the false flags fall back to Kotlin defaults when they are built in
 * code.
 */
data class MatchingExtension(
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("minutes")
    val minutes: Int,
    @SerializedName("expiresAt")
    val expiresAt: Long,
    @SerializedName("purchasedByMe")
    val purchasedByMe: Boolean = false,
    @SerializedName("point")
    val point: Int? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("channelName")
    val channelName: String? = null,
    @SerializedName("notCharged")
    val notCharged: Boolean = false,
)
