/*
 * Implements PendingPurchaseDao on a RoomDatabase by preparing SQLite statements by hand. Two
 * insert adapters bind the same six columns in the same order and differ only in their conflict
 * clause. Every method runs its work through performBlocking: writes run in a transaction, and
 * reads are read-only. Each prepared statement is closed in a finally block. Reads find column
 * positions by name, then turn the stored integer back into a Boolean and a SQL NULL back into a
 * null ownerIndex.
 */
package kr.co.dalrino.buddy.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kr.co.dalrino.buddy.models.PendingPurchase
import kotlin.reflect.KClass

@Suppress("ktlint:standard:backing-property-naming")
class PendingPurchaseDao_Impl(
  __db: RoomDatabase,
) : PendingPurchaseDao {
  /**
   * The database that every query and insert runs against; it is set once in init.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfPendingPurchase: EntityInsertAdapter<PendingPurchase>

  private val __insertAdapterOfPendingPurchaseIgnore: EntityInsertAdapter<PendingPurchase>
  init {
    this.__db = __db
    this.__insertAdapterOfPendingPurchase = object : EntityInsertAdapter<PendingPurchase>() {
      // The column order here must match the bind indices 1 to 6 below, or values land in the
      // wrong columns.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `pending_purchase` (`purchaseToken`,`originalJson`,`signature`,`isSubscription`,`createdAt`,`ownerIndex`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PendingPurchase) {
        statement.bindText(1, entity.purchaseToken)
        statement.bindText(2, entity.originalJson)
        statement.bindText(3, entity.signature)
        // SQLite has no boolean type, so true is stored as 1 and false as 0, and reads treat any
        // non-zero value as true.
        val _tmp: Int = if (entity.isSubscription) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.createdAt)
        // A null owner is bound as SQL NULL, which bindProvenOwner's IS NULL check relies on; an
        // owner of 7 is widened and stored as 7L.
        val _tmpOwnerIndex: Int? = entity.ownerIndex
        if (_tmpOwnerIndex == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpOwnerIndex.toLong())
        }
      }
    }
    // This adapter is the same as the one above except for OR IGNORE: when a row conflicts, the
    // existing row, including its ownerIndex, stays unchanged and nothing is written.
    this.__insertAdapterOfPendingPurchaseIgnore = object : EntityInsertAdapter<PendingPurchase>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `pending_purchase` (`purchaseToken`,`originalJson`,`signature`,`isSubscription`,`createdAt`,`ownerIndex`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PendingPurchase) {
        statement.bindText(1, entity.purchaseToken)
        statement.bindText(2, entity.originalJson)
        statement.bindText(3, entity.signature)
        val _tmp: Int = if (entity.isSubscription) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.createdAt)
        val _tmpOwnerIndex: Int? = entity.ownerIndex
        if (_tmpOwnerIndex == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpOwnerIndex.toLong())
        }
      }
    }
  }

  public override fun insert(pendingPurchase: PendingPurchase) {
    // The arguments mean not read-only and run in a transaction, so the insert commits atomically.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfPendingPurchase.insert(_connection, pendingPurchase)
    }
  }

  public override fun insertIfMissing(pendingPurchase: PendingPurchase) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfPendingPurchaseIgnore.insert(_connection, pendingPurchase)
    }
  }

  public override fun getAll(): List<PendingPurchase> {
    val _sql: String = "SELECT * FROM pending_purchase ORDER BY createdAt ASC"
    // The query is read-only and runs outside a transaction, so the whole body returns the
    // collected list.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // These lookups throw if a column is missing from the result, rather than reading the
        // wrong position.
        val _columnIndexOfPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "purchaseToken")
        val _columnIndexOfOriginalJson: Int = getColumnIndexOrThrow(_stmt, "originalJson")
        val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
        val _columnIndexOfIsSubscription: Int = getColumnIndexOrThrow(_stmt, "isSubscription")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfOwnerIndex: Int = getColumnIndexOrThrow(_stmt, "ownerIndex")
        val _result: MutableList<PendingPurchase> = mutableListOf<PendingPurchase>()
        // Each step moves to the next row in ascending createdAt order; an empty table gives an
        // empty list.
        while (_stmt.step()) {
          val _item: PendingPurchase
          val _tmpPurchaseToken: String
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken)
          val _tmpOriginalJson: String
          _tmpOriginalJson = _stmt.getText(_columnIndexOfOriginalJson)
          val _tmpSignature: String
          _tmpSignature = _stmt.getText(_columnIndexOfSignature)
          val _tmpIsSubscription: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSubscription).toInt()
          _tmpIsSubscription = _tmp != 0
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpOwnerIndex: Int?
          if (_stmt.isNull(_columnIndexOfOwnerIndex)) {
            _tmpOwnerIndex = null
          } else {
            // The column is read as a Long and narrowed to Int, matching the Int widening done at
            // insert time.
            _tmpOwnerIndex = _stmt.getLong(_columnIndexOfOwnerIndex).toInt()
          }
          _item = PendingPurchase(_tmpPurchaseToken,_tmpOriginalJson,_tmpSignature,_tmpIsSubscription,_tmpCreatedAt,_tmpOwnerIndex)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even if a column lookup or read throws.
        _stmt.close()
      }
    }
  }

  public override fun getByToken(token: String): PendingPurchase? {
    val _sql: String = "SELECT * FROM pending_purchase WHERE purchaseToken = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The token is bound as parameter 1, filling the single placeholder in the WHERE clause.
        _stmt.bindText(_argIndex, token)
        val _columnIndexOfPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "purchaseToken")
        val _columnIndexOfOriginalJson: Int = getColumnIndexOrThrow(_stmt, "originalJson")
        val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
        val _columnIndexOfIsSubscription: Int = getColumnIndexOrThrow(_stmt, "isSubscription")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfOwnerIndex: Int = getColumnIndexOrThrow(_stmt, "ownerIndex")
        val _result: PendingPurchase?
        if (_stmt.step()) {
          val _tmpPurchaseToken: String
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken)
          val _tmpOriginalJson: String
          _tmpOriginalJson = _stmt.getText(_columnIndexOfOriginalJson)
          val _tmpSignature: String
          _tmpSignature = _stmt.getText(_columnIndexOfSignature)
          val _tmpIsSubscription: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSubscription).toInt()
          _tmpIsSubscription = _tmp != 0
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpOwnerIndex: Int?
          if (_stmt.isNull(_columnIndexOfOwnerIndex)) {
            _tmpOwnerIndex = null
          } else {
            _tmpOwnerIndex = _stmt.getLong(_columnIndexOfOwnerIndex).toInt()
          }
          _result = PendingPurchase(_tmpPurchaseToken,_tmpOriginalJson,_tmpSignature,_tmpIsSubscription,_tmpCreatedAt,_tmpOwnerIndex)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteByToken(purchaseToken: String) {
    val _sql: String = "DELETE FROM pending_purchase WHERE purchaseToken = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, purchaseToken)
        // One step runs the DELETE; a token with no row deletes nothing and raises no error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun bindProvenOwner(token: String, owner: Int): Int {
    // The SQL keeps the newlines and indentation of the multi-line query text; SQLite ignores that
    // whitespace.
    val _sql: String = "\n        UPDATE pending_purchase SET ownerIndex = ?\n        WHERE purchaseToken = ? AND (ownerIndex IS NULL OR ownerIndex = ?)\n    "
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The owner fills both parameter 1 (the new value) and parameter 3 (the equality check),
        // and the token fills parameter 2.
        _stmt.bindLong(_argIndex, owner.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, token)
        _argIndex = 3
        _stmt.bindLong(_argIndex, owner.toLong())
        _stmt.step()
        // getTotalChangedRows reports how many rows this UPDATE changed. For example, with owner
        // 3: a row holding NULL or 3 gives 1, a row holding 2 gives 0, and an unknown token gives
        // 0.
        val _result: Int = getTotalChangedRows(_connection)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll() {
    val _sql: String = "DELETE FROM pending_purchase"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // With no WHERE clause, the DELETE clears every row in one transaction.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed because every column maps straight to text or an integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
