/*
 * Callbacks the approval screen implements so its presenter can show mask orders and team members,
 * report approval success, end mask loading and show an empty state.
 */
package com.quanorio.owner.ui.mask.manage.apply.approval

import com.quanorio.owner.bean.mask.Mask
import com.quanorio.owner.bean.team.TeamMember
import com.quanorio.owner.mvp.MvpView2

interface ApplyView : MvpView2 {

    fun showMasks(masks: List<Mask>?)

    fun showTeamMembers(teamMembers: List<TeamMember>, hasMore: Boolean)

    fun appendTeamMembers(teamMembers: List<TeamMember>, hasMore: Boolean)

    fun showApproveSuccess()

    fun hideMaskLoading()

    fun showEmptyState()

}
