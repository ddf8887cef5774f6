/*
 * A static wrapper, so Java callers can log to Crashlytics without fetching the Firebase instance
 * themselves.
 */
package com.quanorio.base_component.helper

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Adds a line to the Crashlytics log sent with the next crash report.
 */
object FCHelper {

    @JvmStatic
    fun log(msg: String) {
        FirebaseCrashlytics.getInstance().log(msg)
    }
}
