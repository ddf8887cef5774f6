/*
 * Queries a team's leave orders, optionally narrowed to one account, filtered by the given states.
 * It also sends single-order actions: withdraw, report back, approve and reject. Every query
 * builds the same filter map with a FindMeta under _meta holding the page, the page size and the
 * sort. pageIndex is the only paging state: refreshLeaves resets it to 1 on success, and
 * loadMoreLeaves raises it before each request and lowers it again when the page comes back empty
 * or fails. List queries end by stopping the refresh or load-more indicator, while actions show
 * the loading view and hide it in onCompleted.
 */
package com.quanorio.biz_leave.leave.apply_list.mvp

import android.util.Log
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.constant.Constants
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_leave.model.LeaveDetailResponse
import com.quanorio.biz_leave.net.BizLeaveNetworkHolder

class LeaveApplyListPresenter(view: LeaveApplyListView) : MvpRxPresenter<LeaveApplyListView>() {

    companion object {
        private const val TAG = "PersonalCenterPresenter"
    }

    /**
     * Page number last asked for by loadMoreLeaves. It starts at 1 because the first page comes
     * from loadLeaves or refreshLeaves.
     */
    private var pageIndex = 1

    init {
        attachView(view)
    }

    /**
     * One-shot load of page 1, sorted by from_at with 1, using the PAGE_SIZE_MARX_VALUE size. It
     * leaves pageIndex untouched and passes the view no has-more flag.
     */
    fun loadLeaves(teamID: String, accountID: String, stateArray: IntArray) {
        val metaMap = HashMap<String, Any>()
        metaMap["team_id"] = teamID
        // An empty accountID means no account_id key is sent at all.
        if (accountID.isNotEmpty()) metaMap["account_id"] = accountID
        metaMap["state"] = stateArray

        val findMeta = FindMeta(1, Constants.PAGE_SIZE_MARX_VALUE)
        val sort = HashMap<String, Any>()
        sort["from_at"] = 1
        findMeta.sort = sort
        metaMap["_meta"] = findMeta

        val leavesObserver = BizLeaveNetworkHolder.getNetwork().findLeaveOrders(metaMap)
        onSubscribe(leavesObserver, ApiCallback(object : NetCallBack<LeaveDetailResponse> {
            override fun onSuccess(response: LeaveDetailResponse) {
                view?.showLeaves(response.details)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideRefreshing()
            }
        }))
    }

    /**
     * Reloads page 1 sorted by updated_at with -1. This is the same sort and page size that
     * loadMoreLeaves uses, so the pages it fetches next continue this list.
     */
    fun refreshLeaves(teamID: String, accountID: String, stateArray: IntArray) {
        Log.d(TAG, "leave on refreshingLeaveCloseOrderFindRequest")

        val metaMap = HashMap<String, Any>()
        metaMap["team_id"] = teamID
        if (accountID.isNotEmpty()) metaMap["account_id"] = accountID
        metaMap["state"] = stateArray

        val findMeta = FindMeta(1, Constants.PAGE_SIZE_VALUE)
        val sort = HashMap<String, Any>()
        sort["updated_at"] = -1
        findMeta.sort = sort
        metaMap["_meta"] = findMeta

        val leavesObserver = BizLeaveNetworkHolder.getNetwork().findLeaveOrders(metaMap)
        onSubscribe(leavesObserver, ApiCallback(object : NetCallBack<LeaveDetailResponse> {
            override fun onSuccess(response: LeaveDetailResponse) {
                val meta = response.meta
                // A refresh starts paging over from the first page
                pageIndex = 1
                // A missing meta counts as no more pages. On failure pageIndex keeps its old
                // value.
                view?.showLeavesPage(response.details, meta != null && meta.isHasMore)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingMore()
            }
        }))
    }

    /**
     * pageIndex is raised before the request is built. For example, after a refresh it goes from 1
     * to 2 and page 2 is requested; an empty or failed page sets it back to 1, so the next call
     * asks for page 2 again.
     */
    fun loadMoreLeaves(teamID: String, accountID: String, stateArray: IntArray) {
        Log.d(TAG, "leave on moreLeaveCloseOrderFindRequest")
        pageIndex++

        val metaMap = HashMap<String, Any>()
        metaMap["team_id"] = teamID
        if (accountID.isNotEmpty()) metaMap["account_id"] = accountID
        metaMap["state"] = stateArray

        val findMeta = FindMeta(pageIndex, Constants.PAGE_SIZE_VALUE)
        val sort = HashMap<String, Any>()
        sort["updated_at"] = -1
        findMeta.sort = sort
        metaMap["_meta"] = findMeta

        val leavesObserver = BizLeaveNetworkHolder.getNetwork().findLeaveOrders(metaMap)
        onSubscribe(leavesObserver, ApiCallback(object : NetCallBack<LeaveDetailResponse> {
            override fun onSuccess(response: LeaveDetailResponse) {
                val leaveList = response.details
                // An empty page means there was nothing more, so the page index is rolled back
                if (leaveList.isNullOrEmpty()) {
                    pageIndex--
                    return
                }
                // A missing meta is read as no more pages.
                view?.appendLeaves(response.details, response.meta?.isHasMore ?: false)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                // Rolling back on failure lets the next load-more request ask for the same page
                // again.
                pageIndex--
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingMore()
            }
        }))
    }

    /**
     * Closes the order by its id, and the screen is told through onWithdrawSuccess.
     */
    fun withdrawLeave(leaveOrderId: String) {
        view?.showLoadingView()

        val map = HashMap<String, Any>()
        map["leave_order_id"] = leaveOrderId
        val leavesObserver = BizLeaveNetworkHolder.getNetwork().closeLeaveOrder(map)
        onSubscribe(leavesObserver, ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                view?.onWithdrawSuccess()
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
     * Sends doneAt exactly as the caller formatted it. Success is reported through
     * onApproveSuccess, the same callback approveLeave uses.
     */
    fun markLeaveDone(leaveOrderId: String, doneAt: String) {
        view?.showLoadingView()

        val map = HashMap<String, Any>()
        map["leave_order_id"] = leaveOrderId
        map["done_at"] = doneAt
        val leavesObserver = BizLeaveNetworkHolder.getNetwork().reportBackLeaveOrder(map)
        onSubscribe(leavesObserver, ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                view?.onApproveSuccess()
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
     * Sends the id, the agree flag and the note through reportBackForManage, and success is
     * reported through onApproveSuccess.
     */
    fun approveLeave(leaveOrderId: String, agree: Boolean, note: String) {
        view?.showLoadingView()

        val map = HashMap<String, Any>()
        map["leave_order_id"] = leaveOrderId
        map["agree"] = agree
        map["note"] = note
        val leavesObserver = BizLeaveNetworkHolder.getNetwork().reportBackForManage(map)
        onSubscribe(leavesObserver, ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                view?.onApproveSuccess()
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
     * Uses the same payload as approveLeave, including the caller's agree flag, but sends it
     * through approveLeaveOrder and reports success through onRejectSuccess.
     */
    fun rejectLeave(leaveOrderId: String, agree: Boolean, note: String) {
        view?.showLoadingView()

        val map = HashMap<String, Any>()
        map["leave_order_id"] = leaveOrderId
        map["agree"] = agree
        map["note"] = note
        val leavesObserver = BizLeaveNetworkHolder.getNetwork().approveLeaveOrder(map)
        onSubscribe(leavesObserver, ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                view?.onRejectSuccess()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }

}
