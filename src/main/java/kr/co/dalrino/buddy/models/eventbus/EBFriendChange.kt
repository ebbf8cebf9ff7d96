package kr.co.dalrino.buddy.models.eventbus

import kr.co.dalrino.buddy.models.Friends

/**
 * friends: 대상 객체
 * isBlock: 차단 여부
 */
data class EBFriendChange(val friends: Friends, val isBlock: Boolean = false)
