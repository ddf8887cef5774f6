package com.lordebex.util

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/**
 * Package, version, process and channel of the running app.
 */
object AppUtils {

    @JvmStatic
    fun getAppPackageName(context: Context?): String = (context ?: Utils.getApp()).packageName

    @JvmStatic
    fun getAppVersionName(context: Context?): String {
        val ctx = context ?: Utils.getApp()
        return try {
            ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    @JvmStatic
    fun getAppVersionCode(context: Context?): Int {
        val ctx = context ?: Utils.getApp()
        return try {
            @Suppress("DEPRECATION")
            ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            -1
        }
    }

    /** The name of process [pid]: from ActivityManager, else from /proc/<pid>/cmdline. */
    @JvmStatic
    fun getProcessName(context: Context?, pid: Int): String? {
        val ctx = context ?: Utils.getApp()
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        am?.runningAppProcesses?.firstOrNull { it.pid == pid }?.let { return it.processName }
        if (pid == android.os.Process.myPid() && Build.VERSION.SDK_INT >= 28) {
            return android.app.Application.getProcessName()
        }
        return try {
            File("/proc/$pid/cmdline").readText().trim { it <= ' ' || it == '\u0000' }.ifEmpty { null }
        } catch (e: Exception) {
            null
        }
    }

    /** The channel from the manifest meta-data "CHANNEL" (or "UMENG_CHANNEL"); "" when none. */
    @JvmStatic
    fun getChannelName(context: Context?): String {
        val ctx = context ?: Utils.getApp()
        return try {
            val meta = ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA).metaData
            meta?.get("CHANNEL")?.toString() ?: meta?.get("UMENG_CHANNEL")?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
