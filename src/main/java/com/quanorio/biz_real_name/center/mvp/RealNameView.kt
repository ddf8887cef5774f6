/*
 * The callbacks RealNamePresenter drives: showing identity info, reporting a failed identity load,
 * and signalling an account refresh.
 */
package com.quanorio.biz_real_name.center.mvp

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.bean.bean.personal.IdentityInfo

interface RealNameView : MvpBaseView {

    // 展示用户实名信息
    fun showIdentityInfo(identityInfo: IdentityInfo?)

    // 刷新用户信息
    fun onAccountRefreshed()

    /**
     * Invoked before the error toast when the identity load fails.
     */
    fun onIdentityLoadFailed()
}
