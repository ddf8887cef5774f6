/*
 * Requests a verification SMS for the "exchange_mobile" event and reports the outcome to an
 * SmsCodeView. A loading view is shown before the request and hidden in onCompleted. A success
 * calls onFirstLoginResult, and either of two listed error codes calls onVerifyBlocked.
 */
package com.quanorio.biz_change_mobile.change.presenter

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.SmsSend
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_change_mobile.net.BizChangeMobileNetProvider

class SmsCodePresenter constructor(view: SmsCodeView) :
    MvpRxPresenter<SmsCodeView>() {
    init {
        this.attachView(view)
    }

    /**
     * 获取验证码
     * @param phone 手机号
     */
    fun sendSmsCode(phone: String?) {
        view?.showLoadingView()

        this.onSubscribe(BizChangeMobileNetProvider.getNetwork().sendSmsCode(
                HashMap<String, Any>(2).apply {
                    // A null phone is sent as an empty string rather than left out.
                    put("phone", phone ?: "")
                    put("event", "exchange_mobile")
                }), ApiCallback(object : NetCallBack<SmsSend> {
            override fun onSuccess(response: SmsSend) {
                onSmsSendResult(response)
            }

            /**
             * @param response 验证码发送结果
             */
            private fun onSmsSendResult(response: SmsSend) {
                if (response.ok) {
                    // 发送成功
                    view?.onFirstLoginResult(response.isFirstLogin)
                    view?.showSuccessToast("验证码已发送")
                } else {
                    view?.showSuccessToast("验证码发送失败")
                }
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
                // Only these two codes mark the verification as blocked; any other failure just
                // shows its message.
                if (416001 == errorCode ||
                    401002 == errorCode
                ) {
                    view?.onVerifyBlocked()
                }
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }

        }))
    }
}
