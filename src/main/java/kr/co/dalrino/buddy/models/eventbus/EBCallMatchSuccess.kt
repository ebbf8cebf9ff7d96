package kr.co.dalrino.buddy.models.eventbus

/**
 * Data class equality covers all five fields, including token and expiresAt.
 */
data class EBCallMatchSuccess(
    val memberId: Int, // 멤버 아이디
    val channelName: String, // 채널 이름
    val token: String, // 토큰
    val userIdx: Int, // 사용자 인덱스
    val expiresAt: Long // 만료 시각
)
