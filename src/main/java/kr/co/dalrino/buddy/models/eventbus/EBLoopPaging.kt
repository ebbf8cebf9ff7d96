/*
 * Pairs a page number with the boolean hasMore, both required at construction.
 */
package kr.co.dalrino.buddy.models.eventbus

data class EBLoopPaging(val hasMore: Boolean, val page: Int)
