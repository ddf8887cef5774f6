/*
 * Contract for the revoke screen: MvpView2 plus a success callback.
 */
package com.quanorio.owner.ui.team.manage.member.contract.a

import com.quanorio.owner.mvp.MvpView2

interface RevokeContractView : MvpView2 {

    fun onRevokeSuccess()
}
