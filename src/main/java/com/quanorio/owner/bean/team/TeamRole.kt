/*
 * Holds the role_list and invitation_role_list integer arrays of a response on top of the
 * HttpError base; each stays null when absent.
 */
package com.quanorio.owner.bean.team

import com.google.gson.annotations.SerializedName
import com.quanorio.owner.net.bean.HttpError

data class TeamRole(
    @SerializedName("role_list")
    var roleList: MutableList<Int>? = null,

    @SerializedName("invitation_role_list")
    var invitationRoleList: MutableList<Int>? = null,
) : HttpError() {

}
