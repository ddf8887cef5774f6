/*
 * Passes each request on unchanged and, when the response is not successful, reports it through
 * Tracker.trackNetworkEvent. intercept saves the request in a field that reportError reads later,
 * so reporting depends on intercept having run first on the same instance. The report carries the
 * request's URL, its headers and the response body text, which is read without consuming the body
 * the caller receives.
 */
package com.quanorio.tracker.service

import com.quanorio.tracker.Tracker
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset

class TrackerResponseInterceptor : Interceptor {
    companion object {
        private val TAG = TrackerResponseInterceptor::class.java.simpleName
        private val UTF8 = Charset.forName("UTF-8")
    }

    /**
     * Holds the request last passed to intercept; reportError reads its X-CMD header, URL and
     * headers.
     */
    private lateinit var request: Request

    override fun intercept(chain: Interceptor.Chain): Response {
        request = chain.request()
        val response = chain.proceed(chain.request())
        logResponse(response)
        return response
    }

    /**
     * 根据响应状态进行错误上报
     */
    private fun logResponse(response: Response?) {
        if (response == null) {
            return
        }
        // isSuccessful covers codes 200 to 299, so a 304, 404 or 500 all lead to a report.
        if (!response.isSuccessful) {
            reportFailure(response.code, readResponseBody(response))
        }
    }

    @Throws(IOException::class)
    private fun readResponseBody(response: Response): String {
        val responseBody = response.body ?: return ""

        val source = responseBody.source()
        // Buffers the whole body without consuming it; the clone below reads a copy, so the caller
        // can still read the response.
        source.request(Long.MAX_VALUE)

        val buffer = source.buffer

        var charset: Charset? = UTF8
        val contentType = responseBody.contentType()
        if (contentType != null) {
            // charset(UTF8) returns UTF-8 when the Content-Type has no charset parameter.
            charset = contentType.charset(UTF8)
        }

        // A body that looks binary comes back as "", so the report's data field is empty.
        return if (!isPlainText(buffer) || charset == null) "" else buffer.clone().readString(charset)
    }

    private fun readRequestBody(body: RequestBody?): String {
        if (body == null) {
            return ""
        }
        val buffer = Buffer()
        body.writeTo(buffer)
        var charset: Charset? = UTF8
        val contentType = body.contentType()
        if (contentType != null) {
            charset = contentType.charset(UTF8)
        }
        return if (!isPlainText(buffer) || charset == null) "" else buffer.readString(charset)
    }

    private fun isPlainText(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            // Checks at most the first 64 bytes and 16 code points; a 10-byte body copies all 10
            // bytes.
            val byteCount = if (buffer.size < 64L) buffer.size else 64L
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0 until 16) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                // Tab and newline count as whitespace and pass; any other control character marks
                // the data as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false
        }

    }

    /**
     * 网络请求失败，进行错误上报
     * @param statusCode Int
     * @param body String
     */
    private fun reportFailure(statusCode: Int, body: String) {
        reportError(body)
    }

    /**
     * 上报网络错误
     * @param data String
     */
    private fun reportError(data: String) {
        // A missing X-CMD header gives an empty command; the payload has the shape {"error": {url,
        // headers, data}}, with headers as one "name: value" line each.
        val cmd = request.header("X-CMD") ?: ""
        val url = request.url.toString()
        val headers = request.headers.toString()
        val errorData = hashMapOf<String, Any>(
                "url" to url,
                "headers" to headers,
                "data" to data
        )
        val params = hashMapOf<String, Any>("error" to errorData)
        Tracker.trackNetworkEvent(cmd, params)
    }
}
