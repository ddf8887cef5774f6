package com.lordebex.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Copies plain text to the system clipboard.
 */
object ClipboardUtils {
    @JvmStatic
    fun copyText(text: CharSequence?) {
        val cm = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
