/*
 * Extends HttpError with the session's message list, which stays null when the answer carries
 * none.
 */
package com.quanorio.biz_chat.bean.chat

import com.quanorio.base_component.bean.bean.notice.Message
import com.quanorio.base_component.bean.net.HttpError

/**
 * A session's messages from the chat server (boss.ums.message.find_session_message).
 */
class SessionMessageResult : HttpError() {
    var messages: List<Message>? = null
}
