package kr.co.dalrino.buddy.models.eventbus

import kr.co.dalrino.buddy.models.DirectMessage

/**
 * Wraps a single direct message in one message object for delivery.
 */
data class EBDirectMessage(val directMessage: DirectMessage)
