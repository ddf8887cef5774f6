/*
 * Runs the leave request form and the leave detail screen against the stub server, signed in as an
 * applicant before each test. A tall h1600dp screen and native graphics are configured for both
 * tests. Screens are opened through LeaveSignKit, which routes as the app does and then builds the
 * started activity. The request test walks the form's checks in the order they appear (type,
 * length, then dates) and finally reads the saved order back from the stub store.
 */
package com.quanorio.biz_leave

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanorio.biz_leave.LeaveSignKit.lastToast
import com.quanorio.biz_leave.LeaveSignKit.open
import com.quanorio.biz_leave.LeaveSignKit.settle
import com.quanorio.biz_leave.LeaveSignKit.signIn
import com.quanorio.biz_leave.LeaveSignKit.waitFor
import com.quanorio.biz_leave.leave.apply.LeaveApplyActivity
import com.quanorio.biz_leave.leave.detail.LeaveDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubs.server.StubServer
import java.time.LocalDate

/** Asking for leave, a leave's detail, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LeaveApplyActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = LeaveSignKit.start()
        signIn(server, "13800000003")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aLeaveForTheDaysChosenIsAskedForAfterTheChecksTheScreenMakes() {
        val apply = open("/leave/leave/apply/activity", mapOf("team_id" to "team-1", "account_id" to "acc-1003"), LeaveApplyActivity::class.java)
        apply.findViewById<View>(R.id.btn_submit).performClick()
        // The first missing field reported is the leave type.
        assertEquals("请选择请假类型", lastToast())
        apply.findViewById<View>(R.id.tv_leave_type).performClick()
        val types = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerview)
        // The type list is filled from the server, so the test waits for its three rows before
        // picking the second.
        waitFor { types.childCount == 3 }
        types.getChildAt(1).findViewById<View>(R.id.tv_type).performClick()
        assertEquals("病假", apply.findViewById<TextView>(R.id.tv_leave_type).text.toString())
        apply.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("请填写请假天数", lastToast())
        apply.findViewById<EditText>(R.id.et_leave_length).setText("1.55")
        // The length field keeps at most one decimal, so 1.55 is cut to 1.5.
        assertEquals("1.5", apply.findViewById<EditText>(R.id.et_leave_length).text.toString())
        apply.findViewById<EditText>(R.id.et_leave_reason).setText("Flu")
        // an end a year before the start is refused
        val year = LocalDate.now().year
        apply.findViewById<View>(R.id.tv_end_date).performClick()
        settle()
        // wheels(apply)[0] is the first wheel in the view tree, the year. The start stays on
        // today, so this end falls a year before it.
        LeaveSignKit.turn(LeaveSignKit.wheels(apply)[0], (year - 1).toString())
        apply.findViewById<View>(R.id.tv_confirm).performClick()
        apply.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("结束时间必须大于开始时间", lastToast())
        apply.findViewById<View>(R.id.tv_end_date).performClick()
        settle()
        // the picker opens on today again: the end a year after the start
        LeaveSignKit.turn(LeaveSignKit.wheels(apply)[0], (year + 1).toString())
        apply.findViewById<View>(R.id.tv_confirm).performClick()
        apply.findViewById<View>(R.id.btn_submit).performClick()
        // The form finishing is the sign that the server accepted the order.
        waitFor { apply.isFinishing }
        val order = server.store().one("leave_orders", "reason", "Flu")
        // A duration of 2160 is the 1.5 typed days times 1440 minutes a day, so it follows the
        // typed length, not the year between the dates.
        assertEquals(listOf(10, 2160, 10), listOf("state", "duration", "leave_unit").map { order.get(it).asInt })
        // The start is today at midnight and the end is the picked day at 23:59, so the last day
        // is covered in full.
        assertEquals("${LocalDate.now()}T00:00:00", order.get("from_at").asString)
        assertEquals("${LocalDate.now().plusYears(1)}T23:59:00", order.get("end_at").asString)
    }

    @Test
    fun aRejectedLeaveShowsItsTimesReasonAndTheRejectionNote() {
        val detail = open("/leave/leave/detail/activity", mapOf("_id" to "leave-2"), LeaveDetailActivity::class.java)
        val steps = detail.findViewById<RecyclerView>(R.id.rv_approval_process)
        // The approval steps and the header arrive with server answers, so both are waited for.
        // The header joins the name with the leave type and length.
        waitFor { steps.childCount == 2 }
        waitFor { detail.findViewById<TextView>(R.id.tv_name).text.toString() == "Wang Fang(事假4小时)" }
        assertEquals("2026.11.10 09:00", detail.findViewById<TextView>(R.id.tv_start_time).text.toString())
        assertEquals("Moving house", detail.findViewById<TextView>(R.id.tv_leave_reason).text.toString())
        assertEquals("Reject reason: Short-staffed that day", steps.getChildAt(0).findViewById<TextView>(R.id.tv_reason).text.toString())
        // The report-back section is hidden for a rejected leave.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.cl_leave_back).visibility)
    }
}
