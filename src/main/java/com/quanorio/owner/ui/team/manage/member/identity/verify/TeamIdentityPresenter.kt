/*
 * Fetches a team's identity verification records page by page and submits audit decisions, passing
 * the results to a TeamIdentityView. loadFirstPage resets the shared pageIndex to 1. loadNextPage
 * advances pageIndex before each request and steps it back when the request fails or returns no
 * items, so a retry asks for the same page. Each request runs through subscribe with an
 * ApiCallback that routes success, failure and completion to the view.
 */
package com.quanorio.owner.ui.team.manage.member.identity.verify

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.bean.bean.personal.IdentityInfoList
import com.quanorio.base_component.constant.Constants
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback

class TeamIdentityPresenter(view: TeamIdentityView) : RxPresenter<TeamIdentityView>() {
    init {
        attachView(view)
    }

    /**
     * Number of the last page requested; it starts at 1 to match the page that loadFirstPage asks
     * for.
     */
    private var pageIndex = 1

    /**
     * Requests page 1 with the given state filter, so a following loadNextPage asks for page 2.
     */
    fun loadFirstPage(teamId: String, state: Int) {
        pageIndex = 1
        val map = HashMap<String, Any>(3)
        map["team_id"] = teamId
        map["state"] = state
        map["_meta"] = FindMeta(1, Constants.PAGE_SIZE_VALUE)

        subscribe(RetrofitUtil.getAPiService().findTeamIdentityVerify(map), ApiCallback(object : NetCallBack<IdentityInfoList> {
            override fun onSuccess(response: IdentityInfoList) {
                handleFirstPageResponse(response)
            }

            private fun handleFirstPageResponse(response: IdentityInfoList) {
                // With no data there is nothing to show, so the refresh indicator is hidden here
                // as well as in onCompleted.
                if (response.data == null) {
                    view?.hideRefreshLoading()
                    return
                }
                val meta = response.meta
                // hasMore is true only when meta is present and reports more pages.
                view?.showIdentityList(response.data!!, null != meta && meta.isHasMore)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideRefreshLoading()
            }
        }))
    }

    fun loadNextPage(teamId: String, state: Int) {
        // Incremented before the request so the map carries the new page number; after the first
        // page, 1 becomes 2.
        pageIndex++
        val map = HashMap<String, Any>(3)
        map["team_id"] = teamId
        map["state"] = state
        map["_meta"] = FindMeta(pageIndex, Constants.PAGE_SIZE_VALUE)

        subscribe(RetrofitUtil.getAPiService().findTeamIdentityVerify(map), ApiCallback(object : NetCallBack<IdentityInfoList> {
            override fun onSuccess(response: IdentityInfoList) {
                handleNextPageResponse(response)
            }

            private fun handleNextPageResponse(response: IdentityInfoList) {
                val items = response.data
                if (items == null || items.isEmpty()) {
                    // No further page: step the page index back
                    pageIndex--
                    view?.hideLoadMoreLoading()
                    return
                }

                val meta = response.meta
                view?.showMoreIdentityList(response.data!!, null != meta && meta.isHasMore)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                // Undoes the increment after an error; for example, 2 falls back to 1, and the
                // retry asks for 2 again.
                pageIndex--
                view?.showToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadMoreLoading()
            }

        }))
    }

    /**
     * Sends one record's audit decision with its state and reason, and shows a loading indicator
     * that onCompleted hides.
     */
    fun auditIdentity(id: String, teamId: String, state: Int, reason: String) {
        view?.showLoading()

        val map = HashMap<String, Any>(2)
        map["_id"] = id
        map["state"] = state
        map["team_id"] = teamId
        map["reason"] = reason

        subscribe(RetrofitUtil.getAPiService().setIdentityAudit(map),  ApiCallback(object: NetCallBack<Ok>{
            override fun onSuccess(response: Ok) {
                handleAuditResponse(response)
            }

            private fun handleAuditResponse(response: Ok) {
                // A response with ok false ends quietly, with no message to the user.
                if (!response.ok) {
                    return
                }
                view?.showAuditSuccess()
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
