/*
 * Retrofit endpoints for logout, account cancellation and account info. Every call POSTs to the
 * same /2.0 path, and only the X-CMD header tells the server which operation to run, so each
 * header string has to match the server's command name exactly.
 */
package com.quanorio.biz_setting.net

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.biz_setting.cancellation.CancellationApply
import com.quanorio.biz_setting.cancellation.PreviewCancellationApply

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Cancellation query, cancel and preview send no body, while logout, signing and account info send
 * the caller's map as the request body.
 */
interface BizSettingApiService {

    /**
     * 退出登录
     */
    @Headers("X-CMD: quanorio.auth.auth.logout")
    @POST("/2.0")
    fun logout(@Body requestMap: HashMap<String, Any>): Observable<Ok>

    /****
     * 获取账户注销信息
     * ****/
    @Headers("X-CMD: quanorio.account.account.get_cancellation_apply")
    @POST("/2.0")
    fun getCancellationApply(): Observable<CancellationApply>

    /****
     * 取消注销
     * ****/
    @Headers("X-CMD: quanorio.account.account.cancel_cancellation_apply")
    @POST("/2.0")
    fun cancelCancellationApply(): Observable<Ok>

    /****
     * 注销协议预览
     * ****/
    @Headers("X-CMD: quanorio.account.account.preview_cancellation_apply")
    @POST("/2.0")
    fun previewCancellationApply(): Observable<PreviewCancellationApply>

    /****
     * 签署注销协议
     * ****/
    @Headers("X-CMD: quanorio.account.account.sign_cancellation_apply")
    @POST("/2.0")
    fun signCancellationApply(@Body requestMap: HashMap<String, Any>): Observable<Ok>

    /****
     * 获取账户信息
     * ****/
    @Headers("X-CMD: quanorio.account.account.get")
    @POST("/2.0")
    fun getAccountInfo(@Body requestMap: HashMap<String, Any>): Observable<AccountLogin>

}
