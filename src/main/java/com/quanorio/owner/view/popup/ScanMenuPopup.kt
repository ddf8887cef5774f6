/*
 * A menu popup with a single scan entry, anchored to the bottom-left of a view, that forwards scan
 * taps to the listener given to the constructor. It opens and closes with a scale-and-fade
 * animation pivoting near its top-right corner. Its position is offset from the anchor each time
 * it is shown.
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
import com.baidu.ocr.ui.util.DimensionUtil
import com.quanorio.owner.R
import razerdp.basepopup.BasePopupWindow

class ScanMenuPopup(context: Context, private val listener: OnScanListener) : BasePopupWindow(context),
    View.OnClickListener {

    init {
        setContentView(onCreateContentView())
        findViewById<View>(R.id.ll_scan).setOnClickListener(this)
        setBlurBackgroundEnable(false)
        setBackground(null as Drawable?)
        setPopupGravity(Gravity.BOTTOM or Gravity.LEFT)
    }

    interface OnScanListener {
        fun onScan()
    }

    override fun onCreateShowAnimation(): Animation {
        val set = AnimationSet(true)
        val t = DecelerateInterpolator()
        set.interpolator = t
        // Pivot at 90% of the width and 0 of the height, so the menu grows down and out from near
        // its top-right corner.
        val x = ScaleAnimation(
            0f,
            1f,
            0f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.9f,
            Animation.RELATIVE_TO_SELF,
            0f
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
        val x = ScaleAnimation(
            1f,
            0f,
            1f,
            0f,
            Animation.RELATIVE_TO_SELF,
            0.9f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        set.addAnimation(x)
        val y = AlphaAnimation(1f, 0f)
        set.addAnimation(y)
        return set
    }

    override fun showPopupWindow(v: View) {
        val vWidth = v.width
        val offsetWidth = DimensionUtil.dpToPx(20)
        // Example: if the anchor is 100 px wide and 20 dp comes to 60 px, the popup shifts 110 px
        // across; it also drops 14 dp down.
        setOffsetX(vWidth / 2 + offsetWidth)
        setOffsetY(DimensionUtil.dpToPx(14))
        super.showPopupWindow(v)
    }

    private fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_menu)
    }

    override fun onClick(v: View) {
        // Only ll_scan is registered with this listener. The popup is not dismissed here.
        if (v.id == R.id.ll_scan) {
            listener.onScan()
        }
    }
}
