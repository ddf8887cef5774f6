package com.quanorio.tracker.util

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import com.quanorio.tracker.data.TrackerNetworkType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkTypeTest {

    private fun network(type: Int, connected: Boolean): NetworkInfo = ShadowNetworkInfo.newInstance(
        if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
        type, 0, true,
        if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
    )

    @Test
    fun mapsConnectivityStateToNetworkType() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val telephony = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)

        // without ACCESS_NETWORK_STATE nothing is read
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, true))
        assertEquals(TrackerNetworkType.UNKNOWN, app.getNetworkType2())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE)
        assertEquals(TrackerNetworkType.WIFI, app.getNetworkType2())

        connectivity.setActiveNetworkInfo(null)
        assertEquals(TrackerNetworkType.NO_NET, app.getNetworkType2())

        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, true))
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_EDGE)
        assertEquals(TrackerNetworkType.G2, app.getNetworkType2())
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
        assertEquals(TrackerNetworkType.G4, app.getNetworkType2())
        // a code the mapping does not list (5G NR)
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_NR)
        assertEquals(TrackerNetworkType.NO_DEAL, app.getNetworkType2())
    }
}
