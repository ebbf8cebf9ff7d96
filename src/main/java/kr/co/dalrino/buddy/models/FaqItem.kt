/*
 * Holds one FAQ entry that Gson fills from the JSON keys idx, category, title, content and
 * ordering.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both idx and ordering are plain integers.
 */
data class FaqItem(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("category")
    val category: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("ordering")
    val ordering: Int
) : Serializable
