package com.quanorio.base_component.bean.bean.event

/**
 * desc     : 发送消息event
 */
class MessageEvent(
        var msdId:String? = null,
        var sessionId:String? = null,
)
