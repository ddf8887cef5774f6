/*
 * Gson response of one address, with the error fields of the HttpError base; it has the same shape
 * as Url but is a separate type.
 */
package com.quanorio.base_component.bean.bean.yunschool

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

/**
 * The H5 login address of the study site; url stays null when the key is absent.
 */
class YunSchool : HttpError() {
    @SerializedName("url")
    var url: String? = null
}
