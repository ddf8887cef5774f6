/*
 * Gives the real-name screens a network client for BizRealNameApiService, built on
 * AuthAbstractNetwork. The two overrides feed the base class: getBaseUrl picks the host and
 * getApiServiceClass picks the interface. Each wrapper hands back the service's Observable
 * untouched, so threading, error handling and subscription are left to AuthAbstractNetwork and to
 * the caller. NetworkHolder keeps one shared instance of this client.
 */
package com.quanorio.biz_real_name.net

import android.content.Context
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.individual.IndividualStateResult
import com.quanorio.base_component.bean.bean.personal.IdentityInfo
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork
import com.quanorio.biz_real_name.bean.AccountLoginResult
import io.reactivex.Observable

class BizRealNameNetwork(context: Context) :
    AuthAbstractNetwork<BizRealNameApiService>(context) {
    /**
     * Starts from the default host and replaces it only when both the app config and its BASE_URL
     * are non-null. A non-null but empty BASE_URL still replaces the default, because only null is
     * checked.
     */
    override fun getBaseUrl(): String {
        var baseUrl = "https://api.example/"
        val appConfig = AppConfigHelper.getAppConfig()
        if (appConfig != null) {
            val tempUrl: String? = appConfig.BASE_URL
            if (tempUrl != null) {
                baseUrl = tempUrl
            }
        }
        return baseUrl
    }

    /**
     * Each method forwards the request map unchanged to the service call of the same name.
     * apiService comes from AuthAbstractNetwork, which builds it from the class returned by
     * getApiServiceClass.
     */
    fun updateAccountInfo(requestMap: HashMap<String, Any>): Observable<AccountLoginResult> {
        return apiService.updateAccountInfo(requestMap)
    }

    fun checkFaceAndRegister(requestMap: HashMap<String, Any>): Observable<AccountLoginResult> {
        return apiService.checkFaceAndRegister(requestMap)
    }

    fun afreshFaceRecognition(requestMap: HashMap<String, Any>): Observable<Ok> {
        return apiService.afreshFaceRecognition(requestMap)
    }

    fun getIdcardChangeLastTask(requestMap: HashMap<String, Any>): Observable<IdentityInfo> {
        return apiService.getIdcardChangeLastTask(requestMap)
    }

    fun getAccountInfo(requestMap: HashMap<String, Any>): Observable<AccountLogin> {
        return apiService.getAccountInfo(requestMap)
    }

    fun updateIdentityName(requestMap: HashMap<String, Any>): Observable<Ok> {
        return apiService.updateIdentityName(requestMap)
    }

    fun updateIdCardNumber(requestMap: HashMap<String, Any>): Observable<Ok> {
        return apiService.updateIdCardNumber(requestMap)
    }

    fun uploadAvailableIdCard(requestMap: HashMap<String, Any>): Observable<Ok> {
        return apiService.uploadAvailableIdCard(requestMap)
    }

    fun invalidTemporaryIdCard(requestMap: HashMap<String, Any>): Observable<Ok> {
        return apiService.invalidTemporaryIdCard(requestMap)
    }

    fun updateIdentityCreate(requestMap: HashMap<String, Any>): Observable<Ok> {
        return apiService.updateIdentityCreate(requestMap)
    }

    /**
     * Forwards to getIndividualStateRequest, the one wrapper whose name differs from its service
     * method.
     */
    fun getIndividualState(requestMap: HashMap<String, Any>): Observable<IndividualStateResult> {
        return apiService.getIndividualStateRequest(requestMap)
    }

    /**
     * The base class uses this class object to create apiService, so it must name the same
     * interface as the type parameter.
     */
    override fun getApiServiceClass(): Class<BizRealNameApiService> {
        return BizRealNameApiService::class.java
    }

    companion object {
        private val TAG: String = BizRealNameNetwork::class.java.simpleName
    }
}
