/*
 * Callbacks that the selected-team list presenter uses to show pages and to end refresh or
 * load-more states.
 */
package com.quanorio.biz_team.team.selected.list

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.bean.bean.team.Mechant

interface SelectedTeamListView : MvpBaseView {
    fun showList(list: List<Mechant>, hasMore: Boolean)
    /**
     * Used only after a refresh; it carries the response's alreadyApplyTeam flag.
     */
    fun showListWithApplyState(list: List<Mechant>, hasMore: Boolean, alreadyApplyTeam: Boolean)
    fun hideRefreshing()
    fun hideLoadMore()
    fun showEmptyView()
    fun showNoMoreData()
}
