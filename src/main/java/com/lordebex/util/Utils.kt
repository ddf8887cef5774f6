/*
 * getApp returns the stored Application, or else fetches it once by reflection and caches it. It
 * throws IllegalStateException when neither source gives one.
 */
package com.lordebex.util

import android.annotation.SuppressLint
import android.app.Application

/**
 * Holds the Application for the utils; before [init] it is taken from the current ActivityThread.
 */
object Utils {
    @SuppressLint("StaticFieldLeak")
    private var app: Application? = null

    @JvmStatic
    fun init(application: Application?) {
        // A null argument keeps any application already held.
        if (application != null) app = application
    }

    @JvmStatic
    fun getApp(): Application {
        app?.let { return it }
        val current = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        } catch (e: Exception) {
            null
        }
        app = current ?: throw IllegalStateException("Utils.init(application) was not called")
        return current
    }
}
