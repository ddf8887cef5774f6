/*
 * Shows a full-screen popup over the activity's window with a content message and cancel and sign
 * buttons. The constructor first creates and configures the PopupWindow, then binds the views;
 * bindViews depends on the contentView that setupPopup inflated, so that order is needed. A tap on
 * either button notifies the ContractActionListener and then hides the popup.
 */
package com.quanorio.owner.view.popup

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.quanorio.owner.R

class NewContractPopup(private val activity: Activity) : View.OnClickListener {

    private val decorView: View = activity.window.decorView
    private var popupWindow: PopupWindow? = null

    private var contentView: View? = null
    private var contractLayout: RelativeLayout? = null
    private var contentText: TextView? = null
    private var cancelButton: Button? = null
    private var signButton: Button? = null

    private var listener: ContractActionListener? = null

    init {
        setupPopup()
        bindViews()
    }

    private fun setupPopup() {
        contentView = activity.layoutInflater.inflate(R.layout.popup_new_contract, null)
        // The last argument makes the window focusable, so it takes key and input focus while
        // shown.
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)

        popupWindow?.animationStyle = R.style.AnimBottomInBottomOut
        popupWindow?.isOutsideTouchable = true
        popupWindow?.update()
        popupWindow?.isTouchable = true
        popupWindow?.isFocusable = true
        popupWindow?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        contentView?.isFocusableInTouchMode = true

        // A transparent background drawable is set so the popup's own layout defines everything
        // that is visible.
        val dw = ColorDrawable(ContextCompat.getColor(activity, R.color.transparent))
        popupWindow?.setBackgroundDrawable(dw)
    }

    private fun bindViews() {
        val contentView = contentView!!
        contentText = contentView.findViewById(R.id.tv_content)
        cancelButton = contentView.findViewById(R.id.btn_cancel)
        signButton = contentView.findViewById(R.id.btn_sign)

        // Both buttons share onClick, which tells them apart by view id.
        cancelButton!!.setOnClickListener(this)
        signButton!!.setOnClickListener(this)
    }

    fun show() {
        // Placed at 0,0 with no gravity; with MATCH_PARENT size it covers the whole decor view.
        popupWindow?.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0)
    }

    fun hide() {
        // Dismisses only when the popup is showing, so repeated calls are harmless.
        if (isShowing()) {
            popupWindow?.dismiss()
        }
    }

    fun setContent(content: String) {
        contentText?.text = content
    }

    fun setContentRes(@StringRes res: Int) {
        contentText?.text = activity.getString(res)
    }


    private fun isShowing(): Boolean {
        return popupWindow?.isShowing ?: false
    }

    fun setListener(listener: ContractActionListener?) {
        this.listener = listener
    }

    /**
     * A listener must be set before either button is tapped, because the calls use a non-null
     * assertion. The popup hides after any click.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_cancel -> {
                listener!!.onCancel()
            }
            R.id.btn_sign -> {
                listener!!.onSign()
            }
        }

        hide()
    }


    interface ContractActionListener {
        fun onSign()

        fun onCancel()
    }

    companion object Factory {
        private val TAG = NewContractPopup::class.java.simpleName
    }

}
