package com.quanorio.owner.ui.team.manage.permission

import com.quanorio.base_component.bean.bean.permission.AccountPermission
import com.quanorio.owner.mvp.MvpView2

interface ManageTeamView: MvpView2 {

    /**
     * Receives the permissions loaded for one team_account_map_id.
     */
    fun showPermission(permission: AccountPermission)
}
