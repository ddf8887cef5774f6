package com.quanorio.biz_sign.contract

import com.google.gson.annotations.SerializedName

/**
 * 提示记录信息
 *
 */
class PromptInfo {
    /**
     * 提示类型
     */
    @SerializedName("prompt_type")
    var promptType:Int? = null

    /**
     * 提示名称
     */
    @SerializedName("prompt_name")
    var promptName:String? = null
}
