/*
 * Base view plus a callback signalling a successful identity update.
 */
package com.quanorio.biz_real_name.update.presenter

import com.quanorio.base_component.base.mvp.MvpBaseView

interface PersonIdentityUpdateView: MvpBaseView {

    fun onUpdateFinished()
}
