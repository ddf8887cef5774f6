package com.quanorio.owner.view.popup

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import com.baidu.ocr.ui.util.DimensionUtil
import com.quanorio.owner.R
import razerdp.basepopup.BasePopupWindow

class RemoveReasonPopup(context: Context) : BasePopupWindow(context) {
    private var reasonView: TextView? = null

    init {
        reasonView = e(R.id.tv_reason)
        m(false)
        a(null as Drawable?)
        j(Gravity.TOP or Gravity.END)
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
            1.0f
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
            1.0f
        )
        set.addAnimation(x)
        val y = q(false)
        set.addAnimation(y)
        return set
    }

    override fun a(v: View) {
        val offsetWidth = DimensionUtil.dpToPx(20)
        i(offsetWidth)
        super.a(v)
    }

    override fun e(): View {
        return d(R.layout.popup_remove_reason)
    }

    fun setReason(reason: String) {
        reasonView?.text = reason
    }
}
