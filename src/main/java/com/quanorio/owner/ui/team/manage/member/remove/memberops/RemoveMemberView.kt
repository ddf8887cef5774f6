/*
 * Callbacks for the removal screen: it receives the quit reasons to display and is told when
 * removal succeeded.
 */
package com.quanorio.owner.ui.team.manage.member.remove.memberops

import com.quanorio.owner.bean.team.QuitReasonDetail
import com.quanorio.owner.mvp.MvpView2

interface RemoveMemberView : MvpView2 {
    fun showQuitReasons(data: List<QuitReasonDetail>)
    fun onRemoveSuccess()
}
