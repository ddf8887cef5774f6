/*
 * Callbacks that SmsCodePresenter uses to report the outcome of an SMS code request.
 */
package com.quanorio.biz_change_mobile.change.presenter

import com.quanorio.base_component.base.mvp.MvpBaseView

interface SmsCodeView : MvpBaseView {
    fun onFirstLoginResult(isFirstLogin: Boolean?)

    /**
     * 验证被拦截
     */
    fun onVerifyBlocked()
}
