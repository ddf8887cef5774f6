/*
 * Declares the backend calls as a Retrofit interface; Network supplies the base URL and delegates
 * each of its methods here. Most methods POST to the same "/2.0" path and differ only in their
 * X-CMD header, which names the server command, while the caller's HashMap becomes the request
 * body. Results come back as RxJava Observables, so no request runs until something subscribes.
 * The exceptions are getGainOwnedBank, which does a GET to a caller-given URL with the map turned
 * into query parameters, and the three listRepos variants, which GET one relative path.
 */
package com.quanorio.base_component.net.net_default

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
import com.quanorio.lib_base.base_lib.net.sample.GithubApiService.Repo

import io.reactivex.Observable
import io.reactivex.Flowable

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Every relative path here resolves against the base URL of the Retrofit instance that builds this
 * interface. Adding a command means a new X-CMD value on "/2.0", not a new path.
 */
interface ApiService {

    //获取登录配置 入参为空
    @Headers("X-CMD: quanorio.tool.tool.get_configs")
    @POST("/2.0")
    fun getLoginConfigsRequest(): Observable<LoginConfigModel>

    //获取短信验证码
    @Headers("X-CMD: quanorio.auth.auth.send_verify_code")
    @POST("/2.0")
    fun sendSms(@Body map: HashMap<String, Any>): Observable<SmsSend>

    /**
     * Sends the map unchanged and gets the same LoginModel as login; only the X-CMD command
     * differs.
     */
    @Headers("X-CMD: quanorio.auth.auth.sim_login")
    @POST("/2.0")
    fun getSimLoginRequest(@Body map: HashMap<String, Any>): Observable<LoginModel>

    //短信登录
    @Headers("X-CMD: quanorio.auth.auth.login")
    @POST("/2.0")
    fun login(@Body map: HashMap<String, Any>): Observable<LoginModel>

    //校验验证码
    @Headers("X-CMD: quanorio.auth.auth.verify_verify_code")
    @POST("/2.0")
    fun changeMobile(@Body map: HashMap<String, Any>): Observable<Ok>

    //获取语音验证码
    @Headers("X-CMD: quanorio.auth.auth.send_verify_code")
    @POST("/2.0")
    fun sendVoiceCode(@Body map: HashMap<String, Any>): Observable<SmsSend>

    //修改手机号 校验账号信息
    @Headers("X-CMD: quanorio.account.account.check_account_info")
    @POST("/2.0")
    fun getCheckNewMobileRequest(@Body map: HashMap<String, Any>): Observable<CheckNewMobile>

    //修改手机号 确认修改
    @Headers("X-CMD: quanorio.account.account.update_phone")
    @POST("/2.0")
    fun getChangeMobileRequest(@Body map: HashMap<String, Any>): Observable<Ok>

    /**
     * The collect_apply commands (find, upgrade, get, retract, expire, agree, reject,
     * update_collect_phone) all share the quanorio_boss namespace, unlike the quanorio.* auth and
     * tool commands.
     */
    @Headers("X-CMD: quanorio_boss.staff.collect_apply.find")
    @POST("/2.0")
    fun getCostAgentApplyList(@Body map: HashMap<String, Any>): Observable<AgentListResponse>

    /**
     * Issues the S3 policy under the quanorio_boss command namespace. getS3Data2 returns the same
     * S3Result shape from the quanorio namespace; the two differ only in the X-CMD value.
     */
    @Headers("X-CMD: quanorio_boss.tool.tool.get_s3_policy")
    @POST("/2.0")
    fun getS3Data(@Body map: HashMap<String, Any>): Observable<S3Result>

    @Headers("X-CMD: quanorio.tool.tool.get_s3_policy")
    @POST("/2.0")
    fun getS3Data2(@Body map: HashMap<String, Any>): Observable<S3Result>

    /**
     * The upgrade command returns a CostAgentDetailsResponse, the same type as the get-details
     * command.
     */
    @Headers("X-CMD: quanorio_boss.staff.collect_apply.upgrade")
    @POST("/2.0")
    fun commitCostAgentSubmitRequest(@Body map: HashMap<String, Any>): Observable<CostAgentDetailsResponse>

