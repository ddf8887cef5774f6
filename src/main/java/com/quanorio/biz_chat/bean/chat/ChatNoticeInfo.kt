/*
 * Holds a chat notice as Gson reads it: the three nested objects come from snake_case JSON keys,
 * while count uses its own property name and defaults to 0.
 */
package com.quanorio.biz_chat.bean.chat

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.notice.MessageSummaryInfo
import com.quanorio.base_component.bean.bean.notice.ProxyAccountInfo
import com.quanorio.base_component.bean.bean.notice.Sender

class ChatNoticeInfo(

    var count: Int = 0,

    @SerializedName(value = "message_summary_info")
    var messageSummaryInfo: MessageSummaryInfo? = null,

    @SerializedName(value = "proxy_info")
    var proxyInfo: ProxyAccountInfo? = null,

    @SerializedName(value = "sender_info")
    var senderInfo: Sender? = null

)
