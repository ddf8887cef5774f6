/*
 * Gson wrapper whose "data" field holds the preview payload, possibly null.
 */
package com.quanorio.biz_setting.cancellation

import com.google.gson.annotations.SerializedName

data class PreviewCancellationApply(
    @SerializedName("data")
    var data: PreviewData?
)
