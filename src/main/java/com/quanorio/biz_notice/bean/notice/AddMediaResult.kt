/*
 * An Ok response that also carries the added media record, which may be null.
 */
package com.quanorio.biz_notice.bean.notice

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.notice.MediaInfo

class AddMediaResult : Ok() {
    var record: MediaInfo? = null
}
