/*
 * Implements the DAO for a RoomDatabase by preparing SQLite statements directly. Writes run
 * through performSuspending as writable transactions, and reads run on a read-only connection
 * without a transaction. The insert adapter is built once in init. It binds the six
 * AdUnitInfoEntity fields to positional parameters, in the column order of its INSERT OR REPLACE
 * statement. getAll looks up the same columns by name and rebuilds the entities row by row.
 * Nullable fields map to SQL NULL in both directions.
 */
package droom.daro.core.data.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class AdUnitInfoEntityDao_Impl(
  __db: RoomDatabase,
) : AdUnitInfoEntityDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAdUnitInfoEntity: EntityInsertAdapter<AdUnitInfoEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAdUnitInfoEntity = object : EntityInsertAdapter<AdUnitInfoEntity>() {
      // Placeholders 1 to 6 must line up with the bind indices below. On a uniqueness conflict, OR
      // REPLACE deletes the existing row and then inserts the new one.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `AdUnitInfoEntity` (`daroAdUnitId`,`sdkKey`,`mediationAdUnitId`,`refreshInterval`,`type`,`displayConfig`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AdUnitInfoEntity) {
        // daroAdUnitId and mediationAdUnitId are bound with no null check because they are
        // non-null Strings. The other four fields may bind NULL.
        statement.bindText(1, entity.daroAdUnitId)
        val _tmpSdkKey: String? = entity.sdkKey
        if (_tmpSdkKey == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSdkKey)
        }
        statement.bindText(3, entity.mediationAdUnitId)
        val _tmpRefreshInterval: Int? = entity.refreshInterval
        if (_tmpRefreshInterval == null) {
          statement.bindNull(4)
        } else {
          // refreshInterval is widened to Long because SQLite integers are bound as 64-bit values.
          // getAll narrows it back with toInt.
          statement.bindLong(4, _tmpRefreshInterval.toLong())
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpType)
        }
        val _tmpDisplayConfig: String? = entity.displayConfig
        if (_tmpDisplayConfig == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDisplayConfig)
        }
      }
    }
  }

  /**
   * The whole vararg batch goes into one transaction, so a failure on any entity rolls back the
   * entire batch. An empty call inserts nothing.
   */
  public override suspend fun insertAll(vararg entity: AdUnitInfoEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAdUnitInfoEntity.insert(_connection, entity)
  }

  /**
   * The statement is closed in finally, so it is released even if step throws.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM AdUnitInfoEntity")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * An empty table yields an empty list, not null.
   */
  public override suspend fun getAll(): List<AdUnitInfoEntity> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM AdUnitInfoEntity")
    try {
      // Columns are resolved by name once, before the loop, so the column order of SELECT * does
      // not matter. A missing column throws before any row is read.
      val _columnIndexOfDaroAdUnitId: Int = getColumnIndexOrThrow(_stmt, "daroAdUnitId")
      val _columnIndexOfSdkKey: Int = getColumnIndexOrThrow(_stmt, "sdkKey")
      val _columnIndexOfMediationAdUnitId: Int = getColumnIndexOrThrow(_stmt, "mediationAdUnitId")
      val _columnIndexOfRefreshInterval: Int = getColumnIndexOrThrow(_stmt, "refreshInterval")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfDisplayConfig: Int = getColumnIndexOrThrow(_stmt, "displayConfig")
      val _result: MutableList<AdUnitInfoEntity> = mutableListOf()
      // step returns true while another row is available and false once the result set is
      // exhausted.
      while (_stmt.step()) {
        val _item: AdUnitInfoEntity
        val _tmpDaroAdUnitId: String
        _tmpDaroAdUnitId = _stmt.getText(_columnIndexOfDaroAdUnitId)
        val _tmpSdkKey: String?
        if (_stmt.isNull(_columnIndexOfSdkKey)) {
          _tmpSdkKey = null
        } else {
          _tmpSdkKey = _stmt.getText(_columnIndexOfSdkKey)
        }
        val _tmpMediationAdUnitId: String
        _tmpMediationAdUnitId = _stmt.getText(_columnIndexOfMediationAdUnitId)
        val _tmpRefreshInterval: Int?
        if (_stmt.isNull(_columnIndexOfRefreshInterval)) {
          _tmpRefreshInterval = null
        } else {
          _tmpRefreshInterval = _stmt.getLong(_columnIndexOfRefreshInterval).toInt()
        }
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpDisplayConfig: String?
        if (_stmt.isNull(_columnIndexOfDisplayConfig)) {
          _tmpDisplayConfig = null
        } else {
          _tmpDisplayConfig = _stmt.getText(_columnIndexOfDisplayConfig)
        }
        _item = AdUnitInfoEntity(_tmpDaroAdUnitId,_tmpSdkKey,_tmpMediationAdUnitId,_tmpRefreshInterval,_tmpType,_tmpDisplayConfig)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No type converters are needed because every column maps to a String or an Int.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
