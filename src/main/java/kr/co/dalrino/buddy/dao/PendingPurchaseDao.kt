/*
 * Declares Room access to the pending_purchase table: two inserts that differ in conflict
 * handling, reads ordered by createdAt or by token, deletes, and a conditional owner binding that
 * returns a row count.
 */
package kr.co.dalrino.buddy.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kr.co.dalrino.buddy.models.PendingPurchase

@Dao
interface PendingPurchaseDao {
    /**
     * REPLACE removes the conflicting row and writes this one, so a stored ownerIndex is
     * overwritten, even with null.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(pendingPurchase: PendingPurchase)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIfMissing(pendingPurchase: PendingPurchase)

    @Query("SELECT * FROM pending_purchase ORDER BY createdAt ASC")
    fun getAll(): List<PendingPurchase>

    @Query("SELECT * FROM pending_purchase WHERE purchaseToken = :token")
    fun getByToken(token: String): PendingPurchase?

    @Query("DELETE FROM pending_purchase WHERE purchaseToken = :purchaseToken")
    fun deleteByToken(purchaseToken: String)

    /** 다른 owner 가 이미 기록된 토큰은 덮어쓰지 않는다 — ownerIndex 가 null 이거나 같은 값일 때만 설정하고,
        변경된 행 수를 돌려준다. */
    @Query("""
        UPDATE pending_purchase SET ownerIndex = :owner
        WHERE purchaseToken = :token AND (ownerIndex IS NULL OR ownerIndex = :owner)
    """)
    fun bindProvenOwner(token: String, owner: Int): Int

    @Query("DELETE FROM pending_purchase")
    fun deleteAll()
}
