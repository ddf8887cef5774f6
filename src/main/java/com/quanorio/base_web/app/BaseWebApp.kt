/*
 * Lifecycle delegate for the web module. attachBaseContext records a context, and onCreate stores
 * the Application once and starts X5 initialisation, whose callback later sets tbsReady.
 * getContext prefers the attached context and falls back to the application context. getAppContext
 * throws until onCreate has run. The other hooks only log, and onPriority returns MEDIUM.
 */
package com.quanorio.base_web.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.quanorio.lib_base.base_lib.app.appdelegate.AppDelegate
import com.tencent.smtt.sdk.QbSdk

/**
 * The web module's AppDelegate: keeps the Application for the module and starts the Tencent X5
 * (TBS) core. isTbsReady() turns true once the X5 core, not the system WebView, backs the pages.
 */
class BaseWebApp : AppDelegate {

    companion object {
        private const val TAG = "BaseWebApp"

        /**
         * Companion state is process-wide and shared by every BaseWebApp instance.
         */
        private var context: Context? = null
        private var app: Application? = null

        /**
         * Volatile because the X5 callback can write it on a thread other than the readers'.
         */
        @Volatile
        private var tbsReady = false

        fun getContext(): Context = context ?: getAppContext()

        fun getAppContext(): Context = app?.applicationContext
            ?: throw IllegalStateException("BaseWebApp is not created yet")

        fun isTbsReady(): Boolean = tbsReady
    }

    override fun attachBaseContext(context: Context) {
        Log.d(TAG, "attachBaseContext")
        BaseWebApp.context = context
    }

    override fun onCreate(application: Application) {
        Log.d(TAG, "onCreate")
        // Both onCreate forms are called; the X5 core is started once.
        if (app != null) return
        app = application
        // Keeps a context attached earlier and otherwise falls back to the application.
        if (context == null) context = application
        initX5(application)
    }

    private fun initX5(application: Application) {
        QbSdk.initX5Environment(application, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                Log.d(TAG, "onCoreInitFinished")
            }

            override fun onViewInitFinished(isX5: Boolean) {
                // false: the X5 core could not be loaded and the system WebView is used.
                Log.d(TAG, "onViewInitFinished isX5=$isX5")
                // tbsReady stays false until this callback arrives, so callers asking earlier are
                // told the system WebView is in use.
                tbsReady = isX5
            }
        })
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

    override fun onPriority(): String {
        return "MEDIUM"
    }
}
