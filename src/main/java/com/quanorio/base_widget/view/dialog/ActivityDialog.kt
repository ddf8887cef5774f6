/*
 * Base dialog bound to an Activity. Its constructor loads the layout a subclass names, sizes the
 * window to 90% of screen width with a cap of 900 pixels, and makes the dialog non-cancelable. The
 * show call does nothing while the stored activity is finishing.
 */
package com.quanorio.base_widget.view.dialog

import android.app.Activity
import android.app.Dialog
import android.util.DisplayMetrics
import android.view.Window
import android.view.WindowManager
import com.quanorio.base_widget.R

abstract class ActivityDialog : Dialog {

    /**
     * 当前 Activity.
     */
    private lateinit var activity: Activity

    /**
     * 内容视图的延迟初始化.
     */
    private val contentInit = lazy { setContentView(getLayoutResId()) }

    /**
     * 当前 Activity.
     */
    private var hostActivity: Activity? = null

    constructor(activity: Activity) : this(activity, R.style.BaseDialogStyle)

    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId) {
        this.activity = activity
        hostActivity = activity
        // getLayoutResId runs here, inside the base constructor and before subclass property
        // initializers, so its result must not depend on subclass fields.
        initContent()
        setCancelable(false)
    }

    fun getActivity(): Activity {
        return activity
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * 返回内容视图资源 ID.
     */
    abstract fun getLayoutResId(): Int

    /**
     * 初始化内容.
     */
    private fun initContent() {
        contentInit.value
    }

    /**
     * 设置内容视图.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        val window: Window = window ?: return
        val displayMetrics = DisplayMetrics()
        window.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val attributes: WindowManager.LayoutParams? = window.attributes
        // For example, a 1080-pixel-wide display gives 972, which is capped to 900, while a
        // 720-pixel one gives 648.
        attributes?.width = ((width * 0.9).toInt()).coerceAtMost(DEF_MAX_WIDTH)
    }

    /**
     * 显示 Dialog.
     */
    override fun show() {
        // For a finishing activity this returns without adding the dialog window.
        if (activity.isFinishing) return
        super.show()
    }

    companion object {
        /**
         * 最大宽度 (像素).
         */
        private const val DEF_MAX_WIDTH = 900
    }
}
