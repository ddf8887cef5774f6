/*
 * Deserialized response that holds a MessageWpp list in data next to the members it inherits from
 * HttpError.
 */
package com.quanorio.biz_notice.bean.notice

import com.quanorio.base_component.bean.net.HttpError

/**
 * Response wrapper of the official-account list; data stays null when the JSON has no such field.
 */
class MessageWppListResult : HttpError() {
    var data: List<MessageWpp>? = null
}
