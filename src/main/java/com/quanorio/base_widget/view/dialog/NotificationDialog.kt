/*
 * Dialog with a title, a message and two buttons, built on ActivityDialog, which has already set
 * its layout before this class's init looks up the four text views. Text and visibility setters
 * act on whatever views are currently held. Either button dismisses the dialog before calling the
 * optional Callback2. The dialog stays non-cancelable unless setDismissible(true) is called.
 */
package com.quanorio.base_widget.view.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.quanorio.base_widget.R

class NotificationDialog(activity: Activity) : ActivityDialog(activity), View.OnClickListener {
    private var callback: Callback2? = null

    private var titleView: TextView
    private var contentView: TextView
    private var cancelView: TextView
    private var confirmView: TextView

    /**
     * findViewById finds these views because the base constructor has already applied the layout
     * from getLayoutResId.
     */
    init {
        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)
        cancelView = findViewById(R.id.tv_cancel)
        confirmView = findViewById(R.id.tv_confirm)

        cancelView.setOnClickListener(this)
        confirmView.setOnClickListener(this)
    }

    /**
     * Replacing a held view sends later text and visibility calls to it, while click listeners
     * stay on the views found in init.
     */
    fun setTitleView(view: TextView) {
        titleView = view
    }

    fun getTitleView(): TextView {
        return titleView
    }

    fun setMessageView(view: TextView) {
        contentView = view
    }

    fun getContentView(): TextView {
        return contentView
    }

    fun setCancelView(view: TextView) {
        cancelView = view
    }

    fun getCancelView(): TextView {
        return cancelView
    }

    fun setConfirmView(view: TextView) {
        confirmView = view
    }

    fun getConfirmView(): TextView {
        return confirmView
    }

    override fun getLayoutResId(): Int {
        return R.layout.base_component_dialog_notification
    }

    fun setTitleText(title: String) {
        titleView.text = title
    }

    fun setTitleText(resId: Int) {
        titleView.setText(resId)
    }

    fun setContentText(message: String) {
        contentView.text = message
    }

    fun setContentText(resId: Int) {
        contentView.setText(resId)
    }

    fun hideCancel() {
        cancelView.visibility = View.GONE
    }

    fun hideTitle() {
        titleView.visibility = View.GONE
    }

    fun hideContent() {
        contentView.visibility = View.GONE
    }

    fun hideConfirm() {
        confirmView.visibility = View.GONE
    }

    fun setConfirmText(message: String) {
        confirmView.text = message
    }

    fun setConfirmText(id: Int) {
        confirmView.setText(id)
    }

    fun setCancelText(message: String) {
        cancelView.text = message
    }

    fun setCancelText(id: Int) {
        cancelView.setText(id)
    }

    /**
     * Controls whether the back press can cancel the dialog, which the base constructor sets to
     * false.
     */
    fun setDismissible(dismissible: Boolean) {
        this.setCancelable(dismissible)
    }

    fun setCallback(callback: Callback2) {
        this.callback = callback
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Dismiss runs first, so the callback runs after the dialog has been closed.
            R.id.tv_cancel -> {
                dismiss()
                callback?.onCancel()
            }

            R.id.tv_confirm -> {
                dismiss()
                callback?.onConfirm()
            }
        }
    }

    interface Callback2 {
        fun onConfirm()
        fun onCancel()
    }
}
