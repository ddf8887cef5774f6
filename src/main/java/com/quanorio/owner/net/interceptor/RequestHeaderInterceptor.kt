/*
 * OkHttp interceptor that signs every outgoing request. It picks a key pair from the X-CMD header:
 * the UMS access-token keys when X-CMD contains "ums.", otherwise the environment keys. It then
 * adds an app-key header, a message id built from a random UUID and the current time, and an
 * HMAC-MD5 auth header. POST requests also get a JSON content type, and every request gets
 * no-cache and a User-Agent built from the app version.
 */
package com.quanorio.owner.net.interceptor

import android.text.TextUtils
import com.lordebex.util.AppUtils
import com.lordebex.util.HmacMD5Util
import com.quanorio.base_component.util.TextHelper
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.net.NetConstants
import com.quanorio.owner.ui.environment.EnvironmentConfig
import java.io.IOException
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RequestHeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestType = checkRequestType(originalRequest)
        val builder = getHeaderBySign(originalRequest.newBuilder(), requestType)

        // Content-Type is set only for POST, so GET and other requests keep whatever the original
        // request carried.
        if (NetConstants.RequestMethod.POST == originalRequest.method) {
            getHeaderByContentType(builder)
        }
        builder.header("Cache-Control", "no-cache")
        // addHeader appends rather than replaces, so any User-Agent already on the request is kept
        // next to this one.
        builder.addHeader("User-Agent", userAgent)

        return chain.proceed(builder.build())
    }

    private val userAgent: String
        get() = AppUtils.getAppVersionName(OwnerApp.getApplication()) + " " + System.getProperty("http.agent")

    /**
     * The signed values share one UUID and one timestamp, which appear both in X-MSG-ID and inside
     * the HMAC input, so the two headers always match.
     */
    private fun getHeaderBySign(builder: Request.Builder, requestType: Int): Request.Builder {
        var connection: String = ""
        var secret: String = ""

        when (requestType) {
            // UMS requests are signed with the keys of the UMS access token
            1003 -> {
                connection = TextHelper.getDefaultEmptyText(OwnerApp.getInstance()?.getUmsAccessToken()?.accessKey)
                secret = TextHelper.getDefaultEmptyText(OwnerApp.getInstance()?.getUmsAccessToken()?.secretKey)
            }

            1001 -> {
                connection = EnvironmentConfig.accessKey
                secret = EnvironmentConfig.secretKey
            }
        }

        builder.header("X-APP-KEY", connection)
        val retryToken = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis()

        builder.header("X-MSG-ID", retryToken + "," + timestamp)

        val authHeader: String
        val authName: String
        val tokenModel = OwnerApp.getInstance()!!.getTokenModel()
        // Without a login token the request is signed anonymously. With UUID "abc" and timestamp
        // 123, X-MSG-ID is "abc,123" and X-AUTH is the HMAC-MD5 of "abc:123" keyed with the
        // secret.
        if (tokenModel == null) {
            authName = "X-AUTH"
            authHeader = HmacMD5Util.encryptToString("$retryToken:$timestamp", secret)
        } else {
            authName = "X-TOKEN"

            val accessToken: String?
            if (requestType == 1003) {
                accessToken = OwnerApp.getInstance()?.getUmsAccessToken()?.accessToken
            } else {
                accessToken = tokenModel.accessToken
            }

            // X-TOKEN carries the token in plain text, then a comma, then the HMAC of
            // "token:uuid:timestamp". UMS requests substitute the UMS access token for the login
            // token.
            authHeader = accessToken + "," + HmacMD5Util.encryptToString("$accessToken:$retryToken:$timestamp", secret)
        }

        builder.header(authName, if (!TextUtils.isEmpty(authHeader)) authHeader else "")
        return builder
    }

    private fun getHeaderByContentType(builder: Request.Builder): Request.Builder {
        var contentType = "json"
        contentType = if (contentType == "json") {
            "application/json; charset=UTF-8"
        } else if (contentType == "msgpack") {
            "application/msgpack; charset=UTF-8"
        } else {
            "application/json; charset=UTF-8"
        }

        builder.header("Content-Type", contentType)

        return builder
    }

    // 1003: UMS request (X-CMD contains "ums."), 1001: common request
    private fun checkRequestType(request: Request): Int {
        val url = request.header("X-CMD")
        if (url?.contains("ums.") == true)
            return 1003
        else
            return 1001
    }

    companion object {
        private val TAG = "RequestHeaderInterceptor"
    }
}
