/*
 * Carries only a nullable, mutable message id string named msdId.
 */
package com.quanorio.biz_notice.bean.notice

class NoticeEvent(
    var msdId: String? = null
)
