/*
 * Callbacks an account-binding screen implements to hear of account refreshes and WeChat
 * unbinding.
 */
package com.quanorio.owner.ui.home.news

import com.quanorio.base_component.base.mvp.MvpBaseView

interface AccountBindView : MvpBaseView {
    /**
     * 更新用户信息 / 绑定成功
     */
    fun onAccountUpdated()

    /**
     * 解绑成功
     */
    fun onWechatUnbound()
}
