package com.quanorio.biz_setting.presenter

import com.quanorio.base_component.base.mvp.MvpBaseView

interface HandwrittenSignatureView : MvpBaseView {

    /**
     * Called once the account data refreshed after a signature submission is stored.
     */
    fun onAccountRefreshed()
}
