/*
 * Loads a paged notice list for an AnnouncementListView and can mark everything for the current
 * target as read. Category picks which endpoint is used, and targetId is the id sent to it.
 * refresh asks for page 1 and replaces the shown list. loadMore bumps the shared page counter
 * before asking and rolls it back when the request fails or returns no items, so the next attempt
 * asks for the same page again. Requests go out through onSubscribe with an ApiCallback wrapping a
 * NetCallBack, and results reach the view only through its nullable view reference.
 */
package com.quanorio.biz_notice.announcement.list.contract

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.constant.Constants
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_notice.bean.notice.Notice
import com.quanorio.biz_notice.bean.notice.NoticeListResult
import com.quanorio.biz_notice.net.NetworkProvider

/**
 * 通知列表 Presenter
 *
 */
class AnnouncementListPresenter internal constructor(view: AnnouncementListView) :
    MvpRxPresenter<AnnouncementListView>() {

    /**
     * Number of the last page loaded. Example: after a refresh and two successful loadMore calls
     * it is 3; if a third call fails, page goes to 4 and then back to 3.
     */
    private var page: Int = 1

    /**
     * A value of 70 selects the session-message endpoint; null or any other value selects the
     * notice-list endpoint.
     */
    var category: Int? = null
    /**
     * Sent as proxy_id for the notice list and as session_id for session messages and markRead, so
     * it must be set before the first request.
     */
    var targetId: String? = null

    init {
        // Attached here so the view is available as soon as the presenter exists; callbacks still
        // use view?. because it may be gone when a response arrives.
        attachView(view)
    }

    fun refresh() {
        if (category == null || 70 != category) {
            //refresh notification list
            requestNoticeList(1, object : NetCallBack<NoticeListResult> {
                override fun onSuccess(response: NoticeListResult) {
                    onNoticeListLoaded(response)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.hideRefreshing()
                    view?.showWaringToast(errMsg)
                }

                override fun onCompleted() {
                    view?.hideRefreshing()
                }

                // When data is null, this returns without resetting page or touching the list.
                fun onNoticeListLoaded(response: NoticeListResult) {
                    if (response.data == null)
                        return
                    view?.hideRefreshing()
                    // Only a non-empty response resets the counter, so a later loadMore asks for
                    // page 2.
                    resetPage()
                    val noticeList: MutableList<Notice> = response.data!!
                    // hasMore is false when meta is missing.
                    view?.showNotices(
                        noticeList,
                        response.meta != null && response.meta!!.isHasMore
                    )
                }
            })
        } else {
            //refresh session notification list
            requestSessionNoticeList(1, object : NetCallBack<NoticeListResult> {
                override fun onSuccess(response: NoticeListResult) {
                    onNoticeListLoaded(response)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.hideRefreshing()
                    view?.showWaringToast(errMsg)
                }

                override fun onCompleted() {
                    view?.hideRefreshing()
                }

                fun onNoticeListLoaded(response: NoticeListResult) {
                    // Unlike the notice-list branch, a null body here shows a warning toast.
                    if (response.data == null) {
                        view?.showWaringToast("获取消息列表请求失败")
                        return
                    }
                    view?.hideRefreshing()
                    resetPage()
                    val noticeList: MutableList<Notice> = response.data!!
                    view?.showNotices(
                        noticeList,
                        response.meta != null && response.meta!!.isHasMore
                    )
                }
            })
        }
    }

    fun loadMore() {
        // Incremented before the request so the call uses the next page number; every path that
        // shows nothing must undo it.
        page++
        if (category == null || 70 != category) {
            requestNoticeList(page, object : NetCallBack<NoticeListResult> {
                override fun onSuccess(response: NoticeListResult) {
                    onMoreNoticesLoaded(response)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    page--
                    view?.hideLoadingMore()
                    view?.showWaringToast(errMsg)
                }

                override fun onCompleted() {
                }

                fun onMoreNoticesLoaded(response: NoticeListResult) {
                    view?.hideLoadingMore()
                    val noticeList: MutableList<Notice>? = response.data
                    // A null or empty page decrements the counter so the same page is asked for
                    // next time; the view's hasMore flag is left as it was.
                    if (noticeList == null) {
                        page--
                        return
                    }
                    if (noticeList.isEmpty()) {
                        page--
                        return
                    }
                    view?.appendNotices(
                        noticeList,
                        response.meta != null && response.meta!!.isHasMore
                    )
                }
            })
        } else {
            requestSessionNoticeList(page, object : NetCallBack<NoticeListResult> {
                override fun onSuccess(response: NoticeListResult) {
                    onMoreNoticesLoaded(response)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    page--
                    view?.hideLoadingMore()
                    view?.showWaringToast(errMsg)
                }

                override fun onCompleted() {
                    view?.hideRefreshing()
                }

                fun onMoreNoticesLoaded(response: NoticeListResult) {
                    view?.hideLoadingMore()
                    val noticeList: MutableList<Notice>? = response.data
                    if (noticeList == null) {
                        page--
                        return
                    }
                    if (noticeList.isEmpty()) {
                        page--
                        return
                    }
                    view?.appendNotices(
                        noticeList,
                        response.meta != null && response.meta!!.isHasMore
                    )
                }
            })
        }
    }

    private fun resetPage() {
        page = 1
    }

    /**
     * fetch notification list
     *
     */
    private fun requestNoticeList(page: Int, back: NetCallBack<NoticeListResult>) {
        // Capacity 2 matches the two entries put below.
        val params: HashMap<String, Any?> = HashMap(2)
        params["proxy_id"] = targetId
        // Each request asks for NOTICE_PAGE_SIZE items of the given 1-based page.
        params["_meta"] = FindMeta(page, Constants.NOTICE_PAGE_SIZE)
        val observable = NetworkProvider.getUmsNetwork().findNoticeList(params)
        onSubscribe(observable, ApiCallback(back))
    }

    /**
     * fetch session notification list
     *
     */
    private fun requestSessionNoticeList(page: Int, back: NetCallBack<NoticeListResult>) {
        val params: HashMap<String, Any?> = HashMap(4)
        params["session_id"] = targetId
        params["sort_type"] = 10
        params["_meta"] = FindMeta(page, Constants.NOTICE_PAGE_SIZE)

        val observable = NetworkProvider.getUmsNetwork().getSessionMessages(params)
        onSubscribe(observable, ApiCallback(back))
    }

    /**
     * read all notice
     *
     */
    fun markRead() {
        // Failures are ignored without notice; the view hears only about success, through
        // onMarkedRead.
        val param: HashMap<String, Any?> = HashMap()
        param["session_id"] = targetId
        onSubscribe(
            NetworkProvider.getUmsNetwork().clearAllUnRead(param),
            ApiCallback(object : NetCallBack<Ok> {
                override fun onSuccess(response: Ok) {
                    onMarkedReadLoaded(response)
                }

                override fun onCompleted() {
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                }

                fun onMarkedReadLoaded(response: Ok) {
                    view?.onMarkedRead()
                }
            })
        )
    }
}
