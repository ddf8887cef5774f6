/*
 * Failure screen reached when the activity's result has state -100. onCreate reads the message
 * from the fail_desc argument, and onViewCreated shows it. The reapply button sends the user back
 * to the application form in the same navigation graph.
 */
package com.quanorio.biz_setting.cancel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.gyf.immersionbar.ImmersionBar
import com.quanorio.base_component.base.BaseFragment
import com.quanorio.biz_setting.R
import com.quanorio.biz_setting.databinding.BizSettingFragmentCancelFailureBinding

class CancelFailureFragment : BaseFragment() {

    private var failDesc: String? = null

    private var binding: BizSettingFragmentCancelFailureBinding? = null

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
        binding = BizSettingFragmentCancelFailureBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding?.tvReason?.text = failDesc
        // Navigates to the form where a new reason can be submitted, which restarts the preview
        // path.
        binding?.btnReapply?.setOnClickListener {
            Navigation.findNavController(binding!!.root)
                .navigate(R.id.biz_setting_apply_cancel_account_fragment)
        }
    }
}
