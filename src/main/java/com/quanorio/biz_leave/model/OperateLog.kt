/*
 * One operation log entry: a note, its creation time, a numeric operation type with its display
 * name, and the operator's info. A missing operation type parses as 0.
 */
package com.quanorio.biz_leave.model

import com.google.gson.annotations.SerializedName

class OperateLog {
    @SerializedName("note")
    var note: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("operate_type")
    var operateType = 0

    @SerializedName("operate_type_name")
    var operateTypeName: String? = null

    @SerializedName("operator_info")
    var operatorInfo: OperatorInfo? = null
}
