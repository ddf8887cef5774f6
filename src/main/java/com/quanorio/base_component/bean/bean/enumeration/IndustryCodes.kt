/*
 * One industry entry mapped by Gson; each field stays null when its JSON key is missing.
 */
package com.quanorio.base_component.bean.bean.enumeration

import com.google.gson.annotations.SerializedName

data class IndustryCodes(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("black_icon")
    var blackIcon: String? = null,
    @SerializedName("icon")
    var icon: String? = null
)
