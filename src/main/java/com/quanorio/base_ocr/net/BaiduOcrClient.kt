package com.quanorio.base_ocr.net

import android.content.Context
import com.quanorio.lib_net.BaseApiClient

class BaiduOcrClient(context: Context) :
    BaseApiClient<BaiduOcrApiService>(context) {

    override fun getApiServiceClass(): Class<BaiduOcrApiService> {
        return BaiduOcrApiService::class.java
    }

    /**
     * Retrofit requires the trailing slash, and service paths resolve against this host.
     */
    override fun getBaseUrl(): String {
        return "https://aip.baidubce.com/"
    }
}
