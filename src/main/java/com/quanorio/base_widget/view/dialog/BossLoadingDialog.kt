/*
 * Shows a non-cancelable loading dialog with a spinning icon and optional text, and keeps it on
 * screen for at least MIN_SHOW_DURATION_MS once shown. showDialog records the show time and sets
 * showRequested, and dismiss posts dismissRunnable after whatever part of that minimum is left.
 * When the delayed dismissal fires while the fragment is not resumed, dismissPending is set so
 * that onResume finishes it. onDismiss clears showRequested so the showDialog overload that takes
 * a FragmentManager can show the dialog again, and onDestroyView stops the animator and drops any
 * queued dismissal.
 */
package com.quanorio.base_widget.view.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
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
import java.util.concurrent.atomic.AtomicBoolean

class BossLoadingDialog : DialogFragment() {
    private var iconView: ImageView? = null
    private var contentText: TextView? = null
    private var rotateAnimator: ValueAnimator? = null
    /**
     * Starts empty, and is replaced by the ARG_TEXT argument in onCreateDialog when arguments
     * exist.
     */
    private var content: String? = ""
    /**
     * Set when a show is requested and cleared only in onDismiss, so it blocks a second show
     * through the FragmentManager overload until the dialog has been dismissed.
     */
    private var showRequested = AtomicBoolean(false)
    private val handler: Handler = Handler()
    private var dismissPending = false
    /**
     * Elapsed-realtime milliseconds when the FragmentManager overload last showed the dialog;
     * dismiss measures the minimum display time from here.
     */
    private var showStartTime = 0L

    private val dismissRunnable = Runnable { dismissIfResumed() }

    /**
     * Calls super.dismiss() because the overridden dismiss only schedules this runnable; when not
     * resumed the dismissal is flagged for onResume instead.
     */
    private fun dismissIfResumed() {
        if (isResumed) {
            super.dismiss()
        }
        dismissPending = !isResumed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (dismissPending) {
            super.dismiss()
            dismissPending = false
        }
    }

    override fun onDestroyView() {
        stopRotation()
        handler.removeCallbacks(dismissRunnable)
        super.onDestroyView()
    }

    /**
     * Text is applied only when non-empty, so the layout's own text stays otherwise, and setting
     * isCancelable to false keeps back presses and outside touches from closing the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        if (args != null) {
            content = args.getString(ARG_TEXT)
        }
        val contentView = LayoutInflater.from(activity)
            .inflate(R.layout.base_component_dialog_boss_loading, null)
        val builder = AlertDialog.Builder(activity!!, R.style.LoadingDialogStyle)
        builder.setView(contentView)
        iconView = contentView.findViewById(R.id.iv_img)
        contentText = contentView.findViewById(R.id.tv_content)
        if (contentText != null && !TextUtils.isEmpty(content)) {
            contentText?.text = content
        }
        //启动图标旋转
        startRotation()
        val dialog = builder.create()
        isCancelable = false
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showRequested.set(false)
    }

    /**
     * [AlertDialog.onCreate]后，调用[Dialog.isShowing]方法来判断对话框是否展示
     */
    val isDialogShowing: Boolean
        get() = dialog != null && dialog!!.isShowing

    /**
     * 已请求展示，且对话框尚未关闭
     */
    private val isShowRequested: Boolean
        get() = showRequested.get()

    /**
     * Has no effect before onCreateDialog has found the text view, or when text is empty.
     */
    fun setContent(text: String) {
        if (contentText != null && !TextUtils.isEmpty(text)) {
            contentText?.text = text
        }
    }

    /**
     * 启动图标旋转动画
     */
    private fun startRotation() {
        if (iconView == null) {
            return
        }
        // One full turn from 0 to 360 degrees every 1000 ms, with a linear interpolator and
        // infinite repeats, so the icon spins at a steady speed with no easing at the point where
        // each turn restarts.
        rotateAnimator = ObjectAnimator.ofFloat(iconView, View.ROTATION, 0f, 360f)
        rotateAnimator?.apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 1000
            start()
        }
    }

    /**
     * 停止图标旋转动画
     */
    private fun stopRotation() {
        if (iconView == null) {
            return
        }
        if (rotateAnimator != null) {
            rotateAnimator?.cancel()
            rotateAnimator = null
            iconView?.clearAnimation()
        }
    }

    /**
     * Marks the show as requested even when nothing is shown; with checkShow false, or while the
     * dialog is already showing, no transaction is used.
     */
    fun showDialog(
        fragmentTransaction: FragmentTransaction, tag: String,
        checkShow: Boolean
    ) {
        showRequested.set(true)
        if (checkShow) {
            if (dialog != null && dialog!!.isShowing) {
                return
            }
            super.show(fragmentTransaction, tag)
        }
    }

    /**
     * Returns without showing when there is no manager, the fragment is already added, or an
     * earlier request has not yet been dismissed. Any fragment already under DIALOG_TAG is removed
     * in the same transaction that adds this one.
     */
    fun showDialog(fragmentManager: FragmentManager?, checkShow: Boolean) {
        if (fragmentManager == null || isAdded) {
            return
        }
        if (isShowRequested) {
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
            showRequested.set(true)
            super.show(fragmentTransaction, DIALOG_TAG)
        }
    }

    fun onHidden() {}

    /**
     * Example: shown at 1000 ms and dismissed at 1200 ms gives a duration of 200 and a delay of
     * 300, while a dismiss at 1700 ms gives a delay of 0. If no show was requested and the dialog
     * is not showing, nothing is posted.
     */
    override fun dismiss() {
        if (isShowRequested || (dialog != null && dialog!!.isShowing)) {
            val duration = SystemClock.elapsedRealtime() - showStartTime
            val delay = if (duration >= MIN_SHOW_DURATION_MS) 0L else MIN_SHOW_DURATION_MS - duration
            handler.postDelayed(dismissRunnable, delay)
        }
    }

    companion object {
        const val DIALOG_TAG = "loading_dialog"
        const val ARG_TEXT = "text"
        const val MIN_SHOW_DURATION_MS = 500L
        fun newInstance(): BossLoadingDialog {
            val fragment = BossLoadingDialog()
            return fragment
        }

        fun newInstance(text: String): BossLoadingDialog {
            val fragment = BossLoadingDialog()
            val args = Bundle()
            args.putString(ARG_TEXT, text)
            fragment.arguments = args
            return fragment
        }
    }
}
