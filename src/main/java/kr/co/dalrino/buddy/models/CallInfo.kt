/*
 * Call connection data mapped by Gson from the SerializedName keys. It is Serializable so it can
 * be passed whole. Its Int and Long fields default to 0.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CallInfo(
    @SerializedName("memberId")
    var memberId: Int = 0,

    @SerializedName("channelName")
    var channelName: String, // 채널명

    @SerializedName("token")
    var token: String, // 토큰

    @SerializedName("user_idx")
    var userIdx: Int = 0, // 전화 상대방 idx

    @SerializedName("expiresAt")
    var expiresAt: Long = 0
): Serializable
