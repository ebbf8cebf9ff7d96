/*
 * Immutable value carrying a single page number, compared by value as a data class.
 */
package kr.co.dalrino.buddy.models.eventbus

data class EBCallHistoryNextPage(val page: Int)
