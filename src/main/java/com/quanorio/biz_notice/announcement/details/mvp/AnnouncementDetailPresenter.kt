/*
 * Loads one notice by id and passes it to the view. The loading view is shown during the request,
 * and a warning toast with the server message appears on failure.
 */
package com.quanorio.biz_notice.announcement.details.mvp

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_notice.bean.notice.NoticeDetail
import com.quanorio.biz_notice.net.NetworkProvider

class AnnouncementDetailPresenter(view: AnnouncementDetailView) : MvpRxPresenter<AnnouncementDetailView>() {

    init {
        attachView(view)
    }

    /**
     * The id is sent as notice_id. The loading view is hidden in onCompleted rather than in
     * onSuccess or onFailure.
     */
    fun loadNoticeDetail(id: String) {
        view?.showLoadingView()
        val reqData: HashMap<String, Any?> = HashMap(1)
        reqData["notice_id"] = id
        onSubscribe(NetworkProvider.getUmsNetwork().getNoticeDetail(reqData), ApiCallback(object : NetCallBack<NoticeDetail> {
            override fun onSuccess(response: NoticeDetail) {
                onDetailLoaded(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }

            private fun onDetailLoaded(response: NoticeDetail) {
                view?.showNoticeDetail(response)
            }
        }))
    }
}
