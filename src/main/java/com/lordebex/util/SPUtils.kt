/*
 * All calls go through prefs, which opens the named private preferences file on the given context
 * or the application. put stores by the value's runtime type and writes asynchronously with apply.
 * get picks the getter by the default's type, so the default must match the stored type.
 */
package com.lordebex.util

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences by key; the type of a value read is the type of the default passed.
 * `SPUtils[ctx, key, default]` reads like [get]. Default file "share_data".
 */
object SPUtils {
    private const val FILE_NAME = "share_data"

    @JvmStatic
    fun put(context: Context?, key: String, value: Any?) = put(context, FILE_NAME, key, value)

    @JvmStatic
    fun put(context: Context?, fileName: String, key: String, value: Any?) {
        val editor = prefs(context, fileName).edit()
        when (value) {
            // A null value removes the key. Other types, such as Double, are stored as their
            // string form, e.g. 1.5 as "1.5".
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @JvmStatic
    operator fun get(context: Context?, key: String, defaultObject: Any?): Any? =
        get(context, FILE_NAME, key, defaultObject)

    @JvmStatic
    operator fun get(context: Context?, fileName: String, key: String, defaultObject: Any?): Any? {
        val sp = prefs(context, fileName)
        // A stored value of a different type than the default makes the getter throw
        // ClassCastException, e.g. an Int read with a String default.
        return when (defaultObject) {
            is String -> sp.getString(key, defaultObject)
            is Int -> sp.getInt(key, defaultObject)
            is Boolean -> sp.getBoolean(key, defaultObject)
            is Float -> sp.getFloat(key, defaultObject)
            is Long -> sp.getLong(key, defaultObject)
            else -> sp.getString(key, defaultObject?.toString())
        }
    }

    @JvmStatic
    fun remove(context: Context?, key: String) {
        prefs(context, FILE_NAME).edit().remove(key).apply()
    }

    @JvmStatic
    fun contains(context: Context?, key: String): Boolean = prefs(context, FILE_NAME).contains(key)

    private fun prefs(context: Context?, fileName: String): SharedPreferences =
        (context ?: Utils.getApp()).getSharedPreferences(fileName, Context.MODE_PRIVATE)
}
