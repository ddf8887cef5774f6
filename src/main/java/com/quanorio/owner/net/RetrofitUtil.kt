/*
 * Builds the app's APIService: each getAPiService call makes a new Retrofit on
 * EnvironmentConfig.baseUrl with Gson conversion and RxJava2 call adapters, while all of them
 * share one lazily built OkHttpClient.
 */
package com.quanorio.owner.net

import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.net.interceptor.RequestHeaderInterceptor
import com.quanorio.owner.net.interceptor.ResponseHeaderInterceptor
import com.quanorio.owner.net.interceptor.ResponseInterceptor
import com.quanorio.owner.net.service.APIService
import com.quanorio.owner.ui.environment.EnvironmentConfig

import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtil {

    /**
     * Set by the first getOkHttpClient call, so its interceptors and timeouts apply to every
     * service made later.
     */
    private var okHttpClient: OkHttpClient? = null

    private fun getRetrofit(): Retrofit {
        // baseUrl is read each time a service is created, so a service made after it changes uses
        // the new value.
        return Retrofit.Builder()
                .baseUrl(EnvironmentConfig.baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
    }

    fun getAPiService(): APIService {
        return getRetrofit().create(APIService::class.java)
    }

    private fun getOkHttpClient(): OkHttpClient {
        if (okHttpClient == null) {
            // Connects and writes time out after 30 seconds, reads after 60; the request header
            // interceptor is a network interceptor, run by OkHttp for each network attempt, while
            // the two response interceptors run once per call in the order added.
            val builder = OkHttpClient.Builder().retryOnConnectionFailure(true).connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).addNetworkInterceptor(RequestHeaderInterceptor()).addInterceptor(ResponseInterceptor()).addInterceptor(ResponseHeaderInterceptor())
            // RetrofitUrlManager.with receives the builder before build, so its handling becomes
            // part of the shared client.
            okHttpClient = RetrofitUrlManager.getInstance().with(builder).build()
        }
        return okHttpClient!!
    }

    /**
     * 配置Charles抓包
     */
    private fun setCharlesUtil(builder: OkHttpClient.Builder) {
        val utils = HttpsUtils()
        utils.init(OwnerApp.getApplication()!!, null, "aoaosong.crt", null, null, 1)
        val sslParams = utils.sslParams!!
        val sslSocketFactory: SSLSocketFactory = sslParams.sSLSocketFactory!!
        val trustManager: X509TrustManager = sslParams.trustManager!!
        builder.sslSocketFactory(sslSocketFactory, trustManager)
        builder.hostnameVerifier(utils.UnSafeHostnameVerifier())
    }
}
