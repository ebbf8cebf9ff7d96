/*
 * Room row for one ad unit keyed by daroAdUnitId. type and displayConfig default to null, so
 * callers may omit them.
 */
package droom.daro.core.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AdUnitInfoEntity(
    @PrimaryKey val daroAdUnitId: String,
    val sdkKey: String?,
    val mediationAdUnitId: String,
    val refreshInterval: Int?,
    val type: String? = null,
    val displayConfig: String? = null,
)
