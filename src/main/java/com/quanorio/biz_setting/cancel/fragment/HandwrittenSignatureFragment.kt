/*
 * Collects a handwritten signature for a cancellation request and submits it. onCreateView
 * inflates the view binding, and onViewCreated then assigns the views and wires the pad listener,
 * in that order. The pad's callbacks enable the submit button only after a signature exists.
 * Submitting encodes the pad's transparent bitmap as a Base64 string and passes it, with the
 * "cancel_reason" argument, to the presenter. The presenter reports success through
 * onAccountRefreshed, which shows a toast and closes the activity.
 */
package com.quanorio.biz_setting.cancel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.github.gcacace.signaturepad.views.SignaturePad
import com.gyf.immersionbar.ImmersionBar
import com.lordebex.util.BitmapUtils
import com.quanorio.base_component.base.mvp.MvpFragment
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.BossTrackHelper
import com.quanorio.biz_setting.R
import com.quanorio.biz_setting.presenter.HandwrittenSignaturePresenter
import com.quanorio.biz_setting.presenter.HandwrittenSignatureView
import com.quanorio.biz_setting.databinding.BizSettingFragmentHandwrittenSignatureBinding

class HandwrittenSignatureFragment : MvpFragment<HandwrittenSignatureView, MvpPresenter<HandwrittenSignatureView>>(), View.OnClickListener, HandwrittenSignatureView {
    /**
     * Null until onCreateView runs; initViews dereferences it with !!, so it must only be called
     * after inflation.
     */
    private var binding: BizSettingFragmentHandwrittenSignatureBinding? = null
    private lateinit var signaturePad: SignaturePad
    private lateinit var clearButton: ImageView
    lateinit var submitButton: ImageView
    lateinit var tipsView: TextView

    override fun createPresenter(): MvpPresenter<HandwrittenSignatureView> = newPresenter()

    /**
     * The layout comes from the view binding in onCreateView, not from a resource id.
     */
    override fun contentView(): Int = 0

    /**
     * Passes this fragment as the view, so presenter callbacks such as onAccountRefreshed reach
     * it; submitSignature casts mvpPresenter back to this type.
     */
    protected fun newPresenter(): HandwrittenSignaturePresenter {
        return HandwrittenSignaturePresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BizSettingFragmentHandwrittenSignatureBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede bindSignaturePad, which reads the lateinit fields assigned here.
        initViews()
        bindSignaturePad()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.bg_appbar)
            statusBarDarkFont(true, .2f)
            keyboardEnable(false)
        }.init()
    }

    private fun initViews() {
        tipsView = binding!!.tvTips
        signaturePad = binding!!.signaturePad
        clearButton = binding!!.ivClearSign
        submitButton = binding!!.ivConfirmSign
        binding?.ivClose?.setOnClickListener(this)
        clearButton.setOnClickListener(this)
        submitButton.setOnClickListener(this)
    }

    /**
     * 绑定签名板
     */
    private fun bindSignaturePad() {
        // The button starts disabled and is enabled only by onSigned, so an empty pad cannot be
        // submitted.
        submitButton.isEnabled = false
        signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {
                tipsView.visibility = View.GONE
            }

            override fun onSigned() {
                submitButton.isEnabled = true
            }

            override fun onClear() {
                // Fires after signaturePad.clear() from the clear button, restoring the initial
                // state of visible tips and disabled submit.
                tipsView.visibility = View.VISIBLE
                submitButton.isEnabled = false
            }
        })
    }

    /**
     * 获取 reason 并提交签名
     */
    private fun submitSignature() {
        // The transparent variant keeps the area outside the strokes transparent.
        val transparentBitmap = signaturePad.transparentSignatureBitmap
        val signatureBase64 = BitmapUtils.bitmapToBase64(transparentBitmap, 80)!!
        // Falls back to an empty string when the argument is missing; this is the key
        // PreviewCancellationApplyFragment supplies when navigating here.
        val cancelReason = arguments?.getString("cancel_reason").orEmpty()
        (mvpPresenter!! as HandwrittenSignaturePresenter).submitSignature(signatureBase64, cancelReason)
    }

    /**
     * 提交成功后关闭页面
     */
    override fun onAccountRefreshed() {
        BossToastUtils.showShort(R.string.submit_success)
        // Finishing is delayed 500 ms so the toast appears before the activity closes.
        signaturePad.postDelayed({ activity?.finish() }, 500)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close -> activity?.onBackPressed()
            R.id.iv_clear_sign -> signaturePad.clear()
            R.id.iv_confirm_sign -> {
                // The tracking event is recorded before the submit call.
                BossTrackHelper.trackTouchEvent("EVENT_SIGN_CONTRACT")
                submitSignature()
            }
        }
    }
}
