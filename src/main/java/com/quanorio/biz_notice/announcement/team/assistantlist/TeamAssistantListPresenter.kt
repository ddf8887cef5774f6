/*
 * Drives a paged list of notices for the id held in proxyId: refresh reloads page 1 and replaces
 * the view's rows, while loadMore requests the next page and appends it. Both go through
 * requestNotices, which reads the shared page counter and proxyId, so proxyId must be set before
 * the first request. loadMore advances page before the request and steps it back on failure or an
 * empty result, keeping page equal to the last page shown. closeSession and markRead clear unread
 * state on the server; only closeSession reports back to the view.
 */
package com.quanorio.biz_notice.announcement.team.assistantlist

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.constant.Constants
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_notice.bean.notice.NoticeListResult
import com.quanorio.biz_notice.net.NetworkProvider

class TeamAssistantListPresenter(view: TeamAssistantListView) : MvpRxPresenter<TeamAssistantListView>() {
    /**
     * One-based number of the last page requested; refresh resets it to 1.
     */
    private var page = 1
    var proxyId: String? = null

    init {
        attachView(view)
    }

    private fun requestNotices(back: NetCallBack<NoticeListResult>) {
        val params: HashMap<String, Any?> = HashMap(2)
        params["proxy_id"] = proxyId ?: ""
        params["_meta"] = FindMeta(page, Constants.NOTICE_PAGE_SIZE)
        onSubscribe(NetworkProvider.getUmsNetwork().findNoticeList(params), ApiCallback(back))
    }

    fun refresh() {
        page = 1
        requestNotices(object : NetCallBack<NoticeListResult> {
            override fun onSuccess(noticeListResult: NoticeListResult) {
                if (view != null) {
                    view!!.hideRefreshing()
                }
                // A null data list leaves the current rows untouched; hideRefreshing has already
                // run.
                if (noticeListResult.data == null) return

                val meta = noticeListResult.meta
                if (view != null) {
                    // hasMore is false whenever meta is missing, so the view is told there is
                    // nothing more to load.
                    view!!.showNotices(noticeListResult.data!!, meta != null && meta.isHasMore)
                }
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                if (view != null) {
                    view!!.hideRefreshing()
                }
                if (view != null) {
                    view!!.showWaringToast(errMsg)
                }
            }

            override fun onCompleted() {
                if (view != null) {
                    view!!.hideRefreshing()
                }
            }
        })
    }

    fun loadMore() {
        // Example: with page 2 shown, page becomes 3 for this request; a failure or empty result
        // returns it to 2, so the next loadMore asks for page 3 again.
        page++
        requestNotices(object : NetCallBack<NoticeListResult> {
            override fun onSuccess(noticeListResult: NoticeListResult) {
                if (view != null) {
                    view!!.hideLoadingMore()
                }
                if (noticeListResult.data == null) {
                    page--
                    return
                }
                if (noticeListResult.data!!.isEmpty()) {
                    page--
                    return
                }
                val meta = noticeListResult.meta
                if (view != null) {
                    view!!.appendNotices(noticeListResult.data!!, meta != null && meta.isHasMore)
                }
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                page--
                if (view != null) {
                    view!!.hideLoadingMore()
                }
                if (view != null) {
                    view!!.showWaringToast(errMsg)
                }
            }

            override fun onCompleted() {}
        })
    }

    fun closeSession() {
        val params: HashMap<String, Any?> = HashMap()
        // The same proxyId is sent here under the key session_id, not proxy_id.
        params["session_id"] = proxyId ?: ""
        onSubscribe(NetworkProvider.getUmsNetwork().clearAllUnRead(params),
            ApiCallback(object : NetCallBack<Ok> {
                override fun onSuccess(ok: Ok) {
                    if (view != null) {
                        view!!.onSessionClosed()
                    }
                }

                override fun onFailure(errorCode: Int, errMsg: String) {}
                override fun onCompleted() {}
            }))
    }

    /**
     * The result goes to EmptyOkCallback, so the view gets no update or error message from this
     * call.
     */
    fun markRead(msgId: String) {
        onSubscribe(NetworkProvider.getUmsNetwork().clearOneUnRead(msgId), ApiCallback(EmptyOkCallback()))
    }
    
    companion object {
        private val TAG: String = TeamAssistantListPresenter::class.java.simpleName
    }
}
