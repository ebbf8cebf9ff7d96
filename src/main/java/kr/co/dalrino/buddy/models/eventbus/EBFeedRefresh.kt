package kr.co.dalrino.buddy.models.eventbus

/**
 * Carries a single flag telling whether the feed is being refreshed.
 */
data class EBFeedRefresh(val isRefresh: Boolean)
