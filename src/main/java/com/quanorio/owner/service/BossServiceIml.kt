/*
 * Handles callbacks from the login flow: it saves the login result and server settings into the
 * running OwnerApp, and it applies a changed AppConfig before logging out and closing the app.
 * onLoginSuccess stores the account, builds a TokenModel from the same response, then merges the
 * server-sent settings through EnvironmentConfig.applyServerConfig. onAppConfigChanged sends all
 * later Retrofit requests to the new BASE_URL and then schedules a logout followed by an app exit.
 * Every call goes through OwnerApp.getInstance() with ?., so all of these steps are skipped while
 * no instance exists.
 */
package com.quanorio.owner.service

import android.content.Context
import android.os.Handler
import com.lordebex.util.L
import com.quanorio.base_component.arouter.service.boss.BossService
import com.quanorio.base_component.bean.bean.hide.AppConfig
import com.quanorio.base_component.bean.bean.login.LoginModel
import com.quanorio.base_component.bean.bean.login.TokenModel
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.base_web.manager.WebViewManager
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.ui.environment.EnvironmentConfig
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class BossServiceIml : BossService {
    var context: Context? = null

    override fun init(context: Context?) {
        this.context = context
    }

    companion object {
        var TAG = "BossService"
    }

    override fun onLoginSuccess(response: LoginModel) {
        L.d(TAG, "onLoginSuccess:$response")
        // The response must really be an AccountLogin; if it is any other LoginModel, this cast
        // throws ClassCastException before the token or config is saved.
        OwnerApp.getInstance()?.setAccountLogin(response as AccountLogin)
        val model = TokenModel().apply {
            this.accessToken = response.accessToken
            this.expiredAt = response.expiredAt
            this.config = response.config
        }
        OwnerApp.getInstance()?.setTokenModel(model)
        EnvironmentConfig.applyServerConfig(response.config)
    }

    override fun onAppConfigChanged(response: AppConfig?) {
        L.d(TAG, "onAppConfigChanged:$response")
        OwnerApp.getInstance()?.setAppConfig(response)
        // The URL is read back from OwnerApp rather than taken from response, so the Retrofit
        // domain matches what OwnerApp actually stored.
        RetrofitUrlManager.getInstance().setGlobalDomain(OwnerApp.getInstance()?.getAppConfig()?.BASE_URL)
        // Handler() uses the calling thread's Looper, so the calling thread needs one. The method
        // returns first, and about 200 ms later the logout runs, then the exit.
        Handler().postDelayed({
            exitLoginActivity()
            exitApplication()
        }, 200)
    }

    override fun exitApplication() {
        OwnerApp.getInstance()?.exitApp()
    }

    override fun exitLoginActivity() {
        OwnerApp.getInstance()?.logoutToLogin()
    }

    override fun preLoad(compassPreloadUrl: String) {
        WebViewManager.preLoad(compassPreloadUrl)
    }

}
