/*
 * Gson target for the operation log response: metadata under "_meta" and log entries under "data",
 * each null if absent.
 */
package com.quanorio.biz_leave.model

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.meta.Meta
import com.quanorio.base_component.bean.net.HttpError

class OperateLogResponse : HttpError() {
    @SerializedName("_meta")
    var meta: Meta? = null

    @SerializedName("data")
    var logs: List<OperateLog>? = null
}
