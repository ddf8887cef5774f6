/*
 * Gson response for one past month of a member's tags. A missing month stays 0, and a missing
 * is_available stays null, which is different from false.
 */
package com.quanorio.base_component.bean.bean.tag

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

/**
 * A member's tags of one past month (month as yyyyMM), with whether it may still be edited.
 */
class HistoryTag : HttpError() {
    @SerializedName("_id")
    var id: String? = null

    @SerializedName("month")
    var month: Int = 0

    @SerializedName("is_available")
    var isAvailable: Boolean? = null

    @SerializedName("tag_list")
    var tagList: List<TagData>? = null
}
