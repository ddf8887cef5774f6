/*
 * Callbacks through which LeaveDetailPresenter hands a loaded leave order and its nullable
 * track-log list to the screen.
 */
package com.quanorio.biz_leave.leave.detail.presenter

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.biz_leave.model.LeaveDetail
import com.quanorio.biz_leave.model.OperateLog

interface LeaveDetailView : MvpBaseView {
    fun showLeaveDetail(response: LeaveDetail?)

    fun showTrackLogs(logs: List<OperateLog>?)
}
