/*
 * Drives the welcome screen's start-up decisions. Each method checks either the server or the
 * stored login state and answers only by scheduling a message code on the view, 3000 ms later.
 * refreshToken writes the new token pair into the app's stored token model. showLogin reads the
 * stored account without any network call, and loadLoginConfig hands the config to the view and
 * ignores failures.
 */
package com.quanorio.owner.ui.welcome.presenter

import android.text.TextUtils
import com.quanorio.base_component.bean.bean.TokenRefreshInfo
import com.quanorio.base_component.bean.bean.login.LoginConfigModel
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback

/**
 * Start-up decisions of the welcome screen. Every outcome is a message code sent to the view:
 * 1000 no account, 1001 home, 1003 refresh failed, 1004 real-name selection.
 */
class WelcomePresenter(view: WelcomeView) : RxPresenter<WelcomeView>() {

    /**
     * The view is attached in the constructor, so it is set before any load method runs.
     */
    init {
        attachView(view)
    }

    fun loadLoginConfig() {
        val callback = object : NetCallBack<LoginConfigModel> {
            override fun onSuccess(response: LoginConfigModel) {
                view?.showLoginConfig(response)
            }

            // Failures are ignored, so the view gets nothing when the config request fails.
            override fun onFailure(errorCode: Int, errMsg: String) = Unit

            override fun onCompleted() = Unit
        }
        subscribe(RetrofitUtil.getAPiService().getLoginConfigsRequest(), ApiCallback(callback))
    }

    /**
     * Trades the stored refresh token for a new token pair; the stored token keeps its config.
     */
    fun refreshToken() {
        val app = OwnerApp.getInstance()
        val params = HashMap<String, Any>(1)
        // With no stored token, the request still goes out with an empty refresh token, and the
        // server's answer decides the outcome.
        params["refresh_token"] = app?.getTokenModel()?.refreshToken ?: ""
        val callback = object : NetCallBack<TokenRefreshInfo> {
            override fun onSuccess(response: TokenRefreshInfo) {
                val tokenModel = app?.getTokenModel()
                // A response without an access token counts as a failure and sends 1003, the same
                // as a network error.
                if (tokenModel == null || TextUtils.isEmpty(response.accessToken)) {
                    view?.sendDelayedMessage(1003, DELAY)
                    return
                }
                // Only the three token fields on the stored model are overwritten. The model is
                // then saved back through setTokenModel.
                tokenModel.accessToken = response.accessToken
                tokenModel.refreshToken = response.refreshToken
                tokenModel.expiredAt = response.expiredAt
                app.setTokenModel(tokenModel)
                view?.sendDelayedMessage(1001, DELAY)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.sendDelayedMessage(1003, DELAY)
            }

            override fun onCompleted() = Unit
        }
        subscribe(RetrofitUtil.getAPiService().getTokenRefreshInfo(params), ApiCallback(callback))
    }

    /**
     * A stored account with an identity card goes home, one without to real-name selection; no
     * account goes back to login.
     */
    fun showLogin() {
        val accountLogin = OwnerApp.getInstance()?.getAccountLogin()
        // The null check comes first, so isRegistered is only called on a stored account.
        when {
            accountLogin == null -> view?.sendDelayedMessage(1000, DELAY)
            accountLogin.isRegistered() -> view?.sendDelayedMessage(1001, DELAY)
            else -> view?.sendDelayedMessage(1004, DELAY)
        }
    }

    companion object {
        /**
         * The same 3 s delay is used for every message code.
         */
        private const val DELAY = 3000L
    }
}
