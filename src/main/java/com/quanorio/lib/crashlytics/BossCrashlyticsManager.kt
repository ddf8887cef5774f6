/*
 * One process-wide holder that passes analytics and crash events to reporters from a configured
 * ReportFactory. Builder.start stores the context, and withReportFactory or withReportMode (both
 * set the same field) stores the factory. Both must have run before logEvent or logCrash will send
 * anything. Each log call checks the context, then the factory, then the event contents. On the
 * first failed check it logs an error and drops the event.
 */
package com.quanorio.lib.crashlytics

import android.content.Context
import android.util.Log
import com.quanorio.lib.crashlytics.factory.ReportFactory
import com.quanorio.lib.model.AnalyticsEvent
import com.quanorio.lib.model.CrashlyticsEvent

object BossCrashlyticsManager {
    private const val TAG = "BossCrashlyticsManager"
    private var appContext: Context? = null
    private var reportFactory: ReportFactory? = null

    private fun init(context: Context) {
        appContext = context
    }

    @JvmStatic
    fun logEvent(event: AnalyticsEvent) {
        if (appContext == null) {
            Log.e(TAG, "Boss crashlytics manager is not initialize")
            return
        }
        if (reportFactory == null) {
            Log.e(TAG, "Boss crashlytics manager analytics report mode in not set")
            return
        }
        if (event.eventName.isNullOrEmpty()) {
            Log.e(TAG, "Boss crashlytics manager analytics event name is null or empty")
            return
        }
        // The reporter is read from the factory on each call, so with DefaultReportFactory every
        // event gets a fresh reporter.
        reportFactory?.analyticsReporter?.report(appContext!!, event)
    }

    @JvmStatic
    fun logCrash(event: CrashlyticsEvent) {
        if (appContext == null) {
            Log.e(TAG, "Boss crashlytics manager is not initialize")
            return
        }
        if (reportFactory == null) {
            Log.e(TAG, "Boss crashlytics manager crashlytics report mode in not set")
            return
        }
        // Crash events with null or empty params are dropped and are never reported.
        if (event.params.isNullOrEmpty()) {
            Log.e(TAG, "Boss crashlytics manager crashlytics event is null or empty")
            return
        }
        reportFactory?.crashReporter?.report(appContext!!, event)
    }

    class Builder {
        fun start(context: Context) {
            init(context)
        }

        fun withReportFactory(factory: ReportFactory): Builder {
            BossCrashlyticsManager.reportFactory = factory
            return this
        }

        fun withReportMode(factory: ReportFactory): Builder {
            BossCrashlyticsManager.reportFactory = factory
            return this
        }
    }
}
