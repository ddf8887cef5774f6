/*
 * Callback the applying presenter calls after it stores refreshed account data.
 */
package com.quanorio.biz_setting.presenter

import com.quanorio.base_component.base.mvp.MvpBaseView

interface ApplyingView : MvpBaseView {

    fun onAccountRefreshed()
}
