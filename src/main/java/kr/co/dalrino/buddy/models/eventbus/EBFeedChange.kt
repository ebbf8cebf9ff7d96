package kr.co.dalrino.buddy.models.eventbus

import kr.co.dalrino.buddy.models.Feed

/**
 * Carries a single Feed item whose change is being announced.
 */
data class EBFeedChange(val feed: Feed)
