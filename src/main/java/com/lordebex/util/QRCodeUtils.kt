/*
 * Encodes text into a zxing bit matrix of fixed size, then copies it pixel by pixel into an ARGB
 * bitmap. Empty text and encoding failures give null.
 */
package com.lordebex.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * QR code bitmaps (black on white, UTF-8 content) made with zxing.
 */
object QRCodeUtils {
    private const val SIZE = 500

    @JvmStatic
    fun createQRCode(content: String?): Bitmap? {
        if (content.isNullOrEmpty()) return null
        // UTF-8 lets non-ASCII text encode. Error correction level is M, with a quiet zone of one
        // module around the code.
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
            EncodeHintType.MARGIN to 1
        )
        return try {
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints)
            val w = matrix.width
            val h = matrix.height
            // Row-major layout: module (x, y) goes to index y * w + x, e.g. x=3, y=2 in a 500-wide
            // matrix lands at 1003.
            val pixels = IntArray(w * h)
            for (y in 0 until h) {
                for (x in 0 until w) pixels[y * w + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
            Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            L.e("QRCodeUtils", "createQRCode: ${e.message}")
            null
        }
    }
}
