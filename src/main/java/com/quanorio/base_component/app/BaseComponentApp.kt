/*
 * Sets up shared app-wide components when the host application is created. Both onCreate overloads
 * go through init. init stores the Application and this delegate in companion properties, then
 * starts ARouter, Firebase, the default app config cache and the network factory, in that order.
 * The other lifecycle callbacks only log.
 */
package com.quanorio.base_component.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.google.firebase.FirebaseApp
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.NetFactory
import com.quanorio.lib_base.base_lib.app.appdelegate.AppDelegate

class BaseComponentApp : AppDelegate {

    companion object{
        private const val TAG = "BaseComponentApp"
        /**
         * These values are set only in init, so reading them before onCreate throws an
         * uninitialized-property exception; the private setters keep other code from reassigning
         * them.
         */
        lateinit var app: Application
            private set
        lateinit var instance: BaseComponentApp
            private set
    }

    override fun attachBaseContext(context: Context) {
        Log.d(TAG,"attachBaseContext")
    }

    override fun onCreate(application: Application) {
        Log.d(TAG,"onCreate")
        init(application)
    }

    /**
     * app and instance are assigned before the other setup steps, so they are already readable
     * once those steps begin.
     */
    private fun init(application: Application) {
        app = application
        instance = this
        initRouter(application)
        FirebaseApp.initializeApp(application)
        AppConfigHelper.cacheDefaultAppConfig()
        NetFactory.initialize(application)
    }

    override fun onCreate(application: Application, processName: String) {
        Log.d(TAG,"onCreate,processName:$processName")
        init(application)
    }

    private fun initRouter(application: Application) {
        ARouter.init(application)
    }

    override fun onTerminate(application: Application) {
        Log.d(TAG,"onTerminate")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Log.d(TAG,"onConfigurationChanged")
    }

    override fun onLowMemory() {
        Log.d(TAG,"onLowMemory")
    }

    override fun onTrimMemory(level: Int) {
        Log.d(TAG,"onTrimMemory")
    }

    /**
     * This returns a fixed priority string to AppDelegate, and how that value is used is decided
     * by the delegate framework.
     */
    override fun onPriority():String {
        return "HIGH"
    }
}
