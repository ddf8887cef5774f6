/*
 * Builds on BaseAbstractNetwork so every client adds an AuthorizationInterceptor first and then,
 * through super, the ResponseInterceptor. Because OkHttp runs interceptors in the order they are
 * added, the response side sees the already signed request.
 */
package com.quanorio.base_component.net.auth

import android.content.Context
import com.quanorio.base_component.net.interceptor.AuthorizationInterceptor
import okhttp3.OkHttpClient

/**
 * boss的请求都要加X-APP的头，所以放到这里
 */
abstract class AuthAbstractNetwork<T>(context: Context) : BaseAbstractNetwork<T>(context) {

    /**
     * The getter makes a new AuthorizationInterceptor on each read, so each builder pass gets its
     * own instance and its own token service lookup.
     */
    private val authInterceptor: AuthorizationInterceptor
        get() = AuthorizationInterceptor(context)

    override fun okHttpClientBuilderHandler(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.addInterceptor(authInterceptor)
        return super.okHttpClientBuilderHandler(builder)
    }

}
