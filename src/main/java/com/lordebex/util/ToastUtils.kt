/*
 * Every overload resolves its text and calls show, which skips null or empty text. On the main
 * thread the toast is shown at once. From other threads it is posted to a main-looper Handler,
 * because toasts need a looper thread.
 */
package com.lordebex.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Toasts on the main thread with the application context.
 */
object ToastUtils {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showShort(text: CharSequence?) = show(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShort(@StringRes resId: Int) = show(Utils.getApp().getText(resId), Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(text: CharSequence?) = show(text, Toast.LENGTH_LONG)

    @JvmStatic
    fun showLong(@StringRes resId: Int) = show(Utils.getApp().getText(resId), Toast.LENGTH_LONG)

    private fun show(text: CharSequence?, duration: Int) {
        if (text.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), text, duration).show()
        } else {
            handler.post { Toast.makeText(Utils.getApp(), text, duration).show() }
        }
    }
}
