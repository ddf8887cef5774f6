/*
 * Robolectric tests cover the study entry screen, the cloud-school web page it opens and the web
 * test page, each reached through an ARouter route while a StubServer answers. setUp signs an
 * account in. next() returns the controller of the activity the app just started, so a test can
 * drive its lifecycle. waitFor runs the paused looper until the server's answer has reached the
 * screen.
 */
package com.quanorio.biz_study

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.AppForTest.next
import com.quanorio.base_component.AppForTest.waitFor
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.biz_study.yunschool.school.YunSchoolActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.server.StubServer

/** The study entry, the cloud-school page and the web test page, by their routes. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StudyActivityTest {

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

    @Test
    fun theEntryOpensTheSchoolAtTheAddressTheStandInGaveAndLosesItWhenItCannotBeHad() {
        // Navigation only records the start; next() builds and shows the activity.
        ARouter.getInstance().build("/study/study/activity").navigation()
        val study = next()
        val learn = study.get().findViewById<View>(R.id.btn_entering_learning)
        assertEquals("Zhang Wei", study.get().findViewById<TextView>(R.id.tv_name).text.toString())
        // The button is enabled only once the school address has come back from the server.
        waitFor { learn.isEnabled }
        learn.performClick()
        val school = next().get() as YunSchoolActivity
        // The expected URL is built from the server's port and the account id, so the web view
        // loaded exactly the address the server returned.
        assertEquals("http://127.0.0.1:${server.port()}/study/school?account_id=acc-1001",
            shadowOf(school.x5WebView.view as android.webkit.WebView).lastLoadedUrl)

        // back on the entry the address is asked again; without an answer the button is off
        server.stop()
        // Pausing and resuming asks for the address again; with the server stopped the request
        // fails and the button turns off.
        study.pause().resume()
        waitFor { !learn.isEnabled }
    }

    @Test
    fun theTestPageLoadsItsUrlAndHandsPhoneLinksToTheDialer() {
        val url = "http://127.0.0.1:${server.port()}/study/school?account_id=acc-1001"
        ARHelper.routerToWithJson(hashMapOf<String, Any?>("url" to url), "/study/study/test/activity")
        val test = next().get()
        // The Tencent WebView wraps a platform WebView, and unwrapping it lets the Robolectric
        // shadow report the loaded URL and the client.
        val web = test.findViewById<com.tencent.smtt.sdk.WebView>(R.id.test_webview).view as android.webkit.WebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // An http URL is not overridden, so the web view loads it itself.
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url))
        // A tel: link is handed off as an ACTION_VIEW intent, which the next lines read back.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "tel:10086")
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, dial.action)
        assertEquals("tel:10086", dial.dataString)
    }
}
