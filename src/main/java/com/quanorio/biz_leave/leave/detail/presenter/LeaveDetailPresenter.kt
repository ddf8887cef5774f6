/*
 * Loads one leave order's detail and its track log and hands each result to the attached
 * LeaveDetailView. Both load methods follow the same path: show the loading view, send a one-entry
 * map keyed "leave_order_id" through the shared BizLeaveNetwork, then subscribe with an
 * ApiCallback. That callback sends a successful result to the view, shows the error message as a
 * warning toast on failure, and hides the loading view on completion. Each method is independent,
 * so a screen that needs both must call both, and the two requests share one loading indicator.
 */
package com.quanorio.biz_leave.leave.detail.presenter

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_leave.model.LeaveDetail
import com.quanorio.biz_leave.model.OperateLogResponse
import com.quanorio.biz_leave.net.BizLeaveNetworkHolder

class LeaveDetailPresenter(view: LeaveDetailView) : MvpRxPresenter<LeaveDetailView>() {
    companion object {
        private const val TAG = "PersonalCenterPresenter"
    }

    init {
        // Attaching in the constructor means a new presenter can start loading at once; every
        // later view call goes through the nullable view, so callbacks after detach do nothing.
        attachView(view)
    }

    fun loadLeaveDetail(leaveOrderId: String) {
        // The loading view is shown before the request is built; only onCompleted hides it again,
        // not onSuccess or onFailure.
        view?.showLoadingView()
        val requestParams = hashMapOf<String, Any>(
                "leave_order_id" to leaveOrderId
        )
        onSubscribe(
                BizLeaveNetworkHolder.getNetwork().getLeaveDetail(requestParams),
                ApiCallback(object : NetCallBack<LeaveDetail> {
                    override fun onSuccess(response: LeaveDetail) {
                        // The response passes straight to the view without any checks.
                        onDetailLoaded(response)
                    }

                    fun onDetailLoaded(response: LeaveDetail) {
                        view?.showLeaveDetail(response)
                    }

                    override fun onFailure(errorCode: Int, errMsg: String) {
                        // Only the message reaches the user; errorCode is dropped.
                        view?.showWaringToast(errMsg)
                    }

                    override fun onCompleted() {
                        view?.hideLoadingView()
                    }
                })
        )
    }

    fun loadTrackLogList(leaveOrderId: String) {
        // Same loading view as the detail request, so both requests drive one indicator.
        view?.showLoadingView()
        val requestParams = hashMapOf<String, Any>(
                "leave_order_id" to leaveOrderId
        )
        onSubscribe(
                BizLeaveNetworkHolder.getNetwork().getTrackLogList(requestParams),
                ApiCallback(object : NetCallBack<OperateLogResponse> {
                    override fun onSuccess(o: OperateLogResponse) {
                        onTrackLogsLoaded(o)
                    }

                    fun onTrackLogsLoaded(response: OperateLogResponse) {
                        // Only the logs list goes to the view, and the view accepts it as
                        // nullable.
                        view?.showTrackLogs(response.logs)
                    }

                    override fun onFailure(errorCode: Int, errMsg: String) {
                        view?.showWaringToast(errMsg)
                    }

                    override fun onCompleted() {
                        view?.hideLoadingView()
                    }
                })
        )
    }

}
