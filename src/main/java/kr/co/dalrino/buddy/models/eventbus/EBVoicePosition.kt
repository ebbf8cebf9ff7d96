package kr.co.dalrino.buddy.models.eventbus

/**
 * Event bus payload that carries a voice position as an Int.
 */
data class EBVoicePosition(val position: Int)
