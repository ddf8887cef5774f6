/*
 * Screen callbacks for first-login state and unregistered accounts, on top of MvpBaseView.
 */
package com.quanorio.biz_user.login.mobile

import com.quanorio.base_component.base.mvp.MvpBaseView

interface LoginMobileView : MvpBaseView {
    fun showFirstLogin(isFirstLogin: Boolean?)

    fun showAccountNotRegistered()
}
