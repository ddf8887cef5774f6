/*
 * Loads the address book a page at a time and hands each page to AddressBookView. loadFirstPage
 * requests page 1 and resets pageIndex once it succeeds; loadNextPage advances pageIndex before
 * sending and steps it back when the page fails or has no data, so a failed load is retried at the
 * same page. Each request ends by hiding its own indicator, refresh or load-more, in onCompleted.
 */
package com.quanorio.owner.ui.home.news

import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.constant.Constants
import com.quanorio.biz_contact.bean.AddressBookListResult
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback

class AddressBookPresenter(view: AddressBookView): RxPresenter<AddressBookView>() {

    /**
     * The view is attached at construction so the network callbacks can reach it through view.
     */
    init {
        attachView(view)
    }

    /**
     * One-based number of the last page requested; loadNextPage derives the next page from it.
     */
    private var pageIndex = 1

    fun loadFirstPage() {
        val params: MutableMap<String, Any> = HashMap(1)
        val meta = FindMeta(1, Constants.PAGE_SIZE_VALUE)
        params["_meta"] = meta
        val callback = object : NetCallBack<AddressBookListResult> {
            override fun onSuccess(response: AddressBookListResult) {
                if (response.data == null) {
                    view?.showToast("通讯录数据请求失败")
                    return
                }
                // Reset only on success, so a failed refresh leaves paging where it was.
                pageIndex = 1
                // A missing meta block or flag counts as no further pages.
                val hasMore: Boolean = response.meta?.isHasMore == true
                view?.showAddressBooks(response.data!!, hasMore)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideRefresh()
            }
        }
        subscribe(
            RetrofitUtil.getAPiService().findAddressBookListRequest(params), ApiCallback(callback)
        )
    }

    fun loadNextPage() {
        val params: MutableMap<String, Any> = HashMap(1)
        // Example: after the first page pageIndex is 1, so this asks for page 2; on failure it
        // drops back to 1 and the next call asks for page 2 again.
        val meta = FindMeta(++pageIndex, Constants.PAGE_SIZE_VALUE)
        params["_meta"] = meta
        val callback = object : NetCallBack<AddressBookListResult> {
            override fun onSuccess(response: AddressBookListResult) {
                if (response.data == null) {
                    view?.showToast("通讯录数据请求失败")
                    --pageIndex
                    return
                }
                val hasMore: Boolean = response.meta?.isHasMore == true
                view?.showAddressBooks(response.data!!, hasMore)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                --pageIndex
                view?.showToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadMore()
            }
        }
        subscribe(
            RetrofitUtil.getAPiService().findAddressBookListRequest(params), ApiCallback(callback)
        )
    }
}
