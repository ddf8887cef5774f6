/*
 * Shows why an application failed and closes the flow on confirm. onCreate reads the message from
 * the fail_desc argument before any view exists, and onViewCreated writes it into tvReason. If the
 * argument is missing, the text is set to null.
 */
package com.quanorio.biz_setting.cancel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.quanorio.base_component.base.BaseFragment
import com.quanorio.biz_setting.R
import com.quanorio.biz_setting.databinding.BizSettingFragmentApplyFailureBinding

class ApplyFailureFragment : BaseFragment() {

    private var failDesc: String? = null

    private var binding: BizSettingFragmentApplyFailureBinding? = null

    override fun contentView(): Int {
        return 0
    }

    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.bg_appbar)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.keyboardEnable(false)
        immersionBar.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            failDesc = it.getString("fail_desc")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            BizSettingFragmentApplyFailureBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Confirm finishes the host activity rather than stepping back, matching the activity's back
     * icon, which also finishes on this screen.
     */
    private fun setupViews() {
        binding?.tvReason?.text = failDesc
        binding?.btnConfirm?.setOnClickListener {
            requireActivity().finish()
        }
    }
}
