/*
 * OkHttp interceptor that reads the response's date header after each call. It converts the header
 * to a time with BossDateUtils and stores the result on the application instance.
 */
package com.quanorio.owner.net.interceptor

import com.lordebex.util.BossDateUtils
import com.quanorio.owner.application.OwnerApp
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ResponseHeaderInterceptor : Interceptor {
    private var request: Request? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        request = chain.request()
        val response = chain.proceed(chain.request())
        handleResponse(response)

        return response
    }

    /**
     * The header is read from every response, whether or not the call succeeded.
     */
    private fun handleResponse(response: Response) {
        val date = response.header("date")
        val timestamp = BossDateUtils.getTimeUs(date, BossDateUtils.format_13)
        OwnerApp.getInstance()!!.setTimestamp(timestamp)
    }

    companion object {
        private val TAG = ResponseHeaderInterceptor::class.java!!.getSimpleName()
    }
}
