/*
 * Contract the presenter calls to hand a loaded bill to its screen.
 */
package com.quanorio.biz_wallet.wallet.bill.detail.mvp

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.biz_wallet.bill.BillBean

interface BillDetailView : MvpBaseView {
    fun showBillDetail(data: BillBean)
}
