/*
 * Rewrites each outgoing request with signing and client headers before passing it down the OkHttp
 * chain. X-CMD decides whether the boss or the ums token set is used. The chosen key goes into
 * X-APP-KEY, a fresh UUID and millisecond timestamp go into X-MSG-ID, and an HMAC-MD5 over them
 * goes into X-AUTH or X-TOKEN. POST requests also get a Content-Type, and every request gets
 * no-cache and a User-Agent. The token service is looked up once, when the interceptor is built.
 */
package com.quanorio.base_component.net.interceptor

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.lordebex.util.AppUtils
import com.lordebex.util.HmacMD5Util
import com.quanorio.base_component.app.BaseComponentApp
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.bean.auth.BossToken
import com.quanorio.base_component.bean.auth.UmsToken
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.constant.NetConstants
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.UUID

class AuthorizationInterceptor(var context: Context) : Interceptor {

    /**
     * Fixed at "json", so getHeaderByContentType always picks the JSON content type.
     */
    private val dataType = "json"
    private var tokenService: TokenService? = null


    init {
        // If this yields null, getHeaderBySign works from newly constructed BossToken and UmsToken
        // objects instead.
        tokenService = ARHelper.getService("/user/service/token")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only the request is rewritten; the response is returned unchanged.
        val response = chain.proceed(addHeaderAuth(request))
        return response
    }

    private fun logRequestHeaderInfo(response: Response) {
        val headers = response.request.headers
        val setCookies = headers

        val buffer = StringBuffer()
        for (name in setCookies.names()) {
            buffer.append(name + ": " + setCookies.get(name) + " \n")
        }
        Log.e("okhttp", "-------请求头信息 --------\n " + buffer)

    }

    private fun getHeaderBySign(builder: Request.Builder, requestType: String): Request.Builder {
        var token = BossToken()
        var umsToken = UmsToken()
        if (tokenService != null) {
            token = tokenService?.getBossToken() ?: BossToken()
            umsToken = tokenService?.getUmsToken() ?: UmsToken()
        }
        // 优先使用配置中的 key，没有时使用默认值
        token.accessKey = AppConfigHelper.getAppConfig()?.ACCESS_KEY
                ?: "YOUR_ACCESS_KEY"
        token.secretKey = AppConfigHelper.getAppConfig()?.SECRET_KEY
                ?: "YOUR_SECRET_KEY"
        var accessKey = ""
        var secretKey = ""
        var accessToken = ""
        // Example: X-CMD "ums.user.login" selects the ums token, and a missing or other X-CMD
        // selects the boss token. Only the boss token had its key and secret replaced from config
        // above; the ums values come from the service as they are.
        if (requestType == NetConstants.RequestType.REQUEST_LOCAL) {
            accessKey = token.accessKey ?: ""
            secretKey = token.secretKey ?: ""
            accessToken = token.accessToken ?: ""
        } else if (requestType == NetConstants.RequestType.REQUEST_UMS) {
            accessKey = umsToken.accessKey ?: ""
            secretKey = umsToken.secretKey ?: ""
            accessToken = umsToken.accessToken ?: ""
        }
        // Request.Builder.header replaces any earlier value, so an X-APP-KEY the caller set is
        // overwritten.
        builder.header("X-APP-KEY", accessKey)

        // The same id and timestamp go into X-MSG-ID and into the signed string. Example: with id
        // u1 and timestamp 1000, X-MSG-ID is "u1,1000". With no token, X-AUTH is the HMAC of
        // "u1:1000" under secretKey. With token tk, X-TOKEN is "tk," followed by the HMAC of
        // "tk:u1:1000".
        val id = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis()
        builder.header("X-MSG-ID", "$id,$timestamp")

        var headerName = ""
        var signedToken: String? = ""
        // Without a token, X-AUTH carries HMAC-MD5 of "id:timestamp". With one, X-TOKEN carries
        // "token,HMAC(token:id:timestamp)". This check reads the token chosen for the request
        // type.
        if (accessToken.isEmpty()) {
            headerName = "X-AUTH"
            signedToken = HmacMD5Util.encryptToString("$id:$timestamp", secretKey)
        } else {
            headerName = "X-TOKEN"
            val sign = HmacMD5Util.encryptToString("$accessToken:$id:$timestamp", secretKey)
            signedToken = "$accessToken,$sign"
        }
        // A null or empty HMAC result is sent as an empty header value, so the non-null assertion
        // below never meets null.
        if (TextUtils.isEmpty(signedToken)) {
            signedToken = ""
        }
        builder.header(headerName, signedToken!!)
        return builder
    }

    private fun getUserAgent(): String {
        var userAgent = ""
        // Uses BaseComponentApp.app rather than the constructor's context. The result is the
        // version name, a space, and the JVM http.agent property.
        var versionName = AppUtils.getAppVersionName(BaseComponentApp.app)
        val sbSource = versionName + " " + System.getProperty("http.agent")
        userAgent = sbSource
        return userAgent
    }

    private fun checkRequestType(request: Request): String {
        // This is a substring test, so "ums." anywhere in X-CMD counts. Requests with no X-CMD are
        // treated as boss requests.
        return if (request.header("X-CMD")?.contains("ums.") == true) {
            NetConstants.RequestType.REQUEST_UMS
        } else {
            NetConstants.RequestType.REQUEST_LOCAL
        }
    }

    private fun getHeaderByContentType(builder: Request.Builder): Request.Builder {
        var contentType: String
        when (dataType) {
            "json" -> contentType = "application/json; charset=UTF-8"
            "msgpack" -> contentType = "application/msgpack; charset=UTF-8"
            else -> contentType = "application/json; charset=UTF-8"
        }
        builder.header("Content-Type", contentType)
        return builder
    }

    /**
     * 统一添加Token
     */
    private fun addHeaderAuth(request: Request): Request {
        // 根据request获取请求的类型
        val requestType = checkRequestType(request)
        val requestBuild = request.newBuilder()
        getHeaderBySign(requestBuild, requestType)
        // Content-Type is added only for POST; other methods keep whatever headers they already
        // carried.
        if (NetConstants.RequestMethod.POST == request.method) {
            getHeaderByContentType(requestBuild)
        }
        requestBuild.header("Cache-Control", "no-cache")
        // Cache-Control is replaced, but addHeader appends, so a request that already had a
        // User-Agent ends up with two values.
        requestBuild.addHeader("User-Agent", getUserAgent())
        return requestBuild.build()
    }
}
