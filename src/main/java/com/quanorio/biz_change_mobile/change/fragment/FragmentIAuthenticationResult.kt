/*
 * Shows the name, id number and masked mobile number that FragmentIAuthentication passes in, and
 * on "next" shows or adds FragmentSetNewMobileNumber. newInstance writes the three strings into a
 * Bundle under the ARG_ keys, and readArguments reads them back under the same keys in
 * onViewCreated. The fields are then copied into the views, so the keys used for writing and
 * reading must stay identical.
 */
package com.quanorio.biz_change_mobile.change.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lordebex.util.FragmentUtils
import com.lordebex.util.RegexUtils
import com.quanorio.base_component.base.BaseFragment
import com.quanorio.biz_change_mobile.R
import com.quanorio.biz_change_mobile.databinding.BizChangeMobileFragmentAuthenticationResultBinding

/**
 * 手机号换绑 - 实名认证结果确认页面
 *
 * Flow:
 *   FragmentIAuthentication 提交 → 展示此页面，静态展示用户姓名、身份证号、手机号
 *   → 点击"下一步"进入 FragmentSetNewMobileNumber
 */
class FragmentIAuthenticationResult : BaseFragment(), View.OnClickListener {

    // ---- ViewBinding ----
    private var binding: BizChangeMobileFragmentAuthenticationResultBinding? = null

    // ---- From Arguments ----

    /** 用户姓名 */
    private var userName: String? = null
    /** 身份证号 */
    private var idCardNumber: String? = null
    /** 手机号 */
    private var mobileNumber: String? = null

    // ================================================================
    //  Lifecycle
    // ================================================================

    override fun contentView(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is nullable and every view write uses binding?., so nothing is set on views
        // before inflation.
        binding = BizChangeMobileFragmentAuthenticationResultBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An instance created without newInstance has no arguments and leaves at once through
        // back(); its views are never filled and no click listeners are bound.
        if (arguments == null) {
            back()
        } else {
        // readArguments must run before populateViews, because populateViews only reads the fields
        // that readArguments sets.
        readArguments()
        populateViews()
        }
    }

    /**
     * 从 arguments 中提取姓名、身份证号、手机号
     */
    private fun readArguments() {
            // The arguments are checked for null in onViewCreated just before this runs. A key
            // that is missing from the Bundle gives a null field, and the matching view then gets
            // null text.
            userName = arguments!!.getString(ARG_NAME)
            idCardNumber = arguments!!.getString(ARG_ID_CARD_NO)
            mobileNumber = arguments!!.getString(ARG_MOBILE_NO)
    }

    /**
     * 填充静态展示文本，手机号做脱敏。绑定点击事件。
     */
    private fun populateViews() {
        // 姓名：直接展示
        binding?.tvIdcardName?.text = userName
        // 身份证号：直接展示
        binding?.tvIdcardNo?.text = idCardNumber
        // 手机号：脱敏展示
        binding?.tvPhoneNo?.text = RegexUtils.phoneNoHide(mobileNumber)

        // 绑定点击事件
        binding?.ivBack?.setOnClickListener(this)
        // Listeners are bound here and not in onViewCreated, so they exist only on the path where
        // arguments were present.
        binding?.btnNext?.setOnClickListener(this)
    }

    // ================================================================
    //  Click handling
    // ================================================================

    override fun onClick(v: View) {
        // The back icon and the next button are the only views routed here.
        when (v.id) {
            R.id.iv_back -> back()
            R.id.btn_next -> openSetNewMobile()
        }
    }

    // ================================================================
    //  Navigation: 进入设置新手机号页面
    //
    //  点击"下一步"进入 FragmentSetNewMobileNumber。
    // ================================================================

    /**
     * 展示 FragmentSetNewMobileNumber
     */
    private fun openSetNewMobile() {
        // Without an attached activity there is no fragment manager, so navigation is skipped.
        if (activity == null) return
        val fm = activity!!.supportFragmentManager
        val fragment = FragmentUtils.findFragment(activity!!.supportFragmentManager, FragmentSetNewMobileNumber::class.java)
        // If FragmentSetNewMobileNumber is not found, the chain yields null and a new,
        // argument-free instance is added into fragment_content; an existing one is shown again.
        if (fragment?.let { FragmentUtils.showFragment(it) } == null) {
            FragmentUtils.addFragment(fm, FragmentSetNewMobileNumber.create(),
                R.id.fragment_content,
                false,
                true
            )
        }
    }

    // ================================================================
    //  Companion & Constants
    // ================================================================

    companion object Factory {
        private const val TAG = "FragmentIAuthenticationResult"
        /**
         * These key strings matter only inside this class: newInstance and readArguments must use
         * the same constants.
         */
        private const val ARG_NAME = "name"
        private const val ARG_ID_CARD_NO = "idcard_no"
        private const val ARG_MOBILE_NO = "moblie_no"

        /**
         * 工厂方法：将用户信息(姓名、身份证号、手机号)以arguments传入
         *
         * @param name        用户姓名
         * @param idCardNo    身份证号
         * @param mobileNo    手机号
         * @return 配置好 arguments 的 FragmentIAuthenticationResult 实例
         */
        fun newInstance(name: String, idCardNo: String, mobileNo: String): FragmentIAuthenticationResult {
            val fragment = FragmentIAuthenticationResult()
            val args = Bundle()
            // 用户姓名
            args.putString(ARG_NAME, name)
            // 身份证号
            args.putString(ARG_ID_CARD_NO, idCardNo)
            // 手机号
            args.putString(ARG_MOBILE_NO, mobileNo)
            // The arguments are attached before the fragment is added, so they are already there
            // when onViewCreated reads them.
            fragment.arguments = args
            return fragment
        }
    }
}
