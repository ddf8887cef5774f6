/*
 * Callbacks for reporting a withdraw request's outcome to its screen.
 */
package com.quanorio.biz_wallet.wallet.withdraw.mvp

import com.quanorio.base_component.base.mvp.MvpBaseView

interface WithdrawView : MvpBaseView {
    fun onWithdrawSuccess()
    fun onWithdrawFailure()
}
