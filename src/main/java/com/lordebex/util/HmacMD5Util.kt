package com.lordebex.util

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * HMAC-MD5 (RFC 2104) of UTF-8 text, as lower-case hex.
 */
object HmacMD5Util {
    private const val ALGORITHM = "HmacMD5"

    /** The signature of [data] under [key]; "" when there is no key. */
    @JvmStatic
    fun encryptToString(data: String?, key: String?): String {
        if (key.isNullOrEmpty()) return ""
        val mac = Mac.getInstance(ALGORITHM)
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), ALGORITHM))
        val digest = mac.doFinal((data ?: "").toByteArray(Charsets.UTF_8))
        val hex = StringBuilder(digest.size * 2)
        for (b in digest) {
            hex.append(Character.forDigit((b.toInt() shr 4) and 0xF, 16))
            hex.append(Character.forDigit(b.toInt() and 0xF, 16))
        }
        return hex.toString()
    }
}
