/*
 * Gson fills path and token from the keys in the annotations. Fields inherited from Ok are filled
 * from the same response.
 */
package com.quanorio.base_component.bean.bean

import com.google.gson.annotations.SerializedName

/**
 * Qiniu upload credentials: the file key on the server and its upload token.
 */
class QiniuUploadToken : Ok() {
    @SerializedName("path")
    var path: String? = null

    @SerializedName("token")
    var token: String? = null

    override fun toString(): String {
        return "QiniuUploadToken(path=$path, token=$token)"
    }
}
