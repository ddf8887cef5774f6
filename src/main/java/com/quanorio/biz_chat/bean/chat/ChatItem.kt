/*
 * Each row takes its type at construction; message and timestamp start null and are filled in
 * afterwards.
 */
package com.quanorio.biz_chat.bean.chat

import com.quanorio.base_component.bean.bean.notice.Message

/**
 * One row of the chat list: its type (10 text, 40 image) picks the delegate; timestamp is the time of the
 * row before it, against which the row decides whether to show its own time.
 */
class ChatItem(var type: Int) {
    var message: Message? = null
    var timestamp: String? = null
}
