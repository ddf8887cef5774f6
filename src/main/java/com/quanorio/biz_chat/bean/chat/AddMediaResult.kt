/*
 * Extends Ok with the stored media's record. The JSON key "record" is read into mediaInfo, which
 * stays null when the answer has none.
 */
package com.quanorio.biz_chat.bean.chat

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.notice.MediaInfo

/**
 * The chat server's answer to a registered media file (boss.ums.media.add, whose record biz_notice's
 * AddMediaResult reads too).
 */
class AddMediaResult : Ok() {
    @SerializedName("record")
    var mediaInfo: MediaInfo? = null
}
