/*
 * Contract for sending a user action event; both context and event are nullable.
 */
package com.quanorio.lib.crashlytics.reporter

import android.content.Context
import com.quanorio.lib.model.AnalyticsEvent

/**
 * User action event reporter
 */
interface AnalyticsReporter {
    fun report(context: Context?, event: AnalyticsEvent?)
}
