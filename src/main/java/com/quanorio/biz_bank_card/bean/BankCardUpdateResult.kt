/*
 * Gson-mapped response of the card update call, adding the account record and team entries to the
 * fields inherited from Ok.
 */
package com.quanorio.biz_bank_card.bean

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.user.AccountLogin

class BankCardUpdateResult : Ok() {

    @SerializedName("record")
    var accountLogin: AccountLogin? = null

    @SerializedName("team_info")
    var teamInfo: List<String>? = null
}
