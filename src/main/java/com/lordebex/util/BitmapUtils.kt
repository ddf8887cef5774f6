package com.lordebex.util

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Bitmap to Base64 text.
 */
object BitmapUtils {

    /** PNG (keeps transparency, [quality] ignored by PNG) encoded as Base64 without line breaks; null for no bitmap. */
    @JvmStatic
    fun bitmapToBase64(bitmap: Bitmap?, quality: Int): String? {
        bitmap ?: return null
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
