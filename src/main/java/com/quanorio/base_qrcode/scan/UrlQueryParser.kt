/*
 * Pulls query parameters out of URL strings and Uri objects. Missing or unparsable input gives an
 * empty map, an empty string or 0 instead of an error. parseUrlParams goes through parseUrl, which
 * swaps any scheme for http so java.net.URL will accept it. It then splits the query by hand with
 * parseQueryString, which writes into a shared mutable map. A "url=" parameter is handled
 * specially so that a nested URL keeps its own '&' pairs.
 */
package com.quanorio.base_qrcode.scan

import android.net.Uri
import java.net.URL
import java.net.URLDecoder

/**
 * URL查询参数解析工具
 */
object UrlQueryParser {
    
    /**
     * 从URL中解析查询参数
     * 
     * @param url 完整的URL
     * @return 包含所有查询参数的Map
     */
    fun parseUrlParams(url: String): Map<String, String> {
        val params = mutableMapOf<String, String>()
        val parsedUrl = parseUrl(url) ?: return params
        
        val query = parsedUrl.query ?: return params
        
        // 如果有url参数，需要特殊处理
        if (query.contains("url=")) {
            val urlIndex = query.indexOf("url=")
            val urlValue = query.substring(urlIndex + 4)
            try {
                params["url"] = URLDecoder.decode(urlValue, "UTF-8")
            } catch (e: IllegalArgumentException) {
                // A malformed escape leaves the url out.
            }
            
            // 解析其他参数
            val otherParams = query.substring(0, urlIndex)
            if (otherParams.isNotEmpty()) {
                parseQueryString(otherParams, params)
            }
        } else {
            // 没有url参数时，正常解析
            parseQueryString(query, params)
        }
        
        return params
    }
    
    /**
     * 获取查询字符串（去掉协议和域名）
     */
    fun extractQuery(url: String): String {
        val parsedUrl = parseUrl(url) ?: return ""
        return parsedUrl.query ?: ""
    }
    
    /**
     * 去掉URL中的查询参数
     */
    fun stripQuery(url: String): String {
        if (!url.contains("?")) {
            return url
        }
        
        // The string is cut at the first '?', and any fragment after the query goes with it.
        return url.substring(0, url.indexOf("?"))
    }
    
    /**
     * 获取查询参数
     */
    fun getQueryParam(uri: Uri?, paramName: String?): String {
        return if (uri == null || paramName.isNullOrEmpty()) {
            ""
        } else {
            uri.getQueryParameter(paramName) ?: ""
        }
    }
    
    /**
     * 获取整型查询参数
     */
    fun getIntQueryParam(uri: Uri?, paramName: String?): Int {
        return if (uri == null || paramName.isNullOrEmpty()) {
            0
        } else {
            val value = uri.getQueryParameter(paramName)
            if (value.isNullOrEmpty()) {
                // An absent or empty parameter gives 0.
                0
            } else {
                value.toInt()
            }
        }
    }
    
    /**
     * 从URL字符串中解析URL对象
     */
    private fun parseUrl(urlString: String?): URL? {
        if (urlString.isNullOrEmpty() || !urlString.contains("://")) {
            return null
        }
        
        return try {
            URL("http${urlString.substring(urlString.indexOf("://"))}")
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 解析查询字符串
     */
    private fun parseQueryString(queryString: String, params: MutableMap<String, String>) {
        if (queryString.isEmpty()) return
        
        val keyValuePairs = queryString.split("&")
        for (pair in keyValuePairs) {
            val separatorIndex = pair.indexOf("=")
            // A pair needs a non-empty key and a non-empty value, so "=1", "a=" and "a" are
            // skipped. With duplicate keys, the last value wins.
            if (separatorIndex > 0 && separatorIndex < pair.length - 1) {
                try {
                    // URLDecoder also turns '+' into a space in both key and value.
                    val key = URLDecoder.decode(pair.substring(0, separatorIndex), "UTF-8")
                    val value = URLDecoder.decode(pair.substring(separatorIndex + 1), "UTF-8")
                    params[key] = value
                } catch (e: IllegalArgumentException) {
                    // A pair with a malformed escape is dropped.
                }
            }
        }
    }
}
