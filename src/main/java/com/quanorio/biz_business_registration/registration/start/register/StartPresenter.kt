/*
 * Sends three registration requests for the start page through NetworkHolder and turns each
 * response into a StartView call. Each request is wrapped in an ApiCallback and passed to
 * onSubscribe. Its NetCallBack routes success, failure and completion back to the view attached in
 * init. startRegistration and loadRegistrationInfo show the loading view first. startRegistration
 * and loadRegistrationDetail hide it in onCompleted, but loadRegistrationInfo hides it only in
 * onFailure.
 */
package com.quanorio.biz_business_registration.registration.start.register

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.individual.IndividualRegisterResult
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_business_registration.R
import com.quanorio.biz_business_registration.a.AuthenticationResult
import com.quanorio.biz_business_registration.a.SignResult
import com.quanorio.biz_business_registration.net.NetworkHolder

/**
 * Presenter for the start page. The view is attached at construction so every callback below can
 * reach it through view.
 */
class StartPresenter(view: StartView) : MvpRxPresenter<StartView>() {
    /**
     * Attaching in init means no separate attach call is needed; every callback reads view with
     * ?., so a null view turns that call into a no-op.
     */
    init {
        attachView(view)
    }

    fun startRegistration(teamId: String, source: Int) {
        view?.showLoadingView()
        // Capacity 2 matches the two request fields, and source is stored as an Int rather than a
        // string.
        val map: HashMap<String, Any?> = HashMap(2)
        map["entrust_source"] = source
        map["team_id"] = teamId
        onSubscribe(NetworkHolder.getBizNetwork().registerIndividual(map), ApiCallback(object : NetCallBack<IndividualRegisterResult> {
            override fun onSuccess(response: IndividualRegisterResult) {
                onRegisterResponse(response)
            }

            private fun onRegisterResponse(response: IndividualRegisterResult) {
                // A response that arrives but is not ok is still shown as a loading failure, using
                // a string resource instead of a server message.
                if (!response.ok) {
                    view?.showWaringToast(R.string.base_resources_loading_failure)
                    return
                }
                // With an ok response, source 10 calls showRegisterResult(response), while any
                // other source, e.g. 3, calls showRegisterPage() and passes nothing from the
                // response.
                if (10 == source) {
                    view?.showRegisterResult(response)
                    return
                }
                view?.showRegisterPage()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(" $errMsg")
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }


    /**
     * getSign() takes no arguments, so teamId and source are not sent.
     */
    fun loadRegistrationInfo(teamId: String, source: Int) {
        view?.showLoadingView()
        onSubscribe(NetworkHolder.getBizNetwork().getSign(), ApiCallback(object : NetCallBack<SignResult> {
            override fun onSuccess(response: SignResult) {
                onRegisterInfoResponse(response)
            }

            private fun onRegisterInfoResponse(response: SignResult) {
                view?.showRegistrationInfo(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
                view?.hideLoadingView()
            }

            override fun onCompleted() {}
        }))
    }

    /**
     * This method does not show the loading view itself, yet onCompleted still hides it; teamId
     * and source go to getTaxRegister as separate arguments.
     */
    fun loadRegistrationDetail(teamId: String, source: Int) {
        onSubscribe(NetworkHolder.getBizNetwork().getTaxRegister(teamId, source), ApiCallback(object : NetCallBack<AuthenticationResult> {
            override fun onSuccess(response: AuthenticationResult) {
                onDetailResponse(response)
            }

            private fun onDetailResponse(response: AuthenticationResult) {
                view?.showRegistrationDetail(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }
}
