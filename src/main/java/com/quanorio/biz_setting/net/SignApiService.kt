/*
 * One shared instance that forwards each call unchanged to the BizSignNetwork handed out by
 * BizSignNetworkHolder. Screens subscribe to the returned Observable and handle results and errors
 * themselves.
 */
package com.quanorio.biz_setting.net

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.biz_sign.contract.ContractListResponse
import com.quanorio.biz_sign.contract.ContractRecordResponse
import com.quanorio.biz_sign.contract.PromptRecordResponse
import io.reactivex.Observable
import java.util.HashMap

/**
 * The contract calls of the signature and contract-list screens, by what they do, over the one
 * BizSignNetwork of BizSignNetworkHolder.
 */
class SignApiService private constructor() {

    /**
     * This is a getter, not a stored value: every call asks the holder again and uses whatever
     * network it currently returns.
     */
    private val network get() = BizSignNetworkHolder.getBizSignNetwork()

    /** Signs the contract with the handwritten signature (worker_contract_effective). */
    fun submitArchiveContractSignInfo(params: HashMap<String, Any>): Observable<Ok> = network.submitArchiveContractSignInfo(params)

    /**
     * Fetches the contract list for the given params, passed straight through to
     * getSignContractList.
     */
    fun fetchContractList(params: HashMap<String, Any>): Observable<ContractListResponse> = network.getSignContractList(params)

    /** Whether a renewal contract waits to take effect (get_renew_contract_uneffective). */
    fun fetchSignState(params: HashMap<String, Any>): Observable<Ok> = network.getRenewContractUneffective(params)

    /** The contract reminder (gain_contract_prompt). */
    fun fetchSignInfo(params: HashMap<String, Any>): Observable<PromptRecordResponse> = network.getGainContractPrompt(params)

    /** Creates the renewal contract (create_renew_contract). */
    fun fetchSignResult(params: HashMap<String, Any>): Observable<ContractRecordResponse> = network.getCreateRenewContract(params)

    companion object {
        // Created when the companion initializes; the private constructor makes getInstance the
        // only way to reach it.
        private val instance = SignApiService()

        @JvmStatic
        fun getInstance(): SignApiService = instance
    }
}
