/*
 * Callback that the presenter uses to tell the activity a signature submit was accepted.
 */
package com.quanorio.biz_sign.sign.handwritten.presenter

import com.quanorio.base_component.base.mvp.MvpBaseView

interface HandwrittenSignatureView : MvpBaseView {
    fun onSubmitSuccess()
}
