/*
 * Covers an applicant's own leave list (reporting back from an approved leave and withdrawing one)
 * and the owner's approval list, against the stub server and its seeded orders. Tests switch the
 * signed-in account with signIn between screens, drive the date picker's wheels and its confirm
 * text, and check the state codes written to the stored orders. The states seen here are 50 after
 * approval, 75 after reporting back, -50 after rejection and -100 after withdrawal.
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
import com.quanorio.biz_leave.leave.apply_list.LeaveListActivity
import com.quanorio.biz_leave.leave.manage.LeaveManageListActivity
import com.quanorio.biz_leave.net.BizLeaveNetworkHolder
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
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** My leaves (report back, withdraw) and the team's approvals, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LeaveListActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = LeaveSignKit.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun myApprovedLeaveIsReportedBackWithinItsDates() {
        signIn(server, "13800000003")
        val list = open("/leave/leave/activity", mapOf("team_id" to "team-1", "account_id" to "acc-1003"), LeaveListActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.swipe_target)
        // The applicant has one open row, an approved three-day annual leave.
        waitFor { rows.childCount == 1 }
        assertEquals("年假3.0天", rows.getChildAt(0).findViewById<TextView>(R.id.tv_leave_type).text.toString())
        // the picker opens on the leave's end (2026.12.03 23:59); a month earlier is before the leave began
        rows.getChildAt(0).findViewById<View>(R.id.btn_apply_back).performClick()
        settle()
        // wheels(list)[1] is the month wheel. One month back puts the report-back before the
        // leave's start.
        LeaveSignKit.turn(LeaveSignKit.wheels(list)[1], "11")
        tapText(list, "确定")
        assertEquals("销假时间必须大于请假的开始时间", lastToast())
        // A refused report-back leaves the order approved.
        assertEquals(50, order("leave-1").get("state").asInt)

        // The picker opens on the leave's end again, so confirming at once reports back at that
        // end.
        rows.getChildAt(0).findViewById<View>(R.id.btn_apply_back).performClick()
        settle()
        tapText(list, "确定")
        waitFor { order("leave-1").get("state").asInt == 75 }
        // done_at is the end the picker opened on, stored with seconds at zero.
        assertEquals("2026-12-03T23:59:00", order("leave-1").get("done_at").asString)
        // no open leave now: the closed ones show, the report-back without its button
        waitFor { rows.childCount == 1 && rows.getChildAt(0).findViewById<View>(R.id.btn_apply_back).visibility == View.GONE }
    }

    @Test
    fun ownerApprovesOneRejectsOneWithAReasonAndTheApplicantsListFollows() {
        signIn(server, "13800000003")
        // Both requests go through the app's own network layer while signed in as the applicant.
        // Each lasts three hours, stored as 180 with unit 20, which matches minutes.
        for (reason in listOf("Dentist", "Wedding")) {
            BizLeaveNetworkHolder.getNetwork().createLeaveOrder(hashMapOf("team_id" to "team-1", "account_id" to "acc-1003",
                "leave_type" to 1, "from_at" to "2027-01-04 09:00:00", "end_at" to "2027-01-04 12:00:00", "reason" to reason,
                "duration" to 180, "leave_unit" to 20, "storage_type" to 3)).blockingFirst()
        }
        signIn(server, "13800000001")
        val manage = open("/leave/leave/manage_/activity", mapOf("team_id" to "team-1"), LeaveManageListActivity::class.java)
        val rows = manage.findViewById<RecyclerView>(R.id.swipe_target)
        // Three rows: the two new requests and one other pending row.
        waitFor { rows.childCount == 3 }
        // These are the stored records themselves. The later waits re-read them, so they depend on
        // the store changing records in place.
        val (dentist, wedding) = listOf("Dentist", "Wedding").map { r -> store("leave_orders").first { it.get("reason").asString == r } }
        rowOf(rows, "Dentist").findViewById<View>(R.id.btn_agree).performClick()
        // An approved request leaves the pending list.
        waitFor { dentist.get("state").asInt == 50 && rows.childCount == 2 }
        // a rejection needs its reason
        rowOf(rows, "Wedding").findViewById<View>(R.id.btn_reject).performClick()
        popup().findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming with an empty reason only shows a toast; the test then opens the popup again
        // to type a reason.
        waitFor { lastToast() == "请输入驳回原因" }
        rowOf(rows, "Wedding").findViewById<View>(R.id.btn_reject).performClick()
        popup().findViewById<EditText>(R.id.et_reason).setText("Busy week")
        popup().findViewById<View>(R.id.tv_confirm).performClick()
        // A rejection sets -50 on the order and writes the reason as the note of the newest log
        // entry.
        waitFor { wedding.get("state").asInt == -50 }
        waitFor { store("leave_order_logs").last().get("note").asString == "Busy week" }

        signIn(server, "13800000003")
        val mine = open("/leave/leave/activity", mapOf("team_id" to "team-1", "account_id" to "acc-1003"), LeaveListActivity::class.java)
        val myRows = mine.findViewById<RecyclerView>(R.id.swipe_target)
        // The applicant's list shows both requests, and the approved one that has not begun offers
        // withdrawal.
        waitFor { myRows.childCount == 2 && rowOf(myRows, "Dentist").findViewById<View>(R.id.btn_revoke).visibility == View.VISIBLE }
        // an approved leave that has not begun can still be withdrawn
        rowOf(myRows, "Dentist").findViewById<View>(R.id.btn_revoke).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        // Withdrawal sets -100 and removes the row from the open list.
        waitFor { dentist.get("state").asInt == -100 && myRows.childCount == 1 }
        mine.findViewById<View>(R.id.tv_closed_order).performClick()
        // The closed tab lists three orders, and the rejected one has no withdraw button.
        waitFor { myRows.childCount == 3 && rowOf(myRows, "Wedding").findViewById<View>(R.id.btn_revoke).visibility == View.GONE }
    }

    private fun store(collection: String) = server.store().all(collection)

    private fun order(id: String) = server.store().one("leave_orders", "_id", id)

    /**
     * Matches the exact reason text among laid-out rows; first throws when no row matches.
     */
    private fun rowOf(rows: RecyclerView, reason: String): View =
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_reason).text.toString() == reason }

    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    private fun tapText(activity: android.app.Activity, text: String) {
        // Depth-first from the given view, returning the first TextView whose whole text equals
        // the target.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text) view
            else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The !! throws when no view shows the text; settle lets the click's work run.
        find(activity.window.decorView)!!.performClick()
        settle()
    }
}
