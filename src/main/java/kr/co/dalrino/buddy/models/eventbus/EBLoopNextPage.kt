/*
 * Holds one page number, the same shape as EBCallHistoryNextPage but a distinct type.
 */
package kr.co.dalrino.buddy.models.eventbus

data class EBLoopNextPage(val page: Int)
