package com.lordebex.util

/**
 * dp to px with the application's display density.
 */
object DensityUtils {
    @JvmStatic
    fun dip2px(dpValue: Float): Int {
        val scale = Utils.getApp().resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
