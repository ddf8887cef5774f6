/*
 * Pairs a crash reporter with an analytics reporter, so BossCrashlyticsManager gets both from one
 * configured source.
 */
package com.quanorio.lib.crashlytics.factory

import com.quanorio.lib.crashlytics.reporter.AnalyticsReporter
import com.quanorio.lib.crashlytics.reporter.CrashReporter

interface ReportFactory {
    val crashReporter: CrashReporter

    val analyticsReporter: AnalyticsReporter
}
