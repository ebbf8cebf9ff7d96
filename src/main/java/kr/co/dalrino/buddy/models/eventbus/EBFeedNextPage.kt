package kr.co.dalrino.buddy.models.eventbus

/**
 * Carries the page number of the next feed page to load.
 */
data class EBFeedNextPage(val page: Int)
