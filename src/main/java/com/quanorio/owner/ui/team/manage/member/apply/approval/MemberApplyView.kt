/*
 * Receives approval pages: a refresh replaces the list, a load-more appends to it, and each has
 * its own indicator to dismiss.
 */
package com.quanorio.owner.ui.team.manage.member.apply.approval

import com.quanorio.owner.bean.team.TeamMember
import com.quanorio.owner.mvp.MvpView2

interface MemberApplyView : MvpView2 {
    fun showApprovals(approvals: List<TeamMember>, hasMore: Boolean)

    fun appendApprovals(approvals: List<TeamMember>, hasMore: Boolean)

    fun dismissRefreshing()

    fun dismissLoadingMore()
}
