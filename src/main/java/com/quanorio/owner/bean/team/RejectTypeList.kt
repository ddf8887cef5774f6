/*
 * Response wrapper whose data key holds the list of RejectType options.
 */
package com.quanorio.owner.bean.team

import com.google.gson.annotations.SerializedName
import com.quanorio.owner.net.bean.HttpError

class RejectTypeList: HttpError() {
    @SerializedName("data")
    var data: List<RejectType>? = null
}
