/*
 * Presenter for the apply-to-join-team screen: each request method shows the loading view, builds
 * a parameter map and hands the BizTeamNetworkHolder request to onSubscribe wrapped in an
 * ApiCallback. Success results go to the matching ApplyJoinTeamView callback. Failures show the
 * server message as a warning toast, and onCompleted hides the loading view. The view is attached
 * once in init and read through the nullable view property, so a callback that arrives with no
 * view attached does nothing.
 */
package com.quanorio.biz_team.team.apply.mvp

import android.text.TextUtils
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.agent.AgentListResponse
import com.quanorio.base_component.bean.bean.individual.IndividualStateResult
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.constant.Constants
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_setting.net.BizTeamNetworkHolder
import com.quanorio.biz_team.R
import com.quanorio.biz_team.team.model.BlackNameOrder2
import com.quanorio.biz_team.team.model.TeamConfigInfo

class ApplyJoinTeamPresenter(view: ApplyJoinTeamView) : MvpRxPresenter<ApplyJoinTeamView>() {

    /**
     * Attaching here makes the view available from construction, so callers need no separate
     * attach step before calling the request methods.
     */
    init {
        attachView(view)
    }

    /**
     * Joins a team, optionally through an invitation. teamId is sent even when null, while the
     * invitation id and inviter account id are added only when non-empty.
     */
    fun joinTeam(teamId: String?, teamInvitationId: String?, invitorAccountId: String?) {
        view?.showLoadingView()
        val params = HashMap<String, Any?>(2)
        params["team_id"] = teamId
        // The role depends on the app build: 1 in the boss app, 2 otherwise.
        if (AppConfigHelper.isBossApp()) {
            params["role"] = 1
        } else {
            params["role"] = 2
        }
        if (!TextUtils.isEmpty(teamInvitationId)) {
            params["team_invitation_id"] = teamInvitationId// 邀请 id
        }
        if (!TextUtils.isEmpty(invitorAccountId)) {
            params["invitor_account_id"] = invitorAccountId//邀请人的 accountId
        }

        val api = BizTeamNetworkHolder.getBizTeamNetwork().getApplyTeamConfigInfo(params)
        onSubscribe(api, ApiCallback(object : NetCallBack<TeamConfigInfo> {
            override fun onSuccess(response: TeamConfigInfo) {
                view?.showJoinResult(response)
            }

            // Besides the toast, onJoinFailed lets the view react to a failed join; the other
            // requests only show the toast.
            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
                view?.onJoinFailed()
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

    fun acceptInvitation(teamInvitationId: String) {
        view?.showLoadingView()
        val params = HashMap<String, Any>(1)
        params["team_invitation_id"] = teamInvitationId

        val api = BizTeamNetworkHolder.getBizTeamNetwork().applyTeam(params)
        onSubscribe(api, ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                // A successful call can still carry ok == false; that case shows the generic
                // failure string and skips onInvitationAccepted.
                if (!response.ok) {
                    view?.showWaringToast(R.string.apply_join_team_failure)
                    return
                }
                view?.onInvitationAccepted()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

    /**
     * Looks up an ID card number and passes the returned BlackNameOrder2 straight to the view.
     */
    fun queryIdCard(idCard: String) {
        view?.showLoadingView()
        val params = HashMap<String, Any>(1)
        params["id_card_no"] = idCard

        val api = BizTeamNetworkHolder.getBizTeamNetwork().getBlackNameOrderStateResult(params)
        onSubscribe(api, ApiCallback(object : NetCallBack<BlackNameOrder2> {
            override fun onSuccess(response: BlackNameOrder2) {
                view?.showIdCardResult(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

    /**
     * Fetches the individual state for a team and forwards it unchanged.
     */
    fun loadIndividualState(teamId: String) {
        view?.showLoadingView()
        val params = HashMap<String, Any>(1)
        params["team_id"] = teamId

        val api = BizTeamNetworkHolder.getBizTeamNetwork().getIndividualStateResult(params)
        onSubscribe(api, ApiCallback(object : NetCallBack<IndividualStateResult> {
            override fun onSuccess(response: IndividualStateResult) {
                view?.showIndividualState(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

    fun loadCostAgents(teamId: String?, staffId: String?) {
        // Both ids are required. If either is null or empty, the method shows a toast and returns
        // before showing the loading view, so there is nothing to hide.
        if (TextUtils.isEmpty(teamId) || TextUtils.isEmpty(staffId)) {
            view?.showWaringToast("请求接口参数不能为空！")
            return
        }
        view?.showLoadingView()
        val params = HashMap<String, Any>(5)
        // The !! assertions rely on the isEmpty check above, which also rejects null.
        params["team_id"] = teamId!!
        params["staff_id"] = staffId!!
        // The state filter sends these six values together as one list.
        params["state"] = listOf(1,
            10,
            20,
            50,
            100,
            -100)
        // FindMeta is built from 1 and Constants.PAGE_SIZE_MARX_VALUE; only this one request is
        // made, and no further pages are fetched here.
        params["_meta"] = FindMeta(1, Constants.PAGE_SIZE_MARX_VALUE)

        onSubscribe(BizTeamNetworkHolder.getBizTeamNetwork().getAgentApplyList(params), ApiCallback(object : NetCallBack<AgentListResponse> {
            override fun onSuccess(response: AgentListResponse) {
                // When data is null the method returns without updating the view.
                if (response.data == null) {
                    return
                }
                view?.showCostAgents(response.data!!)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

    companion object {
        private const val TAG = "ApplyJoinTeamConfig"
    }
}
