/*
 * Wraps one required boolean, isShow, as an immutable value with no further logic.
 */
package kr.co.dalrino.buddy.models.eventbus

data class EBMoreToolTip(val isShow: Boolean)
