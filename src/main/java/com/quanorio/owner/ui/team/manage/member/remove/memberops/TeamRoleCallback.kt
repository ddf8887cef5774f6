package com.quanorio.owner.ui.team.manage.member.remove.memberops

import com.quanorio.owner.bean.team.TeamRole
import com.quanorio.owner.net.NetCallBack

class TeamRoleCallback(
    private val reload: Boolean,
    private val presenter: TeamMemberPresenter
) : NetCallBack<TeamRole> {

    override fun onSuccess(response: TeamRole) {
        handleRoleResponse(response)
    }

    fun handleRoleResponse(response: TeamRole) {
        // With reload false, or a null or empty roleList, the success prompt is skipped. When
        // shown, it comes before showTeamRole.
        if (reload && !response.roleList.isNullOrEmpty()) {
            presenter.view?.onOperateSuccess()
        }
        presenter.view?.showTeamRole(response, reload)
    }

    override fun onFailure(errorCode: Int, errMsg: String) {
        presenter.view?.showToast(" $errMsg")
    }

    override fun onCompleted() {
        presenter.view?.hideLoading()
    }
}
