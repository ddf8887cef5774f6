/*
 * Adds a ResponseInterceptor to the OkHttp builder and then hands the builder on to BaseNetwork's
 * handler. Subclasses that add their own interceptors before calling super get theirs placed ahead
 * of it.
 */
package com.quanorio.base_component.net.auth

import android.content.Context
import com.quanorio.base_component.net.interceptor.ResponseInterceptor
import com.quanorio.lib_net.BaseNetwork
import okhttp3.OkHttpClient

abstract class BaseAbstractNetwork<T>(context: Context) : BaseNetwork<T>(context) {

    private fun getResponseInterceptor(): ResponseInterceptor {
        return ResponseInterceptor()
    }

    override fun okHttpClientBuilderHandler(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.addInterceptor(getResponseInterceptor())
        return super.okHttpClientBuilderHandler(builder)
    }
}
