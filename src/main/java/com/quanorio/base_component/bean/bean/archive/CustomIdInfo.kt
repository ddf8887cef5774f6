/*
 * Wraps a list of IdInfo entries read from the response's data key, on top of HttpError.
 */
package com.quanorio.base_component.bean.bean.archive

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

class CustomIdInfo() :HttpError(){

    @SerializedName("data")
    var idInfo: List<IdInfo>?=null
}
