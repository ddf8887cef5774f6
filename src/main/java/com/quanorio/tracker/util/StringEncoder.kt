/*
 * Encodes strings as Base64 without line breaks, or as UTF-8 URL form text.
 */
package com.quanorio.tracker.util

import android.util.Base64

fun String.base64Encode(): String {
    val encodeByte = Base64.encode(toByteArray(), Base64.NO_WRAP)
    return String(encodeByte)
}

fun String.urlEncode(): String {
    return java.net.URLEncoder.encode(this, "UTF-8")
}
