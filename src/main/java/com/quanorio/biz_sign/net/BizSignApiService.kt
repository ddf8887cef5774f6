/*
 * Declares the Retrofit endpoints for contract signing and logout. Every method posts its HashMap
 * as the request body to the same "/2.0" path and picks the server operation only through its
 * fixed X-CMD header, so two methods differ just in that header and in the type the reply is
 * parsed into. Each returns an RxJava Observable, which Retrofit leaves idle until a caller
 * subscribes.
 */
package com.quanorio.biz_sign.net

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.biz_sign.contract.ContractListResponse
import com.quanorio.biz_sign.contract.ContractRecordResponse
import com.quanorio.biz_sign.contract.ElectronicContractInfo
import com.quanorio.biz_sign.contract.PromptRecordResponse
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * To add an operation, declare another method with its own X-CMD value; the path stays "/2.0" and
 * the map's keys are not checked here, so the caller must supply whatever the named operation
 * expects.
 */
interface BizSignApiService {

    /**
     * 提交合同签署信息
     */
    @POST("/2.0")
    @Headers("X-CMD: quanorio.contract.contract.worker_contract_effective")
    fun submitArchiveContractSignInfo(@Body params: HashMap<String, Any>): Observable<Ok>

    /**
     * 获取下次租期合同信息
     */
    @POST("/2.0")
    @Headers("X-CMD: quanorio.contract.contract.get_renew_contract_uneffective")
    fun getRenewContractUneffective(@Body params: HashMap<String, Any>): Observable<Ok>

    /**
     * 获取签署合同列表
     */
    @POST("/2.0")
    @Headers("X-CMD: quanorio.contract.contract.get_sign_contract_list")
    fun getSignContractList(@Body params: HashMap<String, Any>): Observable<ContractListResponse>

    /**
     * 获取在职员工合同提醒列表
     */
    @POST("/2.0")
    @Headers("X-CMD: quanorio.contract.contract.gain_contract_prompt")
    fun getGainContractPrompt(@Body params: HashMap<String, Any>): Observable<PromptRecordResponse>

    /**
     * 获取员工续签电子合同
     */
    @POST("/2.0")
    @Headers("X-CMD: quanorio.contract.contract.create_renew_contract")
    fun getCreateRenewContract(@Body params: HashMap<String, Any>): Observable<ContractRecordResponse>

    /**
     * 初始化电子合同
     */
    @POST("/2.0")
    @Headers("X-CMD: quanorio.contract.contract.init_contract")
    fun getElectronicContractInfo(@Body params: HashMap<String, Any>): Observable<ElectronicContractInfo>

    /**
     * 查看电子合同
     */
    @POST("/2.0")
    @Headers("X-CMD: quanorio.contract.contract.get")
    fun getContractInfo(@Body params: HashMap<String, Any>): Observable<ElectronicContractInfo>

    /**
     * 退出登录
     */
    @POST("/2.0")
    @Headers("X-CMD: quanorio.auth.auth.logout")
    fun logout(@Body params: HashMap<String, Any>): Observable<Ok>
}
