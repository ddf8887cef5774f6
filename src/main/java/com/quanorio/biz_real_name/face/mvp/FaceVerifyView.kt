/*
 * View callback fired once the refreshed account has been stored.
 */
package com.quanorio.biz_real_name.face.mvp

import com.quanorio.base_component.base.mvp.MvpBaseView

interface FaceVerifyView : MvpBaseView {
    fun onAccountUpdated()
}
