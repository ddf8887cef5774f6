/*
 * A Gson model of the blacklist flag read from "is_blacklist". It is false when the key is absent.
 */
package com.quanorio.biz_team.team.model

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

/**
 * 黑名单订单
 */
data class BlackNameOrder2(
    @SerializedName("is_blacklist")
    var isBlackList: Boolean = false
) : HttpError(){
    /**
     * Prints only the flag, not the HttpError fields it inherits.
     */
    override fun toString(): String {
        return "BlackNameOrder(isBlackList=$isBlackList)"
    }
}
