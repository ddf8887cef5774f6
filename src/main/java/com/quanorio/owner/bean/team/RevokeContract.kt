/*
 * Gson-mapped result with an ok flag that stays false when absent, plus optional err_msg text.
 */
package com.quanorio.owner.bean.team

import com.google.gson.annotations.SerializedName
import com.quanorio.owner.net.bean.HttpError

class RevokeContract : HttpError() {
    @SerializedName("ok")
    var ok = false

    @SerializedName("err_msg")
    var errMsg: String? = null
}
