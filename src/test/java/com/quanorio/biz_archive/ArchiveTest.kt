/*
 * Covers the staff archive screens using LeaveSignKit's helpers for the server, routing, waiting
 * and toasts. The overview lists a header row and five section rows with their states, plus a
 * collection-expiry notice linking to the cost-agent list. The first section opens details with
 * platform ids and profile fields. The create screen rejects each missing or malformed field with
 * its own toast before the profile is saved to the server's store.
 */
package com.quanorio.biz_archive

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.biz_archive.archive.archive.ArchiveActivity
import com.quanorio.biz_archive.archive.create.CreateArchiveActivity
import com.quanorio.biz_archive.archive.details.ArchiveDetailsActivity
import com.quanorio.biz_cost_agent.apply.CostAgentActivity
import com.quanorio.biz_leave.LeaveSignKit
import com.quanorio.biz_leave.LeaveSignKit.lastToast
import com.quanorio.biz_leave.LeaveSignKit.open
import com.quanorio.biz_leave.LeaveSignKit.started
import com.quanorio.biz_leave.LeaveSignKit.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.server.StubServer
import java.util.Calendar

/** The work-profile overview, its basic info with the customer numbers, a profile made when joining a team. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ArchiveTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = LeaveSignKit.start()
        LeaveSignKit.signIn(server, "13800000001")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Reads a TextView's text as a String, from any root: a row, a window's decor view or a notice
     * view.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun overview(): ArchiveActivity {
        val profile = open("/archive/activity", mapOf("team_account_map_iD" to "tam-1", "name" to "Quanorio Deliveries", "state" to false,
            "is_real_owner" to true, "team_id" to "team-1", "biz_district_id" to "Chaoyang", "stuff_id" to "staff-1001"), ArchiveActivity::class.java)
        // Six children means the header row and all five sections are bound, so callers read rows
        // only after the list has loaded.
        waitFor { profile.findViewById<RecyclerView>(R.id.swipe_target).childCount == 6 }
        return profile
    }

    @Test
    fun theOverviewShowsTheRowsTheirStatesAndTheCollectionsExpiry() {
        val profile = overview()
        val rows = profile.findViewById<RecyclerView>(R.id.swipe_target)
        // Row 0 is the team header carrying the cooperation state; rows 1 to 5 are the profile
        // sections compared below as name and state pairs.
        assertEquals("合作中", text(rows.getChildAt(0), R.id.tv_state))
        val states = (1 until 6).map { text(rows.getChildAt(it), R.id.tv_name) to text(rows.getChildAt(it), R.id.tv_state) }
        assertEquals(listOf("Basic archive info" to "Completed", "Identity info" to "Completed", "Bank card info" to "Not completed",
            "Contract info" to "Not completed", "Personal info" to "未完善"), states)
        // The expiry notice is waited for on its own instead of being read with the rows, since it
        // need not be bound when the list is.
        waitFor { text(profile.findViewById(R.id.notify), R.id.tv_title) == "您的服务费代收12天后到期，请完善银行卡信息" }
        profile.findViewById<View>(R.id.tv_right).performClick()
        val agents = started(CostAgentActivity::class.java)
        // page_state is read back through the JSON params of the started intent and must be list,
        // so the cost-agent screen opens on its list.
        assertEquals("list", ARHelper.getStrFromParamsMap(ARHelper.getParamsMapFromIntentByJson(agents.intent), "page_state"))
    }

    @Test
    fun theBasicInfoShowsTheProfileAndTheCustomerNumbersInForce() {
        val profile = overview()
        // Row 1 is the basic-info section; its cl_team_manage area is the part that opens the
        // details screen.
        profile.findViewById<RecyclerView>(R.id.swipe_target).getChildAt(1).findViewById<View>(R.id.cl_team_manage).performClick()
        val details = started(ArchiveDetailsActivity::class.java)
        val root = details.window.decorView
        // Platform ids are joined one per line; waiting on them means the details have loaded
        // before the remaining fields are read.
        waitFor { text(root, R.id.tv_tripartite_platform_id) == "Meituan_MT10488\nEleme_EL20017" }
        assertEquals("1 Chaoyang Road, Beijing", text(root, R.id.tv_area))
        assertEquals("本科", text(root, R.id.tv_education))
        assertEquals("Internal recommendation", text(root, R.id.tv_recommendation))
    }

    @Test
    fun eachFieldIsCheckedInTurnAndTheProfileIsMade() {
        // Opened for a team invitation; the saved profile is later looked up in the store under
        // team-3.
        val create = open("/archive/archive/create/activity", mapOf("merchant_name" to "Partner Logistics", "team_invitation_id" to "inv-owner-1"),
            CreateArchiveActivity::class.java)
        val root = create.window.decorView
        assertEquals("Zhang Wei", text(root, R.id.tv_name))
        val save = create.findViewById<View>(R.id.btn_save)
        // Each save press stops at the first failing check with its own toast, so the fields are
        // filled one at a time and each fill moves the toast on to the next check.
        save.performClick()
        assertEquals(create.getString(R.string.create_archive_tips1), lastToast())
        create.findViewById<EditText>(R.id.et_area).setText("8 Tongzhou Street")
        create.findViewById<EditText>(R.id.et_phone).setText("1390000")
        save.performClick()
        assertEquals(create.getString(R.string.hint_mobile_format_is_not_correct), lastToast())
        // Spaces are accepted here, and the stored emergency contact phone shows them removed.
        create.findViewById<EditText>(R.id.et_phone).setText("139 0000 0002")
        save.performClick()
        assertEquals(create.getString(R.string.create_archive_tips3), lastToast())
        create.findViewById<View>(R.id.rl_education).performClick()
        shadowOf(create.application).latestPopupWindow.contentView.findViewById<View>(R.id.tv_college).performClick()
        // Settling lets the popup's selection reach the education text before it is read.
        LeaveSignKit.settle()
        assertEquals("大专", text(root, R.id.tv_education))
        save.performClick()
        assertEquals(create.getString(R.string.create_archive_tips5), lastToast())
        // today for both; then an effective date a year before the cooperation date is refused
        create.findViewById<View>(R.id.tv_cooperation_date).performClick()
        root.findViewById<View>(R.id.tv_confirm).performClick()
        create.findViewById<View>(R.id.tv_contract_effective_date).performClick()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Wheel 0 is the year; setting it to last year puts the effective date a year before the
        // cooperation date just confirmed as today, which confirm refuses with the expiry tip.
        LeaveSignKit.turn(LeaveSignKit.wheels(create)[0], (year - 1).toString())
        root.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(create.getString(R.string.expiration_date_tips9), lastToast())
        // Cancel drops the refused year, leaving the effective date as it was, so the next save
        // passes and the stored entry and signed dates match.
        root.findViewById<View>(R.id.tv_cancel).performClick()
        save.performClick()
        waitFor { create.isFinishing }

        // single also fails the test unless exactly one profile was stored for the team.
        val archive = server.store().find("staff_archives", "team_id", "team-3").single()
        assertEquals("13900000002", archive.get("emergency_contact_phone").asString)
        assertEquals("大专", archive.get("education").asString)
        assertEquals(archive.get("entry_date").asString, archive.get("signed_date").asString)
    }
}
