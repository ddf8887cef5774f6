/*
 * Both calls fall back to the application context when given null. The check asks
 * NotificationManagerCompat, and the settings page is chosen by SDK level and opened with
 * startActivity.
 */
package com.lordebex.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * Whether this app may post notifications, and the system page to allow them.
 */
object NotificationUtils {

    @JvmStatic
    fun checkNotificationEnabled(context: Context?): Boolean =
        NotificationManagerCompat.from(context ?: Utils.getApp()).areNotificationsEnabled()

    /** Opens the app's notification settings (the app details page before Android 8). */
    @JvmStatic
    fun openPush(context: Context?) {
        val ctx = context ?: Utils.getApp()
        val intent = if (Build.VERSION.SDK_INT >= 26) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, ctx.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", ctx.packageName, null))
        }
        // Starting an activity from a non-Activity context, such as the application fallback,
        // needs a new task.
        if (ctx !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A missing settings screen is logged instead of being thrown to the caller.
        try {
            ctx.startActivity(intent)
        } catch (e: Exception) {
            L.e("NotificationUtils", "openPush: ${e.message}")
        }
    }
}
