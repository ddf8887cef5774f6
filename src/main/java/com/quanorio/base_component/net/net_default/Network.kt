/*
 * Gives the app one object for making backend requests, built on AuthAbstractNetwork. Its two
 * overrides supply the base URL and the ApiService class, and it calls the resulting apiService.
 * Most methods pass the caller's map straight through. A few first write a value from the
 * logged-in account into that same map: identity_card_id for the mobile-change calls and
 * quanorio_operator_id for expire, agree and reject. Those writes use !!, so a missing user
 * service, login or field throws NullPointerException on the caller's thread before any Observable
 * is returned. Because the map is changed in place, a caller that reuses it will see the added
 * key.
 */
package com.quanorio.base_component.net.net_default

import android.content.Context

import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.SmsSend
import com.quanorio.base_component.bean.bean.agent.AgentListResponse
import com.quanorio.base_component.bean.bean.agent.CostAgentDetailsResponse
import com.quanorio.base_component.bean.bean.agent.sign.AgentContractInfo
import com.quanorio.base_component.bean.bean.bank.ALBankCardInfo
import com.quanorio.base_component.bean.bean.bank.GainOwnedBank
import com.quanorio.base_component.bean.bean.change.CheckNewMobile
import com.quanorio.base_component.bean.bean.enumeration.Enumeration
import com.quanorio.base_component.bean.bean.login.LoginConfigModel
import com.quanorio.base_component.bean.bean.login.LoginModel
import com.quanorio.base_component.bean.bean.s3.S3Result
import com.quanorio.base_component.bean.bean.team.MyTeamList
import com.quanorio.base_component.bean.bean.uri.GainUri
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.QueryMap
import retrofit2.http.Url

class Network(context: Context) : AuthAbstractNetwork<ApiService>(context) {

    /**
     * Looked up once when the object is built. If ARHelper returns null, the field stays null, and
     * later ?. chains then hit the !! in the methods that add account data.
     */
    var userService = ARHelper.getService("/user/login/service") as UserService?

    override fun getBaseUrl(): String {
        // Uses the literal default when getAppConfig() is null or its BASE_URL is null.
        return AppConfigHelper.getAppConfig()?.BASE_URL ?: "https://api.backend.example/"
    }

    override fun getApiServiceClass(): Class<ApiService> {
        // Tells the superclass which interface to create for apiService.
        return ApiService::class.java
    }

    fun sendSms(map: HashMap<String, Any>): Observable<SmsSend> {
        return apiService.sendSms(map)
    }

    fun login(map: HashMap<String, Any>): Observable<LoginModel> {
        return apiService.login(map)
    }

    fun changeMobile(map: HashMap<String, Any>): Observable<Ok> {
        return apiService.changeMobile(map)
    }

    fun sendVoiceCode(map: HashMap<String, Any>): Observable<SmsSend> {
        return apiService.sendVoiceCode(map)
    }

    fun getCheckNewMobileRequest(map: HashMap<String, Any>): Observable<CheckNewMobile> {
        // Overwrites any identity_card_id the caller put in. For example, a map holding only the
        // new phone number leaves here with two keys. If there is no login or no id, this throws
        // before sending.
        map["identity_card_id"] = userService?.getAccountLogin()?.identityCardId!!
        return apiService.getCheckNewMobileRequest(map)
    }

    fun getChangeMobileRequest(map: HashMap<String, Any>): Observable<Ok> {
        // Same injection as getCheckNewMobileRequest, so the check and the confirm steps send the
        // same identity_card_id.
        map["identity_card_id"] = userService?.getAccountLogin()?.identityCardId!!
        return apiService.getChangeMobileRequest(map)
    }

    fun getLoginConfigsRequest(): Observable<LoginConfigModel> {
        return apiService.getLoginConfigsRequest()
    }

    fun getSimLoginRequest(map: HashMap<String, Any>): Observable<LoginModel> {
        return apiService.getSimLoginRequest(map)
    }


    fun getCostAgentApplyList(map: HashMap<String, Any>): Observable<AgentListResponse> {
        return apiService.getCostAgentApplyList(map)
    }


    /**
     * Chooses the quanorio_boss S3 policy command; getS3Data2 uses the quanorio one.
     */
    fun getS3Data(map: HashMap<String, Any>): Observable<S3Result> {
        return apiService.getS3Data(map)
    }

