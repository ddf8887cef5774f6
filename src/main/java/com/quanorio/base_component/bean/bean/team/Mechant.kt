/*
 * Describes a merchant as decoded by Gson, with the teams listed under it. TeamDetail can point
 * back to a Mechant through merchantInfo, so the two types can nest in one response.
 */
package com.quanorio.base_component.bean.bean.team

import com.google.gson.annotations.SerializedName

class Mechant {
    @SerializedName("_id")
    var mechantID: String? = null

    @SerializedName("merchant_code")
    var mechantCode: String? = null

    @SerializedName("name")
    var mechantName: String? = null

    @SerializedName("team_list")
    var teamList: List<TeamDetail>? = null


    override fun toString(): String {
        return "Mechant(mechantID=$mechantID, mechantCode=$mechantCode, mechantName=$mechantName, teamList=$teamList)"
    }
}
