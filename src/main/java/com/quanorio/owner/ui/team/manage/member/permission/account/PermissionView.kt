/*
 * Callbacks the permission presenter drives: one delivers loaded account permissions, the other
 * signals a saved update.
 */
package com.quanorio.owner.ui.team.manage.member.permission.account

import com.quanorio.base_component.bean.bean.permission.AccountPermission
import com.quanorio.owner.mvp.MvpView2

interface PermissionView : MvpView2 {
    fun showPermission(bean: AccountPermission)
    fun showUpdateSuccess()
}