    fun getS3Data2(map: HashMap<String, Any>): Observable<S3Result> {
        return apiService.getS3Data2(map)
    }

    fun commitCostAgentSubmitRequest(requestMap: java.util.HashMap<String, Any>): Observable<CostAgentDetailsResponse> {
        return apiService.commitCostAgentSubmitRequest(requestMap)
    }

    fun initAgentContractInfoRequest(requestMap: java.util.HashMap<String, Any>): Observable<AgentContractInfo> {
        return apiService.initAgentContractInfoRequest(requestMap)
    }

    fun getAgentContractInfoRequest(requestMap: java.util.HashMap<String, Any>): Observable<AgentContractInfo> {
        return apiService.getAgentContractInfoRequest(requestMap)
    }
    fun submitPrincipalImage(requestMap: java.util.HashMap<String, Any>): Observable<AgentContractInfo> {
        return apiService.submitPrincipalImage(requestMap)
    }

    fun submitTrusteeImage(requestMap: java.util.HashMap<String, Any>): Observable<AgentContractInfo> {
        return apiService.submitTrusteeImage(requestMap)
    }

    fun getCostAgentDetailsRequest(requestMap: java.util.HashMap<String, Any>): Observable<CostAgentDetailsResponse> {
        return apiService.getCostAgentDetailsRequest(requestMap)
    }

    /**
     * 委托人撤回代收申请
     */
    fun retractAgent(map: HashMap<String, Any>): Observable<Ok> {
        // The map is sent as given. Unlike expire, agree and reject, no quanorio_operator_id is added
        // here.
        return apiService.retractAgent(map)
    }

    /**
     * 委托人将代收申请设为失效
     */
    fun expireAgent(map: HashMap<String, Any>): Observable<Ok> {
        // Overwrites any caller-supplied quanorio_operator_id with the logged-in account id. Throws
        // NullPointerException before sending if that id is unavailable.
        map["quanorio_operator_id"] = userService?.getAccountLogin()?.accountId!!
        return apiService.expireAgent(map)
    }

    /**
     * 受托人 同意委托人请求
     */
    fun agreeAgent(map: HashMap<String, Any>): Observable<Ok> {
        // As in expireAgent, any quanorio_operator_id from the caller is replaced with the
        // logged-in accountId, and a missing id throws before the request.
        map["quanorio_operator_id"] = userService?.getAccountLogin()?.accountId!!
        return apiService.agreeAgent(map)
    }

    /**
     * 受托人 拒绝委托人请求
     */
    fun rejectAgent(map: HashMap<String, Any>): Observable<Ok> {
        // Same operator-id injection as agreeAgent, so reject and agree always name the current
        // account as operator.
        map["quanorio_operator_id"] = userService?.getAccountLogin()?.accountId!!
        return apiService.rejectAgent(map)
    }


    fun geTeamListRequest(map: HashMap<String, Any>): Observable<MyTeamList> {
        return apiService.geTeamListRequest(map)
    }

    fun getAllEnumerationRequest(): Observable<Enumeration> {
        return apiService.getAllEnumerationRequest()
    }

    fun gainUris(): Observable<GainUri> {
        return apiService.gainUris()
    }

    /**
     * Retrofit does not read the annotations on these parameters here. The url and request are
     * handed on unchanged, and ApiService.getGainOwnedBank's own annotations decide how they are
     * sent.
     */
    fun getGainOwnedBank(@Url url: String, @QueryMap request: HashMap<String, Any>): Observable<GainOwnedBank> {
        return apiService.getGainOwnedBank(url,request)
    }

    //委托人编辑代收手机号
    fun updateCollectPhone(map: HashMap<String, Any>): Observable<Ok> {
        // Passes the map through unchanged, with no operator id added.
        return apiService.updateCollectPhone(map)
    }

    //受托人modify根据银行卡卡号读取支行名称
    fun getBankCardInfo(map: HashMap<String, Any>): Observable<ALBankCardInfo> {
        // Passes the map through unchanged and returns the ALBankCardInfo the server gives for the
        // card details in it.
        return apiService.getBankCardInfo(map)
    }

    companion object {
        const val TAG = "okhttp"
    }
}
