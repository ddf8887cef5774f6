/*
 * Gson model holding a preview's "contract_images" as a nullable list of strings.
 */
package com.quanorio.biz_setting.cancellation

import com.google.gson.annotations.SerializedName

data class PreviewData(
    @SerializedName("contract_images")
    var contractImages: List<String>?
)
