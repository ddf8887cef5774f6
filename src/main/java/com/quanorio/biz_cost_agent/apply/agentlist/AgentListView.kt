package com.quanorio.biz_cost_agent.apply.agentlist

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.bean.bean.agent.CostAgent

/**
 * 代理商列表 View，列表展示与加载状态
 */
interface AgentListView : MvpBaseView {

    /** 代理商列表加载完成（刷新）*/
    fun showAgents(agents: List<CostAgent>, hasMore: Boolean)

    /** 隐藏刷新 loading */
    fun hideLoading()

    /** 追加加载更多列表 */
    fun appendAgents(agents: List<CostAgent>, hasMore: Boolean)

    /** 隐藏加载更多 loading */
    fun hideLoadingMore()
}
