/*
 * Gives dialogs one shared setup. The constructor inflates the subclass layout once, sizes the
 * window, and makes the dialog non-cancelable. show is skipped while the owning activity is
 * finishing.
 */
package com.quanorio.owner.base

import android.app.Activity
import android.app.Dialog
import android.util.DisplayMetrics
import com.quanorio.owner.R

abstract class BaseDialog2 : Dialog {

    var activity: Activity

    /**
     * The lazy wrapper makes sure the layout is inflated through setContentView at most once per
     * dialog.
     */
    private val contentLazy: Lazy<Unit> = lazy { setContentView(layoutId) }
    private val contextActivity: Activity

    abstract val layoutId: Int

    constructor(activity: Activity) : this(activity, R.style.BaseDialogStyle) {}

    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId) {
        this.activity = activity
        contextActivity = this.activity
        initContent()
        this.setCancelable(false)
    }

    private fun initContent()  {
        contentLazy.value
    }
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        val dialogWindow = window ?: return
        val metrics = DisplayMetrics()
        dialogWindow.windowManager?.defaultDisplay?.getMetrics(metrics)
        // 90% of the screen width, at most 900px
        val dialogWidth = (metrics.widthPixels * 0.9).toInt()

        // For example, a 1080px-wide screen gives 972, which is capped to 900; a 720px screen
        // gives 648, which is kept.
        dialogWindow.attributes?.width = Math.min(dialogWidth, 900)
    }

    override fun show() {
        // Showing a dialog for a finishing activity is skipped, so in that case the call does
        // nothing.
        if (!activity.isFinishing) super.show()
    }
}
