/*
 * Gson target for a response with metadata under "_meta" and leave records under "data". Either
 * field stays null when the JSON leaves it out.
 */
package com.quanorio.biz_leave.model

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.meta.Meta
import com.quanorio.base_component.bean.net.HttpError

class LeaveDetailResponse : HttpError() {
    @SerializedName("_meta")
    var meta: Meta? = null

    @SerializedName("data")
    var details: List<LeaveDetail>? = null
}
