/*
 * Pairs a nullable message id with a nullable MessageCounterInfo; both fields are mutable.
 */
package com.quanorio.biz_notice.bean.notice

import com.quanorio.base_component.bean.bean.notice.MessageCounterInfo

class UpdateMessageEvent(
    var id: String? = null,
    var messageCounterInfo: MessageCounterInfo? = null
)
