/*
 * Drives the insurance list screen through its JavaScript bridge. The page's request for an
 * insurance type is faked by feeding the bridge's web view client the two URLs its script would
 * load, and the consent popup that may follow is then answered. Consent is kept in shared
 * preferences as one JSON record holding the signed-in phone and a map from insurance type to the
 * answer. The test checks that consent is asked again for a new phone but not for the same phone
 * and type.
 */
package com.quanorio.biz_insurance

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.lordebex.util.SPUtils
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.AppForTest.lastToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.server.StubServer

/** The insurance page asks its consent once per signed-in phone and insurance type. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class InsuranceListActivityTest {

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = AppForTest.start()
        AppForTest.signIn(server, "13800000001")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun consentIsAskedOncePerPhoneAndTypeAndARefusalLeavesThePage() {
        ARouter.getInstance().build("/insurance/insurance/activity").navigation()
        val page = AppForTest.next().get() as InsuranceListActivity
        // mBridgeWebView wraps the platform view; its view is the WebView whose shadow records
        // loads and holds the client.
        val web = page.mBridgeWebView.view as android.webkit.WebView
        assertEquals("https://h5.example/insurance/#/Insurance", shadowOf(web).lastLoadedUrl)

        // The first request for a type shows the statement popup, and confirming writes true for
        // that type under the current phone.
        pageAsks(web, "accident")
        val popup = shadowOf(app).latestPopupWindow
        assertEquals(page.getString(R.string.biz_insurance_statement_title), popup.contentView.findViewById<TextView>(R.id.tv_title).text.toString())
        popup.contentView.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("""{"phone":"13800000001","insuranceTypeMap":{"accident":true}}""", SPUtils.get(app, "insurance_authorization", ""))
        pageAsks(web, "accident")
        // No new popup is made for the same phone and type, so the latest popup is still the first
        // one, now dismissed.
        assertFalse(shadowOf(app).latestPopupWindow.isShowing)
        pageAsks(web, "")
        // An empty type shows a toast instead of a popup.
        assertEquals("获取保险类型参数为空", lastToast())

        // another phone on this device is asked again; refusing records it and leaves the page (no history)
        AppForTest.signIn(server, "13800000003")
        ARouter.getInstance().build("/insurance/insurance/activity").navigation()
        val other = AppForTest.next().get() as InsuranceListActivity
        pageAsks(other.mBridgeWebView.view as android.webkit.WebView, "accident")
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_cancel).performClick()
        // The record now holds only the second phone, so the first phone's consent is not kept
        // beside it. A refusal is stored as false and the screen finishes.
        assertEquals("""{"phone":"13800000003","insuranceTypeMap":{"accident":false}}""", SPUtils.get(app, "insurance_authorization", ""))
        assertTrue(other.isFinishing)
    }

    /** The page calls the bridge's callJumpInsurance, as its script does: a queued message, then the queue. */
    private fun pageAsks(web: android.webkit.WebView, type: String) {
        // The bridge's client comes from the shadow. The first URL announces a queued message, and
        // the second returns the queue as a JSON array holding a handler name, the data as an
        // escaped JSON string, and a callback id.
        val client = shadowOf(web).webViewClient
        client.shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/")
        client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" +
            """[{"handlerName":"callJumpInsurance","data":"{\"type\":\"$type\"}","callbackId":"cb_$type"}]""")
        // The handler's work is posted, so the main looper is drained before the test looks for a
        // popup or toast.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
