/*
 * Loads electronic contract data for a SigningView and passes the result to it. Each fetch shows
 * the loading view, sends a parameter map through BizSignNetworkHolder and hands the reply to an
 * ApiCallback. Success with contract images calls showSignInfo; missing images or a failure show a
 * warning and call onLoadFailed. fetchSignInfo also closes the page on those errors but
 * fetchContractInfo does not, and onCompleted hides the loading view.
 */
package com.quanorio.biz_sign.sign.show.signing

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_setting.net.BizSignNetworkHolder
import com.quanorio.biz_sign.contract.ElectronicContractInfo

/**
 * The view is attached at construction; every call goes through view?., so it is skipped while
 * view is null.
 */
class ElectronicSigningPresenter(view: SigningView) : MvpRxPresenter<SigningView>() {

    companion object {
        private val TAG = ElectronicSigningPresenter::class.java.simpleName
    }

    init {
        attachView(view)
    }

    fun fetchSignInfo(teamID: String, staffID: String) {
        view?.showLoadingView()
        val params = HashMap<String, Any>()
        params["staff_id"] = staffID
        params["team_id"] = teamID
        onSubscribe(
            BizSignNetworkHolder.getBizSignNetwork().getElectronicContractInfo(params),
            ApiCallback(object : NetCallBack<ElectronicContractInfo> {
                override fun onSuccess(response: ElectronicContractInfo) {
                    handleResponse(response)
                }

                private fun handleResponse(response: ElectronicContractInfo) {
                    // A reply without contractImages is handled like a network failure: warning
                    // toast, failure callback, and the page closed.
                    if (response.contractImages == null) {
                        view?.showWaringToast("信息获取失败！")
                        view?.onLoadFailed()
                        view?.closePage()
                    } else {
                        view?.showSignInfo(response)
                    }
                }

                override fun onFailure(code: Int, message: String) {
                    // The server message is shown as given; the error code is not used.
                    view?.showWaringToast(message)
                    view?.onLoadFailed()
                    view?.closePage()
                }

                override fun onCompleted() {
                    view?.hideLoadingView()
                }
            })
        )
    }

    /**
     * Null ids are sent as null values in the map. Unlike fetchSignInfo, a failure here never
     * calls closePage, so the page stays open.
     */
    fun fetchContractInfo(teamID: String?, staffID: String?, contractId: String?) {
        view?.showLoadingView()

        val params = HashMap<String, String?>()
        params["staff_id"] = staffID
        params["team_id"] = teamID
        params["contract_id"] = contractId
        onSubscribe(
            BizSignNetworkHolder.getBizSignNetwork().getContractInfo(params as HashMap<String, Any>),
            ApiCallback(object : NetCallBack<ElectronicContractInfo> {
                override fun onSuccess(response: ElectronicContractInfo) {
                    handleResponse(response)
                }

                private fun handleResponse(response: ElectronicContractInfo) {
                    // A reply without contractImages counts as a load failure, yet the page stays
                    // open.
                    if (response.contractImages == null) {
                        view?.showWaringToast("信息获取失败！")
                        view?.onLoadFailed()
                    } else {
                        view?.showSignInfo(response)
                    }
                }

                override fun onFailure(code: Int, message: String) {
                    // Here the message gets a leading space before it is shown.
                    view?.showWaringToast(" $message")
                    view?.onLoadFailed()
                }

                override fun onCompleted() {
                    view?.hideLoadingView()
                }
            })
        )
    }
}
