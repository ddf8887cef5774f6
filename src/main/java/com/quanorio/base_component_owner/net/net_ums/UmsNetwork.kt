/*
 * Supplies the UMS base URL and service interface to the authenticated network base class, which
 * builds the client from them.
 */
package com.quanorio.base_component_owner.net.net_ums

import android.content.Context

import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork

class UmsNetwork(context: Context) : AuthAbstractNetwork<UMSApiService>(context) {

    companion object {
        const val CLIENT_TAG = "okhttp"
    }
    /**
     * Looked up from the router when the object is built. The cast throws if the router does not
     * return a UserService.
     */
    private val userService = ARHelper.getService<Any>("/user/login/service") as UserService

    override fun getBaseUrl(): String {
        // The fixed host is used when there is no app config or UMS_BASE_URL is null.
        return AppConfigHelper.getAppConfig()?.UMS_BASE_URL ?: "https://ums-api.example/"
    }

    override fun getApiServiceClass(): Class<UMSApiService> {
        return UMSApiService::class.java
    }

}
