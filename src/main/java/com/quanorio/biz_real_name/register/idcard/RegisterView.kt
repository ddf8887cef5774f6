/*
 * Callbacks the register presenter uses to report each finished upload and the reloaded account.
 */
package com.quanorio.biz_real_name.register.idcard

import com.quanorio.base_component.base.mvp.MvpBaseView

interface RegisterView : MvpBaseView {

    fun onFrontUploaded()

    fun onBackUploaded()

    fun onHandUploaded()

    fun onAccountLoaded()

}
