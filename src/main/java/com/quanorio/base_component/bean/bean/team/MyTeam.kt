/*
 * Describes one team membership record, decoded by Gson on top of HttpError's fields. It holds the
 * staff id, the role and state, the team itself as a TeamDetail, and the workbench items.
 */
package com.quanorio.base_component.bean.bean.team

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

class MyTeam : HttpError() {
    @SerializedName("_id")
    var teamAccountMapID: String? = null

    @SerializedName("staff_id")
    var staffId: String? = null

    @SerializedName("team_info")
    var team: TeamDetail? = null

    @SerializedName("role")
    var role: String? = null

    @SerializedName("state")
    var state: Int? = null

    @SerializedName("note")
    var note: String? = null

    /**
     * Keeps false when the key is absent, since Gson builds the object through its no-argument
     * constructor, which runs this initializer.
     */
    @SerializedName("salary_open")
    var salaryOpen: Boolean = false

    @SerializedName("workbench_label")
    var workbenchLabel: List<TeamAppItem>? = null

    @SerializedName("quit_reason")
    var quitReason: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("update_at")
    var updateAt: String? = null

    /**
     * Leaves out salaryOpen, workbenchLabel and quitReason.
     */
    override fun toString(): String {
        return "MyTeam(ID=$teamAccountMapID,staffId=$staffId, team=$team, role=$role, state=$state, note=$note, createdAt=$createdAt, updateAt=$updateAt)"
    }
}
