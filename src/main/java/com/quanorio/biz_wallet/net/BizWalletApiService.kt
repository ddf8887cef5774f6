/*
 * Declares the Retrofit endpoints for binding a WeChat account, withdrawing to WeChat, listing
 * bills and fetching one bill. Every call posts a map as the request body to the same path, and
 * the X-CMD header selects which backend command runs. Results arrive as RxJava Observables.
 */
package com.quanorio.biz_wallet.net

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.wechat.WechatBindResult
import com.quanorio.biz_wallet.bill.BillBean
import com.quanorio.biz_wallet.bill.BillListResponse

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BizWalletApiService {
    @Headers("X-CMD: quanorio.account.wechat_account.bind")
    @POST("/2.0")
    fun getWechatBindRequest(@Body map: HashMap<String, Any?>): Observable<WechatBindResult>

    @Headers("X-CMD: quanorio.wallet.wallet.wechat_withdraw")
    @POST("/2.0")
    fun getWechatWithdrawRequest(@Body map: HashMap<String, Any>): Observable<Ok>

    @Headers("X-CMD: quanorio.wallet.billing.find")
    @POST("/2.0")
    fun getWallBillingListRequest(@Body map: HashMap<String, Any>): Observable<BillListResponse>

    @Headers("X-CMD: quanorio.wallet.billing.get")
    @POST("/2.0")
    fun getBillDetailRequest(@Body map: HashMap<String, Any>): Observable<BillBean>
}
