/*
 * Loads contract and signing data for one staff member in one team through SignApiService and
 * pushes the results to a ContractInfoListView. Each of the four fetch methods builds a parameter
 * map and subscribes through onSubscribe with an ApiCallback. On failure, each one shows the error
 * code and message as a toast. The list, state and info fetches also show the empty state on
 * failure. fetchSignResult does not show the empty state; instead it wraps its call in show and
 * hide loading.
 */
package com.quanorio.biz_sign.sign.info.contract

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_setting.net.SignApiService
import com.quanorio.biz_sign.R
import com.quanorio.biz_sign.contract.ContractListResponse
import com.quanorio.biz_sign.contract.ContractRecordResponse
import com.quanorio.biz_sign.contract.PromptRecordResponse
import java.util.HashMap

class ContractInfoListPresenter(view: ContractInfoListView) : MvpRxPresenter<ContractInfoListView>() {

    companion object {
        private val TAG = ContractInfoListPresenter::class.java.simpleName
    }

    /**
     * Attaches the view at construction, so every fetch can reach it through view.
     */
    init {
        attachView(view)
    }

    /**
     * Requests contracts for the staff, team and identity card ids, filtered to the fixed list of
     * four state codes in the int array.
     */
    fun fetchContractList(teamID: String, staffID: String, idCardId: String) {
        val params = HashMap<String, Any>()
        params["staff_id"] = staffID
        params["team_id"] = teamID
        params["identity_card_id"] = idCardId
        params["state"] = intArrayOf(1, 50, 100, -105)
        onSubscribe(SignApiService.getInstance().fetchContractList(params), ApiCallback(object : NetCallBack<ContractListResponse> {
            override fun onSuccess(response: ContractListResponse) {
                handleContractListResponse(response)
            }

            private fun handleContractListResponse(response: ContractListResponse) {
                // A null contracts field leads to a warning toast and the empty state. A non-null
                // list, even an empty one, goes to showContractList.
                if (response.contracts == null) {
                    view?.showWaringToast(R.string.data_list_is_empty)
                    view?.showEmptyState()
                    return
                }

                view?.showContractList(response.contracts!!)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast("$errorCode $errMsg")
                view?.showEmptyState()
            }

            // onListLoadFinished is the only view call made in onCompleted by any of the fetches
            // in this class.
            override fun onCompleted() {
                view?.onListLoadFinished()
            }
        }))
    }

    /**
     * Forwards the response's ok flag as the sign state. No loading view is shown, and onCompleted
     * does nothing.
     */
    fun fetchSignState(teamID: String, staffID: String) {
        val params = HashMap<String, Any>()
        params["staff_id"] = staffID
        params["team_id"] = teamID

        onSubscribe(SignApiService.getInstance().fetchSignState(params), ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                handleSignStateResponse(response)
            }

            private fun handleSignStateResponse(response: Ok) {
                view?.showSignState(response.ok)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast("$errorCode $errMsg")
                view?.showEmptyState()
            }

            override fun onCompleted() {
            }
        }))
    }

    /**
     * Passes the response's record to showSignInfo unchanged, and that method accepts null.
     */
    fun fetchSignInfo(teamID: String, staffID: String) {
        val params = HashMap<String, Any>()
        params["staff_id"] = staffID
        params["team_id"] = teamID

        onSubscribe(SignApiService.getInstance().fetchSignInfo(params), ApiCallback(object : NetCallBack<PromptRecordResponse> {
            override fun onSuccess(response: PromptRecordResponse) {
                handleSignInfoResponse(response)
            }

            private fun handleSignInfoResponse(response: PromptRecordResponse) {
                view?.showSignInfo(response.record)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast("$errorCode $errMsg")
                view?.showEmptyState()
            }

            override fun onCompleted() {
            }
        }))
    }

    /**
     * The response body is never read, so any successful response leads to onSignSuccess.
     */
    fun fetchSignResult(teamID: String, staffID: String) {
        view?.showLoadingView()
        val params = HashMap<String, Any>()
        params["staff_id"] = staffID
        params["team_id"] = teamID

        onSubscribe(SignApiService.getInstance().fetchSignResult(params), ApiCallback(object : NetCallBack<ContractRecordResponse> {
            override fun onSuccess(response: ContractRecordResponse) {
                handleSignResultResponse(response)
            }

            private fun handleSignResultResponse(response: ContractRecordResponse) {
                view?.onSignSuccess()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast("$errorCode $errMsg")
            }

            // Hides the loading view that fetchSignResult showed before it sent the request.
            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }
}
