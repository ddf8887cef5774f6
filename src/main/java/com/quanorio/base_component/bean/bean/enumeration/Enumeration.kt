/*
 * Gson-mapped response holding the list of industry code entries.
 */
package com.quanorio.base_component.bean.bean.enumeration

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

/**
 * Extends HttpError; industryCodes stays null when its JSON key is absent.
 */
data class Enumeration(
    @SerializedName("industry_codes")
    var industryCodes: List<IndustryCodes>? = null
) : HttpError()
