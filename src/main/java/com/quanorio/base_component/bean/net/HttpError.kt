package com.quanorio.base_component.bean.net

import com.google.gson.annotations.SerializedName

/**
 * Error fields every response may carry; errCode stays 0 when the JSON has no err_code, and callers
 * treat only values above 0 as errors. Response beans extend it.
 */
open class HttpError {

    @SerializedName("err_code")
    var errCode: Int = 0

    @SerializedName("err_name")
    var errName: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("zh_message")
    var zhMessage: String? = null

    override fun toString(): String {
        return "HttpError(errCode=$errCode, errName=$errName, message=$message, zhMessage=$zhMessage)"
    }
}
