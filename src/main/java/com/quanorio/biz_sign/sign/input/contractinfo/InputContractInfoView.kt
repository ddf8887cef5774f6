/*
 * Contract-info screen contract: adds one callback that receives a contract record, possibly null.
 */
package com.quanorio.biz_sign.sign.input.contractinfo

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.bean.bean.sign.ContractInfo

interface InputContractInfoView : MvpBaseView {
    fun showContractInfo(record: ContractInfo?)
}
