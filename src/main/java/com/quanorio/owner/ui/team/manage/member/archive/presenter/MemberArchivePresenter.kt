/*
 * Drives a member archive screen for one team invitation. It loads the invitee's ArchiveInfo,
 * submits an approval decision, checks whether a contract may be revoked and requests the
 * revocation, and queries a black name order state by ID card number. Each method builds a small
 * request map, sends it through RetrofitUtil's service and subscribes with an ApiCallback bound to
 * the view attached in the constructor. Most methods show a loading indicator before sending and
 * hide it in onCompleted, but checkCanRevokeContract shows none. Server failures appear as toasts.
 */
package com.quanorio.owner.ui.team.manage.member.archive.presenter

import android.content.Context
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.archive.ArchiveInfo
import com.quanorio.owner.R
import com.quanorio.owner.bean.team.BlackNameOrder
import com.quanorio.owner.bean.team.RevokeContract
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback

class MemberArchivePresenter(view: MemberArchiveView) : RxPresenter<MemberArchiveView>() {
    init {
        attachView(view)
    }

    fun loadInvitationStaffInfo(teamInvitationId: String) {
        view?.showLoading()
        val request = HashMap<String, Any>(1).apply {
            put("team_invitation_id", teamInvitationId)
        }
        subscribe(RetrofitUtil.getAPiService().getInvitationStaffInfo(request), ApiCallback(object : NetCallBack<ArchiveInfo> {
            override fun onSuccess(response: ArchiveInfo) {
                view?.showArchiveInfo(response)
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
     * state is passed back to showSubmitResult so the view knows which decision went through.
     * member_attribute is added only when memberAttribute is non-null, so a null leaves the key
     * out rather than sending null.
     */
    fun submitInvitationApproval(teamInvitationId: String, state: Int, rejectType: String, note: String, memberAttribute: Int?) {
        view?.showLoading()
        val request = HashMap<String, Any>(2).apply {
            put("team_invitation_id", teamInvitationId)
            memberAttribute?.let { put("member_attribute", it) }
            put("state", state)
            put("reject_type", rejectType)
            put("note", note)
        }
        subscribe(RetrofitUtil.getAPiService().setInvitationApprovalRequest(request), ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                view?.showSubmitResult(state)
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
     * Passes the server's ok flag to showRevokeResult without a loading indicator, so onCompleted
     * has nothing to hide.
     */
    fun checkCanRevokeContract(teamInvitationId: String) {
        val request = HashMap<String, Any>(2).apply {
            put("team_invitation_id", teamInvitationId)
        }
        subscribe(RetrofitUtil.getAPiService().getCanRevokeContractRequest(request), ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                view?.showRevokeResult(response.ok)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showToast(" $errMsg")
            }

            override fun onCompleted() {
            }
        }))
    }

    /**
     * context is used only to supply a fallback message when the revocation is refused.
     */
    fun requestRevokeContract(teamId: String, accountId: String, context: Context) {
        view?.showLoading()
        val request = HashMap<String, Any>(2).apply {
            put("account_id", accountId)
            put("team_id", teamId)
        }
        subscribe(RetrofitUtil.getAPiService().getRevokeContractRequest(request), ApiCallback(object : NetCallBack<RevokeContract> {
            override fun onSuccess(response: RevokeContract) {
                // A response delivered to onSuccess can still carry ok false. In that case the
                // server's errMsg is shown, or the request_new_contract_failure string when errMsg
                // is null, and onRevokeContractSuccess is not called.
                if (!response.ok) {
                    view?.showToast(response.errMsg ?: context.getString(R.string.request_new_contract_failure))
                    return
                }
                view?.onRevokeContractSuccess()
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
     * Looks up by ID card number rather than invitation id, and hands the result straight to
     * showBlackNameOrder.
     */
    fun loadBlackNameOrderState(idCard: String) {
        view?.showLoading()
        val request = HashMap<String, Any>(1).apply {
            put("id_card_no", idCard)
        }
        subscribe(RetrofitUtil.getAPiService().getBlackNameOrderStateResultRequest(request), ApiCallback(object : NetCallBack<BlackNameOrder> {
            override fun onSuccess(response: BlackNameOrder) {
                view?.showBlackNameOrder(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoading()
            }
        }))
    }
}
