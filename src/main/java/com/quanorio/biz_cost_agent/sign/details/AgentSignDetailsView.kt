package com.quanorio.biz_cost_agent.sign.details

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.bean.bean.agent.sign.AgentContractInfo
import com.quanorio.base_component.bean.bean.team.MyTeam

/**
 * 显示代理权合同的签署详情
 */
interface AgentSignDetailsView : MvpBaseView {
    //提交成功
    fun showSubmitSuccess(contractInfo: AgentContractInfo?)

    //处理团队列表
    fun showTeamList(teams: List<MyTeam>)

    //重置提交状态
    fun resetSubmitState()

    //处理合同响应
    fun showContractInfo(contractInfo: AgentContractInfo?)

    //合同详情加载失败
    fun onContractLoadFailed()
}
