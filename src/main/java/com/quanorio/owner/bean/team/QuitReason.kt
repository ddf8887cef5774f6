/*
 * Gson-mapped paged response: _meta paging data plus the data list of QuitReasonDetail entries.
 */
package com.quanorio.owner.bean.team

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.meta.Meta
import com.quanorio.owner.net.bean.HttpError

class QuitReason : HttpError() {
    @SerializedName("_meta")
    var meta: Meta? = null

    @SerializedName("data")
    var data: List<QuitReasonDetail>? = null

}
