/*
 * Data class holding one finish flag that defaults to true, the same shape as EBFinish.
 */
package kr.co.dalrino.buddy.models.eventbus

data class EBLogout(val finish: Boolean = true)
