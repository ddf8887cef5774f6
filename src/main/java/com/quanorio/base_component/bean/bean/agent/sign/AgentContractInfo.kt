/*
 * Holds an agent's signing mandate as returned by the server, mapped from JSON through Gson names,
 * with every field nullable.
 */
package com.quanorio.base_component.bean.bean.agent.sign

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.Ok

data class AgentContractInfo(
    @SerializedName("asset_urls")
    var assetUrls: List<String>?,
    @SerializedName("_id")
    var id: String?,
    @SerializedName("mandate_images")
    var mandateImages: List<String>?,
    @SerializedName("mandate_no")
    var mandateNo: String?
) :Ok() {
}
