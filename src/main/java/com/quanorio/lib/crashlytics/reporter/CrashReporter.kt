/*
 * Contract for sending a crash event; both context and event are nullable.
 */
package com.quanorio.lib.crashlytics.reporter

import android.content.Context
import com.quanorio.lib.model.CrashlyticsEvent

/**
 * Crash event reporter
 */
interface CrashReporter {
    fun report(context: Context?, event: CrashlyticsEvent?)
}
