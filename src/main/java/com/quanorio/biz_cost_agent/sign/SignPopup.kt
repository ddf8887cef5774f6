/*
 * A centered popup, shown and dismissed with a scale animation, that holds a SignaturePadBoss
 * where a principal or trustee signs and reports confirmation through SignatureListener. The init
 * block inflates the layout and finds the pad, the tip text and the close, clear and confirm
 * icons. It then wires the pad's listener so the confirm icon is enabled only after a stroke has
 * been signed, and disabled again on clear. Taps on confirm are counted and held for 150 ms before
 * the listener receives the current role.
 */
package com.quanorio.biz_cost_agent.sign

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import com.quanorio.biz_cost_agent.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class SignPopup(context: Context, private val listener: SignatureListener) : BasePopupWindow(context), View.OnClickListener {

    var signaturePad: SignaturePadBoss? = null
    private var tipsView: TextView? = null
    private var confirmImage: ImageView? = null

    companion object {
        private const val TAG = "SignPopup"
        const val PRINCIPAL="principal"
        const val TRUSTEE="trustee"
    }

    /**
     * Confirm taps since the last delayed notification; notifyConfirm resets it to 0.
     */
    private var hideCount=0
    private var handler: Handler? = null

    /**
     * Handed to onSignConfirm; the tip text follows it only in init or when updateTips is called,
     * so assigning it later does not change the text by itself.
     */
    var role= PRINCIPAL


    init {
        setContentView(onCreateContentView())
        signaturePad = findViewById(R.id.signature_pad_driver)
        tipsView = findViewById(R.id.tv_tips)
        confirmImage = findViewById(R.id.iv_confirm_sign)
        findViewById<View>(R.id.iv_close).setOnClickListener(this)
        findViewById<View>(R.id.iv_clear_sign).setOnClickListener(this)
        findViewById<View>(R.id.iv_confirm_sign).setOnClickListener(this)
        bindSignaturePad()
    }

    private fun onCreateContentView(): View {
        return createPopupById(R.layout.biz_cost_agent_activity_agent_sign)
    }

    // 弹出动画
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close ->
                dismiss()
            R.id.iv_clear_sign ->
                signaturePad?.clear()
            R.id.iv_confirm_sign ->
                executeHideFunction()
        }
    }

    /**
     * 对签名控件进行初始化监听
     */
    private fun bindSignaturePad() {
        updateTips(role)
        // 默认不可确认签名
        confirmImage?.setEnabled(false)
        signaturePad?.setPenColor(Color.WHITE)
        signaturePad?.setOnSignedListener(object : SignaturePadBoss.OnSignedListener {
            override fun onStartSigning() {
                tipsView?.setVisibility(View.GONE)
            }

            override fun onSigned() {
                confirmImage?.setEnabled(true)
            }

            override fun onClear() {
                tipsView?.setVisibility(View.VISIBLE)
                confirmImage?.setEnabled(false)
            }
        })
    }

    /**
     * 根据签字人身份更新提示
     */
    fun updateTips(role: String?) {
        if (role == PRINCIPAL)
            tipsView?.text = "申请人签字"
        else
            tipsView?.text = "代收人签字"
    }


    /*延迟通知签名确认，防止重复点击*/
    private fun executeHideFunction() {
        Log.d("TEST", "executeHideFunction  hideCount=" + hideCount)
        // A new Handler is made on every tap, bound to the calling thread's looper, but only the
        // first tap posts to it.
        handler  =Handler()
        hideCount++
        if (hideCount == 1) {
            handler?.postDelayed({ notifyConfirm() }, 150L)
        }
    }

    private fun notifyConfirm() {
        if (hideCount <= 1) {
            Log.e("TEST", "executeHideFunction  onSignConfirmClick hideCount=" + hideCount)
            listener.onSignConfirm(role)
        }
        hideCount = 0
    }

    /**
     * 签名监听器
     */
    interface SignatureListener {
        fun onSignConfirm(role: String)
    }
}
