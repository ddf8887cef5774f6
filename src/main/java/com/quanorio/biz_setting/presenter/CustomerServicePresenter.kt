/*
 * Loads data for the contact-customer-service screen. It uses the same getCancellationApply
 * request and the same loading and error handling as CancelAccountPresenter, but sends the result
 * to showCustomerService. The loading view is shown before the request and hidden on success and
 * in onCompleted. On failure the error is logged and shown as a toast.
 */
package com.quanorio.biz_setting.presenter

import com.lordebex.util.L
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_setting.cancellation.CancellationApply
import com.quanorio.biz_setting.net.BizSettingNetworkHolder

/**
 * 联系客服页面
 */
class CustomerServicePresenter(view: CustomerServiceView) :
    MvpRxPresenter<CustomerServiceView>() {
    companion object {
        private val tag = CustomerServicePresenter::class.java.simpleName
    }

    init {
        attachView(view)
    }

    fun loadCustomerService() {
        view?.showLoadingView()
        onSubscribe(
            BizSettingNetworkHolder.getBizSettingNetwork().getCancellationApply(),
            ApiCallback(
            object : NetCallBack<CancellationApply> {
                override fun onSuccess(response: CancellationApply) {
                    // Hiding here and again in onCompleted is harmless, because both only hide the
                    // loading view.
                    view?.hideLoadingView()
                    view?.showCustomerService(response)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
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
