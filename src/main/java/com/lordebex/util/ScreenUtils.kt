/*
 * All sizes come from realSize. It asks the WindowManager's default display for its real size on
 * SDK 17 and up, and for the usable size before that. When no WindowManager is returned, it falls
 * back to the resource display metrics.
 */
package com.lordebex.util

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

/**
 * Screen size in pixels (the whole display, status and navigation bars included).
 */
object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = realSize(context).x

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = realSize(context).y

    /** A "full screen" device: the long side is at least 1.97 times the short side (e.g. 18:9 and taller). */
    @JvmStatic
    fun isAllScreenDevice(context: Context?): Boolean {
        val size = realSize(context)
        // Orientation does not matter: 1080 × 2160 gives 2160 / 1080 = 2.0, a full-screen device,
        // while 1080 × 1920 gives about 1.78.
        val w = minOf(size.x, size.y).toFloat()
        val h = maxOf(size.x, size.y).toFloat()
        // The w > 0 test avoids dividing by zero when no size is known.
        return w > 0 && h / w >= 1.97f
    }

    private fun realSize(context: Context?): Point {
        val ctx = context ?: Utils.getApp()
        val point = Point()
        val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        if (wm == null) {
            val dm = ctx.resources.displayMetrics
            point.set(dm.widthPixels, dm.heightPixels)
        } else if (Build.VERSION.SDK_INT >= 17) {
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getRealSize(point)
        } else {
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getSize(point)
        }
        return point
    }
}
