/*
 * Every routerTo and routerToWithJson overload builds an ARouter Postcard for the path. It then
 * adds any parameters, flags or transition and navigates with the target it was given. The
 * receiving screen must read parameters with the getter that matches how they were sent. The
 * get*FromParamsMap helpers convert loose values and give empty, zero or false when the key is
 * missing or cannot be converted.
 */
package com.quanorio.base_component.arouter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

/**
 * Routes through ARouter. Parameters travel under "map_params": as a Serializable HashMap (routerTo) or as
 * a JSON string (routerToWithJson), and are read back with getParamsMap / getParamsMapFromIntentByJson.
 */
object ARHelper {

    private const val MAP_PARAMS = "map_params"

    fun routerTo(path: String) {
        ARouter.getInstance().build(path).navigation()
    }

    /**
     * The Activity form lets the result come back to that activity's onActivityResult with
     * requestCode.
     */
    fun routerTo(path: String, requestCode: Int, activity: Activity) {
        ARouter.getInstance().build(path).navigation(activity, requestCode)
    }

    fun routerTo(path: String, context: Context, flags: Int) {
        // flags are added to the launched Intent, e.g. FLAG_ACTIVITY_NEW_TASK when context is not
        // an Activity.
        ARouter.getInstance().build(path).withFlags(flags).navigation(context)
    }

    fun routerTo(map: Map<String, Any?>?, path: String) {
        withMap(path, map).navigation()
    }

    fun routerTo(map: Map<String, Any?>?, path: String, context: Context, flags: Int) {
        withMap(path, map).withFlags(flags).navigation(context)
    }

    fun routerTo(map: Map<String, Any?>?, path: String, activity: Activity, animIds: IntArray) {
        withTransition(withMap(path, map), animIds).navigation(activity)
    }

    fun routerTo(map: Map<String, Any?>?, path: String, requestCode: Int, activity: Activity) {
        withMap(path, map).navigation(activity, requestCode)
    }

    fun routerTo(map: Map<String, Any?>?, path: String, requestCode: Int, activity: Activity, animIds: IntArray) {
        withTransition(withMap(path, map), animIds).navigation(activity, requestCode)
    }

    fun routerToWithJson(map: Map<String, Any?>?, path: String) {
        withJson(path, map).navigation()
    }

    fun routerToWithJson(path: String, map: Map<String, Any?>?, flags: Int) {
        withJson(path, map).withFlags(flags).navigation()
    }

    fun routerToWithJson(map: Map<String, Any?>?, path: String, requestCode: Int, activity: Activity) {
        withJson(path, map).navigation(activity, requestCode)
    }

    fun routerToWithJson(map: Map<String, Any?>?, path: String, activity: Activity, animIds: IntArray) {
        withTransition(withJson(path, map), animIds).navigation(activity)
    }

    fun routerToWithJson(
        map: Map<String, Any?>?, path: String, activity: Activity, requestCode: Int, enterAnim: Int, exitAnim: Int
    ) {
        withJson(path, map).withTransition(enterAnim, exitAnim).navigation(activity, requestCode)
    }

    /**
     * The cast is unchecked, so a wrong T fails only later, at the use site, with
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getService(path: String): T? = ARouter.getInstance().build(path).navigation() as T?

    @Suppress("UNCHECKED_CAST")
    fun <T> getService(path: String, context: Context, callback: NavigationCallback): T? =
        ARouter.getInstance().build(path).navigation(context, callback) as T?

    /** The Serializable map put by routerTo, or an empty map. */
    fun getParamsMap(intent: Intent?): HashMap<String, Any> = getNullableParamsMap(intent) ?: HashMap()

    /**
     * as? yields null when the extra is missing or was sent as a JSON string instead of a map.
     */
    @Suppress("UNCHECKED_CAST")
    fun getNullableParamsMap(intent: Intent?): HashMap<String, Any>? =
        intent?.getSerializableExtra(MAP_PARAMS) as? HashMap<String, Any>

    /** The JSON map put by routerToWithJson, or an empty map. JSON numbers come back as Double. */
    fun getParamsMapFromIntentByJson(intent: Intent?): HashMap<String, Any> {
        val json = intent?.getStringExtra(MAP_PARAMS) ?: return HashMap()
        // Malformed JSON makes Gson throw JsonSyntaxException. The literal "null" gives null,
        // which becomes an empty map.
        return Gson().fromJson(json, object : TypeToken<HashMap<String, Any>>() {}.type) ?: HashMap()
    }

    /**
     * Non-string values, such as a number read back from JSON, give an empty string instead of
     * their text.
     */
    fun getStrFromParamsMap(map: Map<String, Any?>?, key: String): String = map?.get(key) as? String ?: ""

    /**
     * Numbers are truncated and strings parsed, so a JSON 3.0 gives 3, "7" gives 7 and "7.5" gives
     * 0.
     */
    fun getIntFromParamsMap(map: Map<String, Any?>?, key: String): Int = when (val value = map?.get(key)) {
        is Number -> value.toInt()
        is String -> value.toIntOrNull() ?: 0
        else -> 0
    }

    fun getDoubleFromParamsMap(map: Map<String, Any?>?, key: String): Double = when (val value = map?.get(key)) {
        is Number -> value.toDouble()
        is String -> value.toDoubleOrNull() ?: 0.0
        else -> 0.0
    }

    /**
     * For a string value, only the text "true", in any letter case, gives true.
     */
    fun getBooleanFromParamsMap(map: Map<String, Any?>?, key: String): Boolean = when (val value = map?.get(key)) {
        is Boolean -> value
        is String -> value.toBoolean()
        else -> false
    }

    /**
     * The map is copied into a HashMap so a Serializable type is sent whatever Map the caller
     * passed. A null map puts a null extra.
     */
    private fun withMap(path: String, map: Map<String, Any?>?): Postcard =
        ARouter.getInstance().build(path).withSerializable(MAP_PARAMS, map?.let { HashMap(it) } as Serializable?)

    /**
     * A null map is sent as "{}", so the reader always finds a JSON object.
     */
    private fun withJson(path: String, map: Map<String, Any?>?): Postcard =
        ARouter.getInstance().build(path).withString(MAP_PARAMS, Gson().toJson(map ?: emptyMap<String, Any?>()))

    /**
     * Arrays shorter than two entries keep the default transition.
     */
    private fun withTransition(postcard: Postcard, animIds: IntArray): Postcard =
        if (animIds.size >= 2) postcard.withTransition(animIds[0], animIds[1]) else postcard
}
