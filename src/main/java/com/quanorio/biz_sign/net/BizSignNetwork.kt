/*
 * Builds network calls for contract signing on top of AuthAbstractNetwork, which is handed
 * BizSignApiService through getApiServiceClass and a host through getBaseUrl and exposes the
 * result as apiService. Each public method passes its request map unchanged to the interface
 * method of the same name and returns that Observable as is, so no request is sent, and no thread
 * is chosen, until the caller subscribes.
 */
package com.quanorio.biz_sign.net

import android.content.Context
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork
import com.quanorio.biz_sign.contract.ContractListResponse
import com.quanorio.biz_sign.contract.ContractRecordResponse
import com.quanorio.biz_sign.contract.ElectronicContractInfo
import com.quanorio.biz_sign.contract.PromptRecordResponse
import io.reactivex.Observable
import java.util.HashMap

/** desc: 合同签署网络请求类
 */
class BizSignNetwork(context: Context) : AuthAbstractNetwork<BizSignApiService>(context) {

    var tokenService: TokenService? = null

    var userService: UserService? = null

    /**
     * Looks both services up by router path; a null result leaves the field null, while an object
     * of another type would make the cast throw.
     */
    init {
        userService = ARHelper.getService("/user/login/service") as UserService?
        tokenService = ARHelper.getService("/user/service/token") as TokenService?
    }

    override fun getApiServiceClass(): Class<BizSignApiService> {
        return BizSignApiService::class.java
    }

    override fun getBaseUrl(): String {
        // Falls back to a fixed host when appConfig or its BASE_URL is null.
        return AppConfigHelper.appConfig?.BASE_URL ?: "https://api.example/"
    }

    /**
     * 提交合同签署信息
     *
     * @param requestMap 请求参数
     */
    fun submitArchiveContractSignInfo(requestMap: HashMap<String, Any>): Observable<Ok> {
        // Returns the request without running it; subscribing is what posts the map.
        return apiService.submitArchiveContractSignInfo(requestMap)

    }

    /**
     * 获取签署合同列表
     *
     * @param requestMap 请求参数
     */
    fun getSignContractList(requestMap: HashMap<String, Any>): Observable<ContractListResponse> {
        return apiService.getSignContractList(requestMap)
    }

    /**
     * 获取下次租期合同信息
     *
     * @param requestMap 请求参数
     */
    fun getRenewContractUneffective(requestMap: HashMap<String, Any>): Observable<Ok> {
        return apiService.getRenewContractUneffective(requestMap)
    }

    /**
     * 获取在职员工合同提醒列表
     *
     * @param requestMap 请求参数
     */
    fun getGainContractPrompt(requestMap: HashMap<String, Any>): Observable<PromptRecordResponse> {
        return apiService.getGainContractPrompt(requestMap)
    }

    /**
     * 获取员工续签电子合同
     *
     * @param requestMap 请求参数
     */
    fun getCreateRenewContract(requestMap: HashMap<String, Any>): Observable<ContractRecordResponse> {
        return apiService.getCreateRenewContract(requestMap)
    }

    /**
     * 初始化电子合同
     *
     * @param requestMap 请求参数
     */
    fun getElectronicContractInfo(requestMap: HashMap<String, Any>): Observable<ElectronicContractInfo> {
        return apiService.getElectronicContractInfo(requestMap)
    }

    /**
     * 查看电子合同
     *
     * @param requestMap 请求参数
     */
    fun getContractInfo(requestMap: HashMap<String, Any>): Observable<ElectronicContractInfo> {
        return apiService.getContractInfo(requestMap)
    }

    companion object {
        /**
         * TAG
         */
        private val TAG = BizSignNetwork::class.java.simpleName
    }

}
