/*
 * Four independent privacy switches that each default to false, so a no-argument instance hides
 * nothing.
 */
package kr.co.dalrino.buddy.models.responses.user

data class VipPrivacySettings(
    val hideDistance: Boolean = false,
    val hideLastAccess: Boolean = false,
    val hideVipBadge: Boolean = false,
    val hideFromLobby: Boolean = false,
)
