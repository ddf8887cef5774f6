/*
 * Gson model of a bound account. state is a nullable Int, so an absent state stays null instead of
 * reading as 0.
 */
package com.quanorio.base_component.bean.bean.wechat

import com.google.gson.annotations.SerializedName

/**
 * The WeChat account bound to a user; state 100 means bound.
 */
class WechatAccount {
    @SerializedName("nick_name")
    var nickName: String? = null

    @SerializedName("state")
    var state: Int? = null

    override fun toString(): String {
        return "WechatAccount(nickName=$nickName, state=$state)"
    }
}
