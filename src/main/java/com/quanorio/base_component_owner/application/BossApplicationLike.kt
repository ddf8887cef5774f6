/*
 * Serves as the Tinker application-like host for the app. When the base context is attached, it
 * logs the process name, installs MultiDex, then sets up and checks patches through PatchManager,
 * and then creates an ApplicationDelegate and forwards attachBaseContext to it. onCreate publishes
 * the companion instance, forwards onCreate to the delegate and hands the Application to
 * NetFactory2, so the network factory is usable only after onCreate. Both exit helpers call
 * release before routing to login or killing the process.
 */
package com.quanorio.base_component_owner.application

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log

import androidx.multidex.MultiDex

import com.lordebex.util.AppUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component_owner.net.NetFactory2
import com.quanorio.lib_base.base_lib.app.appdelegate.ApplicationDelegate
import com.quanorio.tracker.lifecycle.ApplicationHost
import com.zalnotec.lib.patch.download.PatchManager
import com.tencent.tinker.entry.DefaultApplicationLike

class BossApplicationLike(
    application: Application,
    tinkerFlags: Int,
    tinkerLoadVerifyFlag: Boolean,
    applicationStartElapsedTime: Long,
    applicationStartMillisTime: Long,
    tinkerResultIntent: Intent
) : DefaultApplicationLike(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent), ApplicationHost {
    /**
     * Null until onBaseContextAttached runs; onCreate uses a safe call, so the delegate is skipped
     * if attach never created it.
     */
    private var applicationDelegate: ApplicationDelegate? = null

    override fun onBaseContextAttached(base: Context) {
        super.onBaseContextAttached(base)

        val processName = AppUtils.getProcessName(application, Process.myPid())
        Log.d(TAG, "[$processName] boss application attachBaseContext")

        // 安装tinker
        initTinker(base)

        // Built after initTinker, so MultiDex is already installed when the delegate's classes
        // load.
        applicationDelegate = ApplicationDelegate(base)
        applicationDelegate?.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned here rather than at attach, so instance stays null until onCreate has started.
        instance = this

        val processName = AppUtils.getProcessName(application, Process.myPid())
        Log.d(TAG, "[$processName] boss application onCreate")

        applicationDelegate?.onCreate(application!!)

        initApplication()
    }

    private fun initApplication() {
        // 初始化application
        NetFactory2.setApplication(application)
    }

    /**
     * Returns the wrapped Application rather than the attached base context.
     */
    override fun getApplicationContext(): Context = application

    private fun initTinker(base: Context) {
        // MultiDex goes first so that classes in secondary dex files are loadable before any
        // PatchManager call.
        MultiDex.install(base)

        PatchManager.init(this)

        // 启用Log.
        PatchManager.enableLog()

        // 启用Tinker.
        PatchManager.setTinkerEnabled(true)

        // Runs last, after logging is on and Tinker is enabled.
        PatchManager.checkPatch(this)
    }

    override fun registerActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        application.registerActivityLifecycleCallbacks(callback)
    }

    fun exitLoginActivity() {
        release()
        ARHelper.routerTo("/user/login/activity")
    }

    fun exitApplication() {
        release()

        Process.killProcess(Process.myPid())
        System.exit(0)
    }

    fun release() {
    }

    companion object {
        private val TAG = BossApplicationLike::class.java.simpleName

        /**
         * The setter is private and only onCreate assigns it, so other code can read it but not
         * replace it.
         */
        var instance: BossApplicationLike? = null
            private set
    }
}
