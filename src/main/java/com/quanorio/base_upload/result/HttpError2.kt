/*
 * Gson maps the snake_case JSON error keys onto these fields, so errCode stays 0 and the text
 * fields stay null when a key is absent; subclasses inherit all four.
 */
package com.quanorio.base_upload.result

import com.google.gson.annotations.SerializedName

open class HttpError2 {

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
