/*
 * Authenticated network client for the team address book call. It supplies its base class with the
 * service interface and the base URL. findTeamAddressBookList forwards the caller's map unchanged
 * to the Retrofit service. Callers obtain it through NetworkProvider, which keeps a single
 * instance.
 */
package com.quanorio.biz_contact.net

import android.content.Context
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.bean.hide.AppConfig
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork
import com.quanorio.biz_contact.bean.AddressBookListResult
import io.reactivex.Observable

class BizContactNetwork(context: Context) : AuthAbstractNetwork<BizContactApiService>(context) {
    companion object {
        private val TAG = BizContactNetwork::class.java.simpleName
    }

    /**
     * Both services are looked up by route path when the instance is constructed. The cast to a
     * nullable type lets a null lookup result through.
     */
    var userService: UserService? = ARHelper.getService("/user/login/service") as UserService?
    var tokenService: TokenService? = ARHelper.getService("/user/service/token") as TokenService?

    /**
     * BASE_URL，未配置时使用默认地址
     */
    override fun getBaseUrl(): String {
        var baseUrl = "https://quanorio-api.example/"
        // If the config object or its BASE_URL is null, the built-in default stays in place. Any
        // non-null configured value replaces it.
        val appConfig: AppConfig? = AppConfigHelper.appConfig
        val configUrl = appConfig?.BASE_URL
        if (configUrl != null) {
            baseUrl = configUrl
        }
        return baseUrl
    }

    /**
     * 获取团队通讯录列表
     */
    fun findTeamAddressBookList(request: HashMap<String, Any>): Observable<AddressBookListResult> {
        return getApiService().findTeamAddressBookListRequest(request)
    }


    override fun getApiServiceClass(): Class<BizContactApiService> {
        return BizContactApiService::class.java
    }
}
