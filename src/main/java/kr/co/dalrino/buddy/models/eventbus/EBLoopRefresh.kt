/*
 * Wraps one required boolean, isRefresh, as an immutable value with no further logic.
 */
package kr.co.dalrino.buddy.models.eventbus

data class EBLoopRefresh(val isRefresh: Boolean)
