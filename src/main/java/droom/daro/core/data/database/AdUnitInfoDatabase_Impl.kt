/*
 * Room's backing implementation for AdUnitInfoDatabase at schema version 4, with AdUnitInfoEntity
 * as its only table. The open delegate creates the current table shape on a fresh install, and
 * older files reach the same shape through the builder's manual migrations. After either path,
 * onValidateSchema compares the real table with the expected six columns. Invalidation tracking
 * and clearing both cover just that table, and one lazily built DAO instance is shared.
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
public class AdUnitInfoDatabase_Impl : AdUnitInfoDatabase() {
  /**
   * Created on the first adUnitInfoEntityDao() call. Later calls return the same object.
   */
  private val _adUnitInfoEntityDao: Lazy<AdUnitInfoEntityDao> = lazy {
    AdUnitInfoEntityDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 4 matches the @Database version. The hash is stored in room_master_table and checked
    // on open.
    val _openDelegate = object : RoomOpenDelegate(4, "c4d878e9ec63cd26cb75b0243742183e",
        "fcaa502b84e5d0743442e0e06dda0c9c") {
      override fun createAllTables(connection: SQLiteConnection) {
        // Only daroAdUnitId and mediationAdUnitId are NOT NULL. sdkKey, type and displayConfig
        // stay nullable because the migrations add them with plain ADD COLUMN, and a fresh table
        // must pass the same validation as a migrated one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AdUnitInfoEntity` (`daroAdUnitId` TEXT NOT NULL, `sdkKey` TEXT, `mediationAdUnitId` TEXT NOT NULL, `refreshInterval` INTEGER, `type` TEXT, `displayConfig` TEXT, PRIMARY KEY(`daroAdUnitId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4d878e9ec63cd26cb75b0243742183e')")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        // Used when Room recreates the schema from scratch instead of migrating it.
        connection.execSQL("DROP TABLE IF EXISTS `AdUnitInfoEntity`")
      }

      override fun onCreate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration step. The schema declares no full-text-search tables of its
        // own.
        dropFtsSyncTriggers(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsAdUnitInfoEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // primaryKeyPosition 1 marks daroAdUnitId as the sole key column. A value of 0 on the
        // other columns means they are not part of the key.
        _columnsAdUnitInfoEntity.put("daroAdUnitId", TableInfo.Column(name = "daroAdUnitId", type = "TEXT", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsAdUnitInfoEntity.put("sdkKey", TableInfo.Column(name = "sdkKey", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsAdUnitInfoEntity.put("mediationAdUnitId", TableInfo.Column(name = "mediationAdUnitId", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsAdUnitInfoEntity.put("refreshInterval", TableInfo.Column(name = "refreshInterval", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsAdUnitInfoEntity.put("type", TableInfo.Column(name = "type", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsAdUnitInfoEntity.put("displayConfig", TableInfo.Column(name = "displayConfig", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAdUnitInfoEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAdUnitInfoEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAdUnitInfoEntity: TableInfo = TableInfo("AdUnitInfoEntity", _columnsAdUnitInfoEntity, _foreignKeysAdUnitInfoEntity, _indicesAdUnitInfoEntity)
        // Worked case: a version 3 file upgraded without MIGRATION_3_4 has only five columns and
        // no displayConfig. The equals check then fails, and Room gets a false result carrying
        // both column lists.
        val _existingAdUnitInfoEntity: TableInfo = read(connection, "AdUnitInfoEntity")
        if (!_infoAdUnitInfoEntity.equals(_existingAdUnitInfoEntity)) {
          return ValidationResult(false, """
              |AdUnitInfoEntity(droom.daro.core.data.database.AdUnitInfoEntity).
              | Expected:
              |""".trimMargin() + _infoAdUnitInfoEntity + """
              |
              | Found:
              |""".trimMargin() + _existingAdUnitInfoEntity)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The shadow and view maps are empty because there are no FTS tables or views, so only
    // AdUnitInfoEntity is tracked for change notifications.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdUnitInfoEntity")
  }

  public override fun clearAllTables() {
    // false because the table declares no foreign keys, so clearing it needs no constraint
    // handling.
    super.performClear(false, "AdUnitInfoEntity")
  }

  public override fun adUnitInfoEntityDao(): AdUnitInfoEntityDao = _adUnitInfoEntityDao.value

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Links the DAO's converter needs to the DAO type so Room can require them at build time.
    _typeConvertersMap.put(AdUnitInfoEntityDao::class, AdUnitInfoEntityDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations. The 1 to 2, 2 to 3 and 3 to 4 upgrades come only from the migrations
   * passed to the builder.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }
}
