/*
 * Callbacks the presenter uses to show the bank name, clear the card input and show team entries.
 */
package com.quanorio.biz_bank_card.mvp

import com.quanorio.base_component.base.mvp.MvpBaseView

interface BankCardView : MvpBaseView {

    fun showBankName(bankName: String)

    fun clearCardNumber()

    fun showTeamInfo(teamInfo: List<String>)

}
