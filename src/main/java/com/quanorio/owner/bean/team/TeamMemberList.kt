/*
 * Wraps a member list response, adding the data array and the _meta object to whatever the
 * HttpError base parses.
 */
package com.quanorio.owner.bean.team

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.meta.Meta
import com.quanorio.owner.net.bean.HttpError

class TeamMemberList : HttpError() {
    @SerializedName("data")
    var data: MutableList<TeamMember>? = null

    @SerializedName("_meta")
    var meta: Meta? = null
}
