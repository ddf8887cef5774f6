package com.quanorio.base_upload.result

import com.google.gson.annotations.SerializedName

/**
 * S3上传 请求结果 参数对象
 * */
data class S3ResultDataFields2(
    /**
     * 进行签名验证时use的算法
     * */
    @SerializedName("x-amz-algorithm") val amzAlgorithm: String? = null,
    /**
     * 签名验证码
     * */
    @SerializedName("x-amz-signature") val amzSignature: String? = null,
    /**
     * 验证日期
     * */
    @SerializedName("x-amz-date") val amzDate: String? = null,
    @SerializedName("key") val amzKey: String? = null,
    @SerializedName("policy") val amzPolicy: String? = null,
    @SerializedName("x-amz-credential") val amzCredential: String? = null,
    @SerializedName("acl") val amzAcl: String? = null,
) {
}
