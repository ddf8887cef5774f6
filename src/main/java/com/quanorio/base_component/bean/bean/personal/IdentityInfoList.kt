/*
 * Reads a JSON list of IdentityInfo records together with a Meta block.
 */
package com.quanorio.base_component.bean.bean.personal

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.meta.Meta
import com.quanorio.base_component.bean.net.HttpError

class IdentityInfoList : HttpError() {

    /**
     * Stays null when the response has no data key.
     */
    @SerializedName("data")
    var data: List<IdentityInfo>? = null

    @SerializedName("_meta")
    var meta: Meta? = null
}
