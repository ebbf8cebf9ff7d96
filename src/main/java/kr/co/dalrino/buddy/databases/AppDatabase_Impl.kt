/*
 * Room database with one table, message, at schema version 5. The open delegate creates that table
 * together with Room's master table and identity hash. On open it checks the live table against
 * the expected columns and rejects a mismatch with both descriptions. The invalidation tracker
 * watches message, so the DAO's LiveData queries refresh after writes. The single DAO instance is
 * created on first request.
 */
package kr.co.dalrino.buddy.databases

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kr.co.dalrino.buddy.dao.MessageDao
import kr.co.dalrino.buddy.dao.MessageDao_Impl
import kotlin.reflect.KClass

@Suppress("unused", "ClassName", "UNUSED_ANONYMOUS_PARAMETER", "UNCHECKED_CAST", "RedundantUnitReturnType")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Created on the first messageDao call and reused for the database's lifetime.
   */
  private val _messageDao: Lazy<MessageDao> = lazy {
    MessageDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 5; the same hash is passed as identity and legacy hash and is also written into
    // room_master_table below.
    val _openDelegate = object : RoomOpenDelegate(5, "f556745a3313eea3642ed445ba32808e", "f556745a3313eea3642ed445ba32808e") {
      override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(CREATE_MESSAGE)
        // Room's master table keeps the schema hash in row 42 so a later open can compare it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f556745a3313eea3642ed445ba32808e')")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        // Only the message table is dropped; the master table stays.
        connection.execSQL("DROP TABLE IF EXISTS `message`")
      }

      override fun onCreate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        // Sets up change tracking on this connection, which the DAO's LiveData queries depend on.
        internalInitInvalidationTracker(connection)
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes full-text-search sync triggers before any migration runs.
        dropFtsSyncTriggers(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // A ? suffix is stripped into notNull false: "date" to "INTEGER?" gives type INTEGER,
      // nullable, as in CREATE_MESSAGE.
      override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsMessage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // name to (type, notNull); messageKey is the primary key.
        listOf("messageKey" to "INTEGER", "sequence" to "INTEGER", "type" to "TEXT", "direction" to "TEXT", "room_index" to "INTEGER", "message" to "TEXT?",
          "date" to "INTEGER?", "photo" to "TEXT?", "point" to "TEXT?", "is_blur" to "INTEGER", "gif" to "TEXT?", "source_language" to "TEXT?",
          "target_language" to "TEXT?", "translated_message" to "TEXT?", "is_papago" to "INTEGER", "is_google" to "INTEGER", "is_deepl" to "INTEGER",
          "audio" to "TEXT?", "is_trans" to "INTEGER", "is_read" to "INTEGER").forEach { (name, type) ->
          _columnsMessage.put(name, TableInfo.Column(name = name, type = type.removeSuffix("?"), notNull = !type.endsWith("?"), primaryKeyPosition = if (name == "messageKey") 1 else 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        // No foreign keys or indices are expected.
        val _infoMessage: TableInfo = TableInfo("message", _columnsMessage, mutableSetOf(), mutableSetOf())
        val _existingMessage: TableInfo = read(connection, "message")
        if (!_infoMessage.equals(_existingMessage)) {
          // An invalid result carries the expected and found descriptions, and Room then refuses
          // to open the database.
          return ValidationResult(false, """
              |message(kr.co.dalrino.buddy.models.Message).
              | Expected:
              |""".trimMargin() + _infoMessage + """
              |
              | Found:
              |""".trimMargin() + _existingMessage)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * message is the only table watched for changes.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "message")

  public override fun clearAllTables() {
    // false: no foreign-key handling is needed while clearing.
    super.performClear(false, "message")
  }

  public override fun messageDao(): MessageDao = _messageDao.value

  /**
   * Maps the DAO to its empty converter list.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf(MessageDao::class to MessageDao_Impl.getRequiredConverters())

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  /**
   * Table DDL used by createAllTables; its NOT NULL columns are exactly the entries without ? in
   * onValidateSchema.
   */
  public companion object {
    /** The message table of schema 5; migrations to 5 must leave exactly this table. */
    public const val CREATE_MESSAGE: String = "CREATE TABLE IF NOT EXISTS `message` (`messageKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sequence` INTEGER NOT NULL, `type` TEXT NOT NULL, `direction` TEXT NOT NULL, `room_index` INTEGER NOT NULL, `message` TEXT, `date` INTEGER, `photo` TEXT, `point` TEXT, `is_blur` INTEGER NOT NULL, `gif` TEXT, `source_language` TEXT, `target_language` TEXT, `translated_message` TEXT, `is_papago` INTEGER NOT NULL, `is_google` INTEGER NOT NULL, `is_deepl` INTEGER NOT NULL, `audio` TEXT, `is_trans` INTEGER NOT NULL, `is_read` INTEGER NOT NULL)"
  }
}
