package kr.co.dalrino.buddy.models.eventbus

/**
 * Carries a feed page number together with whether more pages remain.
 */
data class EBFeedPaging(val hasMore: Boolean, val page: Int)
