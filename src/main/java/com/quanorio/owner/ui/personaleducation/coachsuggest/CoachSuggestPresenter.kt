/*
 * Fetches pages of coach suggestions for one merchant and staff member and passes them to a
 * CoachSuggestView. refresh resets to page 1 and replaces the shown list. loadMore moves the page
 * counter forward before asking, then moves it back when the call fails or returns no list or an
 * empty list, so the next loadMore asks for the same page again. Both go through
 * requestCoachSuggests, which reads pageIndex, merchantId and staffId at call time, so those
 * fields must be set before the first request. Each success or failure hides its own loading
 * indicator.
 */
package com.quanorio.owner.ui.personaleducation.coachsuggest

import com.jay.biz_personal_education.bean.coachsuggest.CoachSuggestList
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.constant.Constants
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback
import java.util.HashMap

class CoachSuggestPresenter(view: CoachSuggestView) : RxPresenter<CoachSuggestView>() {
    /**
     * Page number sent in the request meta; starts at 1, set back to 1 by refresh and moved by
     * loadMore.
     */
    private var pageIndex = 1
    /**
     * merchantId and staffId are sent as merchant_id and staff_id on every request and stay empty
     * strings unless the caller assigns them.
     */
    var merchantId: String = ""
    var staffId: String = ""

    init {
        attachView(view)
    }

    fun refresh() {
        pageIndex = 1
        requestCoachSuggests(object : NetCallBack<CoachSuggestList> {

            override fun onSuccess(response: CoachSuggestList) {
                view?.hideRefreshLoading()
                // A missing list counts as a failed request; the spinner has already been hidden
                // above.
                if (response.coachSuggests == null) {
                    view?.showToast("获取列表请求失败")
                    return
                }
                val meta = response.meta
                val coachSuggestList = response.coachSuggests!!
                // A null meta or a null isHasMore counts as false, so a response without meta
                // turns off further paging.
                view?.showCoachSuggests(coachSuggestList, meta?.isHasMore == true)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.hideRefreshLoading()
                view?.showToast(errMsg)
            }

            override fun onCompleted() {

            }
        })
    }

    fun loadMore() {
        // Incremented before the request because requestCoachSuggests reads pageIndex; for
        // example, from page 1 this asks for page 2, and each failure path below puts it back to
        // 1.
        pageIndex++
        requestCoachSuggests(object : NetCallBack<CoachSuggestList> {

            override fun onSuccess(response: CoachSuggestList) {
                view?.hideLoadMoreLoading()
                if (response.coachSuggests == null) {
                    pageIndex--
                    view?.showToast("获取列表请求失败")
                    return
                }
                val coachSuggestList = response.coachSuggests!!
                // nothing new on this page, stay on the previous one
                if (coachSuggestList.isEmpty()) {
                    pageIndex--
                    return
                }
                val meta = response.meta
                view?.appendCoachSuggests(coachSuggestList, meta?.isHasMore == true)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                pageIndex--
                view?.hideLoadMoreLoading()
                view?.showToast(errMsg)
            }

            override fun onCompleted() {

            }
        })
    }

    private fun requestCoachSuggests(back: NetCallBack<CoachSuggestList>) {
        val params: HashMap<String, Any> = HashMap(2)
        // FindMeta carries the current page and the fixed page size from
        // Constants.PAGE_SIZE_VALUE.
        val meta = FindMeta(pageIndex, Constants.PAGE_SIZE_VALUE)
        params["_meta"] = meta
        params["merchant_id"] = merchantId
        params["staff_id"] = staffId

        // back is wrapped in ApiCallback and handed to the presenter's subscribe, so its callbacks
        // above receive the outcome.
        subscribe(RetrofitUtil.getAPiService().findCoachSuggest(params), ApiCallback(back))
    }
}
