/*
 * Pairs a nullable success flag with result keys; both default to null.
 */
package com.quanorio.base_upload.result

data class UploadResult(
    var isOk: Boolean? = null,
    var resultKeyList: List<String>? = null
)
