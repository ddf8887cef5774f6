/*
 * Gson response of one page address, with the error fields coming from the HttpError base.
 */
package com.quanorio.base_component.bean.bean

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

/**
 * A page address returned by the server; url stays null when the key is absent.
 */
class Url : HttpError() {
    @SerializedName("url")
    var url: String? = null
}
