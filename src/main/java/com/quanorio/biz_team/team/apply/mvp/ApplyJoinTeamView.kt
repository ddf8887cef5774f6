/*
 * Callbacks the apply-join-team screen implements. ApplyJoinTeamPresenter calls each show method
 * with one response type, onJoinFailed after a failed join and onInvitationAccepted after an
 * accepted invitation.
 */
package com.quanorio.biz_team.team.apply.mvp

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.bean.bean.agent.CostAgent
import com.quanorio.base_component.bean.bean.individual.IndividualStateResult
import com.quanorio.biz_team.team.model.BlackNameOrder2
import com.quanorio.biz_team.team.model.TeamConfigInfo

interface ApplyJoinTeamView : MvpBaseView {
    fun showIndividualState(result: IndividualStateResult)
    fun showIdCardResult(result: BlackNameOrder2)
    fun showJoinResult(result: TeamConfigInfo)
    fun showCostAgents(agents: List<CostAgent>)
    fun onJoinFailed()
    fun onInvitationAccepted()
    fun onRequestDone()
}
