package com.lordebex.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Schedules a service Intent with the AlarmManager (RTC_WAKEUP), once or repeating.
 */
object AlarmManagerUtils {

    @JvmStatic
    fun setAlarmTime(context: Context, triggerAtMillis: Long, intervalMillis: Long, repeat: Boolean, intent: Intent) {
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pi = servicePendingIntent(context, intent)
        if (repeat) {
            am.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, intervalMillis, pi)
        } else {
            am.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pi)
        }
    }

    @JvmStatic
    fun cancelAlarm(context: Context?, intent: Intent) {
        val ctx = context ?: Utils.getApp()
        val am = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pi = servicePendingIntent(ctx, intent)
        am.cancel(pi)
        pi.cancel()
    }

    private fun servicePendingIntent(context: Context, intent: Intent): PendingIntent {
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= 23) flags = flags or PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getService(context, 0, intent, flags)
    }
}
