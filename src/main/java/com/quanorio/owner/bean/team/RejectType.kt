/*
 * One rejection option as Gson reads it: display label, numeric type code and id.
 */
package com.quanorio.owner.bean.team

import com.google.gson.annotations.SerializedName

class RejectType {
    @SerializedName("reject_type_name")
    var rejectTypeLabel: String? = null

    @SerializedName("reject_type")
    var rejectType: Int? = null

    @SerializedName("_id")
    var id: String? = null
}
