/*
 * Receives the verified account's name, ID number and phone from AccountVerifyPresenter.
 */
package com.quanorio.biz_change_mobile.change.presenter

import com.quanorio.base_component.base.mvp.MvpBaseView

interface AccountVerifyView : MvpBaseView {
    fun onAccountVerified(name: String, identityCardId: String, phone: String)
}
