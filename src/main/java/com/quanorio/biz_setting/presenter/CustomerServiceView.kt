package com.quanorio.biz_setting.presenter

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.biz_setting.cancellation.CancellationApply

/**
 * The customer-service screen implements this and gets the cancellation-apply response as the data
 * to show.
 */
interface CustomerServiceView : MvpBaseView {

    fun showCustomerService(cancellationApply: CancellationApply)
}
