/*
 * Pairs a FeedX post with a Profile, both read by Gson from the feed and profile keys.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * isExpanded is the only mutable field and defaults to false.
 */
data class Feed(
    @SerializedName("feed")
    val `feed`: FeedX,
    @SerializedName("profile")
    val profile: Profile,
    @SerializedName("isExpanded")
    var isExpanded: Boolean = false
) : Serializable
