/*
 * Shows the currently logged-in phone number and, on Next, asks SmsCodePresenter to send a
 * verification code to it. The presenter reports success through onFirstLoginResult. That callback
 * adds the code-entry fragment, looked up by route, into the activity's R.id.fragment_content,
 * with the phone and a from_type of 3 as arguments. The phone is read each time from the login
 * UserService obtained by route, which may be null. Both the back icon and the back key finish the
 * host activity.
 */
package com.quanorio.biz_change_mobile.change.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lordebex.util.FragmentUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.MvpFragment
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.biz_change_mobile.R
import com.quanorio.biz_change_mobile.change.presenter.SmsCodePresenter
import com.quanorio.biz_change_mobile.change.presenter.SmsCodeView
import com.quanorio.biz_change_mobile.databinding.BizChangeMobileFragmentChangeMobileNoBinding

/**
 * 检查当前登录手机号账号
 */
class FragmentChangeMobileNo : MvpFragment<SmsCodeView, MvpPresenter<SmsCodeView>>(), View.OnClickListener, SmsCodeView {
    private var binding: BizChangeMobileFragmentChangeMobileNoBinding? = null
    /**
     * Looked up by route path and cast as nullable. Every use goes through safe calls except the
     * one in navigateToSmsFragment.
     */
    private val userService =
        ARHelper.getService("/user/login/service") as UserService?

    override fun createPresenter(): MvpPresenter<SmsCodeView> {
        // SmsCodePresenter attaches this fragment as its view in its init block, so no separate
        // attach call is needed here.
        return createChangePresenter()
    }

    protected fun createChangePresenter(): SmsCodePresenter {
        return SmsCodePresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BizChangeMobileFragmentChangeMobileNoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Returns 0; the view comes from the binding inflated in onCreateView.
     */
    override fun contentView(): Int {
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back ->
                activity?.finish()
            R.id.btn_next ->
                // 请求验证码
                requestSmsCode()
        }
    }

    override fun onBackPressed(): Boolean {
        Log.d(logTag, "onBackPressed change fragment")
        activity?.finish()
        // Returning true tells ChangeMobileNoActivity that the press is consumed, so it does not
        // also call its own super.onBackPressed.
        return true
    }

    /**
     * 显示当前登录账号信息
     */
    private fun initViews() {
        val tempStr: String =
            resources.getString(R.string.biz_change_mobile_change_mobile_tip3)

        // With a %s placeholder, a null service, account or phone is formatted as the text "null".
        val tip = String.format(tempStr, userService?.getAccountLogin()?.phone)
        binding?.tvMoblie?.text = tip
        binding?.ivBack?.setOnClickListener(this)
        binding?.btnNext?.setOnClickListener(this)
    }

    /**
     * 请求验证码
     */
    private fun requestSmsCode() {
        (this.mvpPresenter as SmsCodePresenter?)?.sendSmsCode(userService?.getAccountLogin()?.phone)
    }

    // region SmsCodeView
    override fun onFirstLoginResult(isFirstLogin: Boolean?) {
        // 先发验证码。跳转验证码输入页面
        navigateToSmsFragment()
    }

    override fun onVerifyBlocked() {}

    // endregion

    /**
     * 跳转到验证码输入页面
     */
    private fun navigateToSmsFragment() {
        // Returns when the fragment is detached, since the activity's fragment manager is needed
        // below.
        if (null == activity) {
            return
        }

        val params = HashMap<String, Any>()
        // The !! throws if the service, the login account or its phone is null; unlike initViews
        // and requestSmsCode, there is no null fallback here.
        val phone = userService?.getAccountLogin()?.phone!!
        params["mobile"] = phone
        params["is_first_login"] = false
        params["from_type"] = 3
        val fragmentManager = activity!!.supportFragmentManager;
        // If the route yields null, nothing is added and the user stays on this screen.
        val fragment: Fragment? = ARHelper.getService("/user/login/code/fragment") as Fragment?
        if (fragment != null) {
            val bundle = Bundle()
            // The code-entry fragment receives the three values as one serializable HashMap under
            // "map_params".
            bundle.putSerializable("map_params", params)
            fragment.arguments = bundle
            // Added into the same container the activity uses, so it becomes the last fragment in
            // the list and receives the next back press.
            FragmentUtils.addFragment(fragmentManager, fragment, R.id.fragment_content,
                false,true);
        }
    }

    companion object {
        private const val logTag = "MobileNoLongerUsed"
        fun newInstance(): FragmentChangeMobileNo {
            return FragmentChangeMobileNo()
        }
    }
}
