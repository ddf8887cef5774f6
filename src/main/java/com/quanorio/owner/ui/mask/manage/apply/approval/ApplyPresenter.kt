/*
 * Sends three mask-order requests for the approval screen and routes each result to an ApplyView:
 * loading the orders for a team and date, deciding one request, and approving all requests for a
 * team and date. Each method builds a map request body, passes the call to subscribe with an
 * ApiCallback, and reacts in onSuccess, onFailure and onCompleted. The view is attached in the
 * constructor and is nullable, so every callback goes through view?.run and does nothing once no
 * view is present.
 */
package com.quanorio.owner.ui.mask.manage.apply.approval

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.constant.Constants
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.bean.mask.MaskOrderList
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback

class ApplyPresenter(view: ApplyView) : RxPresenter<ApplyView>() {

    init {
        attachView(view)
    }

    fun loadMasks(teamId: String, belongDate: Int) {
        // Only load when a user is logged in
        val accountId = OwnerApp.getInstance()?.getAccountLogin()?.accountId ?: return
        val body = HashMap<String, Any>(2)
        // Requests page 1 with the page size constant for all items; nothing here asks for further
        // pages.
        val meta = FindMeta(1, Constants.PAGE_SIZE_VALUE_ALL)
        body["_meta"] = meta
        body["team_id"] = teamId
        body["belong_date"] = belongDate
        // Filters orders by state, sent as an array holding the single state 1.
        body["state"] = intArrayOf(1)
        subscribe(RetrofitUtil.getAPiService().maskOrderFind(body), ApiCallback(object : NetCallBack<MaskOrderList> {
            override fun onSuccess(response: MaskOrderList) {
                onMaskOrders(response)
            }

            fun onMaskOrders(response: MaskOrderList) {
                view?.run {
                    showMasks(response.data)
                }
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.run {
                    showToast(errMsg)
                }
            }

            // Ends the list's own loading indicator, which is separate from the showLoading and
            // hideLoading pair used by the two approval calls.
            override fun onCompleted() {
                view?.run {
                    hideMaskLoading()
                }
            }
        }))
    }

    fun approveRequest(id: String, agree: Boolean) {
        // The loading indicator is shown before subscribing and hidden again in onCompleted below.
        view?.run {
            showLoading()
        }
        val body = HashMap<String, Any>(2)
        body["_id"] = id
        body["agree"] = agree
        subscribe(RetrofitUtil.getAPiService().approvalRequest(body), ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                onApprovalResult(response)
            }

            fun onApprovalResult(response: Ok) {
                // Success is shown only when the response's ok flag is true; a false flag leaves
                // the view with nothing more than the loading indicator hidden.
                if (response.ok) {
                    view?.run {
                        showApproveSuccess()
                    }
                }
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.run {
                    showToast(" $errMsg")
                }
            }

            override fun onCompleted() {
                view?.run {
                    hideLoading()
                }
            }
        }))
    }

    fun approveAllRequests(teamId: String, belongDate: Int) {
        view?.run {
            showLoading()
        }
        val body = HashMap<String, Any>(2)
        body["team_id"] = teamId
        body["belong_date"] = belongDate
        // Approves by team and date instead of by a single request id; the callbacks mirror those
        // in approveRequest.
        subscribe(RetrofitUtil.getAPiService().approvalAllRequest(body), ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                onApprovalResult(response)
            }

            fun onApprovalResult(response: Ok) {
                if (response.ok) {
                    view?.run {
                        showApproveSuccess()
                    }
                }
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.run {
                    showToast(" $errMsg")
                }
            }

            override fun onCompleted() {
                view?.run {
                    hideLoading()
                }
            }
        }))
    }
}
