/*
 * Sends three kinds of team-member requests to the API service and reports each outcome to the
 * attached RejectView: rejecting a team invitation, auditing identity data, and fetching the list
 * of reject types. Each method first shows loading and builds its parameter map. It then passes
 * the service call, together with a NetCallBack wrapped in ApiCallback, to subscribe from
 * RxPresenter. Results reach the screen through the nullable view reference, and hideLoading is
 * called from onCompleted rather than from the success or failure branches.
 */
package com.quanorio.owner.ui.team.manage.member.reject.approval

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.owner.bean.team.RejectTypeList
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback

class RejectPresenter(view: RejectView) : RxPresenter<RejectView>() {

    /**
     * The view is attached here, so each request can reach it through view without a separate
     * attach call.
     */
    init {
        attachView(view)
    }


    /**
     * 邀请审批  reject invitation
     */
    fun rejectInvitation(teamInvitationId: String, rejectType: Int, note: String) {
        view?.showLoading()
        val hashMap = HashMap<String, Any>(4)
        hashMap["team_invitation_id"] = teamInvitationId
        // The state is fixed at -100 here; only the invitation id, reject type and note come from
        // the caller.
        hashMap["state"] = -100
        hashMap["reject_type"] = rejectType
        hashMap["note"] = note
        subscribe(RetrofitUtil.getAPiService().setInvitationApprovalRequest(hashMap), ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                handleResult(response)
            }

            private fun handleResult(response: Ok) {
                // Any success callback counts as done here; unlike auditIdentity, the Ok body is
                // not checked.
                view?.showRejectSuccess()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showToast(" $errMsg")
            }

            override fun onCompleted() {
                view?.hideLoading()
            }

        }))
    }


    /**
     * 实名资料 audit
     */
    fun auditIdentity(id: String, teamId: String, state: Int, reason: String) {
        view?.showLoading()
        val parameter = HashMap<String, Any>(2)
        parameter["_id"] = id
        parameter["state"] = state
        parameter["team_id"] = teamId
        parameter["reason"]=reason
        subscribe(RetrofitUtil.getAPiService().setIdentityAudit(parameter), ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                handleResult(response)
            }

            private fun handleResult(response: Ok) {
                // Success is shown only when the response's ok flag is true; a false flag shows
                // nothing to the user.
                if (response.ok) {
                    view?.showRejectSuccess()
                }

            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                // Unlike the other two failure handlers, this toast puts the numeric error code
                // before the message.
                view?.showToast("$errorCode $errMsg")
            }

            override fun onCompleted() {
                view?.hideLoading()
            }

        }))
    }


    /**
     * reject type options
     */
    fun loadRejectTypes() {
        view?.showLoading()
        subscribe(RetrofitUtil.getAPiService().getRejectTypeList(), ApiCallback(object : NetCallBack<RejectTypeList> {
            override fun onSuccess(response: RejectTypeList) {
                handleResult(response)
            }

            private fun handleResult(response: RejectTypeList) {
                // A null data list is dropped without a toast, so showRejectTypes is not called;
                // otherwise the list is passed on as it is.
                if (response.data == null) {
                    return
                } else {
                    view?.showRejectTypes(response.data!!)
                }
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showToast(" $errMsg")
            }

            override fun onCompleted() {
                view?.hideLoading()
            }

        }))
    }
}
