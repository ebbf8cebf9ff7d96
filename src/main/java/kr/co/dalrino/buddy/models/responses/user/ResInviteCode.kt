/*
 * Holds a single integer amount read from a response.
 */
package kr.co.dalrino.buddy.models.responses.user

data class ResInviteCode(
    val amount: Int
)
