/*
 * Persists the active AppConfig and the list of locally saved configs as JSON strings in shared
 * preferences, under two fixed keys. init must supply the Context before any read or write,
 * because every SPUtils call uses it. Both getters return null when their key has never been
 * written. updateConfig reads, patches and rewrites the stored active config.
 */
package com.quanorio.biz_hide.service

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.lordebex.util.GsonUtils
import com.lordebex.util.L
import com.lordebex.util.SPUtils
import com.quanorio.base_component.arouter.service.hide.HideService
import com.quanorio.base_component.bean.bean.hide.AppConfig
import com.quanorio.base_component.bean.bean.hide.config.Config

class HideServiceImpl : HideService {

    var context: Context? = null

    /**
     * A subclass keeps the generic List<AppConfig> type at runtime, so Gson can build typed list
     * elements.
     */
    private class AppConfigListTypeToken : TypeToken<List<AppConfig>>()

    override fun init(context: Context?) {
        this.context = context
    }

    override fun getAppConfig(): AppConfig? {
        return if (SPUtils.contains(context, "app_config_info")) {
            val json = SPUtils.get(context, "app_config_info", "") as String
            GsonUtils.fromJson(json, AppConfig::class.java)
        } else {
            null
        }
    }

    override fun setAppConfig(appConfig: AppConfig?) {
        SPUtils.put(context, "app_config_info", GsonUtils.toJson(appConfig))
    }

    override fun getAppConfigLocalList(): MutableList<AppConfig>? {
        return if (SPUtils.contains(context, "config_local_list")) {
            val useCouponType = AppConfigListTypeToken().type
            val json = SPUtils.get(context, "config_local_list", "") as String
            GsonUtils.fromJson(json, useCouponType)
        } else {
            null
        }
    }

    override fun setAppConfigLocalList(appConfigList: MutableList<AppConfig>?) {
        SPUtils.put(context, "config_local_list", GsonUtils.toJson(appConfigList))
    }

    /**
     * Only non-empty values from the response overwrite fields, and the other stored fields are
     * kept. When no config is stored, nothing is patched, but setAppConfig is still called with
     * null.
     */
    override fun updateConfig(response: Config?) {
        val appConfig = getAppConfig()
        if (!response?.compassPreloadUrl.isNullOrEmpty() && appConfig != null) {
            appConfig.COMPASS_PRELOAD_URL = response?.compassPreloadUrl
        }
        L.d(
            "PreloadWebView",
            "updateConfig,缓存了吗：" + (!response?.compassPreloadUrl.isNullOrEmpty()) + ", COMPASS_PRELOAD_URL:" + appConfig?.COMPASS_PRELOAD_URL + " "
        )

        if (!response?.aliyunLoginSecret.isNullOrEmpty() && appConfig != null) {
            appConfig.ALI_YUN_LOGIN_SECRET = response?.aliyunLoginSecret
        }
        setAppConfig(appConfig)
    }

}
