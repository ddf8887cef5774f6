/*
 * Drives a paged team-invitation list for its view. refreshList always asks for page 1 and shows
 * the result with an apply-state flag; loadMore asks for the next page and appends it. Both send
 * the same filter map to getInvitationsTeamList, choosing its state and role values by whether the
 * app is the boss app. The shared pageIndex is moved forward before each load-more request and
 * moved back when that request fails or returns an empty page, so it stays on the last page
 * actually shown.
 */
package com.quanorio.biz_team.team.selected.list

import android.util.Log
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.bean.bean.team.TeamList
import com.quanorio.base_component.constant.Constants
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_setting.net.BizTeamNetworkHolder
import java.util.HashMap

class SelectedTeamListPresenter(view: SelectedTeamListView) :
    MvpRxPresenter<SelectedTeamListView>() {
    /**
     * Last page number shown; refreshList sets it back to 1 only after a successful response, and
     * loadMore increments it first.
     */
    private var pageIndex: Int = 1

    init {
        attachView(view)
    }

    fun refreshList() {
        Log.d(TAG, "getRefreshingListRequest")
        val map: HashMap<String, Any> = HashMap(5)
        // A refresh always requests page 1 no matter what pageIndex holds.
        val meta = FindMeta(1, Constants.PAGE_SIZE_VALUE)
        map["_meta"] = meta
        // The boss app sends one set of state and role values and every other app sends another;
        // loadMore repeats the same branch, so a change here must be made in both places.
        if (AppConfigHelper.isBossApp()) {
            map["state"] = intArrayOf(1, 10, -50)
            map["role"] = intArrayOf(1)
        } else {
            map["state"] = intArrayOf(1)
            map["role"] = intArrayOf(2)
        }
        onSubscribe(
            BizTeamNetworkHolder.getBizTeamNetwork().getInvitationsTeamList(map),
            ApiCallback(object : NetCallBack<TeamList> {
                override fun onSuccess(response: TeamList) {
                    handleTeamList(response)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showWaringToast(errMsg)
                    // On a failed refresh the list is swapped for the empty view, not left as it
                    // was.
                    view?.showEmptyView()
                }

                override fun onCompleted() {
                    view?.hideRefreshing()
                }
            })
        )
    }

    private fun handleTeamList(response: TeamList) {
        val meta = response.meta
        // Resetting here means a loadMore that follows a refresh asks for page 2.
        pageIndex = 1
        // A null data or alreadyApplyTeam field throws here; hasMore is false whenever meta is
        // missing.
        view?.showListWithApplyState(
            response.data!!, meta != null && meta.isHasMore,
            response.alreadyApplyTeam!!
        )
    }

    fun loadMore() {
        Log.d(TAG, "getLoadMoreListRequest")
        // Example: after a refresh pageIndex is 1, so this request asks for page 2; if it fails or
        // comes back empty, pageIndex returns to 1 and the next loadMore asks for page 2 again.
        pageIndex++
        val map: HashMap<String, Any> = HashMap(5)
        val meta = FindMeta(pageIndex, Constants.PAGE_SIZE_VALUE)
        map["_meta"] = meta
        if (AppConfigHelper.isBossApp()) {
            map["state"] = intArrayOf(1, 10, -50)
            map["role"] = intArrayOf(1)
        } else {
            map["state"] = intArrayOf(1)
            map["role"] = intArrayOf(2)
        }
        onSubscribe(
            BizTeamNetworkHolder.getBizTeamNetwork().getInvitationsTeamList(map),
            ApiCallback(object : NetCallBack<TeamList> {
                override fun onSuccess(response: TeamList) {
                    handleMoreTeamList(response)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    pageIndex--
                    view?.showNoMoreData()
                    view?.showWaringToast(errMsg)
                }

                override fun onCompleted() {
                    view?.hideLoadMore()
                }
            })
        )
    }

    private fun handleMoreTeamList(response: TeamList) {
        val list = response.data!!
        if (list.isEmpty()) {
            // Nothing was loaded, so the page index goes back
            pageIndex--
            view?.showNoMoreData()
            return
        }
        val meta = response.meta
        // Only non-empty pages reach the view, which receives this page's items and whether more
        // follow.
        view?.showList(response.data!!, meta != null && meta.isHasMore)
    }

    companion object {
        private val TAG = SelectedTeamListPresenter::class.java.simpleName
    }
}
