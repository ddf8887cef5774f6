/*
 * One unread-notice entry decoded by Gson. count starts at 0, and the message summary, proxy
 * account and sender objects come from the snake_case JSON keys in the annotations, each null
 * until set.
 */
package com.quanorio.biz_notice.bean.notice

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.notice.MessageSummaryInfo
import com.quanorio.base_component.bean.bean.notice.ProxyAccountInfo
import com.quanorio.base_component.bean.bean.notice.Sender

class UnreadNoticeInfo(
    var count: Int = 0,
    @SerializedName("message_summary_info")
    var messageSummaryInfo: MessageSummaryInfo? = null,
    @SerializedName("proxy_info")
    var proxyInfo: ProxyAccountInfo? = null,
    @SerializedName("sender_info")
    var senderInfo: Sender? = null
)
