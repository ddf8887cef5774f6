/*
 * Wrapper whose single nullable info field carries the parsed PushMessageInfo.
 */
package com.quanorio.base_push_aliyun.message

class PushMessageEnvelope {
    var info: PushMessageInfo? = null
}
