/*
 * Wraps the application context and activity-callback registration behind an interface.
 */
package com.quanorio.tracker.lifecycle

import android.app.Application
import android.content.Context

interface ApplicationHost {

    fun getApplicationContext(): Context?

    fun registerActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks)

}
