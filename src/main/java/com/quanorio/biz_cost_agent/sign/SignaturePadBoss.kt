/*
 * Extends the SignaturePad library view so callers attach a listener of this class's own type,
 * which the library's callbacks are forwarded to. It also exposes the signature on a transparent
 * background as a property.
 */
package com.quanorio.biz_cost_agent.sign

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import com.github.gcacace.signaturepad.views.SignaturePad

/**
 * The mandate's signature pad (the served SignaturePad): a listener of its own for a stroke begun,
 * a signature made and the pad cleared, and the signature on a transparent background.
 */
class SignaturePadBoss(context: Context, attrs: AttributeSet?) : SignaturePad(context, attrs) {

    /**
     * Has the same three callbacks as the library's listener, and implementations receive them
     * unchanged.
     */
    interface OnSignedListener {
        fun onStartSigning()
        fun onSigned()
        fun onClear()
    }

    /**
     * Wraps the given listener in an anonymous library listener that forwards each callback
     * one-to-one, so callers never deal with the library interface.
     */
    fun setOnSignedListener(listener: OnSignedListener) {
        setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() = listener.onStartSigning()
            override fun onSigned() = listener.onSigned()
            override fun onClear() = listener.onClear()
        })
    }

    /** What was signed, the rest of the pad transparent. */
    val hideTransparentSignatureBitmap: Bitmap
        get() = transparentSignatureBitmap
}
