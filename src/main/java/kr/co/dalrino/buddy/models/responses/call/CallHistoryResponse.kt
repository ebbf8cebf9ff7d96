/*
 * Immutable record of a Profile, a Long date, an Int duration and an unregister flag.
 */
package kr.co.dalrino.buddy.models.responses.call

import kr.co.dalrino.buddy.models.Profile

data class CallHistoryResponse(
    val profile: Profile,
    val date: Long,
    val duration: Int,
    val unregister : Boolean
)
