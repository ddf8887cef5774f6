/*
 * One page of notices: the Notice list plus a Meta read from the JSON key _meta.
 */
package com.quanorio.biz_notice.bean.notice

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.meta.Meta
import com.quanorio.base_component.bean.net.HttpError

/**
 * One page of notices (or a session's messages) from the chat server, with its paging meta.
 */
class NoticeListResult : HttpError() {
    var data: MutableList<Notice>? = null

    /**
     * The JSON key starts with an underscore, so the property is mapped to it explicitly.
     */
    @SerializedName("_meta")
    var meta: Meta? = null
}
