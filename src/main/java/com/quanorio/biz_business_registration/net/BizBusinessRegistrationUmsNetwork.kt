/*
 * A second authenticated network for the same registration API interface, differing from
 * BizBusinessRegistrationNetwork in its base URL, which points at the UMS host from app config. It
 * adds no request methods of its own, so callers use the inherited apiService directly.
 */
package com.quanorio.biz_business_registration.net

import android.content.Context

import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork

class BizBusinessRegistrationUmsNetwork(context: Context) : AuthAbstractNetwork<BizBusinessRegistrationApiService>(context) {

    companion object {
        private val TAG = BizBusinessRegistrationUmsNetwork::class.java.simpleName
    }

    var userService: UserService? = null
    var tokenService: TokenService? = null

    override fun getApiServiceClass(): Class<BizBusinessRegistrationApiService> {
        return BizBusinessRegistrationApiService::class.java
    }

    /**
     * Returns UMS_BASE_URL when both appConfig and that field are non-null, otherwise the fixed
     * UMS address; the !! re-reads the field after the null check.
     */
    override fun getBaseUrl(): String {
        AppConfigHelper.appConfig?.let {
            if(null != it.UMS_BASE_URL) return it.UMS_BASE_URL!!
        }
        return "https://ums-api.company.example/"
    }

    init {
        userService = ARHelper.getService("/user/login/service") as UserService?
        tokenService = ARHelper.getService("/user/service/token") as TokenService?
    }
}
