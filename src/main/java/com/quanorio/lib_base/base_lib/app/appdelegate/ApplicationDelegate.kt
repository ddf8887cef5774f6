/*
 * Builds the delegate list once, at construction. Each named class is loaded reflectively, names
 * that are missing or not AppDelegates are dropped, and the rest are sorted by priority. Every
 * lifecycle method then forwards its arguments to each delegate in that fixed order.
 */
package com.quanorio.lib_base.base_lib.app.appdelegate

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log

/**
 * Hands each Application callback to the modules' AppDelegates, HIGH first, then MEDIUM, then LOW
 * (list order within one priority). The delegates are the classes named in [delegateClassNames]
 * that are on the class path, so a module's delegate joins as soon as the module is built in.
 */
class ApplicationDelegate(context: Context, delegateClassNames: List<String>) {

    /**
     * Uses the app's own class list.
     */
    constructor(context: Context) : this(context, APP_DELEGATES)

    /**
     * sortedBy is stable, so equal priorities keep list order, and an unknown priority gets index
     * 3 and goes last. For example, LOW A, HIGH B and unknown C run as B, A, C.
     */
    private val delegates: List<AppDelegate> = delegateClassNames
        .mapNotNull { instantiate(it) }
        .sortedBy { PRIORITY_ORDER.indexOf(it.onPriority()).let { i -> if (i < 0) PRIORITY_ORDER.size else i } }

    fun attachBaseContext(context: Context) {
        delegates.forEach { it.attachBaseContext(context) }
    }

    fun onCreate(application: Application) {
        delegates.forEach { it.onCreate(application) }
    }

    fun onTerminate(application: Application) {
        delegates.forEach { it.onTerminate(application) }
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        delegates.forEach { it.onConfigurationChanged(newConfig) }
    }

    fun onLowMemory() {
        delegates.forEach { it.onLowMemory() }
    }

    fun onTrimMemory(level: Int) {
        delegates.forEach { it.onTrimMemory(level) }
    }

    private fun instantiate(className: String): AppDelegate? {
        // A class missing from the build yields null, which mapNotNull drops.
        val clazz = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            Log.d(TAG, "$className is not in this build")
            return null
        }
        // A Kotlin object is used through its INSTANCE, a class through its no-argument constructor.
        val instance = clazz.declaredFields.firstOrNull { it.name == "INSTANCE" && java.lang.reflect.Modifier.isStatic(it.modifiers) }
            ?.get(null) ?: clazz.getDeclaredConstructor().newInstance()
        // A loaded class that is not an AppDelegate is dropped without a log line.
        return instance as? AppDelegate
    }

    companion object {
        private const val TAG = "ApplicationDelegate"

        private val PRIORITY_ORDER = listOf(Priority2.HIGH, Priority2.MEDIUM, Priority2.LOW)

        /** The app's delegates, by class name. */
        private val APP_DELEGATES = listOf(
            "com.quanorio.lib_base.base_lib.app.BaseLibApp",
            "com.quanorio.base_component.app.BaseComponentApp",
            "com.quanorio.base_web.app.BaseWebApp",
            "com.quanorio.base_ocr.app.BaseOcrApp",
            "com.quanorio.base_push_aliyun.app.BasePushApp",
            "com.quanorio.base_umeng.app.BaseUmengApp",
            "com.quanorio.base_mqtt.app.MQTTApp",
            "com.quanorio.biz_chat.app.BizChatApp",
            "com.quanorio.owner.application.OwnerApp"
        )
    }
}
