/*
 * Callbacks MemberListPresenter uses to replace or extend the shown member list and to stop its
 * refresh and load-more indicators.
 */
package com.quanorio.owner.ui.team.manage.member.manage.memberlist

import com.quanorio.owner.bean.team.TeamMember
import com.quanorio.owner.mvp.MvpView2

interface MemberListView : MvpView2 {
    fun showMembers(data: List<TeamMember>,hasMore:Boolean,totalCount:Int?)
    fun appendMembers(data: List<TeamMember>,hasMore:Boolean,totalCount:Int?)
    fun hideRefreshing()
    fun hideLoadMore()
}
