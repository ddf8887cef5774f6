/*
 * Shows the page for when the one-tap login environment check fails, gives a fixed hint about
 * mobile data, and offers a way back or a switch to mobile-number login. The reason text and both
 * click handlers are set once from onViewCreated. The input-login button reuses or adds
 * FragmentLoginMobile in the host activity.
 */
package com.quanorio.biz_user.login.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.lordebex.util.FragmentUtils
import com.quanorio.base_component.base.BaseFragment
import com.quanorio.biz_user.R
import com.quanorio.biz_user.R2

/**
 * 一键登录检测环境失败页面
 */
class FragmentDetectedNumberFailed : BaseFragment() {
    companion object {
        private const val TAG = "FragmentChooseLogin"

        private const val LOGIN_TYPE = "login_type"
        private const val CHANGE_MOBILE = "change_mobile"

        /**
         * Stores loginType in the arguments Bundle so it is kept if the fragment is recreated.
         */
        fun newInstance(loginType: Int) = FragmentDetectedNumberFailed().apply {
            arguments = Bundle().apply {
                putInt(LOGIN_TYPE, loginType)
            }
        }
    }

    @BindView(R2.id.tv_reason)
    lateinit var mReasonTv: TextView

    override fun contentView(): Int {
        return R.layout.biz_user_fragment_detected_number_failed
    }

    override fun onBackPressed(): Boolean {
        back()
        // Returning true marks the back press as handled after back() runs.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    private fun initViews(view: View) {
        "请确认3G/4G数据网络已打开".also {     mReasonTv.text = it }
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener { back() }
        // getView() is non-null here because this runs from onViewCreated.
        getView()!!.findViewById<Button>(R.id.btn_input_login).setOnClickListener {
            showLoginMobileFragment()
        }
    }

    private fun showLoginMobileFragment() {
        // Stops when the fragment is detached, so the activity!! calls below cannot throw.
        if(activity == null){
            return
        }
        val fragmentManager = activity!!.supportFragmentManager
        val loginFragment = FragmentUtils.findFragment(
            activity!!.supportFragmentManager,
            FragmentLoginMobile::class.java
        )
        // Reuse an existing login fragment if it can be shown, otherwise add a new one
        if((loginFragment?.let { FragmentUtils.showFragment(it) }) == null) {
            FragmentUtils.addFragment(
                fragmentManager,
                FragmentLoginMobile.newInstance(0,""),
                R.id.fragment_content,
                false,
                true
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
