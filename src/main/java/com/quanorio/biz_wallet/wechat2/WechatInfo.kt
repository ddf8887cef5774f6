package com.quanorio.biz_wallet.wechat2

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

/**
 * Gson model of a bound WeChat account that maps snake_case JSON keys to properties. Every field
 * is nullable with a null default, so missing keys stay null. It extends HttpError, so it also
 * carries that class's fields.
 */
data class WechatInfo(
        @SerializedName("_id")
        var id:String? = null,
        @SerializedName("union_id")
        var unionId: String? = null,
        @SerializedName("open_id")
        var openId: String? = null,
        @SerializedName("nick_name")
        var nickName: String? = null,
        @SerializedName("gender")
        var gender: Int? = null,
        @SerializedName("iconurl")
        var iconUrl: String? = null,
        @SerializedName("state")
        var state: Int? = null,
        @SerializedName("bind_at")
        var bindAt: String? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("updated_at")
        var updatedAt: String? = null
) : HttpError() {
    /**
     * Lists all ten properties by hand, so a newly added field must also be added here.
     */
    override fun toString(): String {
        return "WechatInfo(id=$id, unionId=$unionId, openId=$openId, nickName=$nickName, gender=$gender, iconUrl=$iconUrl, state=$state, bindAt=$bindAt, createdAt=$createdAt, updatedAt=$updatedAt)"
    }
}
