/*
 * Authenticated network client for the study module. It names BizStudyApiService as the service
 * type and gives a base URL to AuthAbstractNetwork, and getYunSchoolUrl forwards to the inherited
 * apiService.
 */
package com.quanorio.biz_study.net

import android.content.Context
import com.quanorio.base_component.bean.bean.yunschool.YunSchool
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork
import io.reactivex.Observable

class BizStudyNetwork(context: Context) : AuthAbstractNetwork<BizStudyApiService>(context) {

    companion object {
        private val TAG = BizStudyNetwork::class.java.simpleName
    }

    override fun getApiServiceClass(): Class<BizStudyApiService> {
        return BizStudyApiService::class.java
    }

    override fun getBaseUrl(): String {
        // Falls back to a fixed address when there is no app config or its BASE_URL is null.
        return AppConfigHelper.getAppConfig()?.BASE_URL ?: "https://service-api.example/"
    }

    fun getYunSchoolUrl(): Observable<YunSchool> {
        return apiService.getYunSchoolUrlRequest()
    }
}
