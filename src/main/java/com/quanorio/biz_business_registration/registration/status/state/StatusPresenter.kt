package com.quanorio.biz_business_registration.registration.status.state

import com.lordebex.util.L
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.individual.IndividualStateResult
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_business_registration.net.NetworkHolder

/**
 * Loads the registration status for one team and hands it to StatusView.
 */
class StatusPresenter(view: StatusView) : MvpRxPresenter<StatusView>() {
    init {
        attachView(view)
    }

    fun queryStatus(teamId: String) {
        getView()?.showLoadingView()
        onSubscribe(NetworkHolder.getBizNetwork().status(teamId), ApiCallback(object : NetCallBack<IndividualStateResult> {
            override fun onSuccess(response: IndividualStateResult) {
                onStateResponse(response)
            }

            private fun onStateResponse(response: IndividualStateResult) {
                getView()?.showStatus(response)
            }

            // On failure, shows the server message and closes the screen. The loading view is
            // still hidden in onCompleted.
            override fun onFailure(errorCode: Int, errMsg: String) {
                getView()?.showWaringToast(errMsg)
                getView()?.close()
                L.d(TAG, "onFailure errorCode:$errorCode;errMsg: $errMsg")
            }

            override fun onCompleted() {
                getView()?.hideLoadingView()
            }
        }))
    }

    companion object {
        private val TAG = StatusPresenter::class.java.simpleName
    }
}
