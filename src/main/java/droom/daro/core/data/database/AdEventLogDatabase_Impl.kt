/*
 * Room's backing implementation for AdEventLogDatabase, with one AdEventLogEntity table at schema
 * version 1. Room asks createOpenDelegate for the hooks it runs while opening the file: creating
 * tables on a fresh database, cleaning up full-text-search triggers before migrations, validating
 * the schema afterwards, and setting up invalidation tracking on open. Tracking and clearing name
 * the same single table, and one lazily built DAO is shared.
 */
package droom.daro.core.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("unused", "ClassName", "UNUSED_ANONYMOUS_PARAMETER", "UNCHECKED_CAST", "RedundantUnitReturnType")
public class AdEventLogDatabase_Impl : AdEventLogDatabase() {
  /**
   * Built on the first adEventLogDao() call and reused after that. Kotlin's default lazy is
   * synchronized, so concurrent first calls still get one instance.
   */
  private val _adEventLogDao: Lazy<AdEventLogDao> = lazy {
    AdEventLogDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1 plus the identity hash. Room compares this hash with the one stored in
    // room_master_table, which catches a schema change shipped without a version bump.
    val _openDelegate = object : RoomOpenDelegate(1, "d3d6e7d4e94054cf1bb36b07e748b7dd",
        "c52c860b5b9227a65083296bf2b1ce46") {
      override fun createAllTables(connection: SQLiteConnection) {
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows, which suits the
        // autoGenerate key on the entity.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AdEventLogEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventJson` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row id 42 holds the hash. INSERT OR REPLACE keeps exactly one such row if this runs
        // again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3d6e7d4e94054cf1bb36b07e748b7dd')")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `AdEventLogEntity`")
      }

      override fun onCreate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        // Sets up the invalidation tracker on this connection so that observers of
        // AdEventLogEntity receive change notifications.
        internalInitInvalidationTracker(connection)
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsAdEventLogEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAdEventLogEntity.put("id", TableInfo.Column(name = "id", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsAdEventLogEntity.put("eventJson", TableInfo.Column(name = "eventJson", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAdEventLogEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAdEventLogEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAdEventLogEntity: TableInfo = TableInfo("AdEventLogEntity", _columnsAdEventLogEntity, _foreignKeysAdEventLogEntity, _indicesAdEventLogEntity)
        // Reads the live table's columns, keys and indices. A table missing eventJson, or one with
        // a nullable id, fails the equals check below.
        val _existingAdEventLogEntity: TableInfo = read(connection, "AdEventLogEntity")
        if (!_infoAdEventLogEntity.equals(_existingAdEventLogEntity)) {
          return ValidationResult(false, """
              |AdEventLogEntity(droom.daro.core.data.database.AdEventLogEntity).
              | Expected:
              |""".trimMargin() + _infoAdEventLogEntity + """
              |
              | Found:
              |""".trimMargin() + _existingAdEventLogEntity)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdEventLogEntity")
  }

  public override fun clearAllTables() {
    // false matches the empty foreign-key set declared in onValidateSchema, so the single table is
    // emptied with no foreign-key handling.
    super.performClear(false, "AdEventLogEntity")
  }

  public override fun adEventLogDao(): AdEventLogDao = _adEventLogDao.value

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Room checks that every converter class listed for this DAO was supplied to the builder.
    _typeConvertersMap.put(AdEventLogDao::class, AdEventLogDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Empty, because this database defines no auto-migrations and no specs.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }
}
