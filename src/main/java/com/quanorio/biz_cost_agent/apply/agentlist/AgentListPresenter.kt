/*
 * Loads the agent apply list in pages for AgentListView: refreshAgents asks for the first page and
 * replaces the shown list, while loadMoreAgents asks for the next page and appends it. Both build
 * the same filter map (team, staff, a fixed state list and page meta) and send it through
 * getNet().getCostAgentApplyList via onSubscribe. pageIndex is the state the two share: a usable
 * refresh resets it to 1, and load-more advances it before sending and steps it back when the page
 * is empty or the request fails.
 */
package com.quanorio.biz_cost_agent.apply.agentlist

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.agent.AgentListResponse
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.constant.Constants
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack

/**
 * 代理商列表 Presenter，刷新与加载更多
 */
class AgentListPresenter constructor(view: AgentListView) : MvpRxPresenter<AgentListView>() {

    /**
     * Page number of the last loaded page; it starts at 1 to match the page that refreshAgents
     * always requests.
     */
    private var pageIndex = 1
    init {
        attachView(view)
    }

    /**
     * 刷新代理商列表（下拉刷新）
     */
    fun refreshAgents(departCode: String?, departName: String?, productStaffId: String?) {
        val condition = HashMap<String, Any>(3)
        condition["team_id"] = departCode ?: ""
        condition["staff_id"] = productStaffId ?: ""
        // loadMoreAgents sends the same fixed state list, so the two lists have to change
        // together.
        condition["state"] =listOf(1,10,20,50,100,-100)
        // Refresh always asks for page 1, whatever pageIndex holds.
        condition["_meta"] = FindMeta(1, Constants.PAGE_SIZE_MARX_VALUE)
        onSubscribe(
            getNet().getCostAgentApplyList(condition),
            ApiCallback(object : NetCallBack<AgentListResponse> {
                override fun onSuccess(data: AgentListResponse) {
                    handleRefresh(data)
                }

                private fun handleRefresh(data: AgentListResponse) {
                    // With no data only the loading indicator is hidden, and both the shown list
                    // and pageIndex stay as they were.
                    if (data.data == null) {
                        view?.hideLoading()
                        return
                    }
                    // Reset only after a usable result; e.g. with pageIndex at 3, a successful
                    // refresh sets it to 1, so the next load-more asks for page 2.
                    pageIndex = 1
                    val meta = data.meta
                    // A missing meta is treated as no further pages.
                    view?.showAgents(data.data!!, meta != null && meta.isHasMore())
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showWaringToast(errMsg)
                }

                override fun onCompleted() {
                    view?.hideLoading()
                }
            })
        )
    }

    /**
     * 加载更多
     */
    fun loadMoreAgents(departCode: String?, departName: String?, productStaffId: String?) {
        // Advanced before sending so the request names the next page; e.g. 1 becomes 2, and the
        // empty or failure paths below put it back to 1.
        pageIndex++
        val condition = HashMap<String, Any>(3)
        condition["team_id"] = departCode ?: ""
        condition["staff_id"] = productStaffId ?: ""
        condition["state"] =listOf(1,10,20,50,100,-100)
        condition["_meta"] = FindMeta(pageIndex, Constants.PAGE_SIZE_MARX_VALUE)
        onSubscribe(
            getNet().getCostAgentApplyList(condition),
            ApiCallback(object : NetCallBack<AgentListResponse> {
                override fun onSuccess(data: AgentListResponse) {
                    handleLoadMore(data)
                }

                private fun handleLoadMore(data: AgentListResponse) {
                    val list = data.data!!
                    if (list.isEmpty()) {
                        // Undo the increment so a later load-more asks for this same page again.
                        pageIndex--
                        view?.hideLoadingMore()
                        return
                    }
                    val meta = data.meta
                    view?.appendAgents(data.data!!, meta != null && meta.isHasMore())
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    // Step back so a retry requests the page that failed rather than skipping it.
                    pageIndex--
                    view?.showWaringToast(" $errMsg")
                }

                override fun onCompleted() {
                    view?.hideLoadingMore()
                }
            })
        )
    }
}
