/*
 * Defines the chat message record stored in the Room table "message" and read by Gson, where the
 * JSON key "index" fills the room_index column. The type and direction fields hold raw strings.
 * The nested Type and Direction enums turn those strings back into constants, and fall back to a
 * default when nothing matches.
 */
package kr.co.dalrino.buddy.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "message")
data class Message(
    @PrimaryKey(autoGenerate = true) val messageKey: Int,
    val sequence: Int,
    val type: String,
    val direction: String,
    @ColumnInfo(name = "room_index") @SerializedName("index") val index: Int,
    val message: String? = null,
    val date: Long? = null,
    val photo: String? = null,
    val point: String? = null,
    @ColumnInfo(name = "is_blur") val isBlur: Boolean = false,
    val gif: String? = null,
    @ColumnInfo(name = "source_language") val sourceLanguage: String? = null,
    @ColumnInfo(name = "target_language") val targetLanguage: String? = null,
    @ColumnInfo(name = "translated_message") val translatedMessage: String? = null,
    @ColumnInfo(name = "is_papago") val isPapago: Boolean = false,
    @ColumnInfo(name = "is_google") val isGoogle: Boolean = false,
    @ColumnInfo(name = "is_deepl") val isDeepl: Boolean = false,
    val audio: String? = null,
    @ColumnInfo(name = "is_trans") val isTrans: Int = 0,
    @ColumnInfo(name = "is_read") val isRead: Boolean = false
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
            /**
             * Matches on the stored string, so null or an unknown value such as "video" yields
             * Text.
             */
            fun getType(value: String?): Type {
                return values().find { it.value == value } ?: Text
            }
        }
    }

    enum class Direction(val value: String) {
        Receive("receive"),
        Send("send");

        companion object {
            /**
             * Any string other than "receive" or "send" maps to Receive.
             */
            fun getType(value: String): Direction {
                return values().find { it.value == value } ?: Receive
            }
        }
    }
}
