/*
 * Loads pages of notices for sessionId and pushes them to a NoticeListView. refresh resets pageNo
 * to 1 and replaces the list. loadMore advances pageNo before requesting and steps it back on
 * failure, null data or an empty page, so the next call retries the same page. Both route through
 * fetchNotices, which reads the current pageNo into the request metadata and subscribes through
 * the Rx base presenter. A refresh that returns data then calls submitSession, whose outcome is
 * ignored.
 */
package com.quanorio.biz_notice.announcement.business.presenter

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.constant.Constants
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_notice.bean.notice.NoticeListResult
import com.quanorio.biz_notice.net.NoticeNetwork

class NoticeListPresenter(view: NoticeListView) : MvpRxPresenter<NoticeListView>() {
    /**
     * Holds the page most recently requested; loadMore increments it before the request is sent.
     */
    private var pageNo = 1 // 当前页
    /**
     * Sent as proxy_id on list requests and as session_id on submitSession; null is sent as an
     * empty string.
     */
    var sessionId: String? = null

    init {
        // The view is attached at construction; callbacks use view?, so they do nothing once no
        // view is present.
        attachView(view)
    }

    fun refresh() {
        pageNo = 1
        fetchNotices(
            object :
                NetCallBack<NoticeListResult> {
                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.stopRefreshing()
                    view?.showWaringToast(errMsg)
                }

                override fun onSuccess(response: NoticeListResult) {
                    view?.stopRefreshing()
                    // Null data leaves the list untouched and skips submitSession.
                    if (response.data == null) {
                        return
                    }
                    val meta = response.meta
                    // hasMore is true only when meta is present and reports more pages.
                    view?.showNotices(response.data!!, meta != null && meta.isHasMore)
                    // The session is submitted only after a refresh that returned data, never
                    // after loadMore.
                    submitSession()
                }

                override fun onCompleted() {
                    view?.stopRefreshing()
                }
            })
    }

    fun loadMore() {
        pageNo++
        fetchNotices(
            object :
                NetCallBack<NoticeListResult> {
                override fun onFailure(errorCode: Int, errMsg: String) {
                    // Rollback example: a failed request for page 3 returns pageNo to 2, so the
                    // next loadMore asks for page 3 again.
                    pageNo--
                    view?.stopLoadingMore()
                    view?.showWaringToast(errMsg)
                }

                override fun onSuccess(response: NoticeListResult) {
                    view?.stopLoadingMore()
                    if (response.data == null) {
                        pageNo--
                        return
                    }
                    // An empty page is treated like a failure: the counter steps back and nothing
                    // is appended.
                    if (response.data!!.isEmpty()) {
                        pageNo--
                        return
                    }
                    val meta = response.meta
                    view?.appendNotices(response.data!!, meta != null && meta.isHasMore)
                }

                override fun onCompleted() {
                }

            })
    }

    private fun fetchNotices(back: NetCallBack<NoticeListResult>) {
        val params =
            HashMap<String, Any>(2)
        params["proxy_id"] = sessionId ?: ""
        // pageNo is read at call time, which is why loadMore increments it before calling this.
        val meta = FindMeta(pageNo, Constants.NOTICE_PAGE_SIZE)
        params["_meta"] = meta
        onSubscribe(
            NoticeNetwork.getService().getNoticeList(params),
            ApiCallback(back)
        )
    }

    fun submitSession() {
        val params = HashMap<String, Any>()
        params["session_id"] = sessionId ?: ""
        onSubscribe(
            NoticeNetwork.getService().submitNoticeSession(params),
            ApiCallback(SessionCallBack())
        )
    }

    /**
     * Callback for submitSession that discards success, failure and completion alike.
     */
    class SessionCallBack : NetCallBack<Ok> {
        override fun onFailure(errorCode: Int, errMsg: String) {}
        override fun onSuccess(response: Ok) {}
        override fun onCompleted() {}
    }

    companion object {
        private val TAG = NoticeListPresenter::class.java.simpleName
    }
}
