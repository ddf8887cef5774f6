/*
 * A full-screen PopupWindow that shows the agreement layout and reports which of its four controls
 * was tapped. The constructor inflates the layout, builds the popup and looks up the terms,
 * privacy, cancel and submit views, pointing their clicks at onClick. Each handled click dismisses
 * the popup first, then calls the matching Listener method if a listener has been set. show
 * anchors the popup on the activity's decor view; dismiss acts only while the popup is showing.
 */
package com.quanorio.lib.biz_agreement.popup

import android.app.Activity
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import com.quanorio.lib.biz_agreement.R

class AgreementDialog(mActivity: Activity) : View.OnClickListener {

    companion object {
        private val TAG = AgreementDialog::class.java.simpleName
    }

    private val activity = mActivity

    private val decorView: View = mActivity.window.decorView
    private var popupWindow: PopupWindow? = null

    /**
     * False when popupWindow is null as well as when the popup is hidden.
     */
    val isPopupShowing: Boolean
        get() {
            popupWindow?.run {
                return isShowing
            }
            return false
        }

    private var contentView: View? = null
    private var termsView: TextView? = null
    private var privacyView: TextView? = null
    private var cancelButton: Button? = null
    private var submitButton: Button? = null

    private var listener: Listener? = null

    /**
     * Order matters here. initViews searches the contentView that initPopup inflates, and
     * bindListeners dereferences those views with !!.
     */
    init {
        initPopup()
        initViews()
        bindListeners()
    }

    private fun initPopup() {
        contentView =
            activity.layoutInflater.inflate(R.layout.biz_agreement_popup_agreement, null)

        // The constructor's true sets focusable, but the next lines set isFocusable to false on
        // the window and make the content view focusable instead.
        popupWindow = PopupWindow(contentView, MATCH_PARENT, MATCH_PARENT, true).apply {
            //设置动画
            animationStyle = com.quanorio.base_component.R.style.AnimBottomInBottomOut
            isFocusable = false
            isOutsideTouchable = false

            this@AgreementDialog.contentView!!.run {
                isFocusable = true
                isFocusableInTouchMode = true
            }

            // 键盘弹出时调整布局大小
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            // 拦截返回键
            this@AgreementDialog.contentView!!.setOnKeyListener { _, _, event ->
                event.keyCode == KeyEvent.KEYCODE_BACK
            }
        }

    }

    private fun initViews() {
        termsView = contentView?.findViewById(R.id.tv_terms)
        privacyView = contentView?.findViewById(R.id.tv_privacy)
        cancelButton = contentView?.findViewById(R.id.btn_cancel)
        submitButton = contentView?.findViewById(R.id.btn_submit)
    }

    private fun bindListeners() {
        termsView!!.setOnClickListener(this)
        privacyView!!.setOnClickListener(this)
        cancelButton!!.setOnClickListener(this)
        submitButton!!.setOnClickListener(this)
    }

    fun show() {
        popupWindow?.let {
            // Offset 0,0 with NO_GRAVITY, together with the MATCH_PARENT size, places the popup
            // over the whole window.
            it.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    fun dismiss() {
        if (isPopupShowing) {
            popupWindow!!.dismiss()
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onClick(view: View) {
        // Only these four ids have click listeners registered, so no other branch is needed.
        when (view.id) {
            // 服务协议
            R.id.tv_terms -> {
                dismiss()
                listener?.onTermsClick()
            }
            // 隐私保护
            R.id.tv_privacy -> {
                dismiss()
                listener?.onPrivacyClick()
            }
            // 取消
            R.id.btn_cancel -> {
                dismiss()
                listener?.onCancelClick()
            }
            // 提交
            R.id.btn_submit -> {
                dismiss()
                listener?.onSubmitClick()
            }
        }
    }

    interface Listener {
        fun onTermsClick()
        fun onPrivacyClick()
        fun onCancelClick()
        fun onSubmitClick()
    }
}
