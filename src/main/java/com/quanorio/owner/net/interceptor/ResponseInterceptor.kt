/*
 * OkHttp interceptor that reports failed calls to Firebase Crashlytics without consuming the
 * response. A call is reported when its HTTP status is not successful, or when a successful body
 * parses as HttpError with errCode above 0. Each report logs the host, the X-CMD header, the
 * request body and the response body, and then records a Throwable whose message is the error
 * code.
 */
package com.quanorio.owner.net.interceptor

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lordebex.util.GsonUtils
import com.quanorio.owner.net.bean.HttpError
import java.io.EOFException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class ResponseInterceptor : Interceptor {
    /**
     * ThreadLocal keeps each thread's request apart, so pushErrorEvent, which runs on the same
     * thread later in intercept, logs the request that produced this response.
     */
    private val currentRequest = ThreadLocal<Request>()
    override fun intercept(chain: Interceptor.Chain): Response {
        currentRequest.set(chain.request())
        val response = chain.proceed(chain.request())
        handleResponse(response)
        return response
    }

    private fun handleResponse(response: Response?) {
        if (response == null)
            return
        if (!response.isSuccessful) {
            pushErrorEvent(response.code, getResponseBody(response))
            return
        }
        val responseStr = getResponseBody(response)
        Log.d(TAG, "###### %%%%%% responseStr:$responseStr")

        val result = GsonUtils.fromJson(responseStr, HttpError::class.java!!)
        if (result == null) {
            return
        }
        // A body without err_code keeps the default 0 and is not reported.
        if (result.errCode > 0) {
            pushErrorEvent(result.errCode, responseStr)
            return
        }
    }

    private fun getResponseBody(response: Response): String {
        val responseBody = response.body ?: return ""
        val source = responseBody.source()
        // The whole body is pulled into the source's buffer. Reading from a clone below leaves
        // that buffer intact, so downstream code can still read the response body.
        source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.

        val buffer = source.buffer

        var charset = UTF8
        val contentType = responseBody.contentType()
        if (contentType != null) {
            charset = contentType.charset(UTF8)
        }


        // Bodies that look binary come back as an empty string, and so do bodies whose charset
        // resolves to null.
        return if (isPlaintext(buffer) && charset != null) {
            buffer.clone().readString(charset!!)
        } else ""
    }

    private fun getRequestBody(request: RequestBody?): String {
        if (request == null) return ""
        val requestBuffer = Buffer()
        request.writeTo(requestBuffer)

        var charset = UTF8
        val contentType = request.contentType()
        if (contentType != null) {
            charset = contentType.charset(UTF8)
        }

        return if (isPlaintext(requestBuffer) && charset != null) {
            requestBuffer.readString(charset!!)
        } else ""
    }

    private fun isPlaintext(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            // Only the first 64 bytes, and at most 16 code points from them, are checked. One
            // non-whitespace ISO control character marks the buffer as binary.
            val byteCount = if (buffer.size < 64L) buffer.size else 64L
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }

    }

    private fun pushErrorEvent(errorCode: Int, responseBody: String) {
        val info = FirebaseCrashlytics.getInstance()
        // This relies on intercept having set the request earlier on this same thread.
        val request = currentRequest.get()!!
        info.log("Host:" + request.url.host)
        info.log("X-CMD:" + request.header("X-CMD"))
        info.log("request body:" + getRequestBody(request.body))
        info.log("error body:$responseBody")
        info.recordException(Throwable(errorCode.toString()))
    }

    companion object {
        private val TAG = ResponseInterceptor::class.java!!.getSimpleName()
        private val UTF8 = Charset.forName("UTF-8")
    }
}
