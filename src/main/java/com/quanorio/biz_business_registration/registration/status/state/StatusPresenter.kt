/*
 * Queries the individual registration state for a team and forwards it to StatusView. The loading
 * view is shown before the request and hidden on completion. On failure the presenter shows the
 * error message, closes the view and logs the error code under TAG.
 */
package com.quanorio.biz_business_registration.registration.status.state

import com.lordebex.util.L
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.individual.IndividualStateResult
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_business_registration.net.NetworkHolder

class StatusPresenter(view: StatusView) : MvpRxPresenter<StatusView>() {
    init {
        attachView(view)
    }

    fun queryStatus(teamId: String) {
        view?.showLoadingView()
        onSubscribe(NetworkHolder.getBizNetwork().getIndividualState(teamId), ApiCallback(object : NetCallBack<IndividualStateResult> {
            override fun onSuccess(response: IndividualStateResult) {
                onStateResponse(response)
            }

            private fun onStateResponse(response: IndividualStateResult) {
                view?.showStatus(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
                view?.close()
                L.d(TAG, "onFailure errorCode:$errorCode;errMsg: $errMsg")
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

    companion object {
        private val TAG = StatusPresenter::class.java.simpleName
    }
}
