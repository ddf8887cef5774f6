/*
 * Shows a non-cancelable result dialog whose donut progress animates from 100 down to 10 over
 * MIN_SHOW_DURATION, then reveals an icon and calls the finish listener 2500 ms later. The message
 * comes from setText, or else from the ARG_TEXT argument that newInstance stores. showInManager
 * records when the dialog was shown and replaces any fragment already under DIALOG_TAG. dismiss
 * delays the real dismissal until the dialog has been visible for at least MIN_SHOW_DURATION. If
 * the fragment is not resumed when that delay runs out, dismissPending makes onResume finish the
 * dismissal.
 */
package com.quanorio.owner.view.dialog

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
import com.quanorio.owner.R
import com.zalnotec.lib.update.DonutProgress

class ResultSuccessDialog : DialogFragment() {


    private var iconView: ImageView? = null
    private var progressView: DonutProgress? = null
    private var messageView: TextView? = null
    private var text: String? = null
    private val handler = Handler()

    private var dismissPending = false

    private var animator: ValueAnimator? = null

    /**
     * Posted by dismiss. It dismisses only while the fragment is resumed; otherwise it leaves
     * dismissPending true so that onResume completes the dismissal later.
     */
    private val dismissRunnable = Runnable {
        if (isResumed) {
            super@ResultSuccessDialog.dismiss()
        }
        dismissPending = !isResumed
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.base_widget_dialog_result_success, null)
        val builder = AlertDialog.Builder(
            activity!!, R.style.LoadingDialogStyle
        )
        builder.setView(contentView)

        iconView = contentView.findViewById(R.id.iv_img)
        progressView = contentView.findViewById(R.id.pb_custom)
        messageView = contentView.findViewById(R.id.tv_text)

        // A value already given through setText wins over the argument bundle.
        text = text ?: arguments?.getString(ARG_TEXT)

        if (!TextUtils.isEmpty(text)) {
            messageView!!.text = text
        }

        // Posting to the view's queue delays the animation until after the current pass, once the
        // dialog content has been set up.
        messageView!!.post{
            startProgressAnimation()
        }


        val dialog = builder.create()
        this.isCancelable = false

        return dialog

    }

    private var finishListener: OnFinishListener? = null

    fun setFinishListener(callback: OnFinishListener) {
        finishListener = callback
    }

    private fun startProgressAnimation(){
        if (progressView == null|| iconView == null) return
        // Counts linearly from 100 to 10 over 500 ms and pushes each value to the donut. When the
        // last value, 10, arrives, the icon is shown and the finish callback is scheduled.
        animator = ValueAnimator.ofInt(MAX_PROGRESS, COUNTDOWN_END)
        animator?.duration = MIN_SHOW_DURATION
        animator?.interpolator = LinearInterpolator()
        animator?.addUpdateListener { animation ->
            val current = animation.animatedValue as Int
            progressView!!.setProgress(current)
            if(current == COUNTDOWN_END){
                iconView!!.visibility =View.VISIBLE
                handler.postDelayed({
                    notifyFinish()
                },2500)

            } }
    animator?.start()
    }

    private fun notifyFinish(){
        finishListener?.onFinish()
    }

    fun setText(text: String) {
        this.text = text
        messageView?.text = this.text
    }

    private fun cancelAnimation() {
        if (animator == null)
            return

        animator?.cancel()
        animator = null
    }

    override fun onResume() {
        super.onResume()
        // Completes a dismissal whose delayed runnable fired while the fragment was not resumed.
        if(dismissPending) {
            super.dismiss()
            dismissPending = false
        }
    }

    override fun onDestroyView() {
        // Stops the animator and drops any queued dismissal so that neither runs against a
        // destroyed view.
        this.cancelAnimation()
        handler.removeCallbacks(dismissRunnable)
        super.onDestroyView()
    }

    open fun onDismissHook() {}


    fun isDialogShowing(): Boolean {
        return dialog != null && dialog?.isShowing == true
    }

    fun showInTransaction(manager: FragmentTransaction, tag: String, shouldShow: Boolean) {
        if (shouldShow) {
            if (isDialogShowing()) {
                return
            }
            super.show(manager, tag)
        }
    }

    fun showInManager(manager: FragmentManager?, shouldShow: Boolean) {
        // Does nothing when there is no manager or when this fragment is already added.
        if (manager == null || isAdded) return

        val x = shouldShow && !isDialogShowing()
        if (x) {
            val ft = manager.beginTransaction()
            // Removes any earlier fragment with the same tag, so only one result dialog is on
            // screen.
            val laSetOrder = manager.findFragmentByTag(DIALOG_TAG)
            if (laSetOrder != null) {
                ft.remove(laSetOrder)
            }
            ft.addToBackStack(null)
            // dismiss reads this timestamp to enforce the minimum display time.
            showTimeMillis = SystemClock.elapsedRealtime()
            super.show(ft, DIALOG_TAG)
        }
    }

    override fun dismiss() {
        // Calling dismiss while the dialog is not showing has no effect.
        if (isDialogShowing()) {
            val now = SystemClock.elapsedRealtime()
            val diff = now - showTimeMillis
            // Example: shown at 1000 ms and dismissed at 1200 ms gives diff 200, so the runnable
            // waits 300 ms; dismissed at 1700 ms or later, it is posted with no delay.
            handler.postDelayed(dismissRunnable, if (diff >= MIN_SHOW_DURATION) 0L else MIN_SHOW_DURATION - diff)
        }
    }

    private var showTimeMillis: Long = 0L

    companion object Factory {
        @JvmField
        val MIN_SHOW_DURATION = 500L

        @JvmField
        val DIALOG_TAG = "result_success_dialog"


        private val MAX_PROGRESS = 100

        private val COUNTDOWN_END = 10

        private val ARG_TEXT = "text"

        fun newInstance(content: String): ResultSuccessDialog {
            val args = Bundle()
            args.putString(ARG_TEXT, content)
            val fragment = ResultSuccessDialog()
            fragment.arguments = args
            return fragment
        }

    }

    interface OnFinishListener{
        fun onFinish()
    }
}
