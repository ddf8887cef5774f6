/*
 * Declares the success and failure callbacks that a cancel-flow screen implements.
 */
package com.quanorio.biz_setting.presenter

import com.quanorio.base_component.base.mvp.MvpBaseView

interface CancelFlowView : MvpBaseView {
    fun onCancelSucceeded()
    fun onCancelFailed()
}
