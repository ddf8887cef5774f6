/*
 * Holds a person's identity card id, name, phone, staff id and team id, all nullable strings,
 * parsed from a response that extends HttpError.
 */
package com.quanorio.base_component.bean.bean.salary

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

class SalaryLoanTeamInfo :HttpError(){

    @SerializedName("identity_card_id")
    var identityCardId:String? = null

    @SerializedName("name")
    var name :String? = null

    @SerializedName("phone")
    var phone:String? = null

    @SerializedName("staff_id")
    var staffId:String? = null

    @SerializedName("team_id")
    var teamId:String? = null

}
