/*
 * Pairs a count with the message summary and sender parsed from their snake_case JSON keys; with
 * no arguments, count starts at 0 and the other two are null.
 */
package com.quanorio.owner.bean.chat

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.notice.Message
import com.quanorio.base_component.bean.bean.notice.Sender

class NewestMessageInfo(
        var count: Int = 0,
        @SerializedName("message_summary_info")
        var messageSummaryInfo: Message?= null,
        @SerializedName("sender_info")
        var senderInfo: Sender? = null
)
