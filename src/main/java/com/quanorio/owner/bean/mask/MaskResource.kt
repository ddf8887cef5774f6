/*
 * Extends Ok and adds the nested "record" object, parsed as a Record.
 */
package com.quanorio.owner.bean.mask

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.Ok

class MaskResource : Ok() {
    @SerializedName("record")
    var record: Record? = null
}
