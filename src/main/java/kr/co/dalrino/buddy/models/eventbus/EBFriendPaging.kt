/*
 * Data class pairing a hasMore flag with a page number; both are required.
 */
package kr.co.dalrino.buddy.models.eventbus

data class EBFriendPaging(val hasMore: Boolean, val page: Int)
