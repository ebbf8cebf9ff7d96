package kr.co.dalrino.buddy.utils

import android.content.Context
import java.io.File
import java.io.FileNotFoundException
import kr.co.dalrino.buddy.di.DATABASE_NAME
import kr.co.dalrino.buddy.di.OLD_DATABASE_NAME

object DatabaseUtils {
    // Installs the database shipped in assets, if the app ships one and none is installed yet.
    fun copyDB(context: Context) {
        val target = context.getDatabasePath(DATABASE_NAME)
        if (target.exists()) return
        try {
            context.assets.open(DATABASE_NAME).use { input ->
                target.parentFile?.mkdirs()
                target.outputStream().use { input.copyTo(it) }
            }
        } catch (e: FileNotFoundException) {
        }
    }

    fun existOldDb(context: Context) = getOldDb(context).exists()

    fun getOldDb(context: Context): File = context.getDatabasePath(OLD_DATABASE_NAME)
}
