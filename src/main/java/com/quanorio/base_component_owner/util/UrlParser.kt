/*
 * Reads query parameters from URL strings and Android Uris. parseQueryParams decodes a URL's query
 * into a map. It relies on toUrl, which returns null for strings without "://", and in that case
 * callers get empty results. getIntQueryParam builds on getQueryParam, which returns "" when the
 * uri is null, the name is blank or the parameter is absent.
 */
package com.quanorio.base_component_owner.util

import android.net.Uri

import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder

object UrlParser {

    @Throws(UnsupportedEncodingException::class)
    fun parseQueryParams(url: String): Map<String, String> {
        val map = mutableMapOf<String, String>()
        val urlObj = url.toUrl() ?: return map
        val query = urlObj.query ?: return map
        var string = query

        // 特殊处理url参数，避免url value中也包含参数，导致解析出错
        if (string.contains("url=")) {
            val index = string.indexOf("url=")
            map["url"] = URLDecoder.decode(string.substring(index + 4), Charsets.UTF_8.name())
            string = string.substring(0, index)
        }

        if (string.isNotEmpty()) {
            for (split in string.split("&").dropLastWhile { it.isEmpty() }) {
                val index = split.indexOf("=")
                // Skips pairs with no "=", an empty key or an empty value.
                if (index <= 0 || index >= split.length - 1) {
                    continue
                }
                map[URLDecoder.decode(split.substring(0, index), Charsets.UTF_8.name())] =
                    URLDecoder.decode(split.substring(index + 1), Charsets.UTF_8.name())
            }
        }
        return map
    }

    fun getQueryParam(uri: Uri?, name: String?): String {
        return if (uri == null || name.isNullOrEmpty()) {
            ""
        } else {
            uri.getQueryParameter(name) ?: ""
        }
    }

    fun getIntQueryParam(uri: Uri?, name: String?): Int {
        val value = getQueryParam(uri, name)
        // toInt throws NumberFormatException when the value is not numeric.
        return if (value.isEmpty()) 0 else value.toInt()
    }

    fun getQueryString(url: String): String {
        val urlObj = url.toUrl() ?: return ""
        return urlObj.query ?: ""
    }

    fun stripQuery(url: String): String {
        return if (url.contains("?")) {
            url.substring(0, url.indexOf("?"))
        } else {
            url
        }
    }

    private fun String?.toUrl(): URL? {
        return if (this.isNullOrEmpty() || !contains("://")) {
            null
        } else {
            try {
                val url = substring(indexOf("://"))
                URL("http$url")
            } catch (e: Exception) {
                null
            }
        }
    }
}
