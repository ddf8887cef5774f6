/*
 * Screen for an application that is in progress. Its button opens a confirmation dialog, and
 * confirming calls the presenter's queryApplyStatus. The presenter reports back through
 * onAccountRefreshed, which closes the host activity.
 */
package com.quanorio.biz_setting.cancel.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.quanorio.base_component.base.mvp.MvpFragment
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_widget.view.dialog.BossAlterDialog
import com.quanorio.biz_setting.R
import com.quanorio.biz_setting.presenter.ApplyingPresenter
import com.quanorio.biz_setting.presenter.ApplyingView
import com.quanorio.biz_setting.databinding.BizSettingFragmentApplyingBinding

class ApplyingFragment : MvpFragment<ApplyingView, MvpPresenter<ApplyingView>>(), ApplyingView {

    private var binding: BizSettingFragmentApplyingBinding? = null
    /**
     * Created on the first click and reused afterwards; each showing replaces its listener.
     */
    private var dialog: BossAlterDialog? = null

    override fun contentView(): Int {
        return 0
    }

    override fun createPresenter(): MvpPresenter<ApplyingView> {
        return initPresenter()
    }

    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.bg_appbar)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.keyboardEnable(false)
        immersionBar.init()
    }

    protected fun initPresenter(): ApplyingPresenter {
        return ApplyingPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BizSettingFragmentApplyingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButton()
    }

    private fun setupButton() {
        binding?.btnApplyCancel?.setOnClickListener{
            showConfirmDialog()
        }
    }

    private fun showConfirmDialog() {
        if (dialog == null) {
            dialog = BossAlterDialog(requireContext())
        }
        // The dialog is shown first, then its gravity, texts and listener are set on the visible
        // instance.
        dialog!!.show()
        dialog!!.setContentGravity(Gravity.START)
        dialog!!.setContentTextRes(R.string.biz_setting_cancel_apply_confirm)
        dialog!!.setConfirmTextRes(R.string.confirm)
        dialog!!.setListener(object : BossAlterDialog.Listener {
            override fun onConfirm() {
                // Dismisses before calling the presenter. The `!!` throws if mvpPresenter is not
                // an ApplyingPresenter, which createPresenter provides.
                dialog!!.dismiss()
                (mvpPresenter as ApplyingPresenter?)!!.queryApplyStatus()
            }

            override fun onCancel() {
                dialog!!.dismiss()
            }
        })
    }

    override fun onAccountRefreshed() {
        // When the fragment is no longer attached, nothing happens.
        if (activity != null) {
            activity!!.finish()
        }
    }
}
