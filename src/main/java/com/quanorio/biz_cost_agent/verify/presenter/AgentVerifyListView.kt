/*
 * Presenter-to-screen callbacks: first pages replace the list, later pages append to it, and the
 * finish methods stop the refresh or load-more indicators.
 */
package com.quanorio.biz_cost_agent.verify.presenter

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.bean.bean.agent.CostAgent

interface AgentVerifyListView : MvpBaseView {
    fun showFirstPage(teamMemberList: List<CostAgent>, hasMore: Boolean)
    fun finishRefresh()
    fun appendPage(teamMemberList: List<CostAgent>, hasMore: Boolean)
    fun finishLoadMore()
}
