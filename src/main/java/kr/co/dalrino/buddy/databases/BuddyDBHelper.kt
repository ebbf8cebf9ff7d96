/*
 * Opens the SQLite file buddy.db at version 5 through SQLiteOpenHelper, sending both onCreate and
 * onUpgrade to createDatabase, which returns at once. getMessage reads every row of the message
 * table.
 */
package kr.co.dalrino.buddy.databases

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

private const val VERSION = 5

class BuddyDBHelper(context: Context) : SQLiteOpenHelper(context, "buddy.db", null, VERSION) {
    override fun onCreate(db: SQLiteDatabase) {
        createDatabase(db, VERSION)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        createDatabase(db, oldVersion)
    }

    private fun createDatabase(db: SQLiteDatabase, oldVersion: Int) {
        return
    }

    /**
     * Returns an open cursor that the caller must close, with rows in ascending itemId order.
     */
    fun getMessage(): Cursor {
        val db = writableDatabase

        return db.rawQuery("SELECT * FROM message ORDER BY itemId", null)
    }
}
