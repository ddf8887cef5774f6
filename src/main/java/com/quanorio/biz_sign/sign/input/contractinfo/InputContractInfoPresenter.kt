/*
 * Sends a staff member's team, signing date and expiry date to the sign network's renew-contract
 * request and passes the returned record to the attached view. The view is attached once when the
 * presenter is constructed. Each request shows the loading view first. The callback hides it in
 * onCompleted, shows a warning toast on failure, and on success hands response.record to
 * showContractInfo.
 */
package com.quanorio.biz_sign.sign.input.contractinfo

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_setting.net.BizSignNetworkHolder
import com.quanorio.biz_sign.contract.ContractRecordResponse

class InputContractInfoPresenter(view: InputContractInfoView) : MvpRxPresenter<InputContractInfoView>() {
    init {
        attachView(view)
    }

    fun requestContractInfo(teamID: String, staffID: String, signedDate: String, expiredAt: String) {
        view?.showLoadingView()
        // The four values are stored under snake_case keys. The map is then cast to
        // HashMap<String, Any>, the type the network method accepts.
        val params: MutableMap<String, String?> = HashMap()
        params["staff_id"] = staffID
        params["team_id"] = teamID
        params["signed_date"] = signedDate
        params["expired_at"] = expiredAt
        // The observable and its ApiCallback are passed to onSubscribe together, so every result
        // of the call comes back through the listener below.
        onSubscribe(BizSignNetworkHolder.getBizSignNetwork().getCreateRenewContract(params as HashMap<String, Any>),
                ApiCallback(object : NetCallBack<ContractRecordResponse> {
                    override fun onSuccess(result: ContractRecordResponse) {
                        handleResponse(result)
                    }

                    override fun onFailure(code: Int, msg: String) {
                        // The message shows the numeric code before the text, for example "500
                        // error".
                        view?.showWaringToast("$code $msg")
                    }

                    override fun onCompleted() {
                        view?.hideLoadingView()
                    }

                    private fun handleResponse(response: ContractRecordResponse) {
                        view?.showContractInfo(response.record)
                    }
                }))
    }

    companion object {
        private val TAG = InputContractInfoPresenter::class.java.simpleName
    }
}
