/*
 * View callbacks for identity editing: one for each uploaded photo type, plus modify success and
 * state reset.
 */
package com.quanorio.biz_real_name.modify.identity

import com.quanorio.base_component.base.mvp.MvpBaseView

interface IdentityModifyView : MvpBaseView {
    fun onStateReset()

    fun onFrontUploaded()
    fun onBackUploaded()
    fun onHandUploaded()

    fun onModifySuccess()
}
