package com.lordebex.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * A stable id of this device for this app: ANDROID_ID, else a random UUID kept in preferences.
 */
object DeviceUtils {
    private const val SP_FILE = "device_utils"
    private const val KEY_UUID = "device_unique_id"
    /** The ANDROID_ID many old devices share. */
    private const val BROKEN_ANDROID_ID = "9774d56d682e549c"

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceUniqueID(context: Context?): String {
        val ctx = context ?: Utils.getApp()
        val androidId = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty() && androidId != BROKEN_ANDROID_ID) return androidId
        val sp = ctx.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE)
        sp.getString(KEY_UUID, null)?.let { return it }
        val id = UUID.randomUUID().toString().replace("-", "")
        sp.edit().putString(KEY_UUID, id).apply()
        return id
    }
}
