/*
 * Builds the authenticated Retrofit client for upload requests, using the configured base URL and
 * an OkHttp client passed through RetrofitUrlManager. Each fetch method passes its parameter map
 * straight to BaseUploadApiService and returns the Observable unchanged, so callers subscribe and
 * handle errors themselves.
 */
package com.quanorio.base_upload.net

import android.content.Context

import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.auth.AuthAbstractNetwork
import com.quanorio.base_upload.result.QiniuUploadToken2
import com.quanorio.base_upload.result.S3Result2

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.OkHttpClient

class BaseUploadNetwork(context: Context) : AuthAbstractNetwork<BaseUploadApiService>(context) {
    companion object {
        private val TAG = BaseUploadNetwork::class.java.simpleName
    }

    /**
     * Both services are looked up once per instance through the router. The nullable cast yields
     * null when nothing comes back for the path, so callers must null-check.
     */
    var userService =
        ARHelper.getService("/user/login/service") as UserService? //用户模块提供的服务

    var tokenService =
        ARHelper.getService("/user/service/token") as TokenService? //用户模块提供的TOKEN服务

    override fun getBaseUrl(): String {
        // Falls back to the fixed URL when either the app config or its BASE_URL is null.
        return AppConfigHelper.getAppConfig()?.BASE_URL ?: "https://api.service.example/"
    }

    override fun okHttpClientHandler(builder: OkHttpClient.Builder): OkHttpClient {
        // RetrofitUrlManager wraps the builder so that a request's host can be replaced at runtime
        // instead of staying fixed to getBaseUrl.
        return RetrofitUrlManager.getInstance().with(builder).build()
    }

    override fun getApiServiceClass(): Class<BaseUploadApiService> =
        BaseUploadApiService::class.java

    fun fetchDefaultS3Data(params: HashMap<String, Any>): Observable<S3Result2> =
        getApiService().getDefaultS3Data(params)

    fun fetchProxyS3Data(params: HashMap<String, Any>): Observable<S3Result2> =
        getApiService().getProxyS3Data(params)

    fun fetchQiNiuToken(params: HashMap<String, Any>): Observable<QiniuUploadToken2> =
        getApiService().getQiNiuToken(params)

}
