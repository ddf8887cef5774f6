/*
 * Wraps the list of CostAgent records under the data key together with the _meta object; each
 * stays null if absent.
 */
package com.quanorio.base_component.bean.bean.agent

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.meta.Meta
import com.quanorio.base_component.bean.net.HttpError

class AgentListResponse : HttpError() {

    @SerializedName("data")
    var data: List<CostAgent>? = null

    @SerializedName("_meta")
    var meta: Meta? = null

}
