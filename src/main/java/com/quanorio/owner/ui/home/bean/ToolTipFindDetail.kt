/*
 * Holds one tooltip entry read by Gson. Every field defaults to null, so JSON keys that are absent
 * stay null, and extra_meta fills extraMata.
 */
package com.quanorio.owner.ui.home.bean

import com.google.gson.annotations.SerializedName

data class ToolTipFindDetail(
    @SerializedName("_id") var id: String? = null,
    @SerializedName("event") var event: String? = null,
    @SerializedName("state") var state: Int? = null,
    @SerializedName("content") var content: String? = null,
    @SerializedName("extra_meta") var extraMata: Map<String,String>? = null)
