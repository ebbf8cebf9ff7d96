/*
 * Gson model that pairs the category names with the full question list; both lists are mutable.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName

data class TalkQuestions(
    @SerializedName("categories") var categories: ArrayList<String>,
    @SerializedName("questions") var questions: ArrayList<Question>
)
