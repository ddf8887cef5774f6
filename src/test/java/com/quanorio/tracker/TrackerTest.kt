/*
 * Drives the login screen to a wrong verification code against the stub server, then checks what
 * reached the log tag FirebaseCrashlytics and that the tracker did nothing. The steps follow the
 * order the screen needs: open the input, type the phone number, ask for a code, wait for the code
 * cells, fill them, and submit from the popup. The log checks then read the entries in order:
 * host, command header, request body, error body, and a last entry whose throwable message is the
 * HTTP status.
 */
package com.quanorio.tracker

import android.view.View
import android.widget.EditText
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.UiForTest
import com.quanorio.biz_user.R
import com.quanorio.code.VerificationCodeInput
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import stubs.server.StubServer

/**
 * Tracker events and crash reporting as OwnerApp configures it: the tracker in mode DISABLE records and sends nothing; a failed call is reported
 * to crash reporting (the Firebase stand-in's log): host, command, request and error bodies, then the HTTP status.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TrackerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppForTest.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aWrongLoginCodeIsReportedToCrashReportingAndTheDisabledTrackerKeepsNothing() {
        val login = UiForTest.open("/user/login/activity")
        login.findViewById<View>(R.id.btn_input_login).performClick()
        UiForTest.idle()
        login.findViewById<EditText>(R.id.et_mobile_code).setText("13800000001")
        UiForTest.idle()
        login.findViewById<View>(R.id.btn_next).performClick()
        // Waits until vc_code is in the layout before it is read; until then findViewById returns
        // null.
        UiForTest.waitFor { login.findViewById<View>(R.id.vc_code) != null }
        val code = login.findViewById<VerificationCodeInput>(R.id.vc_code)
        (0 until code.childCount).forEach { (code.getChildAt(it) as EditText).setText("0") }
        UiForTest.idle()
        // The submit button lives in a popup window, not in the activity's layout, so it is found
        // through the application's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.btn_submit).performClick()
        UiForTest.waitFor { UiForTest.lastToast() == "验证码错误" }

        // Messages are in log order; the first four are checked by position, so an extra entry
        // ahead of them would break these checks.
        val reported = ShadowLog.getLogsForTag("FirebaseCrashlytics").map { it.msg }
        assertEquals(listOf("Host:127.0.0.1", "X-CMD:quanorio.auth.auth.login"), reported.take(2))
        // Only the opening brace and the phone field are checked, so the body's other fields may
        // vary.
        assertEquals(true, reported[2].startsWith("request body:{") && reported[2].contains("\"phone\":\"13800000001\""))
        assertEquals(true, reported[3].startsWith("error body:{") && reported[3].contains("verify_code_invalid"))
        // The status travels in the last entry's throwable, not in its message text.
        assertEquals("400", ShadowLog.getLogsForTag("FirebaseCrashlytics").last().throwable.message)

        assertEquals("DISABLE", Tracker.mode)
        // initialized is private, so it is read by reflection; false means the tracker never set
        // itself up.
        assertFalse(ReflectionHelpers.getField<Boolean>(Tracker, "initialized"))
        // No tracker database file exists on disk either.
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("DB_BOSS_TRACKER").exists())
    }
}
