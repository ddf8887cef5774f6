package com.quanorio.owner.view.popup

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import com.baidu.ocr.ui.util.DimensionUtil
import com.quanorio.owner.R
import razerdp.basepopup.BasePopupWindow

class ScanMenuPopup(context: Context, private val listener: OnScanListener) : BasePopupWindow(context),
    View.OnClickListener {

    init {
        e<View>(R.id.ll_scan).setOnClickListener(this)
        m(false)
        a(null as Drawable?)
        j(Gravity.BOTTOM or Gravity.LEFT)
    }

    interface OnScanListener {
        fun onScan()
    }

    override fun c(): Animation {
        val set = AnimationSet(true)
        val t = DecelerateInterpolator()
        set.interpolator = t
        val x = a(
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
        val y = M()
        set.addAnimation(y)
        return set
    }

    override fun d(): Animation {
        val set = AnimationSet(true)
        val t = DecelerateInterpolator()
        set.interpolator = t
        val x = a(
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
        val y = q(false)
        set.addAnimation(y)
        return set
    }

    override fun a(v: View) {
        val vWidth = v.width
        val offsetWidth = DimensionUtil.dpToPx(20)
        h(vWidth / 2 + offsetWidth)
        i(DimensionUtil.dpToPx(14))
        super.a(v)
    }

    override fun e(): View {
        return d(R.layout.popup_menu)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.ll_scan) {
            listener.onScan()
        }
    }
}
