/*
 * Gson target for the leave-type list response: metadata under "_meta" and types under "data",
 * each null if absent.
 */
package com.quanorio.biz_leave.model

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.meta.Meta
import com.quanorio.base_component.bean.net.HttpError

class LeaveTypeResponse : HttpError() {
    @SerializedName("_meta")
    var meta: Meta? = null

    @SerializedName("data")
    var leaveTypes: List<LeaveType>? = null
}
