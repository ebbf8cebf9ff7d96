/*
 * Gson-mapped matching topic: the keys category_id and topic_id fill the properties category and
 * topic.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName

data class MatchingTopic(
    @SerializedName("sequence")
    val sequence: Int,
    @SerializedName("category_id")
    val category: Int,
    @SerializedName("topic_id")
    val topic: Int,
)
