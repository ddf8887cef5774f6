/*
 * Mutable list-item holder with a type code, a MessageWpp and an UnreadChatInfo, all nullable.
 */
package com.quanorio.owner.bean.chat

import com.quanorio.biz_notice.bean.notice.MessageWpp

/**
 * 最新消息 item
 */
class NewsItem {
    var messageWpp: MessageWpp? = null
    var type: Int? = null
    var unreadChatInfo: UnreadChatInfo? = null
}
