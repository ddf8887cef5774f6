/*
 * Callback that TipsPresenter uses to move the tips screen on to withdrawing.
 */
package com.quanorio.biz_wallet.wallet.tips.mvp

import com.quanorio.base_component.base.mvp.MvpBaseView

interface TipsView : MvpBaseView {
    fun openWithdraw()
}
