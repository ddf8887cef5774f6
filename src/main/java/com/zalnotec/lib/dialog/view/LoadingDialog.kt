/*
 * Shows a modal progress dialog built from the inflated loading_view layout. Inside one Dialog it
 * switches between a spinner, failure and success animations, or a caller's custom view. Defaults
 * come from DialogConfig.sharedBuilder at construction, and the chainable setters override them
 * for each instance. show() records a start time, and the delayed success, failure and dismiss
 * calls use it to keep the dialog visible for at least 500 ms. Child animations report their end
 * through onViewClick, which posts a delayed dismissal when autoDismiss is on, and the
 * Handler-based calls need a thread with a Looper, such as the main thread.
 */
package com.zalnotec.lib.dialog.view

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zalnotec.lib.dialog.R
import com.zalnotec.lib.dialog.config.DialogConfig
import com.zalnotec.lib.dialog.listener.DialogActionListener
import com.zalnotec.lib.dialog.listener.ViewClickListener

class LoadingDialog(private val context: Context)  : ViewClickListener {

    /**
     * The order is loading, failed, success, custom frame. resetViews hides all four, and
     * setDrawColor reaches only those that are BaseLoadingView.
     */
    private val views: MutableList<View> = ArrayList()
    private val dialog: Dialog
    private var dismissListener: DialogActionListener? = null

    private var loadingCustomView: View? = null
    private var failedCustomView: View? = null
    private var successCustomView: View? = null

    /**
     * Stays 0 until show() runs, so a delayed call made before any show() sees a huge elapsed time
     * and waits 0 ms.
     */
    private var startTime = 0L // 展示开始时间
    private val minShowDuration = 500L // 至少展示时长

    private var textSize: Float
    private var loadingText: String?
    private var successText: String?
    private var failedText: String?
    private var autoDismiss: Boolean
    private var locked: Boolean
    private var autoDismissDelay: Long

    private var drawColor: Int
    private var contentView: View
    private val config = DialogConfig.sharedBuilder.self()

    private fun applyDefaultTextSize() {
        setTextSize(config.textSize)
    }

    init {
        // Inflated without a parent. The text size is applied only at the end of init, because
        // setTextSize looks up the text view inside this tree.
        contentView = LayoutInflater.from(context).inflate(R.layout.loading_view, null)
        views.add(contentView.findViewById<View>(R.id.loadingView))
        views.add(contentView.findViewById<View>(R.id.failedView))
        views.add(contentView.findViewById<View>(R.id.successView))
        views.add(contentView.findViewById<View>(R.id.customView))

        dialog = Dialog(context, R.style.loading_dialog)

        textSize = config.textSize
        loadingText = config.loadingText
        successText = config.successText
        failedText = config.failText
        locked = true
        autoDismiss = config.isShowMask
        autoDismissDelay = config.delayMillis
        drawColor = config.loadingColor


        contentView.findViewById<LoadingView>(R.id.loadingView).setOnDrawFinishListener(this)
        contentView.findViewById<FailedView>(R.id.failedView).setOnDrawFinishListener(this)
        contentView.findViewById<SuccessView>(R.id.successView).setOnDrawFinishListener(this)
        // locked starts true, so the dialog cannot be cancelled with the back key until
        // setLocked(false) is called.
        dialog.setCancelable(!locked)
        dialog.setContentView(
            contentView.findViewById<View>(R.id.loading_dialog) as LinearLayout,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )

        applyDefaultTextSize()
    }


    fun show() {
        // Sets the time base for the minimum-display rule used by the Delayed methods.
        startTime = SystemClock.elapsedRealtime()
        resetViews()
        contentView.findViewById<LoadingView>(R.id.loadingView).visibility = View.VISIBLE
        dialog.show()
        contentView.findViewById<TextView>(R.id.text).text = loadingText
        // The spinner repeats indefinitely and never calls onViewClick, so the loading state never
        // starts auto-dismiss.
        contentView.findViewById<LoadingView>(R.id.loadingView).start(1000)
    }

    fun showSuccessCustomView() {
        resetViews()
        // Returns early when no custom view is set; by then resetViews has already hidden the
        // built-in views.
        val successCustomView = successCustomView ?: return
        val parent = contentView.findViewById<FrameLayout>(R.id.customView)
        // The frame is cleared first because a View can have only one parent, and the frame holds
        // one custom view at a time.
        parent.removeAllViews()
        contentView.findViewById<FrameLayout>(R.id.customView).visibility = View.VISIBLE
        contentView.findViewById<FrameLayout>(R.id.customView).addView(successCustomView)
        dialog.show()
    }

    fun showLoadingCustomView() {
        resetViews()
        val loadingCustomView = loadingCustomView ?: return
        val parent = contentView.findViewById<FrameLayout>(R.id.customView)
        parent.removeAllViews()
        contentView.findViewById<FrameLayout>(R.id.customView).visibility = View.VISIBLE
        contentView.findViewById<FrameLayout>(R.id.customView).addView(loadingCustomView)
        dialog.show()
        // Custom views have no end callback, so auto-dismiss is triggered right away. The
        // dismissal follows autoDismissDelay later, plus any remaining minimum display time.
        onViewClick(loadingCustomView)
    }

    fun showFailedCustomView() {
        resetViews()
        val failedCustomView = failedCustomView ?: return
        val parent = contentView.findViewById<FrameLayout>(R.id.customView)
        parent.removeAllViews()
        contentView.findViewById<FrameLayout>(R.id.customView).visibility = View.VISIBLE
        contentView.findViewById<FrameLayout>(R.id.customView).addView(failedCustomView)
        dialog.show()
        onViewClick(failedCustomView)
    }

