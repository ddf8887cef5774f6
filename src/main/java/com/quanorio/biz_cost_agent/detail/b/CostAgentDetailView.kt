/*
 * Callbacks a cost-agent detail screen implements: one for each finished picture upload, a submit
 * result or failure, loaded details, a retract or expiry, the outcome of looking up a bank from
 * the card number, and a phone change.
 */
package com.quanorio.biz_cost_agent.detail.b

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.bean.bean.agent.CostAgentDetailsResponse

/**
 * 代收申请详情 View: the three pictures uploaded in turn, the application submitted or shown, its
 * state changed (retracted, expired, phone changed) and the bank looked up from the card number.
 */
interface CostAgentDetailView : MvpBaseView {

    /** 身份证正面已上传 */
    fun onIdCardFrontUploaded()

    /** 身份证反面已上传 */
    fun onIdCardBackUploaded()

    /** 银行卡正面已上传 */
    fun onBankCardFrontUploaded()

    /** 申请已提交 */
    fun showSubmitResult(response: CostAgentDetailsResponse)

    /** 提交失败 */
    fun onSubmitFailed()

    /** 申请详情 */
    fun showDetails(response: CostAgentDetailsResponse)

    /** 申请已撤回或作废 */
    fun onAgentUpdated()

    /** 卡号查不到银行：清空重输 */
    fun resetBankInput()

    /**
     * Receives the bank name found for the entered card number; when no bank matches,
     * resetBankInput is called instead.
     */
    fun showBankName(bankName: String)

    /** 收款人手机号已修改 */
    fun onPhoneUpdated()
}
