/*
 * Gson response model whose "record" key holds the bound WeChat account, left null when absent.
 */
package com.quanorio.biz_wallet.wechat2

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.Ok

data class WechatBindRecord(
    @SerializedName("record")
    var record:WechatInfo? = null
):Ok() {
    override fun toString(): String {
        return "WechatBind(wechatBind=$record)"
    }
}