    fun setLoadingCustomView(loadingCustomView: View): LoadingDialog {
        this.loadingCustomView = loadingCustomView
        return this
    }

    fun setFailedCustomView(failedCustomView: View): LoadingDialog {
        this.failedCustomView = failedCustomView
        return this
    }

    fun setSuccessCustomView(successCustomView: View): LoadingDialog {
        this.successCustomView = successCustomView
        return this
    }

    /**
     * 设置自定义弹窗的消失监听
     */
    fun setOnDialogDismissListener(l: DialogActionListener) {
        this.dismissListener = l
    }

    /**
     * 弹窗显示的文字
     */
    fun setLoadingText(string: String): LoadingDialog {
        loadingText = string
        return this
    }


    fun setSuccessText(text: String): LoadingDialog {
        successText = text
        return this
    }


    fun setFailedText(text: String): LoadingDialog {
        failedText = text
        return this
    }


    fun setAutoDismiss(autoDismiss: Boolean): LoadingDialog {
        this.autoDismiss = autoDismiss
        return this
    }

    fun setLocked(locked: Boolean): LoadingDialog {
        this.locked = locked
        // Cancelable is the inverse of locked, so a locked dialog ignores the back key.
        dialog.setCancelable(!locked)
        return this
    }


    fun setTextSize(size: Float): LoadingDialog {
        textSize = size
        (contentView.findViewById<View>(R.id.text) as TextView).textSize = textSize
        return this
    }

    fun setCustomViewSize(size: Int): LoadingDialog {
        val layoutParams = LinearLayout.LayoutParams(size, size)
        contentView.findViewById<View>(R.id.customView).layoutParams = layoutParams
        return this
    }

    fun setDialogBackgroundColor(color: Int): LoadingDialog {
        contentView.findViewById<LinearLayout>(R.id.loading_dialog).setBackgroundColor(color)
        return this
    }

    fun setDialogSquareSize(size: Int): LoadingDialog {
        return setDialogSize(size, size)
    }

    fun setDrawColor(color: Int): LoadingDialog {
        drawColor = color
        // Only the built-in drawn views are recolored; the type filter skips the custom view
        // frame.
        for (view in views.filterIsInstance<BaseLoadingView>()) {
            view.setDrawColor(color)
        }
        return this
    }

    fun setDialogSize(width: Int, height: Int): LoadingDialog {
        // The window size is changed by editing the window attributes and assigning them back. The
        // content view is then set again with match-parent params so it fills the new size.
        dialog.window?.setGravity(Gravity.CENTER)
        val params = dialog.window?.attributes
        params?.width = width
        params?.height = height
        dialog.window?.attributes = params
        dialog.setContentView(
            contentView.findViewById<View>(R.id.loading_dialog) as LinearLayout,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )
        return this
    }

    fun onProgress(progress: Int) {}
    fun showSuccessDelayed() {
        val elapsed = SystemClock.elapsedRealtime() - startTime
        // Waits out the rest of the 500 ms minimum. If the dialog was shown at t=0, a call at
        // t=200 waits 300 ms and a call at t=800 waits 0.
        val delay = if (elapsed >= minShowDuration) 0L else minShowDuration - elapsed
        Handler().postDelayed({
            showSuccessNow()
        }, delay)
    }

    private fun showSuccessNow() {
        resetViews()
        contentView.findViewById<SuccessView>(R.id.successView).visibility = View.VISIBLE
        dialog.show()
        contentView.findViewById<TextView>(R.id.text).text = successText
        contentView.findViewById<SuccessView>(R.id.successView).start()
    }

    fun showFailedDelayed() {
        val elapsed = SystemClock.elapsedRealtime() - startTime
        val delay = if (elapsed >= minShowDuration) 0L else minShowDuration - elapsed
        Handler().postDelayed({
            showFailedNow()
        }, delay)
    }

    private fun showFailedNow() {
        resetViews()
        contentView.findViewById<FailedView>(R.id.failedView).visibility = View.VISIBLE
        dialog.show()
        contentView.findViewById<TextView>(R.id.text).text = failedText
        // When this animation ends, FailedView calls onViewClick, which may start auto-dismiss.
        contentView.findViewById<FailedView>(R.id.failedView).start()
    }

    private fun resetViews() {
        // The label is shown again in every state, including custom views, and keeps whatever text
        // it last had.
        contentView.findViewById<TextView>(R.id.text).visibility = View.VISIBLE
        for (view in views) {
            view.visibility = View.GONE
        }
    }


    fun dismissDelayed() {
        val elapsed = SystemClock.elapsedRealtime() - startTime
        val delay = if (elapsed >= minShowDuration) 0L else minShowDuration - elapsed
        Handler().postDelayed({
            dismissNow()
        }, delay)
    }

    private fun dismissNow() {
        resetViews()
        // Unlike dismiss(), this path hides the child views and notifies the dismiss listener
        // after the dialog closes.
        dialog.dismiss()
        dismissListener?.onAction()
    }

    val isShowing: Boolean
        get() = dialog.isShowing

    fun dismiss() {
        // Closes at once, with no minimum display time, no view reset and no listener call.
        dialog.dismiss()
    }

    override fun onViewClick(view: View?) {
        // The total wait before closing is autoDismissDelay plus whatever remains of the 500 ms
        // minimum at that point, which is usually 0 by then.
        if (autoDismiss) {
            Handler().postDelayed({ scheduleDismiss() }, autoDismissDelay)
        }
    }

    private fun scheduleDismiss() {
        dismissDelayed()
    }

}
