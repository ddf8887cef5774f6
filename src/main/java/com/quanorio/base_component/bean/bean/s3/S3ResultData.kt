/*
 * Pairs the upload url with its form fields; both stay null when absent from the JSON.
 */
package com.quanorio.base_component.bean.bean.s3

import com.google.gson.annotations.SerializedName

data class S3ResultData (

        @SerializedName("url"  )
        val url   : String?              = null,
        @SerializedName("fields")
        val fields: S3ResultDataFields? = null

)
