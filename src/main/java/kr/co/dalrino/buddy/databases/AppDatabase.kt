/*
 * Declares the Room database with Message as its only entity at schema version 5, reached through
 * messageDao; exportSchema is switched on.
 */
package kr.co.dalrino.buddy.databases

import androidx.room.Database
import androidx.room.RoomDatabase

import kr.co.dalrino.buddy.dao.MessageDao
import kr.co.dalrino.buddy.models.Message

@Database(
    entities = [
        Message::class
    ], version = 5, exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun messageDao(): MessageDao
}
