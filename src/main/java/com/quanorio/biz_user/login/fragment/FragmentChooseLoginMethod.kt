/*
 * Runs the login-method screen, which offers a one-tap login that reads the SIM number through the
 * gateway auth SDK, a manual mobile-number login, and an agreement dialog. The view starts by
 * asking the presenter for the login config, and the returned secret is handed to the auth helper.
 * The one-tap button checks the environment, and the token listener then opens the SDK auth page.
 * The token it returns goes to the presenter's simLogin, and the presenter answers through
 * showLoginSuccess or onSimLoginFailed. First-time users must accept the agreement dialog before
 * navigateAfterLogin routes them to the home page or the real-name page.
 */
package com.quanorio.biz_user.login.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.lordebex.util.FragmentUtils
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.boss.BossService
import com.quanorio.base_component.arouter.service.hide.HideService
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.bean.bean.login.LoginConfigModel
import com.quanorio.base_component.bean.bean.login.LoginModel
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.biz_user.R
import com.quanorio.biz_user.databinding.BizUserFragmentChooseLoginMethodBinding
import com.quanorio.biz_user.login.icon.LoginIconProvider
import com.quanorio.biz_user.login.mobile.LoginPresenter
import com.quanorio.biz_user.login.mobile.LoginView
import com.quanorio.lib.biz_agreement.popup.AgreementDialog
import java.util.HashMap

/**
 * Acts as its own LoginView, so the LoginPresenter it creates calls back into showLoginConfig,
 * showLoginSuccess and onSimLoginFailed.
 */
class FragmentChooseLoginMethod : MvpLoginFragment<LoginView, LoginPresenter>(), LoginView {
    private var mBinding: BizUserFragmentChooseLoginMethodBinding? = null
    /**
     * Throws if read before onCreateView has set mBinding.
     */
    private val binding: BizUserFragmentChooseLoginMethodBinding
        get() = mBinding!!
    private var tipView: TextView? = null
    private var subtitleView: TextView? = null
    private var logoView: ImageView? = null
    private var agreementView: TextView? = null
    private var handler: Handler? = null
    /**
     * Only checkHiddenEntryClicks reads this count, comparing it with 5.
     */
    private var clickCount: Int = 0
    /**
     * Holds the last token taken from a token result whose code is 600000, and it is sent to the
     * presenter's simLogin.
     */
    private var token: String? = null
    /**
     * Stays null or empty until showLoginConfig receives a non-empty secret, and
     * startOneClickLogin tests it to decide whether the config must be fetched first.
     */
    private var aliyunSecret: String? = null

    /**
     * Set only by the dialog's submit callback, and while it is false onResume shows the agreement
     * dialog again.
     */
    private var agreementAccepted: Boolean = false
    private var mTokenListener: TokenResultListener? = null
    private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    /**
     * Created on the first call to showAgreementDialog, so a non-null value means the dialog has
     * been opened at least once.
     */
    private var mPopup: AgreementDialog? = null
    /**
     * These services are looked up by route path when the fragment is constructed, and each may be
     * null if nothing is registered at that path.
     */
    var bossService = ARHelper.getService("/boss/boss/service") as BossService?
    var userService = ARHelper.getService("/user/login/service") as UserService?
    var tokenService = ARHelper.getService("/user/service/token") as TokenService?
    private var hideService = ARHelper.getService("/hide/app_config/service") as HideService?

    override fun contentView(): Int {
        // The layout comes from the view binding inflated in onCreateView, not from a resource id
        // returned here.
        return 0
    }

