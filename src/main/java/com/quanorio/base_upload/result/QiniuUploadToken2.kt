/*
 * Pairs the upload path and token read from JSON with a local file; toString leaves out the file
 * and every inherited field.
 */
package com.quanorio.base_upload.result

import com.google.gson.annotations.SerializedName
import java.io.File

//七牛上传token
class QiniuUploadToken2 : Ok2() {
    //上传的网络文件地址
    @SerializedName("path")
    var path: String? = null
    //token
    @SerializedName("token")
    var token: String? = null

    //本地file文件
    var file: File? = null
    override fun toString(): String {
        return "QiniuUploadToken(path=$path, token=$token)"
    }


}
