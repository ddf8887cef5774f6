package com.quanorio.base_ocr.net

import android.content.Context
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.lib_net.BaseApiClient

class BaiduOcrClient(context: Context) :
    BaseApiClient<BaiduOcrApiService>(context) {

    override fun getApiServiceClass(): Class<BaiduOcrApiService> {
        return BaiduOcrApiService::class.java
    }

    /**
     * Retrofit requires the trailing slash, and service paths resolve against this host (the
     * environment setting ocr_base_url, else Baidu's).
     */
    override fun getBaseUrl(): String {
        return AppConfigHelper.getAppConfig()?.OCR_BASE_URL ?: "https://aip.baidubce.com/"
    }
}
