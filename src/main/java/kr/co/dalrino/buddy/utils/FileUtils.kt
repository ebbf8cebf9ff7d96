/*
 * Groups file helpers for creating directories, writing bytes into the app cache, deleting files
 * or whole trees, reserving an image file under the app's external Pictures directory, and
 * appending text to .txt files. The only shared state is imageFilePath. Every call to
 * createImageFile overwrites it, and sets it to null when no file could be made. Most failures are
 * printed and swallowed, so callers get a null or a possibly empty file rather than an exception.
 */
package kr.co.dalrino.buddy.utils

import android.content.Context
import android.os.Environment
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.Date

object FileUtils {

    /**
     * The setter gets a different JVM name because setImageFilePath below would otherwise compile
     * to the same JVM signature.
     */
    @set:JvmName("imageFilePathProp") var imageFilePath: String? = null
    fun setImageFilePath(path: String?) { imageFilePath = path }


    fun createFile(dir: String) {
        val file = File(dir)
        // An existing path is left as it is, and mkdirs also creates any missing parent
        // directories.
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    fun createFile(
        context: Context,
        byteArray: ByteArray
    ): File {
        val file = File(context.cacheDir, Date().toString())
        file.createNewFile()
        try {
            FileOutputStream(file).use { outstr ->
                outstr.write(byteArray)
                outstr.flush()
                outstr.close()
            }
        } catch (e: FileNotFoundException) {
            // Only FileNotFoundException is caught here, and the file is still returned, possibly
            // empty; other IOExceptions, including one from createNewFile, reach the caller.
            e.printStackTrace()
        }
        return file
    }

    fun deleteFile(file: File) {
        if (file.exists()) {
            file.deleteRecursively()
        }
    }

    fun createImageFile(context: Context): File? {
        var imageFile: File? = null
        try {
            // getExternalFilesDir can return null when external storage is unavailable, which
            // leaves imageFile and imageFilePath null.
            val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            imageFile = storageDir?.let {
                File.createTempFile(
                    "DATALK${Date()}_", ".webp", it
                )
            }
            imageFilePath = imageFile?.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return imageFile
    }

    /**
     * writeTextFile
     * 0. File 생성 (기존 파일이 있으면 내용을 이어 씀)
     * 1. @param foldername 해당 폴더의 경로
     * 2. @param filename 만들고자 하는 파일명 (확장자 .txt는 자동으로 붙음)
     * 3. @param contents filename에 들어갈 내용
     */
    fun writeTextFile(foldername: String, filename: String, contents: String) {
        try {
            val dir = File(foldername)
            //디렉토리 폴더가 없으면 생성함
            if (!dir.exists()) {
                // mkdir creates only the last directory level, so the parent of foldername must
                // already exist.
                dir.mkdir()
            }
            //파일 output stream 생성
            val fos = FileOutputStream("$foldername/$filename.txt", true)
            //파일쓰기
            val writer = BufferedWriter(OutputStreamWriter(fos))
            // The stream was opened in append mode, so repeated calls add to the end of the same
            // .txt file, and OutputStreamWriter encodes with the platform default charset.
            writer.write(contents)
            writer.flush()
            writer.close()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
