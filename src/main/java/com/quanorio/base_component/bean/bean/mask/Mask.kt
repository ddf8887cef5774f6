/*
 * Describes one record of a Gson-parsed list reply, mapping snake_case JSON keys onto nullable
 * fields, including nested account and team objects.
 */
package com.quanorio.base_component.bean.bean.mask

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.team.TeamDetail
import com.quanorio.base_component.bean.net.HttpError
import com.quanorio.base_component.bean.user.AccountLogin

class Mask : HttpError() {
    @SerializedName("account_info")
    var accountInfo: AccountLogin? = null

    /**
     * belongDate is read as an Int, unlike createdAt and takeAt, which stay as strings.
     */
    @SerializedName("belong_date")
    var belongDate: Int? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("custom_id_different")
    var customIdDifferent: Boolean? = null

    /**
     * The JSON key begins with an underscore, so the name is mapped explicitly onto id.
     */
    @SerializedName("_id")
    var id: String? = null

    @SerializedName("note")
    var note: String? = null

    @SerializedName("qty")
    var qty: Int? = null

    @SerializedName("real_qty")
    var realQty: Int? = null

    @SerializedName("state")
    var state: Int? = null

    @SerializedName("take_at")
    var takeAt: String? = null

    @SerializedName("team_info")
    var team: TeamDetail? = null

}
