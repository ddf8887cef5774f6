/*
 * Every overload ends in show, which does nothing for a null view or an empty message. Otherwise
 * it makes the Snackbar, paints its background and shows it. Resource overloads resolve the text
 * through the view's resources, so a null view also skips the lookup.
 */
package com.lordebex.util

import android.graphics.Color
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Snackbars on a view: info on a dark background, warning on orange. [duration] is a Snackbar
 * length (0 = LENGTH_LONG).
 */
object SnackbarUtils {
    private val INFO_COLOR = Color.parseColor("#323232")
    private val WARNING_COLOR = Color.parseColor("#FF9800")

    @JvmStatic
    fun showInfo(view: View?, msg: CharSequence?, duration: Int) = show(view, msg, duration, INFO_COLOR)

    @JvmStatic
    fun showInfo(view: View?, @StringRes resId: Int, duration: Int) =
        show(view, view?.resources?.getText(resId), duration, INFO_COLOR)

    @JvmStatic
    fun showWarning(view: View?, msg: CharSequence?, duration: Int) = show(view, msg, duration, WARNING_COLOR)

    @JvmStatic
    fun showWarning(view: View?, @StringRes resId: Int, duration: Int) =
        show(view, view?.resources?.getText(resId), duration, WARNING_COLOR)

    private fun show(view: View?, msg: CharSequence?, duration: Int, color: Int) {
        if (view == null || msg.isNullOrEmpty()) return
        // duration goes to Snackbar.make unchanged, so LENGTH_SHORT, LENGTH_LONG,
        // LENGTH_INDEFINITE or a millisecond count all work.
        val snackbar = Snackbar.make(view, msg, duration)
        snackbar.view.setBackgroundColor(color)
        snackbar.show()
    }
}
