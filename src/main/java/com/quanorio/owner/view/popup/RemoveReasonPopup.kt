/*
 * A small BasePopupWindow that shows a reason text next to an anchor view, aligned to the anchor's
 * top and end, with no blur and no background. It opens with a scale-and-fade-in and closes with
 * the reverse, both pivoting near its bottom-right corner. Each showPopupWindow call sets a 20 dp
 * vertical offset before handing off to the base class.
 */
package com.quanorio.owner.view.popup

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.TextView
import com.baidu.ocr.ui.util.DimensionUtil
import com.quanorio.owner.R
import razerdp.basepopup.BasePopupWindow

class RemoveReasonPopup(context: Context) : BasePopupWindow(context) {
    private var reasonView: TextView? = null

    init {
        // The content view has to be set before findViewById can find tv_reason.
        setContentView(onCreateContentView())
        reasonView = findViewById(R.id.tv_reason)
        setBlurBackgroundEnable(false)
        setBackground(null as Drawable?)
        setPopupGravity(Gravity.TOP or Gravity.END)
    }

    /**
     * Get reason Views.
     */
    fun getReasonView(): TextView? {
        return reasonView
    }

    /**
     * Set reason Views.
     */
    fun setReasonView(view: TextView?) {
        reasonView = view
    }

    override fun onCreateShowAnimation(): Animation {
        val set = AnimationSet(true)
        val t = DecelerateInterpolator()
        set.interpolator = t
        // Scales from zero to full size around a pivot at 90% of the popup's width and its full
        // height, so it appears to grow out of a point near its bottom-right corner.
        val x = ScaleAnimation(
            0f,
            1f,
            0f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.9f,
            Animation.RELATIVE_TO_SELF,
            1.0f
        )
        set.addAnimation(x)
        val y = AlphaAnimation(0f, 1f)
        set.addAnimation(y)
        return set
    }

    override fun onCreateDismissAnimation(): Animation {
        val set = AnimationSet(true)
        val t = DecelerateInterpolator()
        set.interpolator = t
        // Mirrors the show animation: it shrinks toward the same pivot while fading out.
        val x = ScaleAnimation(
            1f,
            0f,
            1f,
            0f,
            Animation.RELATIVE_TO_SELF,
            0.9f,
            Animation.RELATIVE_TO_SELF,
            1.0f
        )
        set.addAnimation(x)
        val y = AlphaAnimation(1f, 0f)
        set.addAnimation(y)
        return set
    }

    override fun showPopupWindow(v: View) {
        // The vertical offset is set again on every show, so the popup always sits 20 dp off the
        // anchor.
        val offsetWidth = DimensionUtil.dpToPx(20)
        setOffsetY(offsetWidth)
        super.showPopupWindow(v)
    }

    private fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_remove_reason)
    }

    /**
     * Writes to whichever TextView is current, including one supplied through setReasonView.
     */
    fun setReason(reason: String) {
        reasonView?.text = reason
    }
}
