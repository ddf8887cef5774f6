/*
 * Adds signing and common headers to every outgoing OkHttp request. intercept copies the request
 * into a builder and then adds auth headers, a JSON Content-Type for POST only, Cache-Control and
 * a User-Agent. addAuthHeaders reads Tracker.serviceConfig on each call, so a changed key applies
 * from the next request on.
 */
package com.quanorio.tracker.service

import android.text.TextUtils
import com.lordebex.util.AppUtils
import com.lordebex.util.HmacMD5Util
import com.quanorio.tracker.Tracker
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.UUID

class AuthHeaderInterceptor : Interceptor {

    /**
     * 获取UA
     */
    private fun getUserAgent(): String {
        val appName = AppUtils.getAppVersionName(Tracker.trackContext.getApplicationContext())
        // Produces the app version name, a space, then the http.agent system property; if that
        // property is unset, String.format writes "null" in its place.
        return String.format("%s %s", appName, System.getProperty("http.agent"))
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder().apply {
                addAuthHeaders(this)
                if ("POST".equals(chain.request().method)) {
                    addJsonContentType(this)
                }
                header("Cache-Control", "no-cache")
                // addHeader appends, so any User-Agent the request already carried is kept
                // alongside this one.
                addHeader("User-Agent", getUserAgent())
            }.build()
        )
    }

    /**
     * 请求头添加AK，AS，msg_id
     */
    private fun addAuthHeaders(builder: Request.Builder): Request.Builder {
        val tsc = Tracker.serviceConfig
        // With no config, both keys fall back to empty strings instead of failing the request.
        val ak = tsc?.serviceAccessKey ?: ""
        val sk = tsc?.serviceSecretKey ?: ""
        builder.header("X-APP-KEY", ak)
        val uuid = UUID.randomUUID().toString()
        val currentTime = System.currentTimeMillis()
        // X-MSG-ID joins uuid and time with a comma, while the signed input below joins the same
        // two values with a colon.
        val messageId = "$uuid,$currentTime"
        builder.header("X-MSG-ID", messageId)
        var authStr = HmacMD5Util.encryptToString("$uuid:$currentTime", sk)
        // TextUtils.isEmpty also catches null, so the header always gets a non-null string.
        if (TextUtils.isEmpty(authStr)) authStr = ""
        builder.header("X-AUTH", authStr)

        return builder
    }

    private fun addJsonContentType(builder: Request.Builder): Request.Builder {
        builder.header("Content-Type", "application/json; charset=UTF-8")
        return builder
    }
}
