/*
 * Adds an ok flag to HttpError, left false when the JSON lacks it; the class is open so replies
 * such as SmsSend can extend it.
 */
package com.quanorio.base_component.bean.bean

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

@Suppress("PropertyName")
open class Ok : HttpError() {
    @SerializedName("ok") var ok: Boolean = false

    override fun toString(): String {
        return "Ok(ok=$ok)"
    }


}
