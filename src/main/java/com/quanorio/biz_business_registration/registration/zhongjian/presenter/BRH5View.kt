/*
 * Callbacks the presenter uses to hand over an authentication result or report a failed request.
 */
package com.quanorio.biz_business_registration.registration.zhongjian.presenter

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.biz_business_registration.a.AuthenticationResult

interface BRH5View : MvpBaseView {

    fun showAuthResult(result: AuthenticationResult?)

    fun onRequestFailed()
}
