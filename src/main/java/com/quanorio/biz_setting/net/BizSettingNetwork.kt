/*
 * Network client for the settings screen: logout, account cancellation (query, cancel, preview,
 * sign) and account info. Each method hands its request to the BizSettingApiService proxy from
 * getApiService(). Only logout builds its own body, from the boss token that tokenService
 * supplies; both services are looked up through ARHelper when the client is constructed. Get the
 * shared instance through BizSettingNetworkHolder.
 */
package com.quanorio.biz_setting.net

import android.content.Context

import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork
import com.quanorio.biz_setting.cancellation.CancellationApply
import com.quanorio.biz_setting.cancellation.PreviewCancellationApply

import io.reactivex.Observable

import java.util.HashMap

class BizSettingNetwork(context: Context) : AuthAbstractNetwork<BizSettingApiService>(context) {

    companion object {
        private val TAG = BizSettingNetwork::class.java.simpleName
    }
    /**
     * 用户信息Service
     */
    var userService = ARHelper.getService("/user/login/service") as UserService?

    /**
     * Token Service
     */
    var tokenService = ARHelper.getService("/user/service/token") as TokenService?

    override fun getBaseUrl(): String {
        // Falls back to a fixed default address when the app config or its BASE_URL is null.
        return AppConfigHelper.getAppConfig()?.BASE_URL?:"https://api.service.example/"
    }

    /**
     * 根据boss token退出登录
     */
    fun logout(): Observable<Ok> {
        // The capacity of 2 is only an initial size; the map holds one entry.
        val requestMap = HashMap<String, Any>(2)
        // If the token service lookup returned null or no boss token is held, an empty
        // access_token is sent instead of failing before the request.
        requestMap["access_token"] = tokenService?.getBossToken()?.accessToken ?:""
        return getApiService().logout(requestMap)
    }

    /****
     * 获取账户注销信息
     * ****/
    fun getCancellationApply(): Observable<CancellationApply> {
        return getApiService().getCancellationApply()
    }

    /****
     * 取消注销
     * ****/
    fun cancelCancellationApply(): Observable<Ok> {
        return getApiService().cancelCancellationApply()
    }

    /****
     * 注销协议预览
     * ****/
    fun previewCancellationApply(): Observable<PreviewCancellationApply> {
        return getApiService().previewCancellationApply()
    }

    /****
     * 签署注销协议
     * ****/
    fun signCancellationApply(requestMap: HashMap<String, Any>): Observable<Ok> {
        // The caller builds the signing map, and it goes to the server unchanged.
        return getApiService().signCancellationApply(requestMap)
    }

    /****
     * 获取账户信息
     * ****/
    fun getAccountInfo(requestMap: HashMap<String, Any>): Observable<AccountLogin> {
        return getApiService().getAccountInfo(requestMap)
    }

    override fun getApiServiceClass(): Class<BizSettingApiService> {
        return BizSettingApiService::class.java
    }
}
