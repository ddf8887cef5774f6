/*
 * The cancel-account screen implements this to receive the loaded cancellation-apply data.
 */
package com.quanorio.biz_setting.presenter

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.biz_setting.cancellation.CancellationApply

interface CancelAccountView : MvpBaseView {
    fun showCancelResult(cancellationApply: CancellationApply)
}
