/*
 * Maps the signed form fields of an S3-style POST upload, matching the x-amz-*, key, policy and
 * acl JSON keys, to nullable strings.
 */
package com.quanorio.base_component.bean.bean.s3

import com.google.gson.annotations.SerializedName

/**
 * Property names carry an amz prefix even for key, policy and acl, whose JSON keys have none.
 */
data class S3ResultDataFields(

        @SerializedName("x-amz-algorithm"             ) val amzAlgorithm             : String? = null,
        @SerializedName("x-amz-signature"             ) val amzSignature             : String? = null,
        @SerializedName("x-amz-date"                  ) val amzDate                  : String? = null,
        @SerializedName("key"                         ) val amzKey                         : String? = null,
        @SerializedName("policy"                      ) val amzPolicy                      : String? = null,
        @SerializedName("x-amz-credential"                  ) val amzCredential              : String? = null,
        @SerializedName("acl"                      ) val amzAcl              : String? = null

        )
