/*
 * Fetches pages of cost-agent applications for a team and district and pushes the results to the
 * attached view. pageIndex tracks the last page shown. loadFirstPage always asks for page 1 and
 * resets the counter on success. loadNextPage moves the counter forward before its request and
 * moves it back when the result is empty or the call fails, so a later attempt asks for the same
 * page again. For example, after page 1 the counter goes to 2; an empty reply puts it back to 1.
 */
package com.quanorio.biz_cost_agent.verify.presenter

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.agent.AgentListResponse
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.constant.Constants
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack

class AgentVerifyListPresenter(view: AgentVerifyListView) : MvpRxPresenter<AgentVerifyListView>() {
    private var pageIndex = 1 // 当前页码

    init {
        attachView(view)
    }

    /**
     * 加载第一页
     */
    fun loadFirstPage(state: Int, teamId: String, bizDistrictId: String, staffId: String) {
        val param: HashMap<String, Any> = HashMap(3)
        param["team_id"] = teamId
        param["biz_district_id"] = bizDistrictId
        param["state"] = arrayListOf(state)
        // Always asks for page 1, whatever pageIndex holds.
        param["_meta"] = FindMeta(1, Constants.PAGE_SIZE_VALUE)
        onSubscribe(getNet().getCostAgentApplyList(param), ApiCallback(object : NetCallBack<AgentListResponse> {
            override fun onSuccess(response: AgentListResponse) {
                // Null data leaves the list and pageIndex unchanged and only ends the refresh.
                if (response.data == null) {
                    view?.finishRefresh()
                    return
                }
                // Resetting here means the next loadNextPage asks for page 2.
                pageIndex = 1
                val meta = response.meta
                // A missing meta counts as no more pages, which disables load-more in the
                // fragment.
                view?.showFirstPage(response.data!!, meta != null && meta.isHasMore)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.finishRefresh()
            }
        }))
    }

    /**
     * 加载下一页
     */
    fun loadNextPage(state: Int, teamId: String, bizDistrictId: String, staffId: String) {
        // Moves forward before the request, so pageIndex already names the page being fetched.
        pageIndex++
        val param: HashMap<String, Any> = HashMap(3)
        param["team_id"] = teamId
        param["biz_district_id"] = bizDistrictId
        param["state"] = arrayListOf(state)
        param["_meta"] = FindMeta(pageIndex, Constants.PAGE_SIZE_VALUE)
        onSubscribe(getNet().getCostAgentApplyList(param), ApiCallback(object : NetCallBack<AgentListResponse> {
            override fun onSuccess(response: AgentListResponse) {
                val list = response.data!!
                if (list.isEmpty()) {
                    // Steps back so the next load-more asks for this same page again.
                    pageIndex--
                    view?.finishLoadMore()
                    return
                }
                val meta = response.meta
                view?.appendPage(list, meta != null && meta.isHasMore)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                // Same step back on failure, keeping pageIndex on the last page actually shown.
                pageIndex--
                view?.showWaringToast(" $errMsg")
            }

            override fun onCompleted() {
                // Ends the load-more animation once the request completes.
                view?.finishLoadMore()
            }
        }))
    }

}
