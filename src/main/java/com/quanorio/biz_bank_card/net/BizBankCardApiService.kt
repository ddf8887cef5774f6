/*
 * Declares the Retrofit calls of the bank card module, each returning an RxJava Observable of one
 * parsed response. The three POST calls share the path /2.0 and differ only by their X-CMD header,
 * with request fields sent as a map body. The GET call instead takes a full URL and a query map
 * from the caller.
 */
package com.quanorio.biz_bank_card.net

import com.quanorio.base_component.bean.bean.bank.ALBankCardInfo
import com.quanorio.base_component.bean.bean.bank.GainOwnedBank
import com.quanorio.base_component.bean.bean.uri.GainUri
import com.quanorio.biz_bank_card.bean.BankCardUpdateResult

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface BizBankCardApiService {
    @POST("/2.0")
    @Headers("X-CMD: quanorio.tool.tool.gain_uris")
    fun gainUris(): Observable<GainUri>

    @POST("/2.0")
    @Headers("X-CMD: quanorio.tool.tool.get_bank_card_info")
    fun getBankCardInfo(@Body request: HashMap<String, Any?>): Observable<ALBankCardInfo>

    @GET
    fun getGainOwnedBank(
        @Url url: String,
        @QueryMap request: HashMap<String, Any?>
    ): Observable<GainOwnedBank>

    @POST("/2.0")
    @Headers("X-CMD: quanorio.account.account.update_bank_info")
    fun updateBankCardInfo(@Body request: HashMap<String, Any?>): Observable<BankCardUpdateResult>
}
