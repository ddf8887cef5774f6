/*
 * Declares the callbacks the presenter invokes: showDetail and showContractInfo receive fetched
 * data typed as nullable, and onOperationSuccess follows an agree or a reject.
 */
package com.quanorio.biz_cost_agent.verify.detail.agent

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.bean.bean.agent.CostAgentDetailsResponse
import com.quanorio.base_component.bean.bean.agent.sign.AgentContractInfo

interface AgentVerifyDetailView : MvpBaseView {
    fun showDetail(response: CostAgentDetailsResponse?)

    fun showContractInfo(response: AgentContractInfo?)

    fun onOperationSuccess()
}
