/*
 * Network client on top of AuthAbstractNetwork that supplies the base URL and the Retrofit
 * interface class, then forwards each call to the service. apiService comes from the base class,
 * and each public method casts it to BizChangeMobileApiService before calling it. The map is
 * passed through unchanged as the request body. The Observable comes back unsubscribed, so the
 * caller chooses the threads and subscribes.
 */
package com.quanorio.biz_change_mobile.net

import android.content.Context
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.bean.SmsSend
import com.quanorio.base_component.bean.bean.change.CheckAccountLogin
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork
import io.reactivex.Observable
import java.util.HashMap

class BizChangeMobileNetwork(context: Context) :
    AuthAbstractNetwork<BizChangeMobileApiService>(context) {

    /**
     * Each service is looked up by route path once, when the network object is built; a null
     * lookup leaves the field null.
     */
    var userService : UserService? = ARHelper.getService("/user/login/service") as UserService?
    var tokenService = ARHelper.getService("/user/service/token") as TokenService?

    companion object {
        private val TAG = BizChangeMobileNetwork::class.java.simpleName
    }
    override fun getBaseUrl(): String {
        // The fixed gateway URL is used when there is no app config or its BASE_URL is null.
        var baseUrl = AppConfigHelper.getAppConfig()?.BASE_URL?: "https://gateway.example/"
        return baseUrl
    }
    override fun getApiServiceClass(): Class<BizChangeMobileApiService> {
        return BizChangeMobileApiService::class.java
    }

    public fun sendSmsCode(map :   HashMap<String, Any>): Observable<SmsSend>{
        return (apiService as BizChangeMobileApiService).sendSms(map)
    }

    public fun fetchCheckAccountInfo(map :   HashMap<String, Any>): Observable<CheckAccountLogin>{
        return (apiService as BizChangeMobileApiService).getCheckAccountInfo(map)
    }

}
