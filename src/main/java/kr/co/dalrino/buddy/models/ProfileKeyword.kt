/*
 * A keyword category with its selectable keywords, mapped from JSON by Gson.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Explicit SerializedName keys keep JSON names fixed if properties are renamed.
 */
data class ProfileKeyword(
    @SerializedName("categoryId")
    val categoryId: String,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("allowMultiple")
    val allowMultiple: Boolean,
    @SerializedName("keywords")
    val keywords:List<Keyword>
) : Serializable
