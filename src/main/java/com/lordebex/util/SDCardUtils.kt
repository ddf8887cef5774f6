/*
 * Both calls read android.os.Environment directly. The path is returned whatever the mount state,
 * so callers check isSDCardEnable first.
 */
package com.lordebex.util

import android.os.Environment
import java.io.File

/**
 * The primary external storage ("SD card").
 */
object SDCardUtils {

    @JvmStatic
    fun isSDCardEnable(): Boolean = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /** Root path of external storage, ending with a separator. */
    @JvmStatic
    fun getSDCardPath(): String = Environment.getExternalStorageDirectory().absolutePath + File.separator
}
