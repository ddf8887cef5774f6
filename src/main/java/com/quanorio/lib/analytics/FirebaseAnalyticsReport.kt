/*
 * Forwards an AnalyticsEvent to Firebase Analytics. report drops null inputs and events whose name
 * is null or empty. It copies each ParamModel into a Bundle as a string, then logs the event under
 * its name through the FirebaseAnalytics instance for the given context.
 */
package com.quanorio.lib.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.quanorio.lib.model.AnalyticsEvent
import com.quanorio.lib.crashlytics.reporter.AnalyticsReporter

/**
 * 日志埋点统计上报
 */
class FirebaseAnalyticsReport : AnalyticsReporter {
    companion object {
        private val TAG = FirebaseAnalyticsReport::class.java.simpleName
    }

    override fun report(context: Context?, event: AnalyticsEvent?) {
        if (context == null || event == null) return
        if (event.eventName == null || event.eventName?.length == 0) {
            Log.d(TAG, "firebase analytics event name is null or empty")
            return
        }
        val eventName = event.eventName
        val params = event.params
        val eventBundle = Bundle()
        params?.let {
            for (entry in params) {
                // If two entries share a paramName, the later one overwrites the earlier one in
                // the Bundle.
                eventBundle.putString(entry.paramName, entry.paramValue)
            }
        }

        val fireAnalytics = FirebaseAnalytics.getInstance(context)
        if (eventName != null) {
            fireAnalytics.logEvent(eventName, eventBundle)
        }
    }
}
