/*
 * Gson fills these fields from one team-membership record: owner flags, staff and merchant ids,
 * workbench labels and the team list.
 */
package com.quanorio.owner.bean.team

import com.google.gson.annotations.SerializedName
import com.quanorio.owner.net.bean.HttpError

class MyTeam: HttpError() {
    /**
     * Both owner flags start as false, so a missing key reads as not an owner.
     */
    @SerializedName("is_real_owner")
    var isRealOwner = false;//否是转让前的真实房东
    @SerializedName("is_owner")
    var isOwner = false//是否房东身份

    @SerializedName("staff_id")
    var staffID: String? = null

    @SerializedName("merchant_name")
    var merchantName: String? = null

    @SerializedName("merchant_id")
    var merchantID: String? = null

    @SerializedName("owner_workbench_label")
    var workbenchLabel: List<TeamAppItem>? = null

    @SerializedName("team_list")
    var teamList: List<WorkbranchTeamDetail>? = null

}
