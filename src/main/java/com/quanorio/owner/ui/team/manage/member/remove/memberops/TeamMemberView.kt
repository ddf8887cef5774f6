/*
 * Callbacks for the member detail screen, called by TeamMemberPresenter and TeamRoleCallback.
 * Update results come in success and failure pairs, and the attribute and register pairs receive
 * the sent value as text.
 */
package com.quanorio.owner.ui.team.manage.member.remove.memberops

import com.quanorio.base_component.bean.bean.permission.AccountPermission
import com.quanorio.base_component.bean.bean.personal.IdentityInfo
import com.quanorio.owner.bean.team.TeamMember
import com.quanorio.owner.bean.team.TeamRole
import com.quanorio.owner.mvp.MvpView2

interface TeamMemberView : MvpView2 {
    fun onOperateSuccess()

    fun hideIdentityLoading()

    fun onRoleUpdateSuccess()

    fun onRoleUpdateFailure()

    fun showAccountPermission(result: AccountPermission)

    fun showIdentityInfo(result: IdentityInfo?)

    fun showTeamMember(data: TeamMember)

    /**
     * isShow is the reload flag passed to loadTeamIdentity, and it is true after a successful
     * updateTeamRole.
     */
    fun showTeamRole(response: TeamRole, isShow: Boolean)

    fun onAttributeUpdated(attribute: String)

    fun onAttributeUpdateFailed(defaultAttribute: String)

    fun onRegisterUpdated(registerAttribute: String)

    fun onRegisterUpdateFailed(defaultAttribute: String)
}
