/*
 * Gives any Context a property that returns the one shared tracker database helper.
 */
package com.quanorio.tracker.db

import android.content.Context

val Context.trackerDb: TrackerDbHelper
    get() {
        return TrackerDbHelper.getOrCreate(this)
    }
