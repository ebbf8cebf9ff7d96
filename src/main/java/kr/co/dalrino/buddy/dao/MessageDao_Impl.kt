/*
 * Implements MessageDao over the single message table through Room's SQLite connection API. Reads
 * go through __query, which maps every column of each row to a Message, or __single, which returns
 * the first column of the first row. Writes go through __write, which runs one statement in a
 * write transaction and then reads the row id or change count from the same connection. Every
 * method blocks the caller except the LiveData query, which reruns whenever the message table
 * changes.
 */
package kr.co.dalrino.buddy.dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getLastInsertedRowId
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kr.co.dalrino.buddy.models.Message
import kotlin.reflect.KClass

@Suppress("ktlint:standard:backing-property-naming")
class MessageDao_Impl(
  __db: RoomDatabase,
) : MessageDao {
  private val __db: RoomDatabase = __db

  /**
   * Callers must select every message column, since each name is resolved before reading; integer
   * args fill the placeholders from 1 in order.
   */
  private fun __query(_connection: SQLiteConnection, _sql: String, vararg _args: Int): List<Message> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _args.forEachIndexed { i, a -> _stmt.bindLong(i + 1, a.toLong()) }
      // Column positions in the order of the Message constructor; a missing column throws rather
      // than reading the wrong data.
      val _c = listOf("messageKey", "sequence", "type", "direction", "room_index", "message", "date", "photo", "point", "is_blur", "gif", "source_language", "target_language", "translated_message", "is_papago", "is_google", "is_deepl", "audio", "is_trans", "is_read").map { getColumnIndexOrThrow(_stmt, it) }
      val _result: MutableList<Message> = mutableListOf()
      fun text(i: Int): String? = if (_stmt.isNull(_c[i])) null else _stmt.getText(_c[i])
      // Reads 64-bit and truncates to Int; flag columns then become true for any nonzero value.
      fun int(i: Int): Int = _stmt.getLong(_c[i]).toInt()
      while (_stmt.step()) {
        // type and direction are read without a null check because the schema declares them NOT
        // NULL; date is the only nullable number.
        _result.add(Message(int(0), int(1), _stmt.getText(_c[2]), _stmt.getText(_c[3]), int(4), text(5),
            if (_stmt.isNull(_c[6])) null else _stmt.getLong(_c[6]), text(7), text(8), int(9) != 0, text(10), text(11),
            text(12), text(13), int(14) != 0, int(15) != 0, int(16) != 0, text(17), int(18), int(19) != 0))
      }
      return _result
    } finally {
      // Closed in finally so a throwing step or constructor does not leave the statement open.
      _stmt.close()
    }
  }

  /**
   * Runs read-only without a transaction; returns null when no row matches or the first column is
   * NULL, and callers turn that null into 0.
   */
  private fun <T> __single(_sql: String, vararg _args: Int, _read: (SQLiteStatement) -> T): T? = performBlocking(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _args.forEachIndexed { i, a -> _stmt.bindLong(i + 1, a.toLong()) }
      if (_stmt.step() && !_stmt.isNull(0)) _read(_stmt) else null
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs in a writable transaction; _done gets the connection right after the single step, so it
   * reads the result of this statement.
   */
  private fun <T> __write(_sql: String, _bind: (SQLiteStatement) -> Unit, _done: (SQLiteConnection) -> T): T = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _bind(_stmt)
      _stmt.step()
      _done(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds values in order starting at index from, by runtime type; any other type is cast to Int,
   * so a Boolean or Double would throw.
   */
  private fun SQLiteStatement.__bindRow(from: Int, vararg values: Any?) = values.forEachIndexed { i, v ->
    when (v) {
      null -> bindNull(from + i)
      is String -> bindText(from + i, v)
      is Long -> bindLong(from + i, v)
      else -> bindLong(from + i, (v as Int).toLong())
    }
  }

  public override fun getMessages(): List<Message> = performBlocking(__db, true, false) { __query(it, "SELECT * FROM message ORDER BY date") }

  /**
   * The LiveData re-queries on every change to the message table, not only on changes to this
   * room's rows.
   */
  public override fun getMessages(targetIndex: Int): LiveData<List<Message>> =
    __db.invalidationTracker.createLiveData(arrayOf("message"), false) { __query(it, "SELECT * FROM message WHERE room_index = ? ORDER BY sequence, date", targetIndex) }

  public override fun getLastType(targetIndex: Int): String? = __single("SELECT type FROM message WHERE room_index = ? ORDER BY date DESC LIMIT 1", targetIndex) { it.getText(0) }

  /**
   * Only TEXT and GIF messages, grouped by room and then ordered by date.
   */
  public override fun getChats(): List<Message> = performBlocking(__db, true, false) { __query(it, "SELECT * FROM message WHERE type = 'TEXT' OR type = 'GIF' order by room_index, date") }

  /**
   * Highest sequence already read in the room, or 0 when none is read.
   */
  public override fun getReadLastSequence(targetIndex: Int): Int = __single("SELECT sequence FROM message WHERE room_index = ? AND is_read = 1 ORDER BY sequence DESC LIMIT 1", targetIndex) { it.getLong(0).toInt() } ?: 0

  public override fun getUnreadMessages(targetIndex: Int, currentSequence: Int): List<Message> =
    performBlocking(__db, true, false) { __query(it, "SELECT * FROM message WHERE room_index = ? AND sequence > ?", targetIndex, currentSequence) }

  /**
   * COUNT(*) always yields one non-null row, so the result is the number of rows with this room
   * and sequence.
   */
  public override fun getCount(targetIndex: Int, sequence: Int): Int = __single("SELECT COUNT(*) FROM message WHERE room_index = ? AND sequence = ?", targetIndex, sequence) { it.getLong(0).toInt() } ?: 0

  public override fun getLastMessage(targetIndex: Int): Message? =
    performBlocking(__db, true, false) { __query(it, "SELECT * FROM message WHERE room_index = ? ORDER BY sequence DESC, date DESC LIMIT 1", targetIndex).firstOrNull() }

  /**
   * Highest sequence in the room, or 0 for an empty room.
   */
  public override fun getSequence(targetIndex: Int): Int = __single("SELECT sequence FROM message WHERE room_index = ? ORDER BY sequence DESC LIMIT 1", targetIndex) { it.getLong(0).toInt() } ?: 0

  /**
   * Nineteen values fill placeholders 1 to 19 in column order; returns the new row id, which is
   * the auto-incremented messageKey.
   */
  public override fun insertMessage(sequence: Int, type: String, direction: String, targetIndex: Int, message: String?, date: Long?, photo: String?, point: String?, isBlur: Int, gif: String?, sourceLanguage: String?, targetLanguage: String?, translatedMessage: String?, isPapago: Int, isGoogle: Int, isDeepl: Int, audio: String?, isTrans: Int, isRead: Int): Long? =
    __write("INSERT INTO message (sequence, type, direction, room_index, message, date, photo, point, is_blur, gif, source_language, target_language, translated_message, is_papago, is_google, is_deepl, audio, is_trans, is_read) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
      { it.__bindRow(1, sequence, type, direction, targetIndex, message, date, photo, point, isBlur, gif, sourceLanguage, targetLanguage, translatedMessage, isPapago, isGoogle, isDeepl, audio, isTrans, isRead) }) { getLastInsertedRowId(it) }

  /**
   * Room and sequence are bound last, to placeholders 18 and 19 of the WHERE clause; returns the
   * changed row count, 0 when no row matches.
   */
  public override fun updateMessage(sequence: Int, type: String, direction: String, targetIndex: Int, message: String?, date: Long?, photo: String?, point: String?, isBlur: Int, gif: String?, sourceLanguage: String?, targetLanguage: String?, translatedMessage: String?, isPapago: Int, isGoogle: Int, isDeepl: Int, audio: String?, isTrans: Int, isRead: Int): Int? =
    __write("UPDATE message SET type = ?, direction = ?, message = ?, date = ?, photo = ?, point = ?, is_blur = ?, gif = ?, source_language = ?, target_language = ?, translated_message = ?, is_papago = ?, is_google = ?, is_deepl = ?, audio = ?, is_trans = ?, is_read = ? WHERE room_index = ? AND sequence = ?",
      { it.__bindRow(1, type, direction, message, date, photo, point, isBlur, gif, sourceLanguage, targetLanguage, translatedMessage, isPapago, isGoogle, isDeepl, audio, isTrans, isRead, targetIndex, sequence) }) { getTotalChangedRows(it) }

  public override fun updateMessageRead(sequence: Int, targetIndex: Int, isRead: Int): Int? =
    __write("UPDATE message SET is_read = ? WHERE room_index = ? AND sequence = ?", { it.__bindRow(1, isRead, targetIndex, sequence) }) { getTotalChangedRows(it) }

  /**
   * Deletes every message of one room.
   */
  public override fun deleteMessage(targetIndex: Int) = __write("DELETE FROM message WHERE room_index= ?", { it.bindLong(1, targetIndex.toLong()) }) {}

  public override fun deleteMessages() = __write("DELETE FROM message", {}) {}

  public companion object {
    /**
     * The DAO needs no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
