package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName

/**
 * Optional fields default to null, false or 0. type and direction stay raw strings and are mapped
 * through the enums below.
 */
data class Message(
    val messageKey: Int,
    val sequence: Int,
    val type: String,
    val direction: String,
    @SerializedName("index") val index: Int,
    val message: String? = null,
    val date: Long? = null,
    val photo: String? = null,
    val point: String? = null,
    val isBlur: Boolean = false,
    val gif: String? = null,
    val sourceLanguage: String? = null,
    val targetLanguage: String? = null,
    val translatedMessage: String? = null,
    val isPapago: Boolean = false,
    val isGoogle: Boolean = false,
    val isDeepl: Boolean = false,
    val audio: String? = null,
    val isTrans: Int = 0,
    val isRead: Boolean = false
) {

    enum class Type(val value: String) {
        New("new"),
        Quit("quit"),
        Text("text"),

        File("file"),
        Lose("lose"),
        Gif("gif"),
        Audio("audio");

        companion object {
            fun getType(value: String?): Type {
                // A null or unrecognized value yields Text instead of throwing.
                return values().find { it.value == value } ?: Text
            }
        }
    }

    enum class Direction(val value: String) {
        Receive("receive"),
        Send("send");

        companion object {
            fun getType(value: String): Direction {
                // Any value other than "receive" or "send" is treated as Receive.
                return values().find { it.value == value } ?: Receive
            }
        }
    }
}
