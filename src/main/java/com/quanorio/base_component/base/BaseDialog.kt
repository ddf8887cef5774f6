/*
 * Base dialog that inflates the subclass layout from contentView() while being constructed and
 * cannot be cancelled. It sizes its window to 90% of the screen width, capped at 900 px, and does
 * not show once its host activity is finishing.
 */
package com.quanorio.base_component.base

import android.app.Activity
import android.app.Dialog
import android.util.DisplayMetrics

import com.quanorio.base_component.R

/**
 *
 * @ClassName BaseDialog
 *
 */
abstract class BaseDialog : Dialog {
    var activity: Activity

    private var mActivity: Activity? = null

    @JvmOverloads
    constructor(activity: Activity, theme: Int = R.style.BaseDialogStyle) : super(activity, theme) {
        this.activity = activity
        mActivity = this.activity
        setSetContentView()
        // 防止点击空白区域消失
        setCancelable(false)
    }

    abstract fun contentView(): Int

    private fun setSetContentView() {
        setContentView(contentView())
    }

    /**
     * Width is min(screen width × 0.9, 900). A 1080 px screen gives 972, which is capped to 900; a
     * 720 px screen gives 648.
     */
    override fun setContentView(contentView: Int) {
        super.setContentView(contentView)
        val window = getWindow() ?: return
        val dm = DisplayMetrics()
        val windowMgr = window.windowManager
        if (null != windowMgr) {
            val disp = windowMgr.defaultDisplay
            if (null != disp) disp.getMetrics(dm)
        }
        val width = dm.widthPixels
        val windowsParams = window.attributes
        if (null != windowsParams) windowsParams.width = Math.min((width * 0.9).toInt(), 900)
    }

    override fun show() {
        if (!activity.isFinishing) {
            super.show()
        }
    }
}
