/*
 * One selectable leave type: the numeric code reported on selection and its display name. A
 * missing code parses as 0.
 */
package com.quanorio.biz_leave.model

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

class LeaveType : HttpError() {
    @SerializedName("leave_type")
    var leaveType = 0

    @SerializedName("leave_type_name")
    var leaveTypeName: String? = null
}
