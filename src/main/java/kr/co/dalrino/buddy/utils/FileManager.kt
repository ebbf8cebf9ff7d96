package kr.co.dalrino.buddy.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

object FileManager {
    fun getIntentForAlbumOutput(context: Context): Intent =
        Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")

    // The camera writes to a temp file served through the app's FileProvider.
    fun getIntentUriForCameraOutput(context: Context, index: Int): Pair<Intent, Uri?> {
        val file = File(context.cacheDir, getTempPhotoFileName(index))
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION) to uri
    }

    fun getTempPhotoFileName(index: Int = 0) = "temp_photo_$index.webp"

    fun getTempVoiceFileName() = "voice_${System.currentTimeMillis()}.m4a"

    fun getTempVoiceFilePath(context: Context) = context.cacheDir.absolutePath + "/voice/"

    fun makeDirectory(path: String) {
        File(path).mkdirs()
    }
}

private const val MAX_PHOTO_SIDE = 1280

// Decodes the picture scaled down to at most MAX_PHOTO_SIDE, rotates it and writes it to the cache as WEBP.
fun getResizedPhotoFileFromUri(context: Context, uri: Uri, fileName: String, rotation: Float = 0f): File {
    val resolver = context.contentResolver
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
    var sample = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_PHOTO_SIDE) sample *= 2
    var bitmap = resolver.openInputStream(uri)?.use {
        BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
    } ?: throw IllegalArgumentException("cannot decode $uri")
    val scale = MAX_PHOTO_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height)
    val matrix = Matrix().apply {
        if (scale < 1f) postScale(scale, scale)
        postRotate(rotation)
    }
    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    val file = File(context.cacheDir, fileName)
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.WEBP, 90, it) }
    return file
}
