/*
 * Gson-mapped pair of a team name and its number, both kept as strings.
 */
package com.quanorio.owner.bean

import com.google.gson.annotations.SerializedName

data class AttestMessageNotice(
        @SerializedName("team_name")
        var teamName: String? = null,
        @SerializedName("num")
        var teamNumber: String? = null

)
