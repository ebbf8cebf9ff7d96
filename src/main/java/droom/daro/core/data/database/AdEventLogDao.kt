/*
 * Room DAO for the ad_event_logs table; every read is ordered by ascending _id, and the deletes
 * are bounded by _id values or by a count of rows kept.
 */
package droom.daro.core.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AdEventLogDao {
    @Insert
    suspend fun insert(entity: AdEventLogEntity)

    /**
     * Offset paging over ascending ids; offset 20 with limit 10 returns the 21st to 30th rows.
     */
    @Query("SELECT * FROM ad_event_logs ORDER BY _id ASC LIMIT :limit OFFSET :offset")
    suspend fun getPage(limit: Int, offset: Int): List<AdEventLogEntity>

    @Query("SELECT * FROM ad_event_logs ORDER BY _id ASC")
    suspend fun getAll(): List<AdEventLogEntity>

    @Query("SELECT * FROM ad_event_logs ORDER BY _id ASC LIMIT :limit")
    suspend fun getOldest(limit: Int): List<AdEventLogEntity>

    /**
     * Inclusive bound; returns how many rows were removed.
     */
    @Query("DELETE FROM ad_event_logs WHERE _id <= :maxId")
    suspend fun deleteOlderThan(maxId: Long): Int

    @Query("DELETE FROM ad_event_logs WHERE _id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)

    @Query("SELECT MAX(_id) FROM ad_event_logs")
    suspend fun getLatestId(): Long?

    @Query("SELECT COUNT(*) FROM ad_event_logs")
    suspend fun getCount(): Int

    @Query("DELETE FROM ad_event_logs")
    suspend fun deleteAll(): Int

    /**
     * Keeps the keepCount highest ids; with 150 rows and keepCount 100, 50 rows are removed.
     */
    @Query("DELETE FROM ad_event_logs WHERE _id NOT IN (SELECT _id FROM ad_event_logs ORDER BY _id DESC LIMIT :keepCount)")
    suspend fun deleteOldestKeeping(keepCount: Int): Int
}
