/*
 * Turns a TeamRole's role list and invitation list into one Int code, and maps numeric type codes
 * to display labels.
 */
package com.quanorio.owner.router

import com.quanorio.owner.bean.team.TeamRole

object TeamRoleHelper {

    /**
     * Codes, as traced: roles {1,2} give 5; a single role 1 gives 1 if the invitation list is
     * non-null and empty, otherwise 2; any other single role gives 3 or 4 by the same test; a null
     * team, a null or empty role list, or any other size gives 0. A null invitation list counts as
     * having invitations.
     */
    fun resolveTeamRoleType(team: TeamRole?): Int {
        val roleList = team?.roleList
        val invitationRoleList = team?.invitationRoleList
        // 邀请角色列表是否为空
        val isNoInvitation = invitationRoleList != null && invitationRoleList.isEmpty()
        return when {
            // The size check plus contains means a duplicated list such as [1,1] fails here and
            // falls through to 0.
            roleList != null && roleList.size == 2 && roleList.contains(1) && roleList.contains(2) -> 5
            roleList != null && roleList.size == 1 && roleList[0] == 1 -> {
                if (isNoInvitation) 1 else 2
            }
            roleList != null && roleList.size == 1 -> {
                if (isNoInvitation) 3 else 4
            }
            else -> 0
        }
    }

    /**
     * type is nullable; null matches no listed code and goes to the else branch.
     */
    fun getStatusLabel(type: Int?): String {
        return when (type) {
            10 -> ""
            20 -> ""
            30 -> ""
            40 -> ""
            50 -> ""
            else -> ""
        }
    }

    /**
     * Codes 4 and 5 label affordable-housing applications made by the member or by family. Null
     * and unlisted values go to else.
     */
    fun getApplicationLabel(type: Int?): String {
        return when (type) {
            2 -> ""
            3 -> ""
            4 -> "本人申请经济适用房"
            5 -> "家人申请经济适用房"
            else -> ""
        }
    }
}
