package kr.co.dalrino.buddy.models.eventbus

import kr.co.dalrino.buddy.models.responses.chat.ChatRoomInfo

/**
 * Wraps a list of chat room info entries in one message object.
 */
data class EBChatRoomInfo(val items: List<ChatRoomInfo>)
