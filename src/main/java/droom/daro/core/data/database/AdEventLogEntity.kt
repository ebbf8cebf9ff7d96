/*
 * Room row for one logged event. An id of 0 lets Room assign the key on insert.
 */
package droom.daro.core.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AdEventLogEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val eventJson: String
)
