/*
 * Supplies Firebase-backed crash and analytics reporters. Each getter builds a new reporter on
 * every read, so nothing is cached between reports.
 */
package com.quanorio.lib.crashlytics.factory

import com.quanorio.lib.analytics.FirebaseAnalyticsReport
import com.quanorio.lib.analytics.FirebaseCrashlyticsReport
import com.quanorio.lib.crashlytics.reporter.AnalyticsReporter
import com.quanorio.lib.crashlytics.reporter.CrashReporter

class DefaultReportFactory : ReportFactory {
    override val crashReporter: CrashReporter
        get() = FirebaseCrashlyticsReport()
    override val analyticsReporter: AnalyticsReporter
        get() = FirebaseAnalyticsReport()
}
