/*
 * Extends HttpError and adds one mutable, nullable list of UnreadNoticeInfo entries.
 */
package com.quanorio.biz_notice.bean.notice

import com.quanorio.base_component.bean.net.HttpError

class UnReadNoticeInfoListResult : HttpError() {
    var data: List<UnreadNoticeInfo>? = null
}
