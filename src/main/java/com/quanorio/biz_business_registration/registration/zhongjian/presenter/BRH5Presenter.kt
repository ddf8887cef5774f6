/*
 * Loads an AuthenticationResult for a team id and source through the network holder and passes the
 * outcome to the attached view. Success goes to showAuthResult. Failure shows a warning toast,
 * calls onRequestFailed and logs the error code and message.
 */
package com.quanorio.biz_business_registration.registration.zhongjian.presenter

import com.lordebex.util.L
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_business_registration.a.AuthenticationResult
import com.quanorio.biz_business_registration.net.NetworkHolder

class BRH5Presenter(view: BRH5View) : MvpRxPresenter<BRH5View>() {

    init {
        // The view is attached at construction, so callbacks can reach it without a separate
        // attach step.
        attachView(view)
    }

    fun requestSign(teamId: String, source: Int) {
        // The subscription is registered through the inherited onSubscribe.
        onSubscribe(
                NetworkHolder.getBizNetwork().getTaxRegister(teamId, source),
                ApiCallback(object : NetCallBack<AuthenticationResult> {
                    override fun onSuccess(response: AuthenticationResult) {
                        // The safe call skips delivery when no view is attached.
                        view?.showAuthResult(response)
                    }

                    override fun onFailure(errorCode: Int, errMsg: String) {
                        view?.showWaringToast(errMsg)
                        view?.onRequestFailed()
                        L.d(TAG, "onFailure errorCode:$errorCode;errMsg: $errMsg")
                    }

                    override fun onCompleted() {
                    }

                })
        )
    }

    companion object {
        @JvmStatic
        val TAG = BRH5Presenter::class.java.simpleName
    }
}
