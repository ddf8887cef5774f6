/*
 * Reads device, app, carrier and network facts from Android services, and collect writes five
 * string entries into the shared infoMap. Each probe that needs a permission checks it first with
 * ContextCompat. When the permission is missing, the probe returns a default instead of throwing:
 * false, OTHER, UNKNOWN, an empty string, or true for connectivity. getNetworkType2 layers its
 * checks: Wi-Fi first, then whether any network is connected, then the telephony radio type.
 */
package com.quanorio.tracker.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.quanorio.tracker.Tracker
import com.quanorio.tracker.data.TrackerMNC
import com.quanorio.tracker.data.TrackerNetworkType

/**
 * Keys are the snake_case names set in collect, and the values are typed Any; collect itself
 * writes only strings.
 */
val infoMap = hashMapOf<String, Any>()

/**
 * Overwrites its five keys on each call without clearing the map, so any other keys already
 * present stay.
 */
fun collect(context: Context) {
    infoMap["app_version"] = context.getAppVersion()
    infoMap["device_brand"] = Build.BRAND
    infoMap["device_model"] = Build.MODEL
    infoMap["system_version"] = Build.VERSION.RELEASE
    // The operator name is read through the Tracker's stored application context, not the context
    // passed in, and the !! throws if that context is null.
    infoMap["sim_operator_name"] = Tracker.trackContext.getApplicationContext()!!.getOperatorName()
}

private fun Context.getAppVersion(): String {
    // Stays empty when the package lookup throws NameNotFoundException.
    var versionStr = ""
    try {
        packageManager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS).let {
            versionStr = it.versionName
        }
    } catch (e: PackageManager.NameNotFoundException) {
    }
    return versionStr
}

@Suppress("DEPRECATION")
private fun Context.getScreenWidth(): Int {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)
    return outMetrics.widthPixels
}

@Suppress("DEPRECATION")
private fun Context.getScreenHeight(): Int {
    val dm = DisplayMetrics()
    val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    // getRealMetrics exists only from API 17, so older devices fall back to getMetrics, which can
    // leave out system bars.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        display.getRealMetrics(dm)
    } else {
        display.getMetrics(dm)
    }
    return dm.heightPixels
}

@SuppressLint("MissingPermission")
fun Context.isWifi():Boolean {
    // Without ACCESS_NETWORK_STATE the connection cannot be queried, so the result is not Wi-Fi.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
        return false
    }
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is null when no network is active, which also yields false.
    val activeNetInfo = connectivityManager.activeNetworkInfo
    if (activeNetInfo != null && activeNetInfo.type == ConnectivityManager.TYPE_WIFI) {
        //是wifi
        return true
    }
    return false
}

@SuppressLint("HardwareIds", "MissingPermission")
private fun getCarrier(context: Context): TrackerMNC {
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
        return TrackerMNC.OTHER
    }
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // networkOperator is the MCC followed by the MNC, and substring(3) drops the three-digit MCC;
    // e.g. "12303" parses to 3 and maps to CTCC.
    val IMSI = telephonyManager.networkOperator
    // An operator string that is too short makes substring throw, and a non-numeric one makes
    // toInt throw; both are caught and end in OTHER.
    try {
        val carrier = IMSI.substring(3).toInt()
        // Codes not listed fall through to OTHER; 0 and 2 give the same value, as do 3 and 11.
        when (carrier) {
            0 -> {
                return TrackerMNC.CMCC
            }
            1 -> {
                return TrackerMNC.CUCC
            }
            2 -> {
                return TrackerMNC.CMCC
            }
            3 -> {
                return TrackerMNC.CTCC
            }
            11 -> {
                return TrackerMNC.CTCC
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return TrackerMNC.OTHER
}

/**
 * 函数说明：获取当前联网类型
 */
@SuppressLint("MissingPermission")
fun Context.getNetworkType2(): TrackerNetworkType {
    var netWorkType = TrackerNetworkType.UNKNOWN
    // Without the permission the result stays UNKNOWN, whereas isNetworkConnected treats the same
    // case as connected.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
        return netWorkType
    }
    // 判断WIfi
    if (isWifi()) {
        netWorkType = TrackerNetworkType.WIFI
    } else if (!isNetworkConnected(this)) {
        // 是否连接移动网络
        netWorkType = TrackerNetworkType.NO_NET
    } else {
        // 2、3、4G 网络类型
        val telephonyManager = this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Reached only when connected but not on Wi-Fi. E.g. an LTE radio gives G4, while a code
        // not listed here, such as HSDPA, gives NO_DEAL.
        netWorkType = when (telephonyManager.networkType) {
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> {
                TrackerNetworkType.UNKNOWN
            }
            TelephonyManager.NETWORK_TYPE_GPRS //2G
            , TelephonyManager.NETWORK_TYPE_EDGE//2G
            , TelephonyManager.NETWORK_TYPE_GSM
            -> TrackerNetworkType.G2
            TelephonyManager.NETWORK_TYPE_UMTS //3G
            , TelephonyManager.NETWORK_TYPE_CDMA
            , TelephonyManager.NETWORK_TYPE_EVDO_0//3G
            , TelephonyManager.NETWORK_TYPE_EVDO_A
            -> TrackerNetworkType.G3
            TelephonyManager.NETWORK_TYPE_EVDO_B
            , TelephonyManager.NETWORK_TYPE_TD_SCDMA
            -> TrackerNetworkType.G3
            TelephonyManager.NETWORK_TYPE_LTE//4G
            , TelephonyManager.NETWORK_TYPE_EHRPD
            , TelephonyManager.NETWORK_TYPE_HSPAP
            -> TrackerNetworkType.G4
            else -> {
                TrackerNetworkType.NO_DEAL
            }
        }
    }
    return netWorkType
}

/**
 * 函数说明：是否已连接网络
 */
private fun isNetworkConnected(context: Context): Boolean {
    var flag = true
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
        // A missing permission is treated as connected, not as offline.
        return true
    }
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val netWorkInfo = connectivityManager!!.activeNetworkInfo
    // A network that is still connecting counts as connected, so it is not reported as NO_NET.
    if (netWorkInfo == null || !netWorkInfo.isConnectedOrConnecting) {
        flag = false
    }
    return flag
}

@SuppressLint("HardwareIds")
private fun getAndroidId(context: Context): String {
    // A null result from getString becomes an empty string.
    return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

private fun getDeviceFingerprint(context: Context): String {
    // Brand and model are joined and hashed, and the Android ID is appended; e.g. hash -123 and ID
    // "ab" give "-123ab", so the result can start with a minus sign.
    val deviceInfo = Build.BRAND + Build.MODEL
    return deviceInfo.hashCode().toString() + getAndroidId(context)
}

@SuppressLint("HardwareIds", "MissingPermission")
private fun getImei(context: Context): String {
    // Without READ_PHONE_STATE no TelephonyManager call is made, and the result is empty.
    val imei = if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
        PackageManager.PERMISSION_GRANTED) {
        val tm =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // From API 26 the imei property is read, and older versions use deviceId; a null from
        // either becomes an empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tm.imei
        } else {
            tm.deviceId
        }
    } else {
        null
    }
    return imei ?: ""
}

private fun Context.getOperatorName(): String {
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    return telephonyManager.networkOperatorName
}
