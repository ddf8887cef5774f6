package com.quanorio.owner.ui.team.manage.member.remove.memberops

import com.quanorio.owner.bean.team.TeamRole
import com.quanorio.owner.net.NetCallBack

class TeamRoleCallback(
    private val reload: Boolean,
    private val presenter: TeamMemberPresenter
) : NetCallBack {

    override fun onSuccess(o: Any?) {
        handleRoleResponse(o as TeamRole)
    }

    fun handleRoleResponse(response: TeamRole) {
        // With reload false, or a null or empty roleList, the conflict prompt is skipped. When
        // shown, it comes before showTeamRole.
        if (reload && !response.roleList.isNullOrEmpty()) {
            presenter.getView()?.showRoleConflict()
        }
        presenter.getView()?.showTeamRole(response, reload)
    }

    override fun onFailure(errorCode: Int, errMsg: String) {
        presenter.getView()?.showToast(" $errMsg")
    }

    override fun onCompleted() {
        presenter.getView()?.hideLoading()
    }
}
