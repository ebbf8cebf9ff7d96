package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unified Push 로 받은 JSON 메시지를 매핑하기 위한 데이터 클래스
 */
data class UnifiedPushPayload(
    @SerializedName("silentPush")        val silentPush: Boolean = false,
    @SerializedName("landing")           val landing: String    = "",
    @SerializedName("badge")             val badge: Int         = 0,
    @SerializedName("title")             val title: String      = "",
    @SerializedName("body")              val body: String       = "",

    @SerializedName("index")             val index: Int         = 0,

    @SerializedName("direction")         val direction: String  = "",
    @SerializedName("seq")               val seq: Int           = 0,
    @SerializedName("date")              val time: Long         = 0L,
    @SerializedName("type")              val type: String       = "",
    @SerializedName("message")           val message: String    = "",
    @SerializedName("photo")             val photo: String      = "",
    @SerializedName("point")             val point: Int         = 0,
    @SerializedName("isBlur")            val isBlur: Boolean    = false,

    // 번역 관련 필드들
    @SerializedName("sourceLanguage")    val sourceLanguage: String = "",
    @SerializedName("targetLanguage")    val targetLanguage: String = "",
    @SerializedName("translatedMessage") val translatedMessage: String = "",

    // GIF 및 오디오 파일 URL
    @SerializedName("gif")    val gif: String? = null,
    @SerializedName("audio")  val audio: String? = null,

    // 번역 엔진 플래그들
    @SerializedName("isGoogle") val isGoogle: Boolean = false,
    @SerializedName("isPapago") val isPapago: Boolean = false,
    @SerializedName("isDeepl")  val isDeepl: Boolean  = false,

    // 읽음 여부
    @SerializedName("isRead") val isRead: Boolean = false,

    // 관리자 조치 관련 필드들
    @SerializedName("adminAction")  val adminAction: String  = "",
    @SerializedName("adminMessage") val adminMessage: String = "",

    @SerializedName("nickname")        val nickname: String = "",
    @SerializedName("gender")          val gender: String = "",
    @SerializedName("profileImageUrl") val profileImageUrl: String? = null,
    @SerializedName("countryCode") val countryCode: String = "",
    @SerializedName("countryImageUrl") val countryImageUrl: String? = null,
    @SerializedName("hasLocation") val hasLocation: Boolean = false,
    @SerializedName("distance")        val distance: Double? = null,
    @SerializedName("lastAccessDate")  val lastAccessDate: String = "",

    @SerializedName("targetIndex") val targetIndex: Int = 0,
    @SerializedName("readSeq") val readSeq: String = "",

    /** 루프 관련 */
    @SerializedName("loopIdx")          val loopIdx: Int = 0,
    @SerializedName("loopTitle")        val loopTitle: String = "",
    @SerializedName("hostUserIdx")      val hostUserIdx: Int? = null,
    @SerializedName("loopChannelName")  val loopChannelName: String = ""

) : Serializable
