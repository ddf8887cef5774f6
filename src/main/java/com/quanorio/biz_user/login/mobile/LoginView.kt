/*
 * Callbacks the login presenter uses to hand over config and SIM-login results and to report that
 * either request failed.
 */
package com.quanorio.biz_user.login.mobile

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.bean.bean.login.LoginConfigModel
import com.quanorio.base_component.bean.bean.login.LoginModel

interface LoginView : MvpBaseView {

    fun showLoginConfig(config: LoginConfigModel?, fromCache: Boolean)
    fun showLoginSuccess(loginModel: LoginModel?)
    fun onConfigLoadFailed()
    fun onSimLoginFailed()
}
