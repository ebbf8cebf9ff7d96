package kr.co.dalrino.buddy.extensions

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build

import java.io.ByteArrayOutputStream

/**
 * Compresses the bitmap as WEBP (quality 10) and returns its bytes.
 */
fun Bitmap.convertByteArray(): ByteArray {
    val stream = ByteArrayOutputStream()

    // WEBP_LOSSY exists only from API 30 (R). Older devices fall back to the plain WEBP format.
    // Quality 10 keeps the output very small.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        this.compress(Bitmap.CompressFormat.WEBP_LOSSY, 10, stream)
    } else {
        this.compress(Bitmap.CompressFormat.WEBP, 10, stream)
    }

    return stream.toByteArray()
}

/**
 * Returns a copy of the bitmap rotated by 90 degrees.
 */
fun Bitmap.rotate(): Bitmap {
    val originWidth = width
    val originHeight = height

    // The region covers the whole bitmap, so nothing is cropped. Width and height come out
    // swapped, and filter = true smooths the resampled pixels.
    return Bitmap.createBitmap(
        this,
        0,
        0,
        originWidth,
        originHeight,
        Matrix().apply { postRotate(90f) },
        true
    ) // rotating bitmap
}
