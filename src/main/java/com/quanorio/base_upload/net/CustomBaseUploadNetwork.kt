/*
 * Upload client aimed at a caller-supplied base URL, reached through
 * BaseUploadNetworkProvider.getCustomNetwork. It extends AbstractNetwork rather than the auth
 * variant and reuses BaseUploadApiService.
 */
package com.quanorio.base_upload.net

import android.content.Context

import com.quanorio.base_component.net.interceptor.ResponseInterceptor
import com.quanorio.lib_net.AbstractNetwork
import com.zalnotec.emptybody.EmptyBodyInterceptor

import okhttp3.OkHttpClient

import retrofit2.Retrofit

class CustomBaseUploadNetwork(context: Context, private val baseUrl: String) : AbstractNetwork<BaseUploadApiService>(context) {
    override fun getBaseUrl(): String {
        return baseUrl
    }

    override fun okHttpClientHandler(builder: OkHttpClient.Builder): OkHttpClient {
        return super.okHttpClientHandler(builder)
    }

    override fun retrofitBuilderHandler(builder: Retrofit.Builder): Retrofit.Builder {
        return super.retrofitBuilderHandler(builder)
    }

    override fun okHttpClientBuilderHandler(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Both interceptors are added before the base handler runs, so OkHttp calls
        // EmptyBodyInterceptor before ResponseInterceptor on each request, and in the reverse
        // order on the response.
        builder.addInterceptor(EmptyBodyInterceptor())
        builder.addInterceptor(ResponseInterceptor())
        return super.okHttpClientBuilderHandler(builder)
    }

    override fun getApiServiceClass(): Class<BaseUploadApiService> {
        return BaseUploadApiService::class.java
    }
}