    override fun createPresenter(): LoginPresenter {
        return newPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = BizUserFragmentChooseLoginMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: initViews must fill logoView before bindClickListeners uses it. The auth
     * helper must also exist before the posted config fetch, whose result calls setAuthSDKInfo on
     * it.
     */
    override fun onViewCreated(paramView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(paramView, savedInstanceState)
        initViews()
        bindClickListeners()
        initAuthHelper()
        scheduleInitialCheck()
    }

    override fun onConfigLoadFailed() {
    }

    protected fun newPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        // Fires when the user returns, for example from the agreement page, while first-login
        // acceptance is still pending. The soft keyboard is kept hidden while the dialog is up.
        if (mPopup != null && !agreementAccepted) {
            activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            showAgreementDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Detaches the token listener and closes any open SDK auth page, so that SDK callbacks no
        // longer reach this destroyed fragment.
        mPhoneNumberAuthHelper?.setAuthListener(null)
        mPhoneNumberAuthHelper?.quitLoginPage()
        super.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        // Back presses are always consumed. While the agreement dialog is showing they do nothing,
        // and otherwise they finish the host activity.
        if (mPopup != null && mPopup!!.isPopupShowing) {
            return true
        }
        activity?.finish()
        return true
    }

    private fun initViews() {
        logoView = binding.ivLogoChoose
        agreementView = binding.tvTerms
    }

    private fun bindClickListeners() {
        logoView?.setImageResource(LoginIconProvider.getLoginIcon())
        // The double-bang calls throw if the view or any of these ids is missing from the inflated
        // layout.
        view?.findViewById<ImageView>(R.id.iv_logo_choose)!!.setOnClickListener {
            onLogoClick()
        }
        view?.findViewById<Button>(R.id.btn_local_login)!!.setOnClickListener {
            startOneClickLogin()
        }
        view?.findViewById<Button>(R.id.btn_input_login)!!.setOnClickListener {
            showLoginMobilePage()
        }
        setupAgreementText()
    }

    private fun scheduleInitialCheck() {
        // Posting defers the config fetch until the logo view has been attached and laid out.
        // Passing false means the result only stores the secret and starts no login.
        logoView?.post {
            fetchLoginConfig(false)
        }
    }

    private fun initAuthHelper() {
        mTokenListener = object : TokenResultListener {
            // SDK callbacks are moved onto the UI thread. If parsing fails, tokenRet stays null
            // and neither branch runs. Code 600024 opens the auth page through fetchLoginToken,
            // and code 600000 carries the token passed to simLogin.
            override fun onTokenSuccess(ret: String) {
                activity?.runOnUiThread(Runnable {
                    L.e(TAG, "onTokenSuccess")
                    var tokenRet: TokenRet? = null
                    try {
                        tokenRet = JSON.parseObject(ret, TokenRet::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (tokenRet != null && "600024" == tokenRet.code) {
                        fetchLoginToken()
                    }
                    if (tokenRet != null && "600000" == tokenRet.code) {
                        token = tokenRet.token
                        presenter?.simLogin(this@FragmentChooseLoginMethod.token ?: "")
                    }
                })
            }

            override fun onTokenFailed(ret: String) {
                L.e(TAG, "onTokenFailed:$ret")
                // Code 700000 only closes the auth page, and code 600011 shows a network toast
                // while leaving the page open. Any other code, or a result that fails to parse,
                // closes the page and shows the detection-failed fragment.
                activity?.runOnUiThread(Runnable {
                    mPhoneNumberAuthHelper?.hideLoginLoading()
                    var tokenRet: TokenRet? = null
                    try {
                        tokenRet = JSON.parseObject(ret, TokenRet::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (tokenRet != null && "700000" == tokenRet.code) {
                        mPhoneNumberAuthHelper?.quitLoginPage()
                        return@Runnable
                    }

                    if (tokenRet != null && "600011" == tokenRet.code) {
                        BossToastUtils.showShort(R.string.biz_user_check_network_link)
                        return@Runnable
                    }

                    mPhoneNumberAuthHelper?.quitLoginPage()
                    showDetectedNumberFailedPage()
                })
            }
        }
        mPhoneNumberAuthHelper =
            PhoneNumberAuthHelper.getInstance(activity as Context?, mTokenListener)
        mPhoneNumberAuthHelper?.setLoggerEnable(false)
        // Both listed codes fall through empty branches, so every UI click event is only logged.
        mPhoneNumberAuthHelper?.setUIClickListener { code, context, jsonObj ->
            when (code) {
                "700000" -> {}
                "700002" -> {}
            }
            L.e(TAG, "setUIClickListener:code=$code, jsonObj=${jsonObj?.toJSONString() ?: ""}")
        }
        // Asks the SDK to prepare the auth page ahead of time with a 5000 ms timeout, and the
        // outcome is only logged.
        mPhoneNumberAuthHelper?.accelerateLoginPage(5000, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {
                activity?.runOnUiThread {
                    L.e(TAG, "预取号成功")
                }
            }

            override fun onTokenFailed(vendor: String, ret: String) {
                activity?.runOnUiThread {
                    L.e(TAG, "预取号失败")
                }
            }
        })
    }

    private fun fetchLoginToken() {
        // The UI config must be applied before getLoginToken, which opens the auth page with a
        // 5000 ms timeout and reports back through mTokenListener.
        configureAuthUi()
        mPhoneNumberAuthHelper?.getLoginToken(activity as Context?, 5000)
    }

    private fun startOneClickLogin() {
        // Without a secret, the config is fetched with invoke true, and showLoginConfig then runs
        // the same checkEnvAvailable call once the secret arrives.
        if (aliyunSecret.isNullOrEmpty()) {
            fetchLoginConfig(true)
            return
        }
        if (mPhoneNumberAuthHelper == null) {
            initAuthHelper()
        }
        // Reattaching the listener before checkEnvAvailable(2) ensures its result reaches
        // onTokenSuccess, where code 600024 leads on to fetchLoginToken.
        mPhoneNumberAuthHelper?.setAuthListener(mTokenListener)
        mPhoneNumberAuthHelper?.checkEnvAvailable(2)
    }

    private fun configureAuthUi() {
        // Clears any registered custom XML and view configs before a fresh AuthUIConfig is built
        // and applied.
        mPhoneNumberAuthHelper?.removeAuthRegisterXmlConfig()
        mPhoneNumberAuthHelper?.removeAuthRegisterViewConfig()
        val authUIConfig = AuthUIConfig.Builder()
            .setStatusBarColor(Color.TRANSPARENT)
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)
            .setLightColor(true)
            .setStatusBarHidden(false)
            .setNavColor(Color.TRANSPARENT)
            .setNavReturnImgPath("ic_back")
            .setNavReturnImgWidth(22)
            .setNavReturnImgHeight(23)
            .setNavReturnScaleType(ImageView.ScaleType.FIT_CENTER)
            .setNavTextColor(Color.TRANSPARENT)
            .setNavTextSize(18)
            .setNavHidden(false)
            .setNavReturnHidden(false)
            .setWebNavColor(Color.WHITE)
            .setWebNavTextColor(Color.parseColor("#CC000000"))
            .setWebNavTextSize(18)
            .setSloganText(getString(R.string.biz_user_local_number_detected))
            .setSloganTextColor(Color.parseColor("#66000000"))
            .setSloganTextSize(16)
            .setNumberColor(Color.parseColor("#CC000000"))
            .setNumberSize(24)
            .setNumberLayoutGravity(Gravity.CENTER_HORIZONTAL)
            .setLogBtnText(getString(R.string.biz_user_one_click_login))
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnHeight(45)
            .setLogBtnMarginLeftAndRight(50)
            .setLogBtnBackgroundPath("btn_main_selector")
            .setLogBtnLayoutGravity(Gravity.CENTER_HORIZONTAL)
            .setSwitchAccHidden(true)
            .setCheckboxHidden(true)
            .setPrivacyBefore(getString(R.string.biz_user_privacy_before))
            .setPrivacyTextSize(12)
            .setProtocolGravity(Gravity.CENTER_HORIZONTAL)
            .setProtocolLayoutGravity(Gravity.CENTER_HORIZONTAL)
            .setAuthPageActIn("in_activity", "out_activity")
            .setAuthPageActOut("in_activity", "out_activity")
            .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
            .setPageBackgroundPath("bg_white")
            .create()
        mPhoneNumberAuthHelper?.setAuthUIConfig(authUIConfig)
    }

    private fun showAgreementDialog() {
        // The dialog instance is reused, but its listener is replaced on every call before it is
        // shown.
        if (mPopup == null) {
            mPopup = AgreementDialog(activity!! as Activity)
        }
        mPopup!!.setListener(object : AgreementDialog.Listener {
            override fun onTermsClick() {
                val `object` = AppConfigHelper.getAppConfig()?.AGREEMENT_URL.toString()
                val params = buildParams(`object`, getString(R.string.agreement))
                ARHelper.routerToWithJson(params, "/agreement/agreement/activity")
            }

            override fun onPrivacyClick() {
                val `object` = AppConfigHelper.getAppConfig()?.PRIVACY_POLICY_URL.toString()
                val params = buildParams(`object`, getString(R.string.privacy_policy))
                ARHelper.routerToWithJson(params, "/agreement/agreement/activity")
            }

            override fun onCancelClick() {
                // Declining the agreement exits the whole application instead of just closing the
                // dialog.
                bossService?.exitApplication()
            }

            override fun onSubmitClick() {
                // The accepted flag is set before navigating, so a later onResume will not reopen
                // the dialog.
                agreementAccepted = true
                navigateAfterLogin()
            }
        })
        mPopup!!.show()
    }

    /**
     * Builds the url and title map that is sent as JSON route parameters to the agreement
     * activity, and is shared by the dialog and the inline links.
     */
    private fun buildParams(url: String, title: String): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["url"] = url
        params["title"] = title
        return params
    }

    private fun fetchLoginConfig(invoke: Boolean) {
        // The flag is handed to the presenter, and showLoginConfig receives an invoke flag that
        // decides whether to start the environment check.
        presenter?.loadLoginConfigs(invoke)
    }

    // Opens the hidden page once the logo has been tapped enough times, then resets the counter
    private fun checkHiddenEntryClicks() {
        // For example, a count of 5 or more opens the hidden route and a count of 3 does not, but
        // either way the count drops back to 0.
        if (clickCount >= 5) {
            ARHelper.routerTo("/hide/hide/activity")
        }
        clickCount = 0
    }

    // Logo taps currently do nothing
    private fun onLogoClick() {
    }

    private fun setupAgreementText() {
        // The spans use fixed character offsets into this string resource, 12 to 21 and 24 to its
        // end. The text must be at least 24 characters long, and rewording it shifts which
        // characters become links.
        val agreedTerms = getString(R.string.agreed_terms1)
        val spannableString = SpannableStringBuilder(agreedTerms)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                val `object` = AppConfigHelper.getAppConfig()?.AGREEMENT_URL.toString()
                val params = buildParams(`object`, getString(R.string.agreement))
                ARHelper.routerToWithJson(params, "/agreement/agreement/activity")
            }

            override fun updateDrawState(p0: TextPaint) {
                // Removes the default underline and shadow from the link, and the colour comes
                // from the ForegroundColorSpan over the same range.
                super.updateDrawState(p0)
                p0.isUnderlineText = false
                p0.clearShadowLayer()
            }
        }, 12, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                val `object` = AppConfigHelper.getAppConfig()?.PRIVACY_POLICY_URL.toString()
                val params = buildParams(`object`, getString(R.string.privacy_policy))
                ARHelper.routerToWithJson(params, "/agreement/agreement/activity")
            }

