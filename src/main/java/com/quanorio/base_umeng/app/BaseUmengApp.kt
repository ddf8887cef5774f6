/*
 * Application delegate that, in its single-argument onCreate, stores the Application in a
 * companion property and then sets up Umeng analytics, manual page tracking and the WeChat
 * platform keys. The other lifecycle callbacks only write a log line, and the two versioned
 * overloads only call super.
 */
package com.quanorio.base_umeng.app

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.util.Log
import com.quanorio.lib_base.base_lib.app.appdelegate.AppDelegate
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

class BaseUmengApp : AppDelegate {

    override fun attachBaseContext(context: Context, version: String) {
        super.attachBaseContext(context, version)
    }

    override fun onCreate(application: Application, version: String) {
        super.onCreate(application, version)
    }

    override fun attachBaseContext(context: Context) {
        Log.d(TAG, "attachBaseContext")
    }

    override fun onCreate(application: Application) {
        Log.d(TAG, "onCreate")
        // The lateinit property has a private setter, so reading BaseUmengApp.app before this line
        // runs throws UninitializedPropertyAccessException. It must also be set before initUmeng,
        // which passes it to UMConfigure.init.
        BaseUmengApp.app = application
        initUmeng()
    }

    override fun onTerminate(application: Application) {
        Log.d(TAG, "onTerminate")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Log.d(TAG, "onConfigurationChanged")
    }

    override fun onLowMemory() {
        Log.d(TAG, "onLowMemory")
    }

    override fun onTrimMemory(level: Int) {
        Log.d(TAG, "onTrimMemory")
    }

    /**
     * Umeng相关初始化，初始化友盟分享统计
     */
    private fun initUmeng() {
        try {
            UMConfigure.init(app, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APPKEY")
            // 页面统计采用手动调用方式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL)
            UMConfigure.setProcessEvent(true)
        } catch (e: PackageManager.NameNotFoundException) {
            // Only PackageManager.NameNotFoundException is caught here, so any other exception
            // from these calls propagates out of onCreate. After the stack trace is printed,
            // execution still goes on to the WeChat registration below.
            e.printStackTrace()
        }
        //注册微信Id和密匙
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET")
    }

    /**
     * Returns the same constant on every call; the AppDelegate caller decides how it is used.
     */
    override fun onPriority(): String {
        return "MEDIUM"
    }

    companion object {
        private const val TAG = "BaseUmengApp"
        lateinit var app: Application
            private set
    }
}
