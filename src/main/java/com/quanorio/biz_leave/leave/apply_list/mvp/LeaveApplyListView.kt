/*
 * Screen callbacks for the leave list presenter: full loads, refreshed first pages and appended
 * pages with a has-more flag, the result of each order action, and stopping the refresh and
 * load-more indicators.
 */
package com.quanorio.biz_leave.leave.apply_list.mvp

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.biz_leave.model.LeaveDetail

interface LeaveApplyListView : MvpBaseView {
    fun showLeaves(itemList: List<LeaveDetail>?)
    /**
     * hasMore is false whenever the response carried no meta.
     */
    fun showLeavesPage(itemList: List<LeaveDetail>?, hasMore: Boolean)
    fun appendLeaves(itemList: List<LeaveDetail>?, hasMore: Boolean)
    fun onRejectSuccess()
    fun onApproveSuccess()
    fun onWithdrawSuccess()
    fun hideRefreshing()
    fun hideLoadingMore()
}
