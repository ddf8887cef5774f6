/*
 * Callbacks through which TemplatePresenter reports the logout result.
 */
package com.quanorio.biz_chat.template

import com.quanorio.base_component.base.mvp.MvpBaseView

interface TemplateView : MvpBaseView {

    /**
     * 退出成功
     */
    fun onExitSuccess()

    /**
     * 退出失败
     */
    fun onExitFailure()
}
