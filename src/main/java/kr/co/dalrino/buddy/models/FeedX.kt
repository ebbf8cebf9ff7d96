/*
 * Holds a feed post's text, photos, update time and translation fields, each read by Gson from the
 * JSON key of the same name.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * translateContent and isTransShow are the only var fields, so they can change after parsing;
 * isPapago, isDeepl, isGoogle and isTransShow default to false.
 */
data class FeedX(
    @SerializedName("content")
    val content: String,
    @SerializedName("photos")
    val photos: ArrayList<Photo>,
    @SerializedName("updatedAt")
    val updatedAt: Long,
    @SerializedName("translateContent")
    var translateContent: String,
    @SerializedName("isPapago")
    val isPapago: Boolean = false,
    @SerializedName("isDeepl")
    val isDeepl: Boolean = false,
    @SerializedName("isGoogle")
    val isGoogle: Boolean = false,
    @SerializedName("isTransShow")
    var isTransShow: Boolean = false
) : Serializable
