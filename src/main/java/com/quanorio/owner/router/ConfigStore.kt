/*
 * Wraps one private SharedPreferences file of string settings behind a single process-wide
 * instance. init creates that instance and getInstance returns it.
 */
package com.quanorio.owner.router

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * Small key-value store of app-wide settings (e.g. the reported channel), kept in its own
 * SharedPreferences file. init must run (OwnerApp.initialize) before getInstance.
 */
class ConfigStore private constructor(private val preferences: SharedPreferences) {

    fun hasKey(key: String): Boolean = preferences.contains(key)

    fun putValue(key: String, value: String) {
        // apply writes to disk in the background, but the in-memory value is updated at once, so
        // hasKey sees the key straight away.
        preferences.edit().putString(key, value).apply()
    }

    companion object {
        private const val FILE_NAME = "owner_config_store"

        private var instance: ConfigStore? = null

        /**
         * Each call replaces any earlier instance. A null application fails here with a
         * NullPointerException from the !! operator.
         */
        fun init(application: Application?) {
            instance = ConfigStore(application!!.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE))
        }

        fun getInstance(): ConfigStore {
            return instance ?: throw IllegalStateException("ConfigStore.init was not called")
        }
    }
}
