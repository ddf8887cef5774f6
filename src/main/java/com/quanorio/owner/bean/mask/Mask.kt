/*
 * Gson-mapped record with quantities, state, timestamps, a note, and nested account and team
 * details. It extends HttpError, so the same object also carries whatever fields that class maps.
 * Timestamps stay as raw strings and are not parsed here.
 */
package com.quanorio.owner.bean.mask

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.team.TeamDetail
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.owner.net.bean.HttpError

class Mask : HttpError() {

    @SerializedName("account_info")
    var accountInfo: AccountLogin? = null

    /**
     * belongDate is an Int, unlike createdAt and takeAt, which are strings.
     */
    @SerializedName("belong_date")
    var belongDate: Int? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("custom_id_different")
    var customIdDifferent: Boolean? = null


    @SerializedName("_id")
    var id: String? = null

    @SerializedName("note")
    var note: String? = null

    /**
     * qty, realQty and realQtyTotal come from three separate keys, and none is derived from
     * another here.
     */
    @SerializedName("qty")
    var qty: Int? = null

    @SerializedName("real_qty")
    var realQty: Int? = null

    @SerializedName("real_qty_total")
    var realQtyTotal: Int? = null

    @SerializedName("state")
    var state: Int? = null

    @SerializedName("take_at")
    var takeAt: String? = null

    @SerializedName("team_info")
    var team: TeamDetail? = null
}
