/*
 * Screen contract that receives one loaded BillBean, alongside the base view calls.
 */
package com.quanorio.biz_wallet.wallet.withdraw.result.detail

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.biz_wallet.bill.BillBean

interface BillDetailView: MvpBaseView {
    fun showBillDetail(bean: BillBean)
}
