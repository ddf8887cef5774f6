/*
 * Receives what MemberArchivePresenter loads: archive info, black name order state, the
 * revoke-eligibility flag, the submitted decision state, and confirmation that a revocation
 * succeeded.
 */
package com.quanorio.owner.ui.team.manage.member.archive.presenter

import com.quanorio.base_component.bean.bean.archive.ArchiveInfo
import com.quanorio.owner.bean.team.BlackNameOrder
import com.quanorio.owner.mvp.MvpView2

interface MemberArchiveView : MvpView2 {
    fun showArchiveInfo(info: ArchiveInfo)

    fun showBlackNameOrder(order: BlackNameOrder)

    fun showRevokeResult(success: Boolean)

    fun showSubmitResult(state: Int)

    fun onRevokeContractSuccess()
}