    //初始化合同/返回合同信息
    @Headers("X-CMD: quanorio_boss.staff.mandate.init")
    @POST("/2.0")
    fun initAgentContractInfoRequest(@Body map: HashMap<String, Any>): Observable<AgentContractInfo>

    //获取合同信息
    @Headers("X-CMD: quanorio_boss.staff.mandate.get")
    @POST("/2.0")
    fun getAgentContractInfoRequest(@Body map: HashMap<String, Any>): Observable<AgentContractInfo>

    //委托人签名上传
    @Headers("X-CMD: quanorio_boss.staff.mandate.principal_sign")
    @POST("/2.0")
    fun submitPrincipalImage(@Body map: HashMap<String, Any>): Observable<AgentContractInfo>


    //受托人签名上传
    @Headers("X-CMD: quanorio_boss.staff.mandate.trustee_sign")
    @POST("/2.0")
    fun submitTrusteeImage(@Body map: HashMap<String, Any>): Observable<AgentContractInfo>

    // 委托人获取详情
    @Headers("X-CMD: quanorio_boss.staff.collect_apply.get")
    @POST("/2.0")
    fun getCostAgentDetailsRequest(@Body map: HashMap<String, Any>): Observable<CostAgentDetailsResponse>

    // 委托人撤回代收申请
    @Headers("X-CMD: quanorio_boss.staff.collect_apply.retract")
    @POST("/2.0")
    fun retractAgent(@Body map: HashMap<String, Any>): Observable<Ok>

    // 委托人设为失效
    @Headers("X-CMD: quanorio_boss.staff.collect_apply.expire")
    @POST("/2.0")
    fun expireAgent(@Body map: HashMap<String, Any>): Observable<Ok>


    // 受托人同意
    @Headers("X-CMD: quanorio_boss.staff.collect_apply.agree")
    @POST("/2.0")
    fun agreeAgent(@Body map: HashMap<String, Any>): Observable<Ok>

    // 受托人拒绝
    @Headers("X-CMD: quanorio_boss.staff.collect_apply.reject")
    @POST("/2.0")
    fun rejectAgent(@Body map: HashMap<String, Any>): Observable<Ok>


    /**
     * Sends the caller's map unchanged and gets a MyTeamList back.
     */
    @Headers("X-CMD: quanorio.team.team.merchant_team_find")
    @POST("/2.0")
    fun geTeamListRequest(@Body map: HashMap<String, Any>): Observable<MyTeamList>


    @Headers("X-CMD: quanorio.utils.enumeration.gain_all_enumeration")
    @POST("/2.0")
    fun getAllEnumerationRequest(): Observable<Enumeration>

    /**
     * Confirms a worker contract through the contract namespace and expects only an Ok result.
     */
    @Headers("X-CMD: quanorio.contract.contract.worker_contract_effective")
    @POST("/2.0")
    fun submitArchiveContractSignInfo(@Body map: HashMap<String, Any>): Observable<Ok>

    @Headers("X-CMD: quanorio.tool.tool.gain_uris")
    @POST("/2.0")
    fun gainUris(): Observable<GainUri>

    @GET("")
    fun getGainOwnedBank(@Url url: String, @QueryMap request: HashMap<String, Any>): Observable<GainOwnedBank>

    //委托人编辑代收手机号
    @Headers("X-CMD: quanorio_boss.staff.collect_apply.update_collect_phone")
    @POST("/2.0")
    fun updateCollectPhone(@Body map: HashMap<String, Any>): Observable<Ok>

    //受托人modify根据银行卡卡号读取支行名称
    @Headers("X-CMD: quanorio.tool.tool.get_bank_card_info")
    @POST("/2.0")
    fun getBankCardInfo(@Body map: HashMap<String, Any>): Observable<ALBankCardInfo>

    @GET("users/{user}/repos")
    fun listRepos(@Path("user") user: String): Flowable<List<Repo>>

    /**
     * This is the Observable form, matching the Observable return type of the command methods
     * above.
     */
    @GET("users/{user}/repos")
    fun listRepos2(@Path("user") user: String): Observable<List<Repo>>

    /**
     * This returns a plain Retrofit Call, run with execute() or enqueue() and not through RxJava.
     */
    @GET("users/{user}/repos")
    fun listRepos3(@Path("user") user: String): Call<List<Repo>>


}
