/*
 * Gson maps the JSON key url into this UMS section, and url stays null when the key is absent.
 */
package com.quanorio.base_component.bean.bean.hide.config

import com.google.gson.annotations.SerializedName

data class ConfigUMS(
    @SerializedName("url")
    var url: String? = null,
)
