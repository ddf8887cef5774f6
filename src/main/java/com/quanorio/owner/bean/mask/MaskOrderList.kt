/*
 * List response holding Mask records and a "_meta" block; it extends HttpError, so error fields
 * land in the same object.
 */
package com.quanorio.owner.bean.mask

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.meta.Meta
import com.quanorio.owner.net.bean.HttpError

class MaskOrderList : HttpError() {

    @SerializedName("data")
    var data: List<Mask>? = null

    @SerializedName("_meta")
    var meta: Meta? = null
}
