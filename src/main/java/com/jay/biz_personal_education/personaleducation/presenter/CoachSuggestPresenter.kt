/*
 * Drives a paged list of coach suggestions for a CoachSuggestView. loadFirstPage resets to page 1
 * and replaces the list, and loadNextPage moves one page forward and appends. Both go through
 * fetchCoachSuggests, which builds the request from pageIndex, merchantId and staffId when the
 * call is made. It subscribes through the Rx presenter base and wraps the callback in ApiCallback.
 * Set staffId and merchantId before either load is called.
 */
package com.jay.biz_personal_education.personaleducation.presenter

import com.jay.biz_personal_education.bean.coachsuggest.CoachSuggestList
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.constant.Constants
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_setting.net.BizPersonalEducationNetworkHolder

/**
 * The view is attached at construction, so the callbacks below can reach it through view? without
 * a separate attach call.
 */
class CoachSuggestPresenter(view: CoachSuggestView) : MvpRxPresenter<CoachSuggestView>() {
    var staffId: String = ""
    var merchantId: String = ""
    /**
     * This 1-based page is the last one requested, shared by both loaders and read by
     * fetchCoachSuggests at request time.
     */
    private var pageIndex = 1

    init {
        attachView(view)
    }

    /**
     * Resetting to 1 drops any earlier paging, so the result replaces the view's list instead of
     * extending it.
     */
    fun loadFirstPage() {
        pageIndex = 1
        fetchCoachSuggests(object : NetCallBack<CoachSuggestList> {
            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.hideRefreshing()
                view?.showWaringToast(errMsg)
            }

            override fun onSuccess(response: CoachSuggestList) {
                view?.hideRefreshing()
                val coachSuggestList = response.coachSuggests
                if (coachSuggestList == null){
                    view?.showWaringToast("获取列表请求失败")
                    return
                }

                val meta = response.meta
                // hasMore is true only when meta is present and reports more pages, so a missing
                // meta stops further paging.
                view?.showCoachSuggests(response.coachSuggests!!, meta != null && meta.isHasMore)
            }

            override fun onCompleted() {}
        })
    }

    fun loadNextPage() {
        // The increment happens before the request because fetchCoachSuggests reads pageIndex
        // directly, so 2 becomes 3 and page 3 is asked for.
        pageIndex += 1
        fetchCoachSuggests(object : NetCallBack<CoachSuggestList> {
            override fun onFailure(errorCode: Int, errMsg: String) {
                // Rolling back on failure means a retry asks for the same page again, so a failed
                // request for page 3 leaves the index at 2.
                pageIndex -= 1
                view?.hideLoadMore()
                view?.showWaringToast(errMsg)
            }

            override fun onSuccess(response: CoachSuggestList) {
                view?.hideLoadMore()
                val coachSuggestList = response.coachSuggests
                if (coachSuggestList == null){
                    pageIndex -= 1
                    view?.showWaringToast("获取列表请求失败")
                    return
                }

                // An empty page is treated as the end: the index is rolled back and nothing is
                // appended, while the load-more indicator was already hidden above.
                if (coachSuggestList.isEmpty()){
                    pageIndex -= 1
                    return
                }
                val meta = response.meta
                view?.appendCoachSuggests(response.coachSuggests!!, meta != null && meta.isHasMore)
            }

            override fun onCompleted() {}
        })
    }

    private fun fetchCoachSuggests(back: NetCallBack<CoachSuggestList>) {
        val params = HashMap<String, Any>(2).apply {
            // The paging metadata carries the current page and the shared page size, which
            // together pick the slice the server returns.
            put("_meta",FindMeta(pageIndex, Constants.PAGE_SIZE_VALUE))
            put("merchant_id",merchantId)
            put("staff_id",staffId)
        }
        onSubscribe(BizPersonalEducationNetworkHolder.getBizPersonalEducationNetwork().findCoachSuggest(params), ApiCallback(back))
    }
}
