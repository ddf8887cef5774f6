/*
 * Gson model of a cancellation apply: its "_id", its "fail_desc" text and its integer "state",
 * each nullable.
 */
package com.quanorio.biz_setting.cancellation

import com.google.gson.annotations.SerializedName

data class CancellationApplyDetail(
    @SerializedName("_id")
    var id: String?,
    @SerializedName("fail_desc")
    var failDesc: String?,
    @SerializedName("state")
    var state: Int?
) {
    /**
     * Labels the output "Data(...)" instead of the class name, e.g. Data(id=null, failDesc=null,
     * state=null) for an empty record.
     */
    override fun toString(): String {
        return "Data(id=$id, failDesc=$failDesc, state=$state)"
    }
}
