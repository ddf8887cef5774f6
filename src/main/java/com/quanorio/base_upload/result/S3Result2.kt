package com.quanorio.base_upload.result

import com.google.gson.annotations.SerializedName
import java.io.File

/**
 * S3上传 请求结果
 * */
data class S3Result2(
    @SerializedName("data")
    val data: S3ResultData2? = null,
    //封装一个本地的文件
    var file: File? = null
) : Ok2()
