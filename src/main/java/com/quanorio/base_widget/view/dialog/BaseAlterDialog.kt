/*
 * The layout is inflated when the dialog is built, but its views are looked up only in onCreate,
 * which Dialog runs on the first show(). Until then the view fields are null: the setters' !!
 * throws NullPointerException and the content getter returns null. Clicks from all three buttons
 * go to onClick, which routes them by view id either to the listener or to dismiss.
 */
package com.quanorio.base_widget.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.quanorio.base_widget.R

/**
 * Alert with a main text (setContentRes), a second text (content) and confirm / cancel buttons
 * that only notify the listener; the close icon dismisses. Setters work once show() has run.
 */
class BaseAlterDialog(context: Context) : Dialog(context, R.style.BossAlterDialogStyle), View.OnClickListener {

    private val rootView: View =
        LayoutInflater.from(context).inflate(R.layout.base_component_dialog_boss_alter, null)
    private var contentTextView: TextView? = null
    private var subContentTextView: TextView? = null
    private var confirmButton: TextView? = null
    private var cancelButton: TextView? = null
    private var listener: Listener? = null

    init {
        // The back key and taps outside do not close the dialog, so it ends only through the close
        // icon or a caller's dismiss().
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(rootView)
        contentTextView = rootView.findViewById(R.id.tv_content)
        subContentTextView = rootView.findViewById(R.id.tv_sub_content)
        confirmButton = rootView.findViewById(R.id.btn_confirm)
        cancelButton = rootView.findViewById(R.id.btn_cancel)
        confirmButton!!.setOnClickListener(this)
        cancelButton!!.setOnClickListener(this)
        rootView.findViewById<View>(R.id.iv_close).setOnClickListener(this)
    }

    /**
     * The second text, shown below the main one; setting it makes that view visible.
     */
    var content: String?
        get() = subContentTextView?.text?.toString()
        set(value) {
            subContentTextView!!.visibility = View.VISIBLE
            subContentTextView!!.text = value
        }

    fun setContentRes(textRes: Int) {
        contentTextView!!.setText(textRes)
    }

    fun setContentGravity(gravity: Int) {
        contentTextView!!.gravity = gravity
    }

    fun setSubContentGravity(gravity: Int) {
        subContentTextView!!.gravity = gravity
    }

    fun setConfirmTextRes(textRes: Int) {
        confirmButton!!.setText(textRes)
    }

    fun setCancelTextRes(textRes: Int) {
        cancelButton!!.setText(textRes)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun dismiss() {
        // Skips the work when the dialog is not showing, so a listener can call dismiss() more
        // than once without effect.
        if (!isShowing) return
        super.dismiss()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // With no listener set, confirm and cancel do nothing and the dialog stays open.
            R.id.btn_confirm -> listener?.onConfirm()
            R.id.btn_cancel -> listener?.onCancel()
            R.id.iv_close -> dismiss()
        }
    }

    interface Listener {
        fun onCancel()

        fun onConfirm()
    }
}
