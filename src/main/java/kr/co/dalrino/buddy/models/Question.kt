/*
 * Gson model of one question, giving its category, its id, its sort position and its title text.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("category") val category: String,
    @SerializedName("idx") val idx: Int,
    @SerializedName("ordering") val ordering: Int,
    @SerializedName("title") val title: String
)
