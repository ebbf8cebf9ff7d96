package kr.co.dalrino.buddy.models.responses.chat

import java.io.Serializable

import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.models.Profile

// 채팅 -> 채팅방 정보
data class ChatRoomInfo(
    val unregister: Boolean = false,
    val inDeleted: Boolean = false,
    val user: Profile,
    val unReadCount: Int = 0,
    var noti: Boolean=true, // 알림 수신 여부
    var paidReply: Boolean=false,
    var currentSeq: Int,
    var lastSeq: Int,
    var chatListType: Int? = EnumApp.ChatListType.DEFAULT.type
): Serializable{
    /**
     * True whenever currentSeq and lastSeq differ, e.g. currentSeq 10 and lastSeq 12 gives true.
     */
    fun needReload() = (currentSeq != lastSeq)
}
