/*
 * Gson model of a server error payload that maps the JSON keys err_code, err_name, message and
 * zh_message onto properties; errCode stays 0 when the key is absent.
 */
package com.quanorio.owner.net.bean

import com.google.gson.annotations.SerializedName

open class HttpError {

    @SerializedName("err_code")
    var errCode = 0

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
