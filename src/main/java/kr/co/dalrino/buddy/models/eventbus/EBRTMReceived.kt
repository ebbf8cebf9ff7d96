/*
 * The nullable textJson must always be passed explicitly, while the four other fields default to
 * null.
 */
package kr.co.dalrino.buddy.models.eventbus

data class EBRTMReceived(
    val textJson: String?,
    val channelName: String? = null,
    val isPeer: Boolean? = null,
    val publisherId: String? = null,
    val matchingGeneration: Long? = null
)
