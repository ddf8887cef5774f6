package com.quanorio.biz_setting.presenter

import com.quanorio.base_component.base.mvp.MvpBaseView

/**
 * The preview screen implements this: images go to one callback, and errors with the special code
 * go to the other.
 */
interface PreviewCancellationApplyView : MvpBaseView {
    fun showPreviewImages(contractImages: List<String>?)
    fun showPreviewError(errMsg: String)
}
