/*
 * Fetches a team's members page by page through RetrofitUtil's API service and feeds them to
 * MemberListView. loadFirstPage requests page 1 and replaces the list via showMembers.
 * loadNextPage raises the shared page counter, requests that page and appends the rows via
 * appendMembers, lowering the counter again when nothing arrives.
 */
package com.quanorio.owner.ui.team.manage.member.manage.memberlist

import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.constant.Constants
import com.quanorio.owner.bean.team.TeamMemberList
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback

class MemberListPresenter(view: MemberListView) : RxPresenter<MemberListView>() {
    // 注册非注册
    var registerIndividual = false
    /**
     * Last page shown. A successful first load resets it to 1, each next-page request raises it
     * first, and a failed or empty reply lowers it again.
     */
    private var page = 1

    init {
        attachView(view)
    }

    fun loadFirstPage(teamId: String) {
        val pagePrams = HashMap<String, Any>(3)
        pagePrams["team_id"] = teamId
        pagePrams["state"] = listOf(100)
        // The flag is sent only when it is false; with registerIndividual true the key is left out
        // of the request entirely.
        if (!registerIndividual) {
            pagePrams["is_register_individual"] = registerIndividual
        }
        // Next pages pass Constants.PAGE_SIZE_VALUE as the second FindMeta argument, but this
        // first request passes 0.
        val _meta = FindMeta(1, 0)
        pagePrams["_meta"] = _meta
        val observable = RetrofitUtil.getAPiService().findTeamAccountsRequest(pagePrams)
        subscribe(observable, ApiCallback(object : NetCallBack<TeamMemberList> {
            override fun onSuccess(response: TeamMemberList) {
                // Only null data is rejected here; an empty list still reaches showMembers and
                // replaces the current rows.
                if (response.data == null) {
                    view?.hideRefreshing()
                    return
                }
                page = 1
                val meta = response.meta
                view?.showMembers(
                    response.data!!,
                    meta != null && meta.isHasMore,
                    meta?.resultCount
                )
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showToast("$errorCode $errMsg")
            }

            override fun onCompleted() {
                view?.hideRefreshing()
                view?.hideLoading()
            }
        }))
    }

    fun loadNextPage(teamId: String) {
        // Worked example: after a first load page is 1, so this call requests page 2. If that
        // fails or comes back empty, page returns to 1 and the next call asks for 2 again.
        page++
        val pagePrams = HashMap<String, Any>(2)
        pagePrams["team_id"] = teamId
        pagePrams["state"] = listOf(100)
        if (!registerIndividual) {
            pagePrams["is_register_individual"] = registerIndividual
        }
        val _meta = FindMeta(page, Constants.PAGE_SIZE_VALUE)
        pagePrams["_meta"] = _meta
        val observable = RetrofitUtil.getAPiService().findTeamAccountsRequest(pagePrams)
        subscribe(observable, ApiCallback(object : NetCallBack<TeamMemberList> {
            override fun onSuccess(response: TeamMemberList) {
                if (response.data == null || response.data!!.isEmpty()) {
                    page--
                    view?.hideLoadMore()
                    return
                }
                val meta = response.meta
                view?.appendMembers(
                    response.data!!,
                    meta != null && meta.isHasMore,
                    meta?.resultCount
                )
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                page--
                view?.showToast("$errorCode $errMsg")
            }

            override fun onCompleted() {
                view?.hideLoadMore()
            }
        }))
    }

}
