/*
 * Immutable result holding a nullable channelName, a non-null token, an expiresAt Long and an Int
 * point.
 */
package kr.co.dalrino.buddy.models.responses.call

data class CallResponse(
    val channelName : String?,
    val token : String,
    val expiresAt: Long,
    val point : Int
)
