package kr.co.dalrino.buddy.models.eventbus

/**
 * Chat refresh notice for one member that by default marks a new, unread message.
 */
data class EBChatRefresh(val memberId: Int,
                         val isNewMessage: Boolean = true,
                         val isRead: Boolean = false)
