/*
 * Response shape pairing the "_meta" block with a "data" list of UnreadChatInfo; both are
 * nullable.
 */
package com.quanorio.owner.bean.chat

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.meta.Meta

class UnReadChatResult(
        @SerializedName("_meta")
        var meta: Meta? = null,
        var data: List<UnreadChatInfo>? = null

        )
