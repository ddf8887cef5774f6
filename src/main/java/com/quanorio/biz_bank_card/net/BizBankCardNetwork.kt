/*
 * Builds the bank card module's authenticated Retrofit client on top of AuthAbstractNetwork and
 * exposes one pass-through method per call in BizBankCardApiService. The base class uses
 * getApiServiceClass, getBaseUrl and okHttpClientHandler to create the service that getApiService
 * returns. Each public method simply forwards its arguments to that service and hands back the
 * Observable for the caller to subscribe.
 */
package com.quanorio.biz_bank_card.net

import android.content.Context

import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.bean.bank.ALBankCardInfo
import com.quanorio.base_component.bean.bean.bank.GainOwnedBank
import com.quanorio.base_component.bean.bean.uri.GainUri
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork
import com.quanorio.biz_bank_card.bean.BankCardUpdateResult

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.OkHttpClient

import retrofit2.http.Body
import retrofit2.http.QueryMap
import retrofit2.http.Url

class BizBankCardNetwork(context: Context) :
    AuthAbstractNetwork<BizBankCardApiService>(context) {

    companion object {
        private val TAG = BizBankCardNetwork::class.java.simpleName
    }

    /**
     * Both services are looked up through ARHelper once per instance and cast to nullable types,
     * so either can be null.
     */
    var userService = ARHelper.getService("/user/login/service") as UserService?
    var tokenService = ARHelper.getService("/user/service/token") as TokenService?

    override fun getApiServiceClass() = BizBankCardApiService::class.java

    /**
     * Falls back to a fixed default when the app config or its BASE_URL is null.
     */
    override fun getBaseUrl() = AppConfigHelper.getAppConfig()?.BASE_URL ?: "https://api.example/"

    override fun okHttpClientHandler(builder: OkHttpClient.Builder): OkHttpClient {
        // Passes the builder through RetrofitUrlManager, so the built client carries that
        // library's URL handling instead of coming from a plain builder.build().
        return RetrofitUrlManager.getInstance().with(builder).build()
    }

    fun getGainUris(): Observable<GainUri> {
        return getApiService().gainUris()
    }

    fun getGainOwnedBank(@Url url: String, @QueryMap param: HashMap<String, Any?>): Observable<GainOwnedBank> {
        return getApiService().getGainOwnedBank(url, param)
    }

    fun getBankCardInfo(request: HashMap<String, Any?>): Observable<ALBankCardInfo> {
        return getApiService().getBankCardInfo(request)
    }

    // 更新银行卡
    fun updateBankCardInfo(@Body bankCardMap: HashMap<String, Any?>): Observable<BankCardUpdateResult> {
        return getApiService().updateBankCardInfo(bankCardMap)
    }
}
