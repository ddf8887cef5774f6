/*
 * Form where the user enters a cancellation reason. The submit button rejects an empty reason with
 * a toast, otherwise it calls the presenter's loadPreview. The presenter answers through
 * showPreviewImages, which opens the preview destination with the images and reason, or through
 * showPreviewError, which opens the apply-failure destination. cancelReason carries the typed text
 * from the click to that later callback.
 */
package com.quanorio.biz_setting.cancel.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.gyf.immersionbar.ImmersionBar
import com.quanorio.base_component.base.mvp.MvpFragment
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.biz_setting.R
import com.quanorio.biz_setting.presenter.PreviewCancellationApplyPresenter
import com.quanorio.biz_setting.presenter.PreviewCancellationApplyView
import com.quanorio.biz_setting.databinding.BizSettingFragmentApplyCancelAccountBinding

class ApplyCancelAccountFragment : MvpFragment<PreviewCancellationApplyView, MvpPresenter<PreviewCancellationApplyView>>(), PreviewCancellationApplyView {

    private var binding: BizSettingFragmentApplyCancelAccountBinding? = null

    private var cancelReason: String? = null

    override fun contentView(): Int {
        return 0
    }

    override fun createPresenter(): MvpPresenter<PreviewCancellationApplyView> {
        return initPresenter()
    }

    /**
     * Same status-bar setup as the other destinations: appbar colour, dark icons and keyboard
     * handling off.
     */
    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.bg_appbar)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.keyboardEnable(false)
        immersionBar.init()
    }

    protected fun initPresenter(): PreviewCancellationApplyPresenter {
        return PreviewCancellationApplyPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BizSettingFragmentApplyCancelAccountBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSubmitButton()
    }

    override fun onResume() {
        super.onResume()
        hideLoadingDialog()
    }

    private fun setupSubmitButton() {
        binding?.btnApplyCancel?.setOnClickListener {
            // Stored in a field because the presenter's callback, not this click, builds the
            // navigation bundle.
            cancelReason = binding?.etCancelReason?.text.toString()
            if (TextUtils.isEmpty(cancelReason)) {
                BossToastUtils.showShort("请填写注销原因")
                return@setOnClickListener
            }
            (mvpPresenter as PreviewCancellationApplyPresenter?)?.loadPreview()
        }
    }

    /**
     * A null or empty list produces no navigation, so the user stays on the form.
     */
    override fun showPreviewImages(previews: List<String>?) {
        if (previews == null || previews.isEmpty()) {
            return
        }
        // Passes the list under contract_images and the reason under cancel_reason; the receiving
        // destination must read these keys.
        val bundle = bundleOf("contract_images" to previews, "cancel_reason" to cancelReason)
        Navigation.findNavController(binding!!.root)
            .navigate(R.id.biz_setting_preview_fragment, bundle)
    }

    override fun showPreviewError(failDesc: String) {
        // The key fail_desc matches what ApplyFailureFragment reads in onCreate.
        val bundle = bundleOf("fail_desc" to failDesc)
        Navigation.findNavController(binding!!.root)
            .navigate(R.id.biz_setting_apply_failure_fragment, bundle)
    }
}
