package com.quanorio.base_upload.result

import com.google.gson.annotations.SerializedName

/**
 * S3上传 请求结果
 * */
data class S3ResultData2(
    //请求Url
    @SerializedName("url")
    val url: String? = null,
    //请求参数拼接
    @SerializedName("fields")
    val fields: HashMap<String, String>? = null,
) {
}
