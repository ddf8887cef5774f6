/*
 * Runs a verification-code screen: it reads a mobile number, a first-login flag and a mode number
 * from its arguments, shows where the code was sent, runs a 60-second countdown on a Handler and
 * passes each completed code to MobileAccountPresenter. The mode picks the call: 0 logs in, 2
 * checks a new number and 3 changes the number. The presenter answers through the LoginCodeView
 * overrides, which restart or reset the countdown, clear the input, ask to confirm an existing
 * number or leave the screen. In mode 0 on a first login, the agreement dialog must be accepted
 * first, and its submit button resumes the login with the stored code. The countdown, verifyCode
 * and agreementAccepted fields are shared by the input listener, the dialog callbacks and the
 * timer.
 */
package com.quanorio.biz_user.login.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.lordebex.util.FragmentUtils
import com.lordebex.util.KeyboardUtils
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.boss.BossService
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_widget.view.dialog.NotificationDialog
import com.quanorio.biz_user.R
import com.quanorio.biz_user.login.icon.LoginIconProvider
import com.quanorio.biz_user.login.mobile.LoginCodeView
import com.quanorio.biz_user.login.mobile.MobileAccountPresenter
import com.quanorio.code.VerificationCodeInput
import com.quanorio.lib.biz_agreement.popup.AgreementDialog

class FragmentLoginCode : MvpLoginFragment<LoginCodeView, MobileAccountPresenter>() ,View.OnClickListener, LoginCodeView {

    /**
     * create stores the three values under the KEY_ constants. When there is no "map_params"
     * entry, readArguments reads the same keys back.
     */
    companion object Factory {
        private val TAG    = "FragmentLoginCode"
        private val KEY_MOBILE = "mobile"
        private val KEY_IS_FIRST_LOGIN = "is_first_login"
        private val KEY_AROUTER_TYPE = "arouter_type"

        fun create(
            mobile       : String,
            isFirstLogin : Boolean,
            type         : Int
        ): FragmentLoginCode {
            val fragment = FragmentLoginCode()
            val bundle   = Bundle()
                fragment.arguments=bundle.apply {
                    putString(KEY_MOBILE, mobile)
                    putBoolean(KEY_IS_FIRST_LOGIN, isFirstLogin)
                    putInt(KEY_AROUTER_TYPE, type)
                }
            return fragment
        }
    }

    /**
     * rawMobile keeps any spaces and is only used for display. mobileNumber is the space-free copy
     * sent to the presenter.
     */
    private var rawMobile : String? = null
    private var mobileNumber : String? = null
    /**
     * agreementAccepted becomes true only in the dialog's onSubmitClick. While it is false, a
     * first login in mode 0 stops at the dialog.
     */
    private var agreementAccepted=false
    private var isFirstLogin=false
    private var pendingFlag=false
    /**
     * Mode read from the arguments. Only 0, 2 and 3 trigger an action when the code is complete.
     */
    private var fromType=0
    private var agreementDialog: AgreementDialog? = null
    private var verifyCode: String? = null
    /**
     * sendCount starts at 0 and is pre-incremented, so the first tap on the send button already
     * reaches 1 and shows the voice-code option.
     */
    private var sendCount=0
    /**
     * The value is decremented before it is displayed, so the first number shown after a start is
     * 59.
     */
    private var countdown=60
    private var confirmDialog: NotificationDialog? = null

    /**
     * Services are looked up by route path when the fragment is constructed. Each may be null,
     * which is why every use goes through ?.
     */
    var userService = ARHelper.getService("/user/login/service") as UserService?
    var bossService = ARHelper.getService("/boss/boss/service") as BossService?
    var tokenService= ARHelper.getService("/user/service/token") as TokenService?

    @BindView(1980)
    lateinit var mIconIv         : ImageView
    @BindView(2167)
    lateinit var mMobileTv       : TextView
    @BindView(2189)
    lateinit var mTimeTv         : TextView
    @BindView(2181)
    lateinit var mSpeechCodeTv   : TextView
    /**
     * Handler() with no argument uses the looper of the thread that builds the fragment. Keeping a
     * single countdownTask instance lets removeCallbacks cancel any pending tick.
     */
    private val          handler         = Handler()
    private val          countdownTask   = CountdownTask()
    @BindView(2198)
    lateinit var mCodeVc         : VerificationCodeInput
    @BindView(1891)
    lateinit var mSendCodeBtn    : Button

