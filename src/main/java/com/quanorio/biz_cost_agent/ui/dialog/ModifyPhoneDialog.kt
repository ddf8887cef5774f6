/*
 * Modal dialog that asks for a new agent mobile number. It is inflated at construction, wired in
 * onCreate and cleared on each show. On confirm it validates the input and hands it to a
 * ConfirmListener. Neither button dismisses the dialog itself; the listener decides.
 */
package com.quanorio.biz_cost_agent.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.lordebex.util.KeyboardUtils
import com.lordebex.util.RegexUtils
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.biz_cost_agent.R

class ModifyPhoneDialog(private val context: Context) : Dialog(context, R.style.BossAlterDialogStyle), View.OnClickListener {

    companion object {
        private val TAG = ModifyPhoneDialog::class.java.simpleName
    }

    lateinit var contentViewTemp: View
    private var editText: EditText? = null
    private var confirmButton: TextView? = null
    private var cancelButton: TextView? = null

    private var listener: ConfirmListener? = null

    private var agentPhone: String? = null//现代理手机号
    private var currentPhone: String? = null//用于输入新手机号时进行重复校验

    /**
     * Inflating here lets contentViewTemp be used right after construction. setCancelable(false)
     * stops the back key from closing the dialog.
     */
    init {
        val inflatedView = LayoutInflater.from(context).inflate(R.layout.biz_cost_agent_dialog_change_phone_no, null)
        contentViewTemp = inflatedView
        setCancelable(false)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentViewTemp)

        editText = contentViewTemp.findViewById<View>(R.id.et_agent_phone) as EditText
        confirmButton = contentViewTemp.findViewById<View>(R.id.btn_confirm) as TextView
        cancelButton = contentViewTemp.findViewById<View>(R.id.btn_cancel) as TextView
        confirmButton!!.setOnClickListener(this)
        cancelButton!!.setOnClickListener(this)
    }

    /**
     * The isShowing guard makes repeated dismiss calls do nothing. The keyboard is hidden from the
     * input field after the window closes.
     */
    override fun dismiss() {
        if (isShowing) {
            super.dismiss()
            KeyboardUtils.hideSoftInput(editText)
        }
    }

    /**
     * The text is cleared after super.show() because the first show runs onCreate, which is what
     * assigns editText.
     */
    override fun show() {
        super.show()
        editText?.setText("")
    }

    fun setAgentPhone(agentPhone: String) {
        this.agentPhone = agentPhone
    }

    fun setCurrentPhone(currentPhone: String) {
        this.currentPhone = currentPhone
    }

    fun setConfirmListener(listener: ConfirmListener?) {
        this.listener = listener
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_confirm -> {
                val mobile = editText?.text?.trim().toString()
                // Checks run in order: format, then equality with the agent phone, then equality
                // with the current phone. Only input that passes all three reaches onConfirm, and
                // each failure shows its own toast.
                when {
                    !RegexUtils.checkMobile(mobile) -> BossToastUtils.showShort(R.string.hint_mobile_format_is_not_correct)
                    mobile == agentPhone -> BossToastUtils.showShort(R.string.biz_cost_agent_agent_phone_tip)
                    mobile == currentPhone -> BossToastUtils.showShort(R.string.biz_cost_agent_agent_phone_tip2)
                    else -> listener!!.onConfirm(mobile)
                }

            }
            R.id.btn_cancel -> listener!!.onCancel()
        }
    }

    interface ConfirmListener {
        fun onCancel()
        fun onConfirm(mobile: String)
    }
}
