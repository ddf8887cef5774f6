/*
 * Shows a full-screen popup for entering a reason, with a title, an edit field, and cancel and
 * confirm buttons. Every tap on the backdrop, cancel or confirm closes the popup, and only confirm
 * first passes the entered text to the OnReasonConfirmListener. The popup is focusable and resizes
 * with the soft keyboard so the edit field can take input. The title can be set from a string or a
 * string resource once the views exist, which is already true after construction.
 */
package com.quanorio.base_widget.view.popup

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quanorio.base_widget.R

class ReasonPopup(mActivity: Activity) : View.OnClickListener {
    private val activity: Activity = mActivity
    private val decorView: View = mActivity.window.decorView
    private var popupWindow: PopupWindow? = null
    private var contentView: View? = null
    private var rootLayout: ConstraintLayout? = null
    private var cancelText: TextView? = null
    private var confirmText: TextView? = null
    private var titleText: TextView? = null
    private var reasonEdit: EditText? = null
    private var listener: OnReasonConfirmListener? = null
    val isShowing: Boolean
        get() = if (popupWindow != null) {
            popupWindow!!.isShowing
        } else false

    /**
     * Only the confirm button reaches the listener; if the edit field were not found, the safe
     * call gives null and the listener receives the string "null".
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id != R.id.tv_cancel && id == R.id.tv_confirm) {
            if (listener != null) {
                listener!!.onConfirm(reasonEdit?.text.toString())
            }
        }
        dismiss()
    }

    interface OnReasonConfirmListener {
        fun onConfirm(reason: String)
    }

    /**
     * Views are looked up after the popup window is built, because initViews reads contentView,
     * and listeners are attached once those views exist.
     */
    init {
        initPopupWindow()
        initViews()
        initListeners()
    }

    private fun initPopupWindow() {
        val inflater = activity.layoutInflater
        contentView = inflater.inflate(R.layout.base_component_popup_reason, null)
        popupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        popupWindow!!.animationStyle = R.style.AnimBottomInBottomOut
        popupWindow!!.isOutsideTouchable = false
        popupWindow!!.update()
        popupWindow!!.isTouchable = true
        // Focus is needed here so the reason field can receive keyboard input, and
        // SOFT_INPUT_ADJUST_RESIZE resizes the popup when the keyboard opens.
        popupWindow!!.isFocusable = true
        popupWindow!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        contentView?.isFocusableInTouchMode = true
        contentView?.isFocusable = true
    }

    private fun initViews() {
        rootLayout = contentView!!.findViewById<View>(R.id.rl_root) as ConstraintLayout?
        cancelText = contentView!!.findViewById<View>(R.id.tv_cancel) as TextView?
        confirmText = contentView!!.findViewById<View>(R.id.tv_confirm) as TextView?
        titleText = contentView!!.findViewById<View>(R.id.tv_title) as TextView?
        reasonEdit = contentView!!.findViewById<View>(R.id.et_reason) as EditText?
    }

    private fun initListeners() {
        // The backdrop gets a listener too, so a tap outside the panel also closes the popup
        // without confirming.
        rootLayout!!.setOnClickListener(this)
        cancelText!!.setOnClickListener(this)
        confirmText!!.setOnClickListener(this)
    }

    /**
     * Positioned at 0,0 over the decor view; because it matches the parent in both directions, it
     * fills the window.
     */
    fun show() {
        if (popupWindow != null) {
            popupWindow!!.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    fun dismiss() {
        if (isShowing) {
            popupWindow!!.dismiss()
        }
    }

    fun setTitle(title: String) {
        if (titleText != null) {
            titleText!!.text = title
        }
    }

    /**
     * Resolves the resource through the hosting activity and, like the string overload, does
     * nothing if the title view is missing.
     */
    fun setTitle(resId: Int) {
        if (titleText != null) {
            titleText!!.text = activity.getString(resId)
        }
    }

    fun setListener(listener: OnReasonConfirmListener?) {
        this.listener = listener
    }

    companion object {
        private val TAG = ReasonPopup::class.java.simpleName
    }
}
