/*
 * Callbacks for MaskManagePresenter. List results may be null, one Record type serves both
 * resource and stock, and onRefreshDone marks the end of a team reload.
 */
package com.quanorio.owner.ui.mask.manage.presenter

import com.quanorio.owner.bean.mask.Mask
import com.quanorio.owner.bean.mask.Record
import com.quanorio.owner.bean.team.MyTeam
import com.quanorio.owner.mvp.MvpView2

interface MaskManageView : MvpView2
{
    fun showTeams(teams: List<MyTeam>?)
    fun showMaskResource(maskResource: Record)
    fun showStock(maskStock: Record)
    fun showTodayTaking(masks: List<Mask>?)
    fun onApproveSuccess()
    fun showMaskOrders(maskOrders: List<Mask>?)
    fun onRefreshDone()
}
