/*
 * Loads workbench data and passes each result to a WorkbenchView. The data covers pages of the
 * user's teams, the pending invitation count, an application id, a meeting proxy record and agent
 * cost applications. Every request builds a HashMap body, gets an observable from a network
 * service and hands it to RxPresenter.subscribe with a callback that reports back to the view.
 * Team paging shares pageNumber. refreshList resets it to 1 on a non-null result, and loadMoreList
 * advances it before requesting and rolls it back when the page is empty or fails. fetchProxyId
 * depends on applicationId, which only loadAppList sets, so while it is empty a call only starts
 * loadAppList and sends no proxy request.
 */
package com.quanorio.owner.ui.home.news

import android.util.Log
import com.quanorio.base_component.bean.bean.agent.AgentListResponse
import com.quanorio.base_component.bean.bean.meeting.AppListResult
import com.quanorio.base_component.bean.bean.meeting.AppRecordResult
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.bean.bean.team.TeamList
import com.quanorio.base_component.constant.Constants
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.biz_archive.net.BizArchiveNetworkProvider
import com.quanorio.owner.bean.team.MyTeamList
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback
import com.quanorio.owner.ui.environment.EnvironmentConfig
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class WorkbenchPresenter(view: WorkbenchView) : RxPresenter<WorkbenchView>() {

    /**
     * Number of the last team page shown. It starts at 1 and is kept in step by refreshList and
     * loadMoreList.
     */
    private var pageNumber: Int = 1

    /**
     * Empty until loadAppList finds a first app entry with a non-empty id. While it is empty,
     * fetchProxyId sends nothing.
     */
    private var applicationId: String = ""

    init {
        // Attaching in init makes the view reachable from every callback as soon as the presenter
        // exists.
        attachView(view)
    }

    /**
     * Always asks for page 1 with state 100 and role 2, and leaves pageNumber untouched until a
     * non-null result arrives. A null data field shows the empty state instead.
     */
    fun refreshList() {
        Log.d(tag, "getRefreshingListRequest")
        val restMap = HashMap<String, Any>(2).apply {
            put("_meta", FindMeta(1, Constants.PAGE_SIZE_VALUE))
            put("state", intArrayOf(100))
            put("role", intArrayOf(2))
        }
        val tMobileObservable =
            RetrofitUtil.getAPiService().getMyTeamListRequest(restMap)
        subscribe(
            tMobileObservable,
            ApiCallback(object : NetCallBack<MyTeamList> {
                override fun onSuccess(response: MyTeamList) {
                    if (null == response.data) {
                        view?.showEmptyState()
                    } else {
                        pageNumber = 1
                        val meta = response.meta
                        // hasMore is true only when meta is present and its isHasMore flag is set,
                        // so a missing meta counts as the last page.
                        view?.showRefreshedTeams(
                            response.data!!,
                            meta != null && meta.isHasMore
                        )
                    }
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showToast(" $errMsg")
                }

                override fun onCompleted() {
                    view?.finishRefresh()
                }
            })
        )
    }

    fun loadMoreList() {
        Log.d(tag, "getLoadMoreListRequest")
        // Advanced before the request is built. After a refresh, pageNumber goes from 1 to 2 and
        // page 2 is requested.
        pageNumber++
        val restMap = HashMap<String, Any>(2).apply {
            put("_meta", FindMeta(pageNumber, Constants.PAGE_SIZE_VALUE))
            put("state", intArrayOf(100))
            put("role", intArrayOf(2))
        }
        val tMobileObservable =
            RetrofitUtil.getAPiService().getMyTeamListRequest(restMap)
        subscribe(
            tMobileObservable,
            ApiCallback(object : NetCallBack<MyTeamList> {
                override fun onSuccess(response: MyTeamList) {
                    val teamList = response.data
                    // Covers both a null and an empty page. Either way pageNumber drops back, for
                    // example from 2 to 1, so the next pull asks for page 2 again.
                    if (teamList.isNullOrEmpty()) {
                        pageNumber--
                        view?.showNoMoreData()
                    } else {
                        val meta = response.meta
                        view?.showMoreTeams(response.data!!, meta != null && meta.isHasMore)
                    }
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    // Rolled back on failure as well, so a failed page is requested again on the
                    // next pull.
                    pageNumber--
                    view?.showNoMoreData()
                    view?.showToast(" $errMsg")
                }

                override fun onCompleted() {
                    view?.finishLoadMore()
                }
            })
        )
    }

    /**
     * Asks only for the first page, using state 1 and role 2. Only the result count from meta is
     * used, and it reaches the view only when both meta and the count are present.
     */
    fun loadInvitations() {
        val restMap = HashMap<String, Any>(2).apply {
            put("_meta", FindMeta(1, Constants.PAGE_SIZE_VALUE))
            put("state", intArrayOf(1))
            put("role", intArrayOf(2))
        }
        val tMobileObservable =
            RetrofitUtil.getAPiService().getInvitationsTeamListRequest(restMap)
        subscribe(
            tMobileObservable,
            ApiCallback(object : NetCallBack<TeamList> {
                override fun onSuccess(response: TeamList) {
                    val meta = response.meta
                    meta?.getResultCount()?.let { view?.showInvitationCount(it) }
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showToast(" $errMsg")
                }

                override fun onCompleted() {

                }
            })
        )
    }

    /**
     * When applicationId is still empty, this call only starts loadAppList and returns, and
     * nothing retries it afterwards, so a later call sends the proxy request once the id has
     * arrived.
     */
    fun fetchProxyId(teamId: String) {
        if (applicationId.isEmpty()) {
            loadAppList()
            return
        }
        val restMap = HashMap<String, Any>(3).apply {
            put("vendor_application_id", applicationId)
            put("vendor_target_id", teamId)
            put("vendor_target_type", 40)
        }
        // Points requests tagged with the "zalnotec" domain at the UMS base URL; this has to happen
        // before the proxy request is subscribed.
        RetrofitUrlManager.getInstance()
            .putDomain("zalnotec", EnvironmentConfig.umsBaseUrl)
        val tMobileObservable =
            RetrofitUtil.getAPiService().getProxyIdForMeeting(restMap)
        // ProxyIdCallback carries teamId because the response record is stamped with it before it
        // reaches the view.
        subscribe(tMobileObservable, ApiCallback(ProxyIdCallback(teamId, this)))
    }

    /**
     * Requests the app list with type 10 and keeps only the id of the first entry. An empty list
     * shows a toast, and a null or empty first id leaves applicationId as it was.
     */
    fun loadAppList() {
        val restMap = HashMap<String, Any>(1).apply {
            put("type", 10)
        }
        val tMobileObservable =
            RetrofitUtil.getAPiService().getAppList(restMap)
        subscribe(
            tMobileObservable,
            ApiCallback(object : NetCallBack<AppListResult> {
                override fun onSuccess(response: AppListResult) {
                    if (response.getData().isNullOrEmpty()) {
                        BossToastUtils.showShort("暂无数据")
                        return
                    }
                    if (!response.getData()!![0].id.isNullOrEmpty()) {
                        applicationId = "${response.getData()!![0].id}"
                    }
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showToast(" $errMsg")
                }

                override fun onCompleted() {
                }
            })
        )
    }

    /**
     * Uses the archive network provider and the base_component callback types, unlike the other
     * requests here. Only the first page is requested, sized by PAGE_SIZE_MARX_VALUE, and
     * bizDistrictId is never sent. It is passed back to the view unchanged together with teamId
     * and staffId, and a null data field produces no view call.
     */
    fun loadAgentCosts(teamId: String, bizDistrictId: String, staffId: String) {
        val restMap = HashMap<String, Any>(5).apply {
            put("team_id", teamId)
            put("staff_id", staffId)
            put("state",listOf(1, 10, 20, 50, 100, -100))
            put("_meta", FindMeta(1, Constants.PAGE_SIZE_MARX_VALUE))
        }
        val tMobileObservable =
            BizArchiveNetworkProvider.getNetwork().fetchAgentApplyList(restMap)
        val apiCallback = com.quanorio.base_component.net.callback.ApiCallback(object : com.quanorio.base_component.net.callback.NetCallBack<AgentListResponse> {
            override fun onSuccess(response: AgentListResponse) {
                if (response.data == null) {
                    return
                }
                view?.showCostAgents(response.data!!, teamId, bizDistrictId, staffId)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showToast(errMsg)
            }

            override fun onCompleted() {
            }
        })
        subscribe(tMobileObservable, apiCallback)
    }

    /**
     * Holds the presenter so that it reads presenter.view when the response arrives and not when
     * the request was made. It writes teamId into a non-null record before showing it, and a null
     * record is ignored.
     */
    private class ProxyIdCallback(private val teamId: String,
                                  private val presenter: WorkbenchPresenter
    ) : NetCallBack<AppRecordResult> {
        override fun onSuccess(response: AppRecordResult) {
            if (response.record != null) {
                response.record!!.teamId = teamId
                presenter.view?.showAppRecord(response.record!!)
            }
        }

        override fun onFailure(errorCode: Int, errMsg: String) {
            presenter.view?.showToast(" $errMsg")
        }

        override fun onCompleted() {
        }
    }

    companion object {
        /**
         * Log tag used by the paging requests.
         */
        private val tag = WorkbenchPresenter::class.java.simpleName
    }
}
