/*
 * Drives the data hub screen under Robolectric with a paused main looper against a stub server,
 * checking the address its web view loads as the district and month pickers change. Each test
 * starts the server and signs in first, then stops the server afterwards, so no state carries over
 * between tests. The screen is built straight from an intent that carries a map_params hash map.
 * The web view is found by walking the view tree. The district wheel is set directly, while the
 * month wheels are moved by synthetic taps.
 */
package com.quanorio.biz_data_compass

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.contrarywind.view.WheelView
import com.quanorio.base_component.AppForTest
import com.quanorio.biz_data_compass.bean.CompassItem
import com.quanorio.biz_data_compass.compass.DataHubActivity
import com.quanorio.owner.ui.mask.waitFor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.server.StubServer

/** The data compass loads the stand-in's dashboard for the picked month and district. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DataHubActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppForTest.start()
        AppForTest.signIn(server, "13800000001")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Passes the map as a Serializable HashMap extra under map_params and calls setup, so create,
     * start and resume have all run before the activity is returned.
     */
    private fun open(params: HashMap<String, Any?>) = Robolectric.buildActivity(DataHubActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DataHubActivity::class.java).putExtra("map_params", params)).setup().get()

    @Test
    fun thePickersChangeTheDashboardAddressThePageLoads() {
        val districts = arrayListOf(CompassItem("bd-1", "Chaoyang"), CompassItem("bd-2", "Haidian"))
        val screen = open(hashMapOf("merchant_id" to "mer-1", "biz_district_info_list" to districts))
        val web = systemWebView(screen.window.decorView)
        // The first URL is not yet set right after setup, so the test waits for it instead of
        // reading it at once.
        waitFor { web.url != null }
        val base = "http://127.0.0.1:${server.port()}/datahub/dashboard?domain=owner-app-center&merchant_id=mer-1"
        // The date part follows the current month, so only the prefix and the id of the first
        // district, the default pick, are checked.
        assertTrue(web.url!!.startsWith("$base&date=") && web.url!!.endsWith("&biz_district_id=bd-1"))

        // the district picker: the second district
        screen.findViewById<View>(R.id.ll_merchant).performClick()
        // Index 1 of the district wheel is the second entry of the list passed in. Confirming puts
        // its id into the address and its name into the merchant label.
        screen.findViewById<WheelView>(R.id.options1).setCurrentItem(1)
        screen.findViewById<View>(R.id.tv_finish).performClick()
        assertTrue(web.url!!.endsWith("&biz_district_id=bd-2"))
        assertEquals("Haidian", screen.tvMerchant.text.toString())

        // the month picker: the first year and its first month, May 2019
        screen.findViewById<View>(R.id.ll_time).performClick()
        // Ten upward taps on the year wheel and twelve on the month wheel are meant to bring both
        // wheels to their first entries, as the exact address check below shows.
        turn(screen.findViewById(R.id.year), -10)
        turn(screen.findViewById(R.id.month), -12)
        screen.findViewById<View>(R.id.tv_finish).performClick()
        // With year and month now fixed, the whole address is known: the same base, the month
        // written as year then two-digit month, and still the second district.
        assertEquals("$base&date=201905&biz_district_id=bd-2", web.url)
    }

    @Test
    fun withNeitherTeamNorMerchantTheScreenCloses() {
        // An empty map gives neither a team nor a merchant id, and the screen finishes itself
        // during setup.
        assertTrue(open(hashMapOf()).isFinishing)
    }

    /** The user turns the wheel by taps above its middle, one row at a time, to its first rows. */
    private fun turn(wheel: WheelView, rows: Int) {
        // Runs pending main-looper work first so the wheel is laid out and its height is not zero.
        shadowOf(Looper.getMainLooper()).idle()
        // repeat with a negative count runs no times, so only negative rows move the wheel; for
        // example, -10 gives ten taps.
        repeat(-rows) {
            // The tap sits one seventh of the inner height above the centre. For a 700-pixel wheel
            // without padding, y = 350 - 100 = 250.
            val y = wheel.height / 2f - (wheel.height - wheel.paddingTop - wheel.paddingBottom) / 7f
            val t = SystemClock.uptimeMillis()
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, y, 0))
            // Each tap gets 300 ms of looper time so its scroll ends before the next tap lands.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
    }

    private fun systemWebView(view: View): android.webkit.WebView =
        view as? android.webkit.WebView ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
            // A leaf child fails the ViewGroup cast, and a branch with no web view fails
            // firstNotNullOf. runCatching turns both into null so the search goes on, but at the
            // root the failure is thrown.
            runCatching { systemWebView(view.getChildAt(it)) }.getOrNull()
        }
}
