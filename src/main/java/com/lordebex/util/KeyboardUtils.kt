/*
 * Picks a target view and hands it to InputMethodManager to hide or show the keyboard. For an
 * Activity the target is the focused view, or else the window's decor view. Null input and a
 * missing service are ignored. Showing first makes the view focusable and requests focus, since
 * the keyboard attaches to the focused view.
 */
package com.lordebex.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows or hides the soft keyboard for an Activity's focused view or for one view.
 */
object KeyboardUtils {

    @JvmStatic
    fun hideSoftInput(activity: Activity?) {
        activity ?: return
        // With nothing focused, the decor view still supplies a window token, so hiding still
        // works.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideSoftInput(view)
    }

    @JvmStatic
    fun hideSoftInput(view: View?) {
        view ?: return
        imm(view.context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showSoftInput(activity: Activity?) {
        activity ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        imm(activity)?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    @JvmStatic
    fun showSoftInput(view: View?) {
        view ?: return
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        imm(view.context)?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    private fun imm(context: Context): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
}
