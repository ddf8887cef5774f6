/*
 * Callbacks that WechatBindPresenter uses to report a binding result to its screen.
 */
package com.quanorio.biz_wallet.wallet.mywallet.bindwechat

import com.quanorio.base_component.base.mvp.MvpBaseView

interface WechatBindView:MvpBaseView {
    fun onBindSuccess()
    fun onBindFailure()
}
