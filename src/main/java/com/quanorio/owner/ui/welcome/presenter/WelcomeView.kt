/*
 * Lets the presenter schedule a coded navigation step after a delay, and passes the login config
 * on to the screen.
 */
package com.quanorio.owner.ui.welcome.presenter

import com.quanorio.base_component.bean.bean.login.LoginConfigModel
import com.quanorio.owner.mvp.MvpView2

interface WelcomeView : MvpView2 {

    /**
     * 1000/1003 log out to login, 1001 opens boss home, 1004 opens real-name selection.
     */
    fun sendDelayedMessage(what: Int, delay: Long)

    fun showLoginConfig(loginConfigModel: LoginConfigModel)
}
