/*
 * Screen callbacks for MainPresenter's results: the access token, the attestation notice, identity
 * info or its failure, a registered device session, and generic failures with code and message.
 */
package com.quanorio.owner.ui.home.news

import com.quanorio.base_component.bean.bean.UmsAccessToken
import com.quanorio.base_component.bean.bean.personal.IdentityInfo
import com.quanorio.owner.bean.AttestNoticeInfo
import com.quanorio.owner.mvp.MvpView2

interface MainView: MvpView2 {
    fun showFailure(errorCode: Int, errMsg: String?)

    fun showAccessToken(umsAccessToken: UmsAccessToken)

    fun showIdentityInfo(identityInfo: IdentityInfo)

    fun showAttestNoticeInfo(attestNoticeInfo: AttestNoticeInfo)

    fun onDeviceSessionAdded()

    fun showIdentityFailure()
}
