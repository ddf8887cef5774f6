/*
 * Fetches a team's member approval requests page by page and passes them to the attached
 * MemberApplyView. A refresh resets the shared pageNum to 1 and replaces the list, while a
 * load-more first advances pageNum and then appends. Both send team_id, a one-element state list
 * and a FindMeta page descriptor through RetrofitUtil's service, and subscribe through
 * RxPresenter. The view is attached in the constructor, and results reach it only while view is
 * non-null.
 */
package com.quanorio.owner.ui.team.manage.member.apply.approval

import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.constant.Constants
import com.quanorio.owner.bean.team.TeamMemberList
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback

class MemberApplyPresenter(view: MemberApplyView) : RxPresenter<MemberApplyView>() {
    /**
     * Page number of the last page requested, shared by both loaders. It is rolled back when a
     * load-more returns nothing or fails, so the next load-more asks for the same page.
     */
    private var pageNum = 1

    init {
        attachView(view)
    }

    fun loadApprovals(teamId: String, state: Int) {
        pageNum = 1
        val request = HashMap<String, Any>(3).apply {
            put("team_id", teamId)
            put("state", listOf(state))
            put("_meta", FindMeta(pageNum, Constants.PAGE_SIZE_VALUE))
        }
        subscribe(RetrofitUtil.getAPiService().findTeamApprovalAccountsRequest(request), ApiCallback(object : NetCallBack<TeamMemberList> {
            override fun onSuccess(response: TeamMemberList) {
                val approvals = response.data ?: run {
                    view?.dismissRefreshing()
                    return
                }
                // A missing meta block counts as no further pages.
                val hasMore = response.meta?.isHasMore ?: false
                view?.showApprovals(approvals, hasMore)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showToast(" $errMsg")
            }

            override fun onCompleted() {
                view?.dismissRefreshing()
            }
        }))
    }

    fun loadMoreApprovals(teamId: String, state: Int) {
        // Incremented before the request, so FindMeta asks for the next page; after a refresh,
        // pageNum becomes 2.
        pageNum++
        val request = HashMap<String, Any>(3).apply {
            put("team_id", teamId)
            put("state", listOf(state))
            put("_meta", FindMeta(pageNum, Constants.PAGE_SIZE_VALUE))
        }
        subscribe(RetrofitUtil.getAPiService().findTeamApprovalAccountsRequest(request), ApiCallback(object : NetCallBack<TeamMemberList> {
            override fun onSuccess(response: TeamMemberList) {
                // No further page: step the page number back
                val approvals = response.data ?: run {
                    pageNum--
                    view?.dismissLoadingMore()
                    return
                }
                // An empty page is handled like a null one: the counter goes back and nothing is
                // appended.
                if (approvals.isEmpty()) {
                    pageNum--
                    view?.dismissLoadingMore()
                    return
                }
                val hasMore = response.meta?.isHasMore ?: false
                view?.appendApprovals(approvals, hasMore)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                // Undo the increment so the failed page can be requested again.
                pageNum--
                view?.showToast(" $errMsg")
            }

            override fun onCompleted() {
                view?.dismissLoadingMore()
            }
        }))
    }
}
