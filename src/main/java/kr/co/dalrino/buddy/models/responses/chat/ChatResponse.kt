package kr.co.dalrino.buddy.models.responses.chat

/**
 * Chat rooms split into two lists: pinned rooms and the default ones.
 */
data class ChatResponse(
    val pinned : ArrayList<RoomResponse>,
    val default : ArrayList<RoomResponse>
)
