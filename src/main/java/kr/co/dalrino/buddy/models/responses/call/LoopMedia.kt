/*
 * Gson-mapped media credentials for one loop: a channel token, with the loop's expiry and the
 * token's own expiry kept separately.
 */
package kr.co.dalrino.buddy.models.responses.call

import com.google.gson.annotations.SerializedName

data class LoopMedia(
    @SerializedName("loopIdx") val loopIdx: Int,
    @SerializedName("channelName") val channelName: String,
    @SerializedName("expiresAt") val expiresAt: Long,
    @SerializedName("tokenExpiresAt") val tokenExpiresAt: Long,
    @SerializedName("token") val token: String
)
