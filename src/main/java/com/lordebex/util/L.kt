/*
 * Forwards each level to android.util.Log and puts the default tag in place of a null tag. A null
 * message is logged as the text "null". json() trims the text and re-indents it by two spaces per
 * level. It then logs it at debug level, and a null input is logged as "null".
 */
package com.lordebex.util

import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Log wrapper: tag-less calls use [TAG]; [json] pretty-prints a JSON object or array.
 */
object L {
    private const val TAG = "L"

    @JvmStatic
    fun v(tag: String?, msg: String?) {
        Log.v(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun d(msg: String?) = d(TAG, msg)

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun i(msg: String?) = i(TAG, msg)

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        Log.i(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun e(msg: String?) = e(TAG, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun json(tag: String?, json: String?) {
        val text = json?.trim()
        // Text that only looks like JSON but fails to parse is logged trimmed and otherwise as
        // given, e.g. "{bad" stays "{bad".
        val pretty = try {
            when {
                text == null -> "null"
                text.startsWith("{") -> JSONObject(text).toString(2)
                text.startsWith("[") -> JSONArray(text).toString(2)
                else -> text
            }
        } catch (e: JSONException) {
            text
        }
        d(tag, pretty)
    }
}
