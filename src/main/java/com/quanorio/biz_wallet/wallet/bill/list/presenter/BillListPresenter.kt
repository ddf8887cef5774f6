/*
 * Loads the wallet bill list page by page and passes the results to the attached BillListView.
 * refreshBillList resets pageIndex to 1 and asks the view to replace its list, while
 * loadMoreBillList raises pageIndex first and asks the view to append. Each request sends a
 * FindMeta of pageIndex and Constants.PAGE_SIZE_VALUE under the "_meta" key. pageIndex is the only
 * state the two paths share, and a failed or empty load-more lowers it again so the next attempt
 * asks for the same page. The view is attached in init, so requests can start right after
 * construction.
 */
package com.quanorio.biz_wallet.wallet.bill.list.presenter

import android.util.Log
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.constant.Constants
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_wallet.R
import com.quanorio.biz_wallet.bill.BillListResponse
import com.quanorio.biz_wallet.net.BizWalletNetworkHolder

class BillListPresenter(view: BillListView) : MvpRxPresenter<BillListView>() {

    companion object {
        private val TAG = BillListPresenter::class.java.simpleName
    }

    /**
     * Number of the last page requested: 1 after a refresh, raised before each load-more and
     * lowered again when that load-more fails or returns no rows.
     */
    private var pageIndex: Int = 1

    init {
        attachView(view)
    }

    fun refreshBillList() {
        Log.d(TAG, "getRefreshingBillListRequest")
        // Resetting here makes the next load-more ask for page 2; e.g. after pages 1 to 3 were
        // shown, a refresh sets 1 and the following load-more sends 2.
        pageIndex = 1

        val params: HashMap<String, Any> = HashMap(2)

        val meta = FindMeta(pageIndex, Constants.PAGE_SIZE_VALUE)
        params["_meta"] = meta

        onSubscribe(
            BizWalletNetworkHolder.getNetwork().getWallBillingList(params),
            ApiCallback(object : NetCallBack<BillListResponse> {
                override fun onSuccess(response: BillListResponse) {
                    // A success with null data counts as a failed refresh, so the view warns and
                    // leaves its refreshing state.
                    if (response.data == null) {
                        view?.showWaringToast(R.string.base_resources_loading_failure)
                        view?.onRefreshFailed()
                        return
                    }

                    val meta = response.meta

                    // The flag is true only when meta is present and reports more pages, so a
                    // missing meta turns further loading off.
                    view?.showBills(
                        response.data!!,
                        meta != null && meta.isHasMore
                    )
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showWaringToast(errMsg)
                }

                override fun onCompleted() {
                    view?.hideRefreshing()
                }
            })
        )
    }

    fun loadMoreBillList() {
        Log.d(TAG, "getLoadMoreBillListRequest")
        // The page number is raised before the request so that the new page is the one sent; e.g.
        // from 1 the request asks for page 2, and every failure branch below lowers it back to 1.
        pageIndex++

        val params: HashMap<String, Any> = HashMap(2)

        val meta = FindMeta(pageIndex, Constants.PAGE_SIZE_VALUE)
        params["_meta"] = meta

        onSubscribe(
            BizWalletNetworkHolder.getNetwork().getWallBillingList(params),
            ApiCallback(object : NetCallBack<BillListResponse> {
                override fun onSuccess(response: BillListResponse) {
                    if (response.data == null) {
                        pageIndex--
                        view?.showWaringToast(R.string.base_resources_loading_failure)
                        view?.onLoadMoreFailed()
                        return
                    }

                    // An empty page leaves nothing to append, so the index is lowered and a later
                    // load-more requests the same page again.
                    if (response.data!!.isEmpty()) {
                        pageIndex--
                        view?.onLoadMoreFailed()
                        return
                    }

                    val meta = response.meta

                    view?.appendBills(
                        response.data!!,
                        meta != null && meta.isHasMore
                    )
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    // Undoes the increment made before the request, so a retry asks for the page
                    // that failed.
                    pageIndex--
                    view?.onLoadMoreFailed()
                    view?.showWaringToast(errMsg)
                }

                override fun onCompleted() {
                    view?.hideLoadingMore()
                }
            })
        )
    }

}
