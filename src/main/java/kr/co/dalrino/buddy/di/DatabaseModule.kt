/*
 * Registers one Room AppDatabase in Koin, stored under DATABASE_NAME and upgraded through four
 * chained migrations ending at version 5.
 */
package kr.co.dalrino.buddy.di

import androidx.room.Room
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.databases.AppDatabase
import kr.co.dalrino.buddy.utils.ChatRoomUtils
import org.koin.dsl.module

const val OLD_DATABASE_NAME = "buddy.db"
const val DATABASE_NAME = "buddyApp.db"
const val DATABASE_VERSION = 5

val dataBaseModule = module {
    single<AppDatabase> {
        // Each migration steps one version; if no path reaches the current version,
        // fallbackToDestructiveMigration recreates the tables and stored data is lost.
        Room.databaseBuilder(BuddyApp.app.applicationContext, AppDatabase::class.java, DATABASE_NAME)
            .addMigrations(
                ChatRoomUtils.MIGRATION_1_2,
                ChatRoomUtils.MIGRATION_2_3,
                ChatRoomUtils.MIGRATION_3_4,
                ChatRoomUtils.MIGRATION_4_5
            )
            .fallbackToDestructiveMigration()
            .build()
    }
}
