/*
 * Handles sending SMS and voice verification codes, logging in with a code, and the phone-number
 * change flow, and reports each outcome to a LoginCodeView. Each public method builds a small
 * parameter map and hands the network observable plus an ApiCallback to onSubscribe; the callback
 * passes a successful response to a private handler that saves state or updates the view. The four
 * services come from ARHelper route lookups when the presenter is created and are used only after
 * a login succeeds. checkNewMobile can chain into requestChangeMobile, which then ends the loading
 * state that checkNewMobile started.
 */
package com.quanorio.biz_user.login.mobile

import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.boss.BossService
import com.quanorio.base_component.arouter.service.hide.HideService
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.auth.BossToken
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.SmsSend
import com.quanorio.base_component.bean.bean.change.CheckNewMobile
import com.quanorio.base_component.bean.bean.login.LoginModel
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_user.R

/**
 * Attaches the view on construction, so each instance is bound to one LoginCodeView from the
 * start; view may still yield null, hence the ?. on every view call.
 */
class MobileAccountPresenter(view: LoginCodeView) : MvpRxPresenter<LoginCodeView>() {

    /**
     * Any of these lookups may return null; each use is a safe call, so a missing service only
     * skips its part of saving the login.
     */
    var tokenService: TokenService? = ARHelper.getService("/user/service/token")
    var userService: UserService? = ARHelper.getService("/user/login/service")
    var bossService: BossService? = ARHelper.getService("/boss/boss/service")
    private var hideService: HideService? = ARHelper.getService("/hide/app_config/service")

    init {
        attachView(view)
    }

    /**
     * 发送验证码
     */
    fun sendSms(mobile: String) {
        val map: HashMap<String, Any> = HashMap(2)
        map["phone"] = mobile
        // Unlike login, no loading view is shown; the countdown is the only progress feedback,
        // starting only on an ok response and reset on a failed call or a not-ok response.
        onSubscribe(getNet().sendSms(map), ApiCallback(object : NetCallBack<SmsSend> {
            override fun onSuccess(response: SmsSend) {
                handleSmsSent(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
                view?.resetCountdown()

            }

            override fun onCompleted() {
            }

            private fun handleSmsSent(response: SmsSend) {
                if (response.ok) {
                    view?.startCountdown()
                    view?.showSuccessToast("验证码已发送")
                } else {
                    view?.resetCountdown()
                    view?.showSuccessToast("验证码发送失败")
                }
            }
        }))
    }

    /**
     * 登录
     */
    fun login(mobile: String, code: String) {
        // Loading is shown here and hidden in onCompleted; a failure also clears the entered code.
        view?.showLoadingView()
        val map: HashMap<String, Any> = HashMap(2)
        map["phone"] = mobile
        map["verify_code"] = code
        onSubscribe(getNet().login(map), ApiCallback(object : NetCallBack<LoginModel> {
            override fun onSuccess(response: LoginModel) {
                handleLoginResult(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
                view?.clearCodeInputOnFail()
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }

            private fun handleLoginResult(response: LoginModel) {
                // Account, token, last phone, boss and config state are all stored before
                // navigateAfterLogin, so the view reacts only after the session is fully saved.
                userService?.setAccountLogin(response)
                // The boss token carries the access token, expiry and config from the same
                // response that setAccountLogin stored.
                val boss = BossToken()
                boss.accessToken = response.accessToken
                boss.expiredAt = response.expiredAt
                boss.config = response.config
                tokenService?.setBossToken(boss)
                val phone = response.phone
                // A null phone makes the safe call yield null, which is not true, so only a
                // non-empty phone is remembered.
                if (phone?.isNotEmpty() == true) {
                    userService?.setLastLoginSuccessPhone(phone)
                }
                bossService?.onLoginSuccess(response)
                hideService?.updateConfig(response.config)
                view?.navigateAfterLogin()
            }
        }))
    }

    /**
     * 更换手机号
     */
    fun changeMobile(mobile: String, code: String) {
        // Sends the same phone and verify_code keys as login to a different endpoint; the Ok body
        // is not read, so any success opens the change-mobile step.
        view?.showLoadingView()
        val map: HashMap<String, Any> = HashMap(2)
        map["phone"] = mobile
        map["verify_code"] = code
        onSubscribe(getNet().changeMobile(map), ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                handleChangeMobileResult(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
                view?.clearCodeInputOnFail()
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }

            private fun handleChangeMobileResult(response: Ok) {
                view?.openChangeMobile()
            }
        }))
    }

    fun sendVoiceCode(mobile: String) {
        val map: HashMap<String, Any> = HashMap(2)
        map["phone"] = mobile
        // Same phone key as sendSms, plus this flag to request a voice call instead of a text.
        map["if_voice"] = true
        // Unlike sendSms, the response has no ok check: any successful response clears the code
        // input and shows the voice-code toast, while a failure resets only the countdown before
        // the warning.
        onSubscribe(getNet().sendVoiceCode(map), ApiCallback(object : NetCallBack<SmsSend> {
            override fun onSuccess(response: SmsSend) {
                handleSmsSent(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.resetCountdownOnly()
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
            }

            private fun handleSmsSent(response: SmsSend) {
                view?.clearCodeInput()
                view?.showSuccessToast(R.string.login_speech_verification_code_toast)
            }
        }))
    }

    fun checkNewMobile(mobile: String, code: String) {
        view?.showLoadingView()
        val map: HashMap<String, Any> = HashMap(2)
        // Uses new_phone rather than phone. With onCompleted empty, the failure branch hides the
        // loading view itself; when the number is free, requestChangeMobile's onCompleted hides
        // it.
        map["new_phone"] = mobile
        map["verify_code"] = code
        onSubscribe(getNet().getCheckNewMobileRequest(map), ApiCallback(object : NetCallBack<CheckNewMobile> {
            override fun onSuccess(response: CheckNewMobile) {
                handleCheckNewMobileResult(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.hideLoadingView()
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
            }

            private fun handleCheckNewMobileResult(response: CheckNewMobile) {
                // Both flags must be non-null. Exists and verified: warn and go back; exists but
                // unverified: onMobileExists; not exists: request the change for the same number,
                // without the code.
                if (response.isExists!!) {
                    if (response.isVerified!!) {
                        view?.showWaringToast(R.string.mobile_already_exits)
                        view?.goBack()
                    } else {
                        view?.onMobileExists()
                    }
                } else {
                    requestChangeMobile(mobile)
                }
            }
        }))
    }

    /**
     * Also public for direct use; sends only new_phone, and on success handleMobileChanged runs
     * without reading the Ok body, while a failure only shows the message.
     */
    fun requestChangeMobile(mobile: String) {
        val map: HashMap<String, Any> = HashMap(2)
        map["new_phone"] = mobile
        onSubscribe(getNet().getChangeMobileRequest(map), ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                handleChangeMobileResult(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }

            private fun handleChangeMobileResult(response: Ok) {
                view?.handleMobileChanged()
            }
        }))
    }
}
