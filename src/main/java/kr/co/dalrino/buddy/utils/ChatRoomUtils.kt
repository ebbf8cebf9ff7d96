/*
 * Process-wide room state: a snapshot of room infos looked up by user index, and the single room
 * that the chat detail screen publishes and clears. It also builds Room migrations for the message
 * table, one version step each, from 1 to 5.
 */
package kr.co.dalrino.buddy.utils

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import kr.co.dalrino.buddy.models.responses.chat.ChatRoomInfo

object ChatRoomUtils {
    private var chatRoomInfo: ChatRoomInfo? = null

    /**
     * Renames the JVM getter so it does not clash with the explicit getRoomInfos() below.
     */
    @get:JvmName("roomInfosProp")
    var roomInfos: ArrayList<ChatRoomInfo>? = null
        private set

    fun getRoomInfos(): ArrayList<ChatRoomInfo>? = roomInfos

    fun setChatRoomInfos(list: List<ChatRoomInfo>) {
        // Copying means later changes to the caller's list do not show here.
        roomInfos = ArrayList(list)
    }

    // The room on screen in the chat detail.
    fun getChatRoomInfo(): ChatRoomInfo? = chatRoomInfo

    fun setChatRoomInfo(info: ChatRoomInfo?) {
        chatRoomInfo = info
    }

    /**
     * Returns the first room whose user index matches, or null when no list is set or none
     * matches.
     */
    fun getChatRoomInfo(index: Int): ChatRoomInfo? = roomInfos?.find { it.user.index == index }

    /**
     * Each migration goes from one version to the next and runs its statements in order, so
     * migration(3, …) yields 3 → 4.
     */
    private fun migration(from: Int, vararg sql: String) = object : Migration(from, from + 1) {
        override fun migrate(db: SupportSQLiteDatabase) = sql.forEach { db.execSQL(it) }
    }

    /**
     * SQLite needs a default when adding NOT NULL columns, so existing rows get 0.
     */
    val MIGRATION_1_2 = migration(1,
        "ALTER TABLE message ADD COLUMN source_language TEXT",
        "ALTER TABLE message ADD COLUMN target_language TEXT",
        "ALTER TABLE message ADD COLUMN translated_message TEXT",
        "ALTER TABLE message ADD COLUMN is_papago INTEGER NOT NULL DEFAULT 0")
    val MIGRATION_2_3 = migration(2,
        "ALTER TABLE message ADD COLUMN is_google INTEGER NOT NULL DEFAULT 0",
        "ALTER TABLE message ADD COLUMN is_deepl INTEGER NOT NULL DEFAULT 0")
    val MIGRATION_3_4 = migration(3, "ALTER TABLE message ADD COLUMN audio TEXT")
    val MIGRATION_4_5 = migration(4,
        "ALTER TABLE message ADD COLUMN is_trans INTEGER NOT NULL DEFAULT 0",
        "ALTER TABLE message ADD COLUMN is_read INTEGER NOT NULL DEFAULT 0")
}
