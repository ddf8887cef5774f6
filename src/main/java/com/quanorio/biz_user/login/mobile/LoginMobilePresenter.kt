/*
 * Requests an SMS verification code for a phone number and reports the result to a LoginMobileView
 * attached at construction. sendSms shows the loading view, subscribes the network call through
 * onSubscribe, and the ApiCallback routes the response to the success handler or to the failure
 * branch, while onCompleted hides the loading view.
 */
package com.quanorio.biz_user.login.mobile

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.SmsSend
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack

class LoginMobilePresenter(view: LoginMobileView) : MvpRxPresenter<LoginMobileView>() {

    companion object {
        private val TAG = LoginMobilePresenter::class.java.simpleName
    }

    init {
        attachView(view)
    }

    /**
     * 发送验证码
     */
    fun sendSms(mobile: String) {
        view?.run {
            showLoadingView()
        }
        val map: HashMap<String, Any> = HashMap(2)
        map["phone"] = mobile
        onSubscribe(getNet().sendSms(map), ApiCallback(object : NetCallBack<SmsSend> {
            override fun onSuccess(response: SmsSend) {
                handleSmsSent(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
                // Either of these two codes also tells the view the account is not registered; any
                // other failure only shows the message.
                if (416001 == errorCode || 401002 == errorCode) {
                    view?.showAccountNotRegistered()
                }

            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }

            private fun handleSmsSent(response: SmsSend) {
                if (response.ok) {
                    view?.showFirstLogin(response?.isFirstLogin)
                    view?.showSuccessToast("验证码已发送")
                } else {
                    view?.showSuccessToast("验证码发送失败")
                }
            }
        }))
    }

}
