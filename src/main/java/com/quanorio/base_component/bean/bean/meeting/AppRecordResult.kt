/*
 * Extends Ok with an optional AppRecordInfo, which is null until set.
 */
package com.quanorio.base_component.bean.bean.meeting

import com.quanorio.base_component.bean.bean.Ok

class AppRecordResult:Ok() {
    var record:AppRecordInfo? = null
}
