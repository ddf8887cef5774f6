package com.lordebex.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

/**
 * Pictures from the camera (file, EXIF rotation applied) or the album (content Uri), and saving
 * a bitmap as a JPEG the gallery can see.
 */
object ImageUtil {
    private const val TAG = "ImageUtil"
    /** Longest side a decoded picture is reduced to (power-of-two sampling). */
    private const val MAX_SIDE = 2048

    @JvmStatic
    fun getBitmapFromCamera(path: String?): Bitmap? {
        if (path.isNullOrEmpty() || !File(path).isFile) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight) }
        val bitmap = BitmapFactory.decodeFile(path, options) ?: return null
        val degrees = try {
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
        if (degrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    @JvmStatic
    fun getBitmapFromAlbum(context: Context?, data: Intent?): Bitmap? {
        val uri = data?.data ?: return null
        val resolver = (context ?: Utils.getApp()).contentResolver
        return try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            val options = BitmapFactory.Options().apply { inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight) }
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            L.e(TAG, "getBitmapFromAlbum $uri: ${e.message}")
            null
        }
    }

    @JvmStatic
    fun getImgPath(uri: Uri?, context: Context?): String? = RealPathFromUriUtils.getRealPathFromUri(context, uri)

    /** Writes [bitmap] as a JPEG into the app's Pictures directory, tells the media scanner, returns its path. */
    @JvmStatic
    fun saveImageToGallery(context: Context?, bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        val ctx = context ?: Utils.getApp()
        val dir = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(ctx.filesDir, "Pictures")
        if (!dir.isDirectory && !dir.mkdirs()) return null
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            @Suppress("DEPRECATION")
            ctx.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
            file.absolutePath
        } catch (e: Exception) {
            L.e(TAG, "saveImageToGallery: ${e.message}")
            null
        }
    }

    private fun sampleSize(width: Int, height: Int): Int {
        var sample = 1
        while (width / sample > MAX_SIDE || height / sample > MAX_SIDE) sample *= 2
        return sample
    }
}
