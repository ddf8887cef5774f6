/*
 * Network client for the data hub address request. It supplies the base URL and the
 * BizDataHubApiService interface through the AuthAbstractNetwork hooks, and getDataHubUrl forwards
 * the caller's map unchanged to the service that getApiService() returns. Get the shared instance
 * through BizDataHubNetworkHolder.
 */
package com.quanorio.biz_setting.net

import android.content.Context

import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.bean.Url
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork

import io.reactivex.Observable

import java.util.HashMap

/**
 * 数据中台请求管理
 * */
class BizDataHubNetwork(context: Context) : AuthAbstractNetwork<BizDataHubApiService>(context)  {

    companion object {
        private val TAG = BizDataHubNetwork::class.java.simpleName
    }
    /**
     * 用户信息Service
     */
    var userService: UserService? = null

    /**
     * Token Service
     */
    var tokenService: TokenService? = null

    override fun getBaseUrl(): String {
        // Uses BASE_URL from the app config; if the config or its BASE_URL is null, it falls back
        // to a fixed default address.
        return AppConfigHelper.getAppConfig()?.BASE_URL?:"https://api.service.example/"
    }

    /**
     * 获取数据中台地址
     */
    fun getDataHubUrl(map:HashMap<String, Any>):Observable<Url> {
        return getApiService().getDataHubUrlRequest(map)
    }

    override fun getApiServiceClass(): Class<BizDataHubApiService> {
        return BizDataHubApiService::class.java
    }
}
