package com.quanorio.biz_sign.contract

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

/**
 * 提示记录响应
 *
 */
class PromptRecordResponse:HttpError() {
    /**
     * 是否成功
     */
    @SerializedName("ok")
    var ok:Boolean = false

    /**
     * 提示记录信息
     */
    @SerializedName("record")
    var record:PromptInfo? = null
}