    /**
     * Each run decrements, shows the value and reschedules itself one second later while the value
     * is positive. Example: after startCountdown posts it, 59 shows at once, 1 shows about 58 s
     * later, and the next run reaches 0 and calls resetCountdown.
     */
    private inner class CountdownTask : Runnable {
        override fun run() {
            countdown--
            if (countdown > 0) {
                val s: String = countdown.toString()
                mTimeTv.text=s
                handler.postDelayed(this, 1000)
            } else {
                resetCountdown()
            }
        }
    }

    /**
     * Returns the base presenter untyped, so every caller casts it back to MobileAccountPresenter,
     * and a failed cast would throw.
     */
    fun getMvpPresenter(): MvpPresenter<*>? {
        return presenter
    }

    override fun createPresenter(): MobileAccountPresenter {
        return MobileAccountPresenter(this)
    }

    override fun contentView(): Int {
        return R.layout.biz_user_fragment_login_code
    }

    /**
     * The order matters: readArguments must fill rawMobile before initMobileData checks it.
     * Without arguments the screen closes before any view is touched.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments == null) {
            L.e(TAG, "arguments is null")
            back()
            return
        }
        readArguments()
        initViews(view)
        initMobileData()
    }

    /**
     * Closes the screen when there is no number. Otherwise it strips spaces (e.g. "123 456"
     * becomes "123456"), starts the countdown and arms the code input.
     */
    private fun initMobileData(){
        val mobile=rawMobile
        if (mobile.isNullOrEmpty()) {
            L.e(TAG, "show mobile is null")
            back()
            return
        }

        mobileNumber= mobile.replace(" ", "")
        showSentAndCountdown() //显示已发送，和倒计时
        setupCodeInput()
    }

