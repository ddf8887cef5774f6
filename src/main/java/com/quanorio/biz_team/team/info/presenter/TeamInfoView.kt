/*
 * Screen contract that lets a presenter show a loaded TeamDetail or an empty state.
 */
package com.quanorio.biz_team.team.info.presenter

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.bean.bean.team.TeamDetail

interface TeamInfoView : MvpBaseView {

    fun showNoData()

    fun showTeamDetail(teamDetail: TeamDetail)
}