            override fun updateDrawState(p0: TextPaint) {
                super.updateDrawState(p0)
                p0.isUnderlineText = false
                p0.clearShadowLayer()
            }
        }, 24, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context!!,
                    R.color.text_color_reminder
                )
            ), 12, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context!!,
                    R.color.text_color_reminder
                )
            ), 24, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        agreementView?.text = spannableString
        // LinkMovementMethod is what lets the ClickableSpans receive taps. The transparent
        // highlight colour hides the tap highlight on the links.
        agreementView?.movementMethod = LinkMovementMethod.getInstance()
        agreementView?.highlightColor =
            ContextCompat.getColor(activity!!, R.color.transparent)
    }

    private fun showLoginMobilePage() {
        activity ?: return
        val fragmentManager = activity!!.supportFragmentManager
        // Reuses an existing FragmentLoginMobile if the manager already holds one. A new instance
        // is added into fragment_content only when none is found or when showFragment yields null.
        val fragment = FragmentUtils.findFragment(
            activity!!.supportFragmentManager,
            FragmentLoginMobile::class.java
        )
        if (fragment?.let { FragmentUtils.showFragment(it) } == null) {

            FragmentUtils.addFragment(
                fragmentManager,
                FragmentLoginMobile.newInstance(0, ""),
                R.id.fragment_content,
                false,
                true
            )
        }
    }

    private fun showDetectedNumberFailedPage() {
        activity ?: return
        val fragmentManager = activity!!.supportFragmentManager
        // Follows the same find, show or add pattern as showLoginMobilePage, here for the fragment
        // shown after number detection fails.
        val fragment = FragmentUtils.findFragment(
            activity!!.supportFragmentManager,
            FragmentDetectedNumberFailed::class.java
        )
        if (fragment?.let { FragmentUtils.showFragment(it) } == null) {
            FragmentUtils.addFragment(
                fragmentManager,
                FragmentDetectedNumberFailed.newInstance(0),
                R.id.fragment_content,
                false,
                true
            )
        }
    }

    private fun navigateAfterLogin() {
        val accountLogin = userService?.getAccountLogin()
        // A registered account goes to the home activity on a cleared new task, and any other
        // case, including a null account or service, goes to the real-name selection page. The
        // host activity is finished after 160 ms rather than immediately.
        if (accountLogin != null && accountLogin.isRegistered()) {
            ARHelper.routerTo(
                "/boss/home/activity",
                mActivity!!,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            // Handler() binds to the calling thread's looper, so this method must run on a looper
            // thread. Its callers, the dialog and presenter callbacks, run on the main thread.
            Handler().postDelayed({ mActivity?.finish() }, 160)
        } else {
            ARHelper.routerTo("/real_name/select/activity")
            Handler().postDelayed({ mActivity?.finish() }, 160)
        }
    }

    override fun showLoginConfig(configModel: LoginConfigModel?, invoke: Boolean) {
        // With invoke false, as in the initial posted fetch, the secret is only stored and given
        // to the SDK. With invoke true, as from the one-tap button, the environment check starts
        // at once. A null config or empty secret leaves the previous secret in place and shows a
        // toast.
        if (configModel != null && !configModel.aliyunLoginSecret.isNullOrEmpty()) {
            this.aliyunSecret = configModel.aliyunLoginSecret
            this.mPhoneNumberAuthHelper?.setAuthSDKInfo(this.aliyunSecret)
            if (!invoke) {
                return
            }
            this.mPhoneNumberAuthHelper?.checkEnvAvailable(2)
            return
        }
        BossToastUtils.showShort("获取配置信息失败")
    }

    override fun showLoginSuccess(model: LoginModel?) {
        // The SDK loading indicator is hidden first, whatever the outcome.
        this.mPhoneNumberAuthHelper?.hideLoginLoading()
        if (model == null) {
            BossToastUtils.showShort("获取登录信息失败")
            return
        }
        // A first login stops here and waits, and navigation happens only when the agreement
        // dialog is submitted.
        if (model.isFirstLogin) {
            showAgreementDialog()
            return
        }
        navigateAfterLogin()
    }

    override fun onSimLoginFailed() {
        // The auth page stays open and only its loading indicator is cleared, so the user can try
        // again.
        this.mPhoneNumberAuthHelper?.hideLoginLoading()
    }

    companion object {
        private const val TAG = "FragmentChooseLogin"
        private const val LOGIN_TYPE_KEY = "login_type"
        private const val CHANGE_MOBILE_KEY = "change_mobile"
        private const val MODE_LOCAL = 1
        private const val MODE_INPUT = 2

        /**
         * Stores value in the fragment arguments under LOGIN_TYPE_KEY.
         */
        fun createInstance(value: Int): FragmentChooseLoginMethod {
            val fragment = FragmentChooseLoginMethod()
            val args = Bundle()
            args.putInt(LOGIN_TYPE_KEY, value)
            fragment.arguments = args
            return fragment
        }
    }
}
