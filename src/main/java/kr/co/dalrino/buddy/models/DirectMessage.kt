package kr.co.dalrino.buddy.models

/**
 * Direct message
 *
 * @property index Index associated with the message
 * @property nickname Nickname of the sender
 * @property message Message of DM
 */
data class DirectMessage(
    val index: Int,
    val nickname:String,
    val message: String
)
