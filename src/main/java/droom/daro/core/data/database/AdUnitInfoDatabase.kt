/*
 * Holds the process-wide AdUnitInfoDatabase handle at schema version 4, along with the manual
 * migrations that bring older files up to it. getInstance builds the Room database once from the
 * application context and registers all three migrations. Each migration adds one nullable TEXT
 * column to AdUnitInfoEntity.
 */
package droom.daro.core.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [AdUnitInfoEntity::class],
    version = 4
)
abstract class AdUnitInfoDatabase : RoomDatabase() {
    abstract fun adUnitInfoEntityDao(): AdUnitInfoEntityDao

    companion object {
        private const val DATABASE_NAME = "ad_unit_info_database"

        /**
         * Volatile, so a thread that skips the lock still sees a fully published instance written
         * by another thread.
         */
        @Volatile
        private var INSTANCE: AdUnitInfoDatabase? = null

        /**
         * Added columns are nullable, so existing rows get NULL. A version 1 file runs 1 to 2, 2
         * to 3 and 3 to 4 in order, ending with sdkKey, type and displayConfig.
         */
        val MIGRATION_1_2 =
            object : Migration(1, 2) {
                override fun migrate(db: SupportSQLiteDatabase) {
                    db.execSQL("ALTER TABLE AdUnitInfoEntity ADD COLUMN sdkKey TEXT")
                }
            }

        val MIGRATION_2_3 =
            object : Migration(2, 3) {
                override fun migrate(db: SupportSQLiteDatabase) {
                    db.execSQL("ALTER TABLE AdUnitInfoEntity ADD COLUMN type TEXT")
                }
            }

        val MIGRATION_3_4 =
            object : Migration(3, 4) {
                override fun migrate(db: SupportSQLiteDatabase) {
                    db.execSQL("ALTER TABLE AdUnitInfoEntity ADD COLUMN displayConfig TEXT")
                }
            }

        fun getInstance(context: Context): AdUnitInfoDatabase {
            if (INSTANCE == null) {
                // The second check inside the lock stops two racing callers from each building a
                // database.
                synchronized(AdUnitInfoDatabase::class) {
                    val instance = INSTANCE
                    if (instance != null) return instance
                    // applicationContext keeps the singleton from holding on to an Activity.
                    INSTANCE =
                        Room
                            .databaseBuilder(
                                context.applicationContext,
                                AdUnitInfoDatabase::class.java,
                                DATABASE_NAME,
                            ).addMigrations(
                                MIGRATION_1_2,
                                MIGRATION_2_3,
                                MIGRATION_3_4,
                            ).build()
                }
            }
            return INSTANCE!!
        }
    }
}
