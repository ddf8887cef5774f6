/*
 * Client for BizChatApiService on the main app host; it adds a logout call. Its base URL is the
 * app config's BASE_URL when present and otherwise a built-in default. Service instances come from
 * getApiService in the auth base class and are cast to BizChatApiService.
 */
package com.quanorio.biz_chat.net

import android.content.Context
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.auth.BossToken
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.hide.AppConfig
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork
import io.reactivex.Observable

class BizChatNetwork(context: Context) :
    AuthAbstractNetwork<BizChatApiService>(context) {
    /**
     * Reads the config on every call; a null config and a null BASE_URL both keep the default.
     */
    override fun getBaseUrl(): String {
        var baseUrl: String = "https://app-api.example/"
        val appConfig: AppConfig? = AppConfigHelper.getAppConfig()
        if (appConfig != null) {
            val configBaseUrl = appConfig.BASE_URL
            if (configBaseUrl != null) {
                baseUrl = configBaseUrl
            }
        }
        return baseUrl
    }

    protected override fun getApiServiceClass(): Class<BizChatApiService> =
        BizChatApiService::class.java


    /**
     * Sends the stored access token; when the token service or the token is missing, access_token
     * is still sent, as an empty string.
     */
    fun logout(): Observable<Ok> {
        val params: HashMap<String, Any?> = HashMap<String, Any?>(2)
        val bossToken: BossToken? = tokenService?.getBossToken()
        params.put("access_token", bossToken?.accessToken ?: "")
        return (getApiService() as BizChatApiService).logout(params)
    }

    companion object {
        private val TAG: String = BizChatNetwork::class.java.getSimpleName()
    }

    var userService: UserService? = null
    var tokenService: TokenService? = null

    /**
     * Both services are looked up by route path and stored as nullable, so callers such as logout
     * must use safe calls.
     */
    init {
        userService = ARHelper.getService("/user/login/service") as UserService?
        tokenService = ARHelper.getService("/user/service/token") as TokenService?
    }
}
