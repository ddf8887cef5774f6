package com.baidu.ocr.ui.util

import android.content.res.Resources

/**
 * Stand-in for the Baidu OCR UI library's DimensionUtil (not served by any registry): dp to pixels on the
 * system display, the one member the app calls.
 */
object DimensionUtil {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
