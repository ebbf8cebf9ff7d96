/*
 * Data class holding one finish flag, which defaults to true when omitted.
 */
package kr.co.dalrino.buddy.models.eventbus

data class EBFinish(val finish: Boolean = true)
