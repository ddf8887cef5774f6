/*
 * Reads the whole file into memory and encodes it on one line (NO_WRAP). Any exception, such as a
 * missing file, becomes null.
 */
package com.quanorio.base_ocr.card

import android.util.Base64
import java.io.File

/** A picture file as the base64 text the recognition API takes; null when the file can't be read. */
object ImageEncoder {
    @JvmStatic
    fun encode(path: String): String? =
        runCatching { Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP) }.getOrNull()
}
