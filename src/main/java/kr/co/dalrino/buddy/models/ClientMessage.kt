package kr.co.dalrino.buddy.models

/**
 *   ClientMessage data class
 *
 *   @property messageKey, sequence, type, direction, index
 *   @property message, date, photo, point, isBlur, isBlurOpen, gif, sourceLanguage, targetLanguage
 *   @property translatedMessage, isPapago, isGoogle, isDeepl, audio, isTrans, isRead, transLateLoad
 *
 */
data class ClientMessage(
    var messageKey: Int,
    var sequence: Int,
    var type: String,
    var direction: String,
    var index: Int,
    var message: String? = null,
    var date: Long? = null,
    var photo: String? = null,
    var point: String? = null,
    // 블러 기능이 적용된 메시지일시 흐리도록 처리하는 부분
    var isBlur : Boolean = false,
    var isBlurOpen : Boolean = false,
    var gif: String? = null,
    var sourceLanguage: String? = null,
    var targetLanguage: String? = null,
    // 번역된 메세지
    var translatedMessage: String? = null,
    val isPapago: Boolean = false,
    val isGoogle: Boolean = false,
    val isDeepl: Boolean = false,
    // 메세지 오디오
    var audio: String? = null,
    var isTrans: Int = 0,
    // 메세지 읽음 여부
    var isRead: Boolean = false,
    var transLateLoad: Boolean? = false,
)
