/*
 * Confirm and cancel alert built from one inflated layout. The view is inflated at construction,
 * then attached and wired in onCreate, and the setters change texts, gravity and visibility on the
 * views found there. Clicks on confirm and cancel go to the Listener without closing the dialog,
 * while the close icon only dismisses. Because the views are looked up in onCreate, the setters
 * need the dialog to have been created first, for example by show, or their non-null assertions
 * throw.
 */
package com.quanorio.base_widget.view.dialog

import android.content.Context
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.quanorio.base_widget.R

class BossAlterDialog(private val context: Context) : Dialog(context, R.style.BossAlterDialogStyle), View.OnClickListener {

    /**
     * 自定义视图.
     */
    lateinit var contentViewTemp: View

    /**
     * 内容.
     */
    private var contentTextView: TextView? = null

    private var subContentTextView: TextView? = null

    /**
     * 确认按钮.
     */
    private var confirmButton: TextView? = null

    /**
     * 取消按钮.
     */
    private var cancelButton: TextView? = null

    private var closeIcon: ImageView? = null

    private var divider: View? = null

    /**
     * 监听器.
     */
    private var listener: Listener? = null

    /**
     * The view is inflated with no parent so it can become the dialog's content in onCreate.
     * setCancelable(false) keeps back presses from closing the dialog, and the soft keyboard
     * starts hidden.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.base_component_dialog_boss_alter, null)
        contentViewTemp = view
        setCancelable(false)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentViewTemp)

        subContentTextView = contentViewTemp.findViewById<View>(R.id.tv_sub_content) as TextView
        contentTextView = contentViewTemp.findViewById<View>(R.id.tv_content) as TextView
        confirmButton = contentViewTemp.findViewById<View>(R.id.btn_confirm) as TextView
        cancelButton = contentViewTemp.findViewById<View>(R.id.btn_cancel) as TextView
        closeIcon = contentViewTemp.findViewById<View>(R.id.iv_close) as ImageView
        divider = contentViewTemp.findViewById<View>(R.id.btn_line) as View

        // One click handler serves all three controls, and onClick tells them apart by view id.
        confirmButton!!.setOnClickListener(this)
        cancelButton!!.setOnClickListener(this)
        closeIcon!!.setOnClickListener(this)
    }

    override fun dismiss() {
        // Repeated dismiss calls, or a dismiss before showing, do nothing.
        if (!isShowing) return
        super.dismiss()
    }

    /**
     * 设置内容的 gravity.
     */
    fun setContentGravity(gravity: Int) {
        contentTextView!!.gravity = gravity
    }

    fun setContentText(text: String?) {
        contentTextView!!.text = text
    }

    fun setContentTextRes(text: Int) {
        contentTextView!!.setText(text)
    }

    /**
     * 设置副内容的 gravity.
     */
    fun setSubContentGravity(gravity: Int) {
        subContentTextView!!.gravity = gravity
    }

    fun setSubContentText(text: String?) {
        // The sub-content line becomes visible only once text is set through one of these two
        // setters.
        subContentTextView!!.visibility = View.VISIBLE
        subContentTextView!!.text = text
    }

    fun setSubContentTextRes(text: Int) {
        subContentTextView!!.visibility = View.VISIBLE
        subContentTextView!!.setText(text)
    }

    fun setSubContentGravity2(gravity: Int) {
        subContentTextView!!.gravity = gravity
    }

    /**
     * 设置确认按钮文字.
     */
    fun setConfirmText(text: String?) {
        confirmButton!!.text = text
    }

    fun setConfirmTextRes(text: Int) {
        confirmButton!!.setText(text)
    }

    /**
     * 设置取消按钮文字.
     */
    fun setCancelText(text: String?) {
        cancelButton!!.text = text
    }

    fun setCancelTextRes(text: Int) {
        cancelButton!!.setText(text)
    }

    fun setCancelVisibility(visibility: Int) {
        cancelButton!!.visibility = visibility
        // The divider is hidden or shown together with the cancel button.
        divider!!.visibility = visibility
    }

    fun setCloseVisibility(visibility: Int) {
        closeIcon!!.visibility = visibility
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Confirm and cancel leave closing to the listener, and with no listener set these branches
     * throw.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_confirm -> {
                // 确认.
                listener!!.onConfirm()
            }
            R.id.btn_cancel -> {
                // 取消.
                listener!!.onCancel()
            }
            R.id.iv_close -> dismiss()
        }
    }

    /**
     * AlertDialog 监听器.
     */
    interface Listener {
        /**
         * 取消.
         */
        fun onCancel()

        /**
         * 确认.
         */
        fun onConfirm()
    }

    companion object {
        private val TAG = BossAlterDialog::class.java.simpleName
    }
}
