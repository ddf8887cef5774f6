/*
 * Watches every response without changing it. It copies the server's date header into
 * NetFactory.serverTime. When the status is not 2xx, or the body parses as an HttpError with
 * errCode above zero, it reports the request and body to Tracker and Firebase Crashlytics. The
 * request is kept in a ThreadLocal during intercept so the reporting helpers, which run on the
 * same thread, can read its URL, headers and body.
 */
package com.quanorio.base_component.net.interceptor

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lordebex.util.BossDateUtils
import com.lordebex.util.GsonUtils
import com.lordebex.util.L
import com.quanorio.base_component.bean.net.HttpError
import com.quanorio.base_component.net.NetFactory
import com.quanorio.tracker.Tracker
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

class ResponseInterceptor : Interceptor {
    /**
     * Set at the start of each intercept, so it holds the request of the call running on the
     * current thread.
     */
    private val currentRequest = ThreadLocal<Request>()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        currentRequest.set(chain.request())
        val response = chain.proceed(chain.request())
        handleResponse(response)
        return response
    }

    private fun handleResponse(response: Response?) {
        if (response == null) {
            return
        }
        setServerTime(response)
        // isSuccessful covers 200 to 299. A 404, for example, is reported with its raw body and
        // skips the JSON check.
        if (!response.isSuccessful) {
            pushErrorEvent(response.code, getResponseBody(response))
            return
        }
        val responseStr = getResponseBody(response)
        L.d(TAG, "###### %%%%%% responseStr:$responseStr")
        // A 2xx body can still carry an error. A body that does not parse ends the check here.
        // Example: errCode 408002 is reported under 408002, and errCode 0 is not reported.
        val error = GsonUtils.fromJson(responseStr, HttpError::class.java) ?: return
        if (error.errCode > 0) {
            pushErrorEvent(error.errCode, responseStr)
        }
    }

    private fun getResponseBody(response: Response): String {
        val body: ResponseBody = response.body ?: return ""
        val source = body.source()
        // Loading the whole body into the source's buffer and reading a snapshot copies it without
        // consuming it, so Retrofit still receives the full body afterwards.
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        val buffer = source.buffer()
        var charset = UTF8
        val contentType = body.contentType()
        if (contentType != null) {
            // The charset comes from the Content-Type and defaults to UTF-8 when no type or
            // charset is given.
            charset = contentType.charset(UTF8)
        }
        val responseBody: String =
                if (!isPlaintext(buffer) || charset == null) {
                    ""
                } else {
                    buffer.snapshot().string(charset)
                }
        return responseBody

    }

    private fun getRequestBody(requestBody: RequestBody?): String {
        if (requestBody == null) return ""
        val body = Buffer()
        requestBody.writeTo(body)
        var charset = UTF8
        val contentType = requestBody.contentType()
        if (contentType != null) {
            charset = contentType.charset(UTF8)
        }
        val result: String =
                if (!isPlaintext(body) || charset == null) {
                    ""
                } else {
                    // Reads from the local copy written above, so the request body itself is left
                    // as it was.
                    body.readString(charset)
                }
        return result
    }

    /**
     * Decides from at most the first 64 bytes and 16 code points. Any control character that is
     * not whitespace means binary. An empty buffer counts as text, and "{...}" JSON passes. A
     * multi-byte character cut at the 64-byte limit raises EOFException, which counts as not text.
     */
    private fun isPlaintext(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64L) buffer.size else 64L
            buffer.copyTo(prefix, 0, byteCount)
            var i = 0
            while (i++ < 16) {
                if (prefix.exhausted()) {
                    return true
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false
        }
    }

    private fun pushErrorEvent(errorCode: Int, errorBody: String) {
        bossTrackNetError(errorBody)
        // Relies on intercept having set currentRequest on this thread; this method and
        // bossTrackNetError both assert it is non-null.
        val request = currentRequest.get()
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseCrashlytics.log("Host:" + request!!.url.host)
        firebaseCrashlytics.log("X-CMD:" + request!!.header("X-CMD"))
        firebaseCrashlytics.log("request body:" + getRequestBody(request!!.body))
        firebaseCrashlytics.log("error body:$errorBody")
        // The recorded Throwable carries only the error code as its message; the log lines above
        // supply the request context.
        firebaseCrashlytics.recordException(Throwable("$errorCode"))
    }

    private fun bossTrackNetError(errorData: String) {
        val request = currentRequest.get()
        val event = request!!.header("X-CMD") ?: ""
        val url = request!!.url.toString()
        val headers = request!!.headers.toString()
        val eventDataMap: MutableMap<String, Any> = HashMap()
        val errorMap: MutableMap<String, Any> = HashMap()
        errorMap["url"] = url
        errorMap["headers"] = headers
        errorMap["data"] = errorData
        eventDataMap["error"] = errorMap
        Tracker.trackNetworkEvent(event, eventDataMap)
    }

    private fun setServerTime(response: Response?) {
        if (response == null) {
            return
        }
        val date = response.header("date")
        // Runs before the success check in handleResponse, so error responses update serverTime
        // too.
        val serverTime = BossDateUtils.getTimeUs(date, BossDateUtils.format_13)
        NetFactory.serverTime = serverTime
    }

    companion object {
        private val TAG = ResponseInterceptor::class.java.simpleName
        private val UTF8 = Charset.forName("UTF-8")
    }
}
