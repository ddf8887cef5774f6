/*
 * Presenter for the archive screen. It builds a parameter map for each request and fetches from
 * BizArchiveNetworkProvider's network. It subscribes through MvpRxPresenter.onSubscribe with an
 * ApiCallback that routes results to the view. The first two loads show a loading view before the
 * request and hide it in onCompleted. The agent load has no loading indicator and only reports
 * results or errors.
 */
package com.quanorio.biz_archive.archive.archive.mvp

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.agent.AgentListResponse
import com.quanorio.base_component.bean.bean.archive.ArchiveInfo
import com.quanorio.base_component.bean.bean.individual.IndividualStateResult
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.constant.Constants
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_archive.net.BizArchiveNetworkProvider

/**
 * Each callback calls view again instead of reusing the view captured at the start, and does
 * nothing when it is null.
 */
class ArchivePresenter(view: ArchiveView) : MvpRxPresenter<ArchiveView>() {

    /**
     * Attaches the view at construction, so the load methods can be called right away.
     */
    init {
        attachView(view)
    }

    fun loadArchiveInfo(teamAccountId: String) {
        view?.showLoadingView()
        val params = HashMap<String, Any>(1).apply {
            put("team_account_map_id", teamAccountId)
        }
        onSubscribe(BizArchiveNetworkProvider.getNetwork().fetchInvitationStaffInfo(params), ApiCallback(object : NetCallBack<ArchiveInfo> {

            override fun onSuccess(response: ArchiveInfo) {
                view?.showArchiveInfo(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                // The message is shown with a leading space, unlike in loadAgents.
                view?.showWaringToast(" $errMsg")
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

    fun loadIndividualState(teamId: String) {
        view?.showLoadingView()
        val params = HashMap<String, Any>(1).apply {
            put("team_id", teamId)
        }
        onSubscribe(BizArchiveNetworkProvider.getNetwork().fetchIndividualState(params), ApiCallback(object : NetCallBack<IndividualStateResult> {
            override fun onSuccess(response: IndividualStateResult) {
                view?.showIndividualState(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(" $errMsg")
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

    fun loadAgents(
            teamId: String,
            bizDistrictId: String,
            staffId: String,
            showAll: Boolean,
    ) {
        // bizDistrictId is not sent. The state codes and FindMeta(1,
        // Constants.PAGE_SIZE_MARX_VALUE) are fixed for every call.
        val params = HashMap<String, Any>(5).apply {
            put("team_id", teamId)
            put("staff_id", staffId)
            put("state", listOf(1, 10, 20, 50, 100, -100))
            put("_meta", FindMeta(1, Constants.PAGE_SIZE_MARX_VALUE))
        }
        onSubscribe(BizArchiveNetworkProvider.getNetwork().fetchAgentApplyList(params), ApiCallback(object : NetCallBack<AgentListResponse> {
            override fun onSuccess(response: AgentListResponse) {
                // With no data the view is not told anything, so any previously shown agents stay
                // as they were.
                if (response.data == null) {
                    return
                }
                // showAll is passed through unchanged from the caller.
                view?.showAgents(response.data!!, showAll)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
            }
        }))
    }

}
