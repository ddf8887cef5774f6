/*
 * Receives bill list results: showBills replaces the list after a refresh, appendBills adds a
 * page, and the remaining methods end the refresh or load-more states.
 */
package com.quanorio.biz_wallet.wallet.bill.list.presenter

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.biz_wallet.bill.BillBean

interface BillListView : MvpBaseView {

    fun showBills(billList: List<BillBean>, isMoreEnable: Boolean)

    fun appendBills(billList: List<BillBean>, isMoreEnable: Boolean)

    fun hideRefreshing()

    fun hideLoadingMore()

    fun onRefreshFailed()

    fun onLoadMoreFailed()

}
