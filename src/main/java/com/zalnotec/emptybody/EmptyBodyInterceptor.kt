/*
 * Turns any HTTP 204 response into a 200 whose body is the JSON text "[]", so downstream parsing
 * gets an empty array instead of no content; all other codes pass through unchanged.
 */
package com.zalnotec.emptybody

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody

class EmptyBodyInterceptor : Interceptor {
    /**处理okhttp返回204异常*/
    override fun intercept(chain: Interceptor.Chain): Response {

        var response = chain.proceed(chain.request().newBuilder().build())
        if (response.code == 204) {
            response = response.newBuilder().code(200)
                    .body(ResponseBody.create("application/json".toMediaType(), "[]")).build()
        }
        return response
    }
}
