/*
 * Gson wrapper whose "data" field holds one cancellation apply detail, possibly null.
 */
package com.quanorio.biz_setting.cancellation

import com.google.gson.annotations.SerializedName

data class CancellationApply(
    @SerializedName("data")
    var data: CancellationApplyDetail?
)
