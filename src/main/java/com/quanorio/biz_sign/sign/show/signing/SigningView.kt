/*
 * Callbacks the signing presenter uses to show contract data, report failure and close the page.
 */
package com.quanorio.biz_sign.sign.show.signing

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.biz_sign.contract.ElectronicContractInfo

interface SigningView : MvpBaseView {
    fun showSignInfo(electronicContractInfo: ElectronicContractInfo)
    fun onLoadFailed()
    fun closePage()
}
