/*
 * Implements the AppDelegate callbacks to store the Application in a static field and start Stetho
 * and Utils; the other lifecycle callbacks only log. Both onCreate overloads go through initApp,
 * and getApp works only after one of them has run.
 */
package com.quanorio.lib_base.base_lib.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.facebook.stetho.Stetho
import com.lordebex.util.Utils
import com.quanorio.lib_base.base_lib.app.appdelegate.AppDelegate
import com.quanorio.lib_base.base_lib.app.appdelegate.Priority2

class BaseLibApp : AppDelegate {

    companion object {

        private const val TAG = "BaseLibApp"

        /**
         * Reading this through getApp before either onCreate overload has run throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app : Application

        fun getApp() : Application{
            return app
        }
    }

    override fun attachBaseContext(context: Context) {
        Log.d(TAG, "attachBaseContext")
    }

    override fun attachBaseContext(context: Context, processName: String) {
        Log.d(TAG, "attachBaseContext,processName:$processName")
    }

    override fun onCreate(application: Application) {
        // No process name is known here, so an empty string is logged.
        initApp(application, "")
    }

    override fun onCreate(application: Application, processName: String) {
        initApp(application, processName)
    }

    private fun initApp(application: Application, processName: String) {
        Log.d(TAG, "onCreate,processName:$processName")

        // Must be assigned before initStetho, which reads it back through getApp.
        app = application

        //初始化开发辅助工具框架
        initStetho()

        Utils.init(application)

    }

    private fun initStetho() {
        Stetho.initializeWithDefaults(getApp())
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
     * Reports HIGH from the Priority2 string constants.
     */
    override fun onPriority(): String {
        return Priority2.HIGH
    }
}
