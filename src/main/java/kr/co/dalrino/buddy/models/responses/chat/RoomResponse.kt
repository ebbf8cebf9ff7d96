/*
 * Pairs a room's Profile with its messages, unread count and mutable view state, such as a checked
 * flag and a NativeAd slot.
 */
package kr.co.dalrino.buddy.models.responses.chat

import com.google.android.gms.ads.nativead.NativeAd
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.Profile

/**
 * The var fields take part in data-class equality, so mutating one changes equals and hashCode.
 */
data class RoomResponse(
  val unregister: Boolean = false,
  val inDeleted: Boolean = false,
  val user: Profile,
  var messages: MutableList<Message>? = null,
  val unReadCount: Int = 0,
  var noti: Boolean = true,
  var paidReply: Boolean = false,
  var isChecked: Boolean = false,
  var chatListType: EnumApp.ChatListType? = null,
  var nativeAd: NativeAd? = null
)
