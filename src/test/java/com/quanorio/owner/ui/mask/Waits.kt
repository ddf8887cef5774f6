/*
 * Polls a condition while draining the main looper, for tests whose server replies are posted back
 * asynchronously, and reads the text of the latest toast.
 */
package com.quanorio.owner.ui.mask

import android.os.Looper
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until the condition holds (the stand-in answers on other threads), or fails. */
fun waitFor(condition: () -> Boolean) {
    // At most 100 rounds with 50 ms sleeps, roughly 5 s, then an AssertionError; the looper is
    // idled before each check so that posted callbacks have run.
    for (i in 0 until 100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(50)
    }
    throw AssertionError("condition not met")
}

/** The app's own toasts are a text view; the others carry their text. */
fun lastToast(): String? =
    ShadowToast.getTextOfLatestToast() ?: (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()
