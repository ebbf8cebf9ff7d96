package kr.co.dalrino.buddy.models.responses.chat

import com.google.gson.annotations.SerializedName

/**
 * Reply to a send: the resulting messages plus a point value.
 */
data class ChatSendResponse(
    @SerializedName("messages") val messages: List<ResponseMessage>,
    @SerializedName("point") val point: Int
)
