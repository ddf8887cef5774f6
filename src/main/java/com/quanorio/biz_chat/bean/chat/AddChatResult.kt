/*
 * A plain holder for the server's answer: ok starts false and message starts null until they are
 * set.
 */
package com.quanorio.biz_chat.bean.chat

import com.quanorio.base_component.bean.bean.notice.Message

/**
 * The chat server's answer to a sent message: ok, and the message as the server stored it. Not an Ok: its
 * "message" is the stored message, where HttpError's is the error text.
 */
class AddChatResult {
    var ok: Boolean = false
    var message: Message? = null
}
