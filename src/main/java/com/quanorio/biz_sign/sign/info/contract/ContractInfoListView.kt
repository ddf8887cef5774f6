/*
 * Screen contract for ContractInfoListPresenter. The view receives the contract list, the sign
 * state and the prompt info, which may be null. It also gets empty-state, load-finished and
 * sign-success notifications.
 */
package com.quanorio.biz_sign.sign.info.contract

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.bean.bean.sign.ContractInfo
import com.quanorio.biz_sign.contract.PromptInfo

interface ContractInfoListView : MvpBaseView {
    fun showSignInfo(promptInfo: PromptInfo?)
    fun showContractList(contracts: List<ContractInfo>)
    fun showSignState(state: Boolean)
    fun onListLoadFinished()
    fun showEmptyState()
    fun onSignSuccess()
}
