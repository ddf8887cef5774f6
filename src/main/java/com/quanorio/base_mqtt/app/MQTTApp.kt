/*
 * Application delegate for the MQTT module that, on either onCreate overload, stores the
 * Application and itself in the companion object and then initializes the MqttManager singleton
 * with that Application. disconnect forwards to the same manager, while the remaining lifecycle
 * callbacks only log.
 */
package com.quanorio.base_mqtt.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.quanorio.base_mqtt.manager.MqttManager
import com.quanorio.lib_base.base_lib.app.appdelegate.AppDelegate

class MQTTApp : AppDelegate {

    companion object {
        val TAG = MQTTApp::class.simpleName
        /**
         * Assigned only in initApp, so reading it before onCreate throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app: Application
            private set
        var instance: MQTTApp? = null
    }

    override fun attachBaseContext(base: Context?, processName: String?) {
        super.attachBaseContext(base, processName)
    }

    override fun attachBaseContext(context: Context) {
        Log.d(TAG, "attachBaseContext")
    }

    override fun onCreate(application: Application) {
        Log.d(TAG, "onCreate")
        // initApp does not read processName, so this overload and the two-argument one set up the
        // same state.
        initApp(application, "main")
    }

    override fun onCreate(application: Application, processName: String) {
        Log.d(TAG, "onCreate,processName:$processName")
        initApp(application, processName)
    }

    private fun initApp(application: Application, processName: String) {
        app = application
        instance = this

        // Runs after app is assigned, so the manager receives the Application just stored.
        initMqtt(app)

    }

    private fun initMqtt(application: Application) {
        MqttManager.instance.init(application)
    }

    fun disconnect() {
        MqttManager.instance.disconnect()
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
