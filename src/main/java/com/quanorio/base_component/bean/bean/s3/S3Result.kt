/*
 * Holds the parsed data payload of an Ok response, plus a mutable File reference carried alongside
 * it.
 */
package com.quanorio.base_component.bean.bean.s3

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.Ok
import java.io.File

data class S3Result (

        @SerializedName("data")
        val data: S3ResultData? = null,

        var file: File? = null

):Ok()
