/*
 * Carries one month's settlement record as decoded by Gson, with an availability flag and the
 * TagData entries for that month.
 */
package com.quanorio.base_component.bean.bean.tag

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SettlementInfo(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("month")
    var month: Int = 0,
    @SerializedName("is_available")
    var isAvailable: Boolean = false,
    @SerializedName("tag_list")
    var tagList: List<TagData>? = null
) : Serializable
