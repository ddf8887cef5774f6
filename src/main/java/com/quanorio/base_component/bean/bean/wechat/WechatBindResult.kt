/*
 * Extends Ok, so whatever fields Ok declares come with it, and the "record" key maps to
 * wechatBind.
 */
package com.quanorio.base_component.bean.bean.wechat

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.Ok

/**
 * Response of quanorio.account.wechat_account.bind; record is the bound account and may be null.
 */
class WechatBindResult : Ok() {
    @SerializedName("record")
    var wechatBind: WechatAccount? = null
}
