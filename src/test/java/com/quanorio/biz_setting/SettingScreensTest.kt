/*
 * Exercises settings, about, customer service and account cancellation through the shared
 * UiForTest helpers, against a stub server started and stopped around each test. The cancellation
 * test signs in as two accounts in turn. The first applies, is refused by the server's review,
 * then returns to the form. The second applies, reaches its pending application from customer
 * service and withdraws it. Progress is checked on screen, by waiting for views and texts that
 * appear after server replies, and in the store's cancellation_applies collection.
 */
package com.quanorio.biz_setting

import android.app.Activity
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.UiForTest.lastToast
import com.quanorio.base_component.UiForTest.next
import com.quanorio.base_component.UiForTest.open
import com.quanorio.base_component.UiForTest.signIn
import com.quanorio.base_component.UiForTest.waitFor
import com.quanorio.biz_change_mobile.change.ChangeMobileNoActivity
import com.quanorio.biz_setting.about.AboutActivity
import com.quanorio.biz_setting.service.CustomerServiceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubs.server.StubServer

/** Settings, about, customer service and the account cancellation flow, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingScreensTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppForTest.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The settings rows open about (the version), customer service and the mobile change. */
    @Test
    fun settingsRowsOpenAboutCustomerServiceAndChangeMobile() {
        signIn(server, "13800000001")
        val setting = open("/setting/setting/activity")
        // The settings row shows the version with a V prefix, while the about screen's text only
        // needs to contain the bare number.
        assertEquals("V9.23.3", setting.findViewById<TextView>(R.id.tv_version_name).text.toString())
        setting.findViewById<View>(R.id.tv_about).performClick()
        // Each click is followed by next() to get the screen that click started, which the casts
        // and type checks rely on.
        val about = next() as AboutActivity
        assertTrue(about.findViewById<TextView>(R.id.tv_version).text.contains("9.23.3"))
        setting.findViewById<View>(R.id.tv_customer_service).performClick()
        assertTrue(next() is CustomerServiceActivity)
        setting.findViewById<View>(R.id.tv_change_mobile).performClick()
        assertTrue(next() is ChangeMobileNoActivity)
    }

    /**
     * With no application, customer service asks first; the owner's application is refused by the
     * stand-in's review (failure page, reapply), a member's waits (applying page, reached straight from customer
     * service) until withdrawn.
     */
    @Test
    fun cancellationIsAppliedForSignedReviewedAndWithdrawn() {
        signIn(server, "13800000001")
        // With no application stored, the link first shows a confirm dialog, and accepting it
        // opens the cancel screen.
        tapLink(open("/setting/service/activity"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        var cancel = next()!!
        // The cancel screen inflates its form only after the server reports the application state,
        // so the test waits for the reason field.
        waitFor { cancel.findViewById<View>(R.id.et_cancel_reason) != null }
        cancel.findViewById<View>(R.id.btn_apply_cancel).performClick()
        // An empty reason is refused with the toast text checked here, before any request is made.
        assertEquals("请填写注销原因", lastToast())
        apply(cancel, "acc-1001", "no longer needed")
        // Reopening after the first account's application shows the server's refusal on the
        // failure page, and btn_reapply brings the form back.
        cancel = open("/setting/cancel/account/activity")
        waitFor { cancel.findViewById<TextView>(R.id.tv_reason)?.text?.toString() == "账户名下仍有团队，请先转让或解散团队" }
        cancel.findViewById<View>(R.id.btn_reapply).performClick()
        waitFor { cancel.findViewById<View>(R.id.et_cancel_reason) != null }

        signIn(server, "13800000003")
        cancel = open("/setting/cancel/account/activity")
        waitFor { cancel.findViewById<View>(R.id.et_cancel_reason) != null }
        apply(cancel, "acc-1003", "moving away")
        // The test waits for the stored state to reach 10 before customer service reads the
        // application.
        waitFor { server.store().one("cancellation_applies", "account_id", "acc-1003").get("state")?.asInt == 10 }
        tapLink(open("/setting/service/activity"))
        cancel = next()!!
        // This page has the apply button but no reason field; here that button withdraws the
        // application once the dialog is confirmed.
        waitFor { cancel.findViewById<View>(R.id.btn_apply_cancel) != null && cancel.findViewById<View>(R.id.et_cancel_reason) == null }
        cancel.findViewById<View>(R.id.btn_apply_cancel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        // Withdrawal removes the record, so one() returns null.
        waitFor { server.store().one("cancellation_applies", "account_id", "acc-1003") == null }
    }

    /** An account without real-name details is refused the preview: the apply-failure page. */
    @Test
    fun uncertifiedAccountGetsTheApplyFailurePage() {
        signIn(server, "13800000002")
        val cancel = open("/setting/cancel/account/activity")
        waitFor { cancel.findViewById<View>(R.id.et_cancel_reason) != null }
        // This account has no real-name details, so the server refuses the contract preview and
        // the failure page shows that reason.
        cancel.findViewById<EditText>(R.id.et_cancel_reason).setText("test")
        cancel.findViewById<View>(R.id.btn_apply_cancel).performClick()
        waitFor { cancel.findViewById<TextView>(R.id.tv_reason)?.text?.toString() == "账户未实名认证，无法生成注销协议" }
    }

    /** Reason, preview of the stand-in's contract, a signature, submit. */
    private fun apply(cancel: Activity, account: String, reason: String) {
        cancel.findViewById<EditText>(R.id.et_cancel_reason).setText(reason)
        cancel.findViewById<View>(R.id.btn_apply_cancel).performClick()
        // The preview list holds exactly one contract item once loaded, and btn_reapply on that
        // page leads to the signature pad.
        waitFor { (cancel.findViewById<View>(R.id.recycle_view) as RecyclerView?)?.adapter?.itemCount == 1 }
        cancel.findViewById<View>(R.id.btn_reapply).performClick()
        waitFor { cancel.findViewById<View>(R.id.signature_pad_driver) != null }
        val pad = cancel.findViewById<View>(R.id.signature_pad_driver)
        // t serves as the down time of the whole gesture, and each event is timed t plus x
        // milliseconds.
        val t = SystemClock.uptimeMillis()
        // The four events draw one stroke with y equal to x/2, from (10, 5) through (60, 30) and
        // (120, 60) to (150, 75).
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 150f)
            .forEach { (action, x) -> pad.dispatchTouchEvent(MotionEvent.obtain(t, t + x.toLong(), action, x, x / 2, 0)) }
        cancel.findViewById<View>(R.id.iv_confirm_sign).performClick()
        // The application is complete once the store's record for the account holds the given
        // reason.
        waitFor { server.store().one("cancellation_applies", "account_id", account)?.get("cancellation_desc")?.asString == reason }
    }

    /** Taps the "in app" link of step 1, once the application state has been read. */
    private fun tapLink(service: Activity) {
        // Reads the private hasServiceText field by reflection, and waits until either no
        // application exists at all or the screen has set its step text.
        waitFor { server.store().all("cancellation_applies").isEmpty() || ReflectionHelpers.getField<Boolean>(service, "hasServiceText") }
        val label = service.findViewById<TextView>(R.id.tv_step1_lable)
        (label.text as Spanned).getSpans(0, label.text.length, ClickableSpan::class.java)[0].onClick(label)
    }
}
