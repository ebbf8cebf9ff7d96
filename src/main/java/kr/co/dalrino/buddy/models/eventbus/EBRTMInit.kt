package kr.co.dalrino.buddy.models.eventbus

/**
 * userId is a String here, unlike the Int ids in EBCallMatchSuccess.
 */
data class EBRTMInit(
    val token: String,      // RTM 토큰
    val userId: String        // 유저 아이디
)
