/*
 * The screen contract ArchivePresenter drives. It adds callbacks for archive info, individual
 * state and the agent list to MvpBaseView's loading and toast methods.
 */
package com.quanorio.biz_archive.archive.archive.mvp

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.bean.bean.agent.CostAgent
import com.quanorio.base_component.bean.bean.archive.ArchiveInfo
import com.quanorio.base_component.bean.bean.individual.IndividualStateResult

interface ArchiveView :MvpBaseView {

    fun showArchiveInfo(info: ArchiveInfo)

    fun showIndividualState(result: IndividualStateResult)

    fun showAgents(agents: List<CostAgent>, showAll: Boolean)

}
