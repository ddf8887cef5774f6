package com.lordebex.util

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES/ECB/PKCS5Padding with Base64 text. The key is the UTF-8 bytes of the given string when
 * they are 16, 24 or 32 long, else the MD5 of the string (16 bytes).
 */
object AESUtils {
    private const val TAG = "AESUtils"
    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    /** Base64 (no line breaks) of the encrypted UTF-8 text; "" when there is no key or it fails. */
    @JvmStatic
    fun encryptString(content: String?, key: String?): String {
        if (content == null || key.isNullOrEmpty()) return ""
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key))
            Base64.encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        } catch (e: Exception) {
            L.e(TAG, "encrypt failed: $e")
            ""
        }
    }

    /**
     * Decrypts [content]: Base64 text bytes when [isBase64] (what [encryptString] gives), else raw
     * cipher bytes. Null when there is no key, or the key or data are wrong.
     */
    @JvmStatic
    fun decryptString(content: ByteArray?, key: String?, isBase64: Boolean): String? {
        if (content == null || content.isEmpty() || key.isNullOrEmpty()) return null
        return try {
            val encrypted = if (isBase64) Base64.decode(content, Base64.DEFAULT) else content
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key))
            String(cipher.doFinal(encrypted), Charsets.UTF_8)
        } catch (e: Exception) {
            L.e(TAG, "decrypt failed: $e")
            null
        }
    }

    private fun keySpec(key: String): SecretKeySpec {
        var bytes = key.toByteArray(Charsets.UTF_8)
        if (bytes.size != 16 && bytes.size != 24 && bytes.size != 32) {
            bytes = MessageDigest.getInstance("MD5").digest(bytes)
        }
        return SecretKeySpec(bytes, "AES")
    }
}
