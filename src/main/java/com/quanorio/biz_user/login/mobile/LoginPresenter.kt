/*
 * Loads login configuration and performs SIM login for a LoginView. Four services are looked up by
 * route path at construction and called through safe calls, so a missing service skips its step
 * without error. Config loading hands the model to the view, stores two of its fields through the
 * hide service and preloads a URL when there is one. SIM login sends the access token and device
 * id, then stores the returned account, token, phone and config before telling the view.
 */
package com.quanorio.biz_user.login.mobile

import com.lordebex.util.DeviceUtils
import com.lordebex.util.Utils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.boss.BossService
import com.quanorio.base_component.arouter.service.hide.HideService
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.auth.BossToken
import com.quanorio.base_component.bean.bean.hide.config.Config
import com.quanorio.base_component.bean.bean.login.LoginConfigModel
import com.quanorio.base_component.bean.bean.login.LoginModel
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import java.util.HashMap

class LoginPresenter(view: LoginView) : MvpRxPresenter<LoginView>() {
    /**
     * Set to null when no service is found at the path; every use goes through ?. and is skipped
     * in that case.
     */
    var userService: UserService? = null
    var tokenService: TokenService? = null
    var bossService: BossService? = null
    private var hideService: HideService? = null


    init {
        tokenService = ARHelper.getService("/user/service/token")
        userService = ARHelper.getService("/user/login/service")
        bossService = ARHelper.getService("/boss/boss/service")
        hideService = ARHelper.getService("/hide/app_config/service")
        attachView(view)
    }

    /**
     * fromCache is not used for the request; it is only forwarded to the view together with the
     * response.
     */
    fun loadLoginConfigs(fromCache: Boolean) {
        val Subscription = getNet().getLoginConfigsRequest()
        onSubscribe(
            Subscription,
            ApiCallback(object : NetCallBack<LoginConfigModel> {
                override fun onSuccess(response: LoginConfigModel) {
                    handleLoginConfig(response, fromCache)
                }

                private fun handleLoginConfig(
                    response: LoginConfigModel,
                    fromCache: Boolean
                ) {
                    view?.showLoginConfig(response, fromCache)
                    // A fresh Config is filled with just these two fields and passed to the hide
                    // service.
                    val config = Config()
                    config.aliyunLoginSecret = response.aliyunLoginSecret
                    config.compassPreloadUrl = response.compassPreloadUrl
                    hideService?.updateConfig(config)
                    val url = response.compassPreloadUrl
                    // Preloading happens only for a non-null, non-empty URL.
                    if (!url.isNullOrEmpty()) {
                        bossService?.preLoad(url)
                    }
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showWaringToast(errMsg)
                    view?.onConfigLoadFailed()
                }

                override fun onCompleted() {
                    view?.hideLoadingView()
                }
            })
        )
    }

    fun simLogin(accessToken: String) {
        // The loading view shown here is hidden in onCompleted.
        view?.showLoadingView()
        val params: HashMap<String, Any> = HashMap(2)
        params["access_token"] = accessToken
        // The device's unique id goes in as device_no next to the access token.
        val uniqueId: String = DeviceUtils.getDeviceUniqueID(Utils.getApp())
        params["device_no"] = uniqueId
        val Subscription = getNet().getSimLoginRequest(params)
        onSubscribe(
            Subscription,
            ApiCallback(object : NetCallBack<LoginModel> {
                override fun onSuccess(response: LoginModel) {
                    handleLoginSuccess(response)
                }

                private fun handleLoginSuccess(response: LoginModel) {
                    // The account and token are stored before the boss service and the view are
                    // told, so both see a saved login.
                    userService?.setAccountLogin(response)
                    val token = BossToken()
                    token.accessToken = response.accessToken
                    token.expiredAt = response.expiredAt
                    token.config = response.config
                    tokenService?.setBossToken(token)
                    // The last successful phone is updated only when the response has a non-empty
                    // phone.
                    if (!response.phone.isNullOrEmpty()) {
                        userService?.setLastLoginSuccessPhone(response.phone!!)
                    }
                    bossService?.onLoginSuccess(response)
                    hideService?.updateConfig(response.config)
                    view?.showLoginSuccess(response)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showWaringToast(errMsg)
                    // The failure toast shows first, then the view gets its SIM-login failure
                    // callback.
                    view?.onSimLoginFailed()
                }

                override fun onCompleted() {
                    view?.hideLoadingView()
                }
            })
        )
    }
}
