/*
 * Wraps the registration API in methods that build each request map and return the service's
 * Observable unchanged. The service is the apiService exposed by AuthAbstractNetwork, and this
 * class supplies its interface class and base URL through the overrides. User and token services
 * are looked up by route path each time an instance is created.
 */
package com.quanorio.biz_business_registration.net

import android.content.Context

import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.bean.individual.IndividualRegisterResult
import com.quanorio.base_component.bean.bean.individual.IndividualStateResult
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork
import com.quanorio.biz_business_registration.a.AuthenticationResult
import com.quanorio.biz_business_registration.a.SignResult

import io.reactivex.Observable

class BizBusinessRegistrationNetwork(context: Context) : AuthAbstractNetwork<BizBusinessRegistrationApiService>(context) {

    companion object {
        private val TAG = BizBusinessRegistrationNetwork::class.java.simpleName
    }

    var userService: UserService? = null
    var tokenService: TokenService? = null

    override fun getApiServiceClass(): Class<BizBusinessRegistrationApiService> {
        return BizBusinessRegistrationApiService::class.java
    }

    /**
     * Falls back to the fixed address when appConfig is null or its BASE_URL is null.
     */
    override fun getBaseUrl(): String =
            AppConfigHelper.appConfig?.BASE_URL ?: "https://api.company.example/"

    /**
     * Runs after the property initializers, so these lookups overwrite the null defaults. A null
     * lookup result stays null, but a service of another type fails the cast with an exception.
     */
    init {
        userService = ARHelper.getService("/user/login/service") as UserService?
        tokenService = ARHelper.getService("/user/service/token") as TokenService?
    }

    /**
     * Sends only team_id; for example, teamId "42" gives the body {team_id=42}.
     */
    fun getIndividualState(teamId: String): Observable<IndividualStateResult> {
        val map = HashMap<String, Any?>(1)
        map.put("team_id", teamId)
        return apiService.getIndividualStateResultRequest(map)
    }

    /**
     * Passes the caller's map through as it is, so the caller chooses every key.
     */
    fun registerIndividual(map: HashMap<String, Any?>): Observable<IndividualRegisterResult> =
            apiService.registerIndividualRequest(map)

    /**
     * Sends both keys together; for example, ("42", 1) gives {team_id=42, entrust_source=1}.
     */
    fun getTaxRegister(teamId: String, entrustSource: Int): Observable<AuthenticationResult> {
        val map = HashMap<String, Any?>(1)
        map["team_id"] = teamId
        map["entrust_source"] = entrustSource
        return apiService.getTaxRegisterRequest(map)
    }

    fun getSign(): Observable<SignResult> {
        return apiService.getSignRequest()
    }
}
