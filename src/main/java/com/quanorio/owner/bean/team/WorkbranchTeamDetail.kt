/*
 * Holds one team entry of a workbench response: identifiers, team, platform, supplier and merchant
 * details, location, state flags, workbench label items and a quit reason. Gson fills it on top of
 * the HttpError base, and every property stays null when its key is missing.
 */
package com.quanorio.owner.bean.team

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.team.Mechant
import com.quanorio.owner.net.bean.HttpError

class WorkbranchTeamDetail : HttpError() {

    @SerializedName("staff_id")
    var staffID: String? = null

    @SerializedName("merchant_code")
    var mechantCode: String? = null

    @SerializedName("team_id")
    var teamID: String? = null

    /**
     * The _id key is kept as teamAccountMapID, separate from teamID, so the record id and the team
     * id are not interchangeable.
     */
    @SerializedName("_id")
    var teamAccountMapID: String? = null

    @SerializedName("team_name")
    var teamName: String? = null

    @SerializedName("team_state")
    var teamState: Int? = null

    @SerializedName("platform_name")
    var platformName: String? = null

    @SerializedName("supplier_name")
    var supplierName: String? = null

    @SerializedName("city_name")
    var cityName: String? = null

    @SerializedName("biz_district_id")
    var bizDistrictId: String? = null

    @SerializedName("biz_district_name")
    var bizDistrictName: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("update_at")
    var updateAt: String? = null

    @SerializedName("merchant_info")
    var merchantInfo: Mechant? = null

    @SerializedName("qrcode")
    var qrcode: String? = null

    @SerializedName("industry_code")
    var industryCode: Int? = null

    /**
     * Parsed into TeamAppItem objects; null when the key is missing and empty when the JSON array
     * is empty.
     */
    @SerializedName("workbench_label")
    var workbenchLabel: List<TeamAppItem>? = null

    @SerializedName("team_invitation_id")
    var teamInvitationId: String? = null

    @SerializedName("state")
    var state: Int? = null

    @SerializedName("is_owner")
    var isOwner: Boolean? = null

    @SerializedName("quit_reason")
    var quitReason: String? = null

    /**
     * Prints under the name TeamDetail and lists only ten fields. staffID, the qrcode, state,
     * isOwner, the label list and the other fields are left out of the output.
     */
    override fun toString(): String {
        return "TeamDetail(teamID=$teamID, teamName=$teamName, teamState=$teamState, platformName=$platformName, supplierName=$supplierName, cityName=$cityName, bizDistrictName=$bizDistrictName, createdAt=$createdAt, updateAt=$updateAt, merchantInfo=$merchantInfo)"
    }

}
