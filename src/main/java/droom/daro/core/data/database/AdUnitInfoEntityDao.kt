/*
 * Declares the Room queries for the AdUnitInfoEntity table: a bulk upsert, deleting every row, and
 * loading all rows.
 */
package droom.daro.core.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AdUnitInfoEntityDao {

    /**
     * On a key conflict the stored row is replaced instead of the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg entity: AdUnitInfoEntity)

    @Query("DELETE FROM AdUnitInfoEntity")
    suspend fun deleteAll()

    @Query("SELECT * FROM AdUnitInfoEntity")
    suspend fun getAll(): List<AdUnitInfoEntity>
}
