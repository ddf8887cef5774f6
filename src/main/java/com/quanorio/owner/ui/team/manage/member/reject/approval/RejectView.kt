/*
 * Callbacks that RejectPresenter uses to show reject types and report a finished rejection.
 */
package com.quanorio.owner.ui.team.manage.member.reject.approval

import com.quanorio.owner.bean.team.RejectType
import com.quanorio.owner.mvp.MvpView2

interface RejectView : MvpView2 {

    fun showRejectTypes(types: List<RejectType>)

    fun showRejectSuccess()

}
