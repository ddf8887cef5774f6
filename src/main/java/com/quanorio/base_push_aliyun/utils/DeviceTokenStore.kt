/*
 * Keeps the cloud push device token in preferences under one key through SPUtils; saving a null or
 * empty token is ignored, so an existing stored token is kept.
 */
package com.quanorio.base_push_aliyun.utils

import android.content.Context
import com.lordebex.util.SPUtils

object DeviceTokenStore {
    var context: Context? = null

    /**
     * 保存设备号
     *
     * @param context     上下文
     * @param deviceToken 设备号
     */
    fun saveDeviceToken(context: Context, deviceToken: String?) {
        if (deviceToken.isNullOrEmpty()) {
            return
        }
        SPUtils.put(context, "ali_device_token", deviceToken)
    }

    /**
     * 获取设备号
     *
     * @param context 上下文
     */
    fun getDeviceToken(context: Context): String {
        // Checked first so a missing key returns an empty string rather than relying on the
        // SPUtils default.
        return if (SPUtils.contains(context, "ali_device_token")) {
            SPUtils.get(context, "ali_device_token", "") as String
        } else {
            ""
        }
    }

    /**
     * 清空设备号
     *
     * @param context 上下文
     */
    fun clearDeviceToken(context: Context) {
        SPUtils.remove(context, "ali_device_token")
    }
}
