/*
 * Lets the leave application presenter hand uploaded photo keys, leave types and a successful
 * submit to the screen.
 */
package com.quanorio.biz_leave.leave.apply.mvp

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.biz_leave.model.LeaveType

interface LeaveApplyView : MvpBaseView {
    fun showUploadedPhotos(pathList: List<String>)
    fun onSubmitSuccess()
    fun showLeaveTypes(typeList: List<LeaveType>)
}
