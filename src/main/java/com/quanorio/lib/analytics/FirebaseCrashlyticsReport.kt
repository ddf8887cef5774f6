/*
 * Sends a CrashlyticsEvent to Crashlytics. It writes each param as a "name : value" log line, then
 * records a Throwable whose message is the event name. Events with null or empty params send
 * nothing.
 */
package com.quanorio.lib.analytics

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quanorio.lib.model.CrashlyticsEvent
import com.quanorio.lib.crashlytics.reporter.CrashReporter

/**
 * 日志堆栈上报及收集
 */
class FirebaseCrashlyticsReport : CrashReporter {
    companion object {
        private val TAG = FirebaseCrashlyticsReport::class.java.simpleName
    }

    override fun report(context: Context?, event: CrashlyticsEvent?) {
        if (context == null || event == null) return
        if (event.params == null || event.params?.size ?: 0 == 0) {
            Log.d(TAG, "firebase crashlytics event is null or empty")
            return
        }

        val crashlytics = FirebaseCrashlytics.getInstance()
        // The !! relies on the check above, which returns when params is null.
        for (entry in event.params!!) {
            // 上传日志
            crashlytics.log("${entry.paramName} : ${entry.paramValue}")
        }
        // 上传异常
        crashlytics.recordException(Throwable(event.eventName))
    }
}
