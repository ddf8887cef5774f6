/*
 * Loads cancellation-apply data for the cancel-account screen. submitCancelAccount shows loading,
 * calls getCancellationApply and passes the result to showCancelResult. The loading view is hidden
 * in onSuccess and again in onCompleted, and onFailure only logs the error and shows a toast.
 */
package com.quanorio.biz_setting.presenter

import com.lordebex.util.L
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_setting.cancellation.CancellationApply
import com.quanorio.biz_setting.net.BizSettingNetworkHolder

/**
 * 注销账户页
 */
class CancelAccountPresenter(view: CancelAccountView) :
    MvpRxPresenter<CancelAccountView>() {
    companion object {
        private val tag = CancelAccountPresenter::class.java.simpleName
    }

    init {
        attachView(view)
    }

    fun submitCancelAccount() {
        view?.showLoadingView()
        onSubscribe(
            BizSettingNetworkHolder.getBizSettingNetwork().getCancellationApply(),
            ApiCallback(object : NetCallBack<CancellationApply> {
                override fun onSuccess(response: CancellationApply) {
                    // Hidden before showCancelResult, so the view can present the result without a
                    // spinner over it.
                    view?.hideLoadingView()
                    view?.showCancelResult(response)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    // onFailure does not hide the loading view itself; it relies on onCompleted
                    // for that.
                    L.d(tag, "setting  errorCode:${errorCode};errMsg: ${errMsg}")
                    view?.showWaringToast(errMsg)
                }

                override fun onCompleted() {
                    view?.hideLoadingView()
                }
            })
        )

    }
}
