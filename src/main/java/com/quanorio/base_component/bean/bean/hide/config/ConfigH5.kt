/*
 * Gson maps the JSON key url here, and a missing key leaves url null.
 */
package com.quanorio.base_component.bean.bean.hide.config

import com.google.gson.annotations.SerializedName

data class ConfigH5(
    @SerializedName("url")
    var url: String? = null,
)
