/*
 * Maps the device manufacturer reported by Build to a numeric brand code.
 */
package com.quanorio.base_component_owner.util

import android.os.Build

import com.lordebex.util.L

object DeviceBrandUtils {

    /**
     * 10: 小米
     * 20: 华为
     * 30: oppo
     * 40: vivo
     * 50: 魅族
     * 100: 其他
     */
    fun brandCode(): Int {
        val manufacturer = Build.MANUFACTURER
        L.d("DeviceUtils", "manufacturer=$manufacturer")
        // The match ignores case, so "Xiaomi" gives 10 and "HUAWEI" gives 20. Any other value
        // gives 100.
        return when {
            "xiaomi".equals(manufacturer, true) -> 10
            "huawei".equals(manufacturer, true) -> 20
            "oppo".equals(manufacturer, true) -> 30
            "vivo".equals(manufacturer, true) -> 40
            "meizu".equals(manufacturer, true) -> 50
            else -> 100
        }
    }
}
