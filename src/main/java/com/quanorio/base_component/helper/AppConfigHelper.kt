/*
 * Keeps the chosen environment as JSON in SharedPreferences and reads the list of environments
 * from a raw resource bundled with the module. Until cacheDefaultAppConfig or another writer
 * stores a value, getAppConfig returns null. getAppConfigList marks selection by comparing
 * PROPERTY_TYPE, so entries that share one value are all marked. The package-name checks tell
 * builds apart by their suffix.
 */
package com.quanorio.base_component.helper

import com.google.gson.reflect.TypeToken
import com.lordebex.util.GsonUtils
import com.lordebex.util.SPUtils
import com.lordebex.util.Utils
import com.quanorio.base_component.R
import com.quanorio.base_component.bean.bean.hide.AppConfig

/**
 * The environment config. The environments are the setting res/raw/base_component_app_configs.json (the
 * first is the default); the chosen one is kept under "app_config_info", the key the hide module writes.
 */
object AppConfigHelper {

    private const val KEY_APP_CONFIG = "app_config_info"

    val appConfig: AppConfig?
        @JvmName("appConfig") get() = getAppConfig()

    fun getAppConfig(): AppConfig? {
        // An empty default means no value is stored; the cast expects the key to hold a String.
        val json = SPUtils.get(Utils.getApp(), KEY_APP_CONFIG, "") as String
        return if (json.isEmpty()) null else GsonUtils.fromJson(json, AppConfig::class.java)
    }

    /** Stores the default environment unless one is stored already. */
    fun cacheDefaultAppConfig() {
        if (!SPUtils.contains(Utils.getApp(), KEY_APP_CONFIG)) {
            // Only a missing key triggers the write, so an environment chosen earlier is never
            // overwritten here.
            SPUtils.put(Utils.getApp(), KEY_APP_CONFIG, GsonUtils.toJson(readConfigs().first()))
        }
    }

    /** Every environment, the current one flagged as selected. */
    fun getAppConfigList(): MutableList<AppConfig> {
        val current = getAppConfig()
        // Each call re-reads the resource, so the flags are set on fresh objects and the stored
        // config is untouched.
        return readConfigs().onEach { it.isSelected = it.PROPERTY_TYPE == current?.PROPERTY_TYPE }
    }

    fun getAppName(): String = Utils.getApp().applicationInfo.loadLabel(Utils.getApp().packageManager).toString()

    fun isBossApp(): Boolean = Utils.getApp().packageName.endsWith(".boss")

    fun isOwnerApp(): Boolean = Utils.getApp().packageName.endsWith(".owner")

    private fun readConfigs(): MutableList<AppConfig> {
        // The whole resource is read as text, and use closes the stream even if reading fails.
        val json = Utils.getApp().resources.openRawResource(R.raw.base_component_app_configs).bufferedReader().use { it.readText() }
        return GsonUtils.fromJson<MutableList<AppConfig>>(json, object : TypeToken<MutableList<AppConfig>>() {}.type)!!
    }
}
