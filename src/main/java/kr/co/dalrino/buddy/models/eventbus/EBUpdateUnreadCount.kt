package kr.co.dalrino.buddy.models.eventbus

/**
 * Event bus payload that carries the new unread count value.
 */
data class EBUpdateUnreadCount(val count: Int)