    /**
     * An agreement dialog that was created but not accepted is shown again on every resume in mode
     * 0, with the keyboard kept hidden while it is up.
     */
    override fun onResume() {
        super.onResume()
        if (agreementDialog!=null && !agreementAccepted){
            if (fromType==0) {
                activity!!
                    .window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                showAgreementDialog()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
    }

    /**
     * Removing the pending tick stops CountdownTask from writing to mTimeTv after the views are
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        L.d(TAG, "onDestroyView")
        dismissLoadingDialog2()
        handler.removeCallbacks(countdownTask)
    }

    /**
     * Two argument formats are read. A routed "map_params" map reads the mode from "from_type",
     * while a plain bundle from create or refresh uses KEY_AROUTER_TYPE.
     */
    private fun readArguments() {
        val args = arguments!!
        val map = args.getSerializable("map_params") as HashMap<String, Any>?
        if (map == null) {
            rawMobile   = args.getString(KEY_MOBILE)
            isFirstLogin= args.getBoolean(KEY_IS_FIRST_LOGIN)
            fromType    = args.getInt(KEY_AROUTER_TYPE)
            return
        }
        rawMobile   = ARHelper.getStrFromParamsMap(map, KEY_MOBILE)
        isFirstLogin= ARHelper.getBooleanFromParamsMap(map, KEY_IS_FIRST_LOGIN)
        fromType    = ARHelper.getIntFromParamsMap(map, "from_type")
    }

    /**
     * The fragment itself is the click listener for back, send and voice-code. onClick tells them
     * apart by view id.
     */
    private fun initViews(view: View) {
        mIconIv.setImageResource(LoginIconProvider.getLoginIcon())

        val backIv = view.findViewById<ImageView>(R.id.iv_back)
        backIv.setOnClickListener(this)
        mSendCodeBtn.setOnClickListener(this)
        mSpeechCodeTv.setOnClickListener(this)
    }

    private fun showSentAndCountdown() {
        showSendOkText()
        startCountdown()
    }
    private fun setupCodeInput() {
        mCodeVc.clear()
        // The completed code is stored first so that onSubmitClick can reuse it. Modes other than
        // 0, 2 and 3 ignore it.
        mCodeVc.setOnCompleteListener { verifyCode: String ->
            this.verifyCode=verifyCode
            if (fromType == 0){
                // The code is held instead of being sent. Accepting the dialog sends it through
                // onSubmitClick, and cancelling exits the app.
                if (isFirstLogin && !agreementAccepted){
                    KeyboardUtils.hideSoftInput(activity)
                    showAgreementDialog()
                    return@setOnCompleteListener
                }
                val mobile=mobileNumber
                if (!mobile.isNullOrEmpty()){
                    val mobilePresenter= getMvpPresenter() as MobileAccountPresenter?
                    mobilePresenter?.login(mobile, verifyCode)
                }
            } else if (fromType == 2){
                val mobile=mobileNumber
                if (!mobile.isNullOrEmpty()){
                    val mobilePresenter= getMvpPresenter() as MobileAccountPresenter?
                    mobilePresenter?.checkNewMobile(mobile, verifyCode)
                }
            } else if (fromType == 3){
                val mobile=mobileNumber
                if (!mobile.isNullOrEmpty()){
                    val mobilePresenter= getMvpPresenter() as MobileAccountPresenter?
                    mobilePresenter?.changeMobile(mobile, verifyCode)
                }
            }
        }


        // Focus and the keyboard are requested 200 ms later, after onViewCreated has returned,
        // rather than during view setup.
        mCodeVc.postDelayed({
            mCodeVc.requestFocus()
            KeyboardUtils.showSoftInput(activity)
        }, 200)

        // Keeps the soft keyboard in step with the input's focus.
        mCodeVc.setOnFocusChangeListener { view, isFocus ->
            if (isFocus) {
                KeyboardUtils.showSoftInput(activity)
            }else{
                KeyboardUtils.hideSoftInput(activity);
            }
        }
    }

    private fun showSendOkText() {
        val sendOkText = resources.getString(R.string.login_verify_code_send_ok_to)
        // Inserts rawMobile, spaces included, into the string resource's format placeholder.
        mMobileTv.text= java.lang.String.format(sendOkText, rawMobile)
    }
    private fun showSpeechCodeAfterSend(){
        if (++sendCount >= 1){
            mSpeechCodeTv.visibility=View.VISIBLE
        }
    }

    /**
     * The dialog is created once and reused, and the listener is set again on every show.
     * onResume's null check depends on this instance staying set.
     */
    private fun showAgreementDialog() {
        if (agreementDialog==null) {
            agreementDialog= AgreementDialog(
                activity!!
            )
        }
        // Terms and privacy both open the same agreement route with a different url and title.
        agreementDialog!!.setListener(object : AgreementDialog.Listener{
            override fun onTermsClick() {
                val url : String= AppConfigHelper.getAppConfig()?.AGREEMENT_URL.toString()
                val title :String= getString(R.string.agreement)
                val paramsMap= buildParamsMap(url, title)
                ARHelper.routerToWithJson(paramsMap, "/agreement/agreement/activity")
            }

            override fun onPrivacyClick() {
                val url : String= AppConfigHelper.getAppConfig()?.PRIVACY_POLICY_URL.toString()
                val title :String= getString(R.string.privacy_policy)
                val paramsMap= buildParamsMap(url, title)
                ARHelper.routerToWithJson(paramsMap, "/agreement/agreement/activity")
            }

            override fun onCancelClick() {
                bossService?.exitApplication()
            }

            // Setting the flag first means later completed codes skip the dialog and log in
            // directly.
            override fun onSubmitClick() {
                agreementAccepted = true
                val mobile = mobileNumber
                if (!mobile.isNullOrEmpty()){
                    val mobilePresenter= getMvpPresenter() as MobileAccountPresenter?
                    mobilePresenter?.login(mobile, verifyCode!!)
                }
            }
        })
        agreementDialog!!.show()
    }

    /**
     * Builds the url and title entries that routerToWithJson passes to the agreement route.
     */
    private fun buildParamsMap(url:String, title: String): HashMap<String, Any> {
        val map= HashMap<String, Any>()
        map["url"]=url
        map["title"]=title
        return map
    }

    /**
     * The send-button branch shows the voice-code option before requesting a new SMS. Both send
     * branches do nothing if mobileNumber is empty.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.iv_back) {
            back()
        } else if (id == R.id.btn_send_code) {
            showSpeechCodeAfterSend()
            val mobile = mobileNumber
            if (!mobile.isNullOrEmpty()){
                val mobilePresenter= getMvpPresenter() as MobileAccountPresenter?
                mobilePresenter?.sendSms(mobile)
            }
        } else if (id == R.id.tv_speech_code) {
            val mobile = mobileNumber
            if (!mobile.isNullOrEmpty()){
                val mobilePresenter= getMvpPresenter() as MobileAccountPresenter?
                mobilePresenter?.sendVoiceCode(mobile)
            }
        }
    }

    /**
     * Back is always consumed. While the agreement popup is open it does nothing, so the dialog
     * cannot be skipped this way.
     */
    override fun onBackPressed(): Boolean {
        if (agreementDialog!=null){
            if (agreementDialog!!.isPopupShowing){
                return true
            }
        }
        back()
        return true
    }

    /**
     * Built once on first use. Confirming asks the presenter to change to mobileNumber, and
     * cancelling leaves the screen.
     */
    private fun showConfirmDialog() {
        if (confirmDialog==null) {
            confirmDialog= NotificationDialog(activity!!)
            confirmDialog!!.setTitleText(R.string.confirm_info)
            confirmDialog!!.setContentText(R.string.mobile_already_exits_confirm_whether_modify)
            confirmDialog!!.setCallback(object : NotificationDialog.Callback2 {
                override fun onConfirm() {
                    val mobilePresenter= getMvpPresenter() as MobileAccountPresenter?
                    mobilePresenter?.requestChangeMobile(this@FragmentLoginCode.mobileNumber!!)
                }

                override fun onCancel() {
                    back()
                }
            })
        }
        confirmDialog!!.show()
    }

    /**
     * Fetches a Fragment through a route and adds it to R.id.fragment_content. It returns silently
     * if the fragment is no longer attached to an activity.
     */
    private fun openChangeMobileFragment() {
        val activity = activity ?: return
        val fragment =
            ARHelper.getService("/change_mobile/new_mobile_number/fragment") as Fragment?
        FragmentUtils.popAddFragment(
            activity.supportFragmentManager,
            fragment!!,
            R.id.fragment_content,
            true
        )
    }

    /**
     * removeCallbacks before post makes repeated calls restart from 60 instead of running two tick
     * chains at double speed.
     */
    override fun startCountdown() {
        countdown=60
        mTimeTv.visibility=View.VISIBLE
        mSendCodeBtn.visibility=View.GONE
        handler.removeCallbacks(countdownTask)
        handler.post(countdownTask)
    }

    /**
     * Stops the timer, swaps the timer text back to the send button, clears and refocuses the
     * input, and reloads 60 for the next start.
     */
    override fun resetCountdown() {
        Log.d(TAG, "resetCountdown");
        handler.removeCallbacks(countdownTask);
        mTimeTv.visibility=View.GONE
        mSendCodeBtn.visibility=View.VISIBLE
        mCodeVc.clear()
        mCodeVc.requestFocus()
        countdown=60
    }

    override fun clearCodeInput() {
        mCodeVc.clear()
    }

    /**
     * Same effect as clearCodeInput. Both exist only as separate LoginCodeView callbacks.
     */
    override fun clearCodeInputOnFail() {
        mCodeVc.clear()
    }

    /**
     * A missing service or account counts as not registered. Registered users go to the home route
     * with NEW_TASK|CLEAR_TASK, which clears the task's back stack. Others go to real-name
     * selection. Either way the host activity finishes.
     */
    override fun navigateAfterLogin() {
        val isRegistered= userService?.getAccountLogin()?.isRegistered() ?: false
        if(isRegistered){
            ARHelper.routerTo("/boss/home/activity", mActivity!!, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            mActivity?.finish()
        } else {
            ARHelper.routerTo("/real_name/select/activity")
            mActivity?.finish()
        }
    }

    override fun resetCountdownOnly() {
        resetCountdown()
    }

    override fun openChangeMobile() {
        openChangeMobileFragment()
    }

    override fun goBack() {
        back()
    }

    override fun onMobileExists() {
        KeyboardUtils.hideSoftInput(activity)
        showConfirmDialog()
    }

    /**
     * Acts only in mode 2. It shows a toast, opens login pre-filled with the number (or "" if it
     * is null), clears the token and finishes. Mode 3 does nothing here.
     */
    override fun handleMobileChanged() {
        if (2==fromType){
            BossToastUtils.showShort(R.string.mobile_change_success_please_login_again)
            val params = HashMap<String, Any>(4)
            params["mobile"] = mobileNumber ?: ""
            ARHelper.routerToWithJson(params, "/user/login/activity")
            tokenService?.clearUserToken()
            mActivity?.finish()
        }
    }

    /**
     * Reuses this instance for a new number. initMobileData already starts the countdown, and the
     * extra startCountdown is harmless because it removes the pending tick first. The input
     * listeners are registered again.
     */
    fun refresh(mobile: String, firstLogin: Boolean, type: Int) {
        arguments = Bundle().apply {
            putString(KEY_MOBILE, mobile)
            putBoolean(KEY_IS_FIRST_LOGIN, firstLogin)
            putInt(KEY_AROUTER_TYPE, type)
        }
        readArguments()
        initMobileData()
        startCountdown()
    }

    override fun releaseResources() {

    }
}
