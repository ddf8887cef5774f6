/*
 * Callbacks through which WorkbenchPresenter sends team pages, invitation counts, proxy records
 * and agent cost lists to the screen, and ends the refresh and load-more animations.
 */
package com.quanorio.owner.ui.home.news

import com.quanorio.base_component.bean.bean.agent.CostAgent
import com.quanorio.base_component.bean.bean.meeting.AppRecordInfo
import com.quanorio.owner.bean.team.MyTeam
import com.quanorio.owner.mvp.MvpView2

interface WorkbenchView : MvpView2 {

    fun showEmptyState()

    fun showNoMoreData()

    fun hideLoadingView()

    fun showAppRecord(record: AppRecordInfo)

    fun showCostAgents(agents: List<CostAgent>, teamId: String, bizDistrictId: String, staffId: String)

    fun showRefreshedTeams(list: List<MyTeam>, hasMore: Boolean)

    fun showMoreTeams(list: List<MyTeam>, hasMore: Boolean)

    fun showInvitationCount(i: Int)

    fun finishRefresh()

    fun finishLoadMore()

}
