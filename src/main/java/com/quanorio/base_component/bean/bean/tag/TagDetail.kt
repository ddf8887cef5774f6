/*
 * Maps a tag list response: Gson fills meta from "_meta" and tagList from "data", on top of the
 * fields HttpError carries.
 */
package com.quanorio.base_component.bean.bean.tag

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.meta.Meta
import com.quanorio.base_component.bean.net.HttpError

class TagDetail : HttpError() {
    @SerializedName("_meta")
    var meta: Meta? = null

    @SerializedName("data")
    var tagList: List<TagData>? = null
}
