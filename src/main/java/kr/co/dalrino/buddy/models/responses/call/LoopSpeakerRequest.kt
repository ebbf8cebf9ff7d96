/*
 * One Gson-mapped request row in a call, naming who asked, who is to be promoted, and its status
 * string.
 */
package kr.co.dalrino.buddy.models.responses.call

import com.google.gson.annotations.SerializedName

data class LoopSpeakerRequest(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("callIdx")
    val callIdx: Int,
    @SerializedName("requesterIdx")
    val requesterIdx: Int,
    @SerializedName("promoteeIdx")
    val promoteeIdx: Int,
    @SerializedName("status")
    val status: String,
)
