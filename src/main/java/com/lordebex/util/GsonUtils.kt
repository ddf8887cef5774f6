package com.lordebex.util

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * One shared Gson; [fromJson] returns null for empty or malformed JSON instead of throwing.
 */
object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<out T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            L.e("GsonUtils", "fromJson: ${e.message}")
            null
        }
    }

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            L.e("GsonUtils", "fromJson: ${e.message}")
            null
        }
    }
}
