/*
 * Entry screen of the flow. Both the back icon and system back finish the host activity. "Next"
 * records a tracking event only in the Boss app, then shows an existing FragmentIAuthentication or
 * adds a new one into fragment_content.
 */
package com.quanorio.biz_change_mobile.change.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lordebex.util.FragmentUtils
import com.quanorio.base_component.base.BaseFragment
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.util.BossTrackHelper
import com.quanorio.biz_change_mobile.R
import com.quanorio.biz_change_mobile.databinding.BizChangeMobileFragmentMobileNoLognerUsedBinding

/**
 * 手机号换绑 — 手机号不再使用页面
 *
 * 点击"下一步"进入实名认证页面 [FragmentIAuthentication]，
 * 返回则关闭所在 Activity。
 */
class FragmentMobileNoLongerUsed : BaseFragment(), View.OnClickListener {
    private var binding: BizChangeMobileFragmentMobileNoLognerUsedBinding? = null

    // ==================== Lifecycle ====================

    override fun contentView(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BizChangeMobileFragmentMobileNoLognerUsedBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    // ==================== 点击处理 ====================

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                // Finishes the whole host activity rather than popping a fragment, so leaving here
                // ends the flow.
                getActivity()?.finish()
            }
            R.id.btn_next -> {
                // Tracking depends on isBossApp, but navigation to the authentication screen
                // happens in either case.
                if (AppConfigHelper.isBossApp()) {
                    BossTrackHelper.trackTouchEvent("EVENT_CHANGE_PHONE_NOT_USED")
                }
                openAuthentication()
            }
        }
    }

    /**
     * Does the same as the back icon, finishing the host activity, and always returns true.
     */
    override fun onBackPressed(): Boolean {
        getActivity()?.finish()
        return true
    }

    private fun bindClickListeners() {
        binding?.ivBack?.setOnClickListener(this)
        binding?.btnNext?.setOnClickListener(this)
    }

    // ==================== 流程入口 ====================

    /**
     * 展示实名认证页面
     *
     * 已存在则直接显示，否则添加 [FragmentIAuthentication]
     */
    private fun openAuthentication() {
        // Without an attached activity there is no fragment manager, so nothing is shown.
        if (getActivity() == null) return
        val fm = getActivity()!!.supportFragmentManager
        val fragment = FragmentUtils.findFragment(fm, FragmentIAuthentication::class.java)
        // If no FragmentIAuthentication exists, the chain yields null and a new instance from
        // create() is added. An existing one is shown again and keeps any name and scan state it
        // already holds.
        if (fragment?.let { FragmentUtils.showFragment(it) } == null) {
            FragmentUtils.addFragment(
                fm,
                FragmentIAuthentication.create(),
                R.id.fragment_content,
                false,
                true
            )
        }
    }

    // ==================== Companion ====================

    companion object Factory {
        private const val TAG = "FragmentMobileNoLongerUsed"

        /**
         * Takes no arguments; this screen needs no input data.
         */
        fun newInstance(): FragmentMobileNoLongerUsed = FragmentMobileNoLongerUsed()
    }
}
