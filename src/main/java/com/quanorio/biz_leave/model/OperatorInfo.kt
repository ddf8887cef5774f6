/*
 * Holds only the operator name nested in an operation log entry.
 */
package com.quanorio.biz_leave.model

import com.google.gson.annotations.SerializedName

class OperatorInfo {
    @SerializedName("name")
    var name: String? = null
}
