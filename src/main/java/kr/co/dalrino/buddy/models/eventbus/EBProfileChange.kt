package kr.co.dalrino.buddy.models.eventbus

import kr.co.dalrino.buddy.models.Profile

/**
 * 내 프로필 수정 이벤트
 */
data class EBProfileChange(val profile: Profile)
