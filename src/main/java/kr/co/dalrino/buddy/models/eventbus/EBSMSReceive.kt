package kr.co.dalrino.buddy.models.eventbus

/**
 * 문자 수신 이벤트
 **/
data class EBSMSReceive(val auth: String)
