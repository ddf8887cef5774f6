/*
 * Shows a non-cancelable result dialog whose ring progress counts down from PROGRESS_MAX to
 * PROGRESS_MIN, then reveals an icon and, 2500 ms later, calls the OnFinishedListener.
 * onCreateDialog finds the views, applies text from setText or the arguments, and posts the
 * animation to start once the text view has gone through layout. dismiss keeps the dialog up for
 * at least MIN_SHOW_DURATION_MS after showDialog recorded the show time, and the posted dismissal
 * is deferred to onResume when the fragment is not resumed. onDestroyView cancels the progress
 * animator and any queued dismissal.
 */
package com.quanorio.base_widget.view.dialog

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.quanorio.base_widget.R

class ResultSuccessDialog : DialogFragment() {
    private var progressView: DonutProgress? = null
    private var iconView: ImageView? = null
    private var progressAnimator: ValueAnimator? = null
    private var listener: OnFinishedListener? = null
    private var textView: TextView? = null
    /**
     * Holds text passed to setText before the view exists; onCreateDialog uses the TEXT_KEY
     * argument only when this is still null.
     */
    private var text: String? = null
    private var showStartTime = 0L
    private var dismissPending = false
    private val handler = Handler()

    interface OnFinishedListener {
        fun onFinished()
    }

    private val dismissRunnable = Runnable { dismissIfResumed() }

    private fun dismissIfResumed() {
        if (isResumed) {
            super.dismiss()
        }
        dismissPending = !isResumed
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = LayoutInflater.from(activity)
            .inflate(R.layout.base_widget_dialog_result_success, null)
        val builder = AlertDialog.Builder(activity!!, R.style.LoadingDialogStyle)
        builder.setView(contentView)
        iconView = contentView.findViewById(R.id.iv_img)
        progressView = contentView.findViewById(R.id.pb_custom)
        textView = contentView.findViewById(R.id.tv_text)
        if (text == null) {
            text = arguments?.getString(TEXT_KEY)
        }
        if (!TextUtils.isEmpty(text)) {
            textView!!.text = text
        }
        // Posting to the text view delays the countdown until after layout, so the ring is
        // measured before it starts animating.
        textView!!.post { startProgressOnLayout() }
        val dialog = builder.create()
        isCancelable = false
        return dialog
    }

    private fun startProgressOnLayout() {
        animateProgress()
    }

    /**
     * [AlertDialog.onCreate]后，调用[Dialog.isShowing]方法来判断对话框是否展示
     */
    val isDialogShowing: Boolean
        get() = dialog != null && dialog!!.isShowing

    fun setListener(listener: OnFinishedListener) {
        this.listener = listener
    }

    /**
     * Over 500 ms the integer value runs linearly from 100 down to 10, and each frame goes to
     * onProgressUpdate.
     */
    private fun animateProgress() {
        if (progressView == null || iconView == null) {
            return
        }
        progressAnimator = ValueAnimator.ofInt(PROGRESS_MAX, PROGRESS_MIN)
        progressAnimator?.apply {
            duration = 500
            interpolator = LinearInterpolator()
            addUpdateListener { animation -> onProgressUpdate(animation) }
            start()
        }
    }

    /**
     * The final frame delivers PROGRESS_MIN, so the icon appears at about 500 ms and the listener
     * is called about 2500 ms after that, roughly 3000 ms from the start.
     */
    private fun onProgressUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Int
        progressView!!.progress = progress
        if (progress == PROGRESS_MIN) {
            iconView!!.visibility = View.VISIBLE
            handler.postDelayed({ notifyFinished() }, 2500)
        }
    }

    /**
     * Does nothing when no listener has been set.
     */
    private fun notifyFinished() {
        if (listener != null) {
            listener!!.onFinished()
        }
    }

    /**
     * Storing the text lets a call made before onCreateDialog still be shown, because
     * onCreateDialog prefers this value over the argument.
     */
    fun setText(text: String) {
        this.text = text
        textView?.text = text
    }

    /**
     * 停止进度条的动画
     */
    private fun stopProgressAnimation() {
        if (progressAnimator == null) {
            return
        }
        progressAnimator?.cancel()
        progressAnimator = null
    }

    override fun onDestroyView() {
        stopProgressAnimation()
        handler.removeCallbacks(dismissRunnable)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (dismissPending) {
            super.dismiss()
            dismissPending = false
        }
    }

    /**
     * When checkShow is false, or the dialog is already showing, no transaction is used.
     */
    fun showDialog(
        fragmentTransaction: FragmentTransaction, tag: String,
        checkShow: Boolean
    ) {
        if (checkShow) {
            if (dialog != null && dialog!!.isShowing) {
                return
            }
            super.show(fragmentTransaction, tag)
        }
    }

    /**
     * Unlike the transaction overload, this one records showStartTime, and the dismiss timing
     * depends on that value. Any fragment already under DIALOG_TAG is removed first.
     */
    fun showDialog(fragmentManager: FragmentManager?, checkShow: Boolean) {
        if (fragmentManager == null || isAdded) {
            return
        }
        val showDialog = checkShow && !isDialogShowing
        if (showDialog) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            val fragment = fragmentManager.findFragmentByTag(DIALOG_TAG)
            if (fragment != null) {
                fragmentTransaction.remove(fragment)
            }
            fragmentTransaction.addToBackStack(null)
            showStartTime = SystemClock.elapsedRealtime()
            super.show(fragmentTransaction, DIALOG_TAG)
        }
    }

    fun onHidden() {}

    /**
     * Also schedules the dismissal while the dialog is not yet showing but was started under 500
     * ms ago; for example, started at 5000 ms and dismissed at 5300 ms gives a delay of 200 ms.
     */
    override fun dismiss() {
        if (isDialogShowing || SystemClock.elapsedRealtime() - showStartTime < MIN_SHOW_DURATION_MS) {
            val duration = SystemClock.elapsedRealtime() - showStartTime
            val delay = if (duration >= MIN_SHOW_DURATION_MS) 0L else MIN_SHOW_DURATION_MS - duration
            handler.postDelayed(dismissRunnable, delay)
        }
    }

    companion object {
        const val DIALOG_TAG = "result_success_dialog"
        const val MIN_SHOW_DURATION_MS = 500L
        private const val TEXT_KEY = "text"
        private const val PROGRESS_MAX = 100
        private const val PROGRESS_MIN = 10
        fun newInstance(text: String): ResultSuccessDialog {
            val dialog = ResultSuccessDialog()
            val bundle = Bundle()
            bundle.putString(TEXT_KEY, text)
            dialog.arguments = bundle
            return dialog
        }
    }
}
