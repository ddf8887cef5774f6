/*
 * Tests the members-management flows against the StubServer with the owner signed in: the member
 * list and its count, a member's detail screen with role and type changes, the more-permissions
 * screen, and removing a member. details() opens the list, taps a member by name and waits for the
 * detail to load. Each test then reads the team_members entry through member() to check what was
 * stored.
 */
package com.quanorio.owner.ui.team

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanorio.owner.R
import com.quanorio.owner.ui.team.manage.member.manage.MembersManagementActivity
import com.quanorio.owner.ui.team.manage.member.permission.MorePermissionActivity
import com.quanorio.owner.ui.team.manage.member.remove.MemberDetailsActivity
import com.quanorio.owner.ui.team.manage.member.remove.MemberRemoveActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import stubs.server.StubServer

/** The member list, a member's details, permissions, removing a member with a reason. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MemberManageTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TeamTest.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun membersAreListedWithTheirCount() {
        val screen = TeamTest.members()
        // Rows come in no fixed order, hence toSet; the title's sub text shows the count in
        // parentheses.
        assertEquals(setOf("a|Li Na", "g|Wang Fang", "i|Zhang Wei"), TeamTest.rows(screen.findViewById(R.id.swipe_target), 3).toSet())
        assertEquals("(3)", screen.findViewById<TextView>(R.id.tv_title_sub).text.toString())
    }

    @Test
    fun theOwnerMakesAMemberAdminInvitesThemToTheSecondLineAndChangesTheirType() {
        val details = details("Li Na")
        // The admin switch acts on a touch rather than a click and asks in a dialog; once
        // confirmed, the member's role_info role becomes 2.
        touch(details.findViewById(R.id.sb_admin))
        TeamTest.tap(TeamTest.inDialog(R.id.btn_confirm))
        assertTrue(TeamTest.waitFor { member("tam-3")["role_info"].asJsonObject["role"].asInt == 2 })

        TeamTest.tap(details.findViewById(R.id.view_click_second))
        // Inviting to the second line leaves role_list at [1] and sets invitation_role_list to
        // [2], and the invite label appears on the details.
        TeamTest.tap(TeamTest.inDialog(R.id.tv_new))
        assertTrue(TeamTest.waitFor { details.findViewById<View>(R.id.tv_line_second_invite).visibility == View.VISIBLE })
        assertEquals("[1]|[2]", "${member("tam-3")["role_list"]}|${member("tam-3")["invitation_role_list"]}")

        TeamTest.tap(details.findViewById(R.id.tv_people_type_content))
        val popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val types = popup.findViewById<RecyclerView>(R.id.rv_select_job_info)
        // Waits for all five types before the fourth is tapped; confirming the popup stores
        // member_attribute 40.
        TeamTest.rows(types, 5)
        TeamTest.tap(types.getChildAt(3).findViewById(R.id.layout_item))
        TeamTest.tap(popup.findViewById(R.id.tv_pop_config))
        assertTrue(TeamTest.waitFor { member("tam-3")["member_attribute"].asInt == 40 })
    }

    @Test
    fun aMemberWithoutRegistrationInfoStillOpensTheirDetails() {
        val screen = TeamTest.open(MembersManagementActivity::class.java, Intent().putExtra("map_params", hashMapOf<String, Any>(
            "team_id" to "team-2", "team_name" to "Haidian Station", "is_owner" to true,
            "br_registered" to true, "team_account_map_iD" to "tam-2", "source" to 10)))
        val list = screen.findViewById<RecyclerView>(R.id.swipe_target)
        // Taps the row of the member other than the one whose name is excluded; that member has no
        // registration info, yet the details still load and show the phone.
        TeamTest.tap(list.getChildAt(TeamTest.rows(list, 2).indexOfFirst { !it.endsWith("|Zhang Wei") }))
        val details = TeamTest.next<MemberDetailsActivity>()
        assertTrue(TeamTest.waitFor { details.findViewById<View>(R.id.ll_team_identity).visibility == View.VISIBLE })
        assertFalse(details.isFinishing)
        assertEquals("13800000005", details.findViewById<TextView>(R.id.tv_phone).text.toString())
    }

    @Test
    fun permissionsTickedOnTheMoreScreenAreSaved() {
        val screen = TeamTest.open(MorePermissionActivity::class.java, Intent().putExtra("teamAccountMapID", "tam-3"))
        // the loaded codes (none) leave every row but see-members disabled
        assertTrue(TeamTest.waitFor { !screen.findViewById<View>(R.id.cb_remove_member).isEnabled })
        // See-members is ticked first, which enables the remove and review rows that are ticked
        // next.
        for (row in listOf(R.id.cl_see_member, R.id.cl_remove_member, R.id.cl_review_member_join)) {
            TeamTest.tap(screen.findViewById(row))
        }
        TeamTest.tap(screen.findViewById(R.id.btn_submit))
        TeamTest.tap(TeamTest.inDialog(R.id.btn_confirm))
        assertTrue(TeamTest.waitFor { screen.isFinishing })
        // The saved codes follow the tick order: find, quit, approval.
        assertEquals("[\"team.account.find\",\"team.account.quit\",\"team.account.approval\"]", member("tam-3")["permission_codes"].toString())
    }

    @Test
    fun aMemberRemovedWithAReasonLeavesTheList() {
        val details = details("Wang Fang")
        // The remove row appears only once the details have loaded.
        assertTrue(TeamTest.waitFor { details.findViewById<View>(R.id.ll_remove_member).visibility == View.VISIBLE })
        TeamTest.tap(details.findViewById(R.id.ll_remove_member))
        val remove = TeamTest.next<MemberRemoveActivity>()
        val reasons = remove.findViewById<RecyclerView>(R.id.rv_reason)
        assertEquals(listOf("Resigned|Left the job", "Transferred|Moved to another post", "On leave|On long leave", "Other|Any other reason"), TeamTest.rows(reasons, 4))
        // The second reason is chosen, which the server stores as quit_type 1 along with state
        // -100.
        TeamTest.tap(reasons.getChildAt(1))
        TeamTest.tap(remove.findViewById(R.id.btn_submit_remove))
        TeamTest.tap(TeamTest.inDialog(R.id.btn_confirm))
        assertTrue(TeamTest.waitFor { member("tam-4")["state"].asInt == -100 })
        assertTrue(TeamTest.waitFor { member("tam-4")["quit_type"]?.asInt == 1 })

        // After removal the app reopens the member list, which shows the two members left.
        val list = TeamTest.next<MembersManagementActivity>().findViewById<RecyclerView>(R.id.swipe_target)
        assertEquals(setOf("a|Li Na", "i|Zhang Wei"), TeamTest.rows(list, 2).toSet())
    }

    private fun member(id: String) = server.store().one("team_members", "_id", id)

    /** The details of the member's row, as a tap opens them once they have loaded. */
    private fun details(name: String): MemberDetailsActivity {
        val list = TeamTest.members().findViewById<RecyclerView>(R.id.swipe_target)
        // rows(list, 3) waits for all three members before the row whose text ends with "|" plus
        // the name is tapped.
        TeamTest.tap(list.getChildAt(TeamTest.rows(list, 3).indexOfFirst { it.endsWith("|$name") }))
        val details = TeamTest.next<MemberDetailsActivity>()
        assertTrue(TeamTest.waitFor { details.findViewById<View>(R.id.ll_team_identity).visibility == View.VISIBLE })
        return details
    }

    /** A finger down on the view (a switch here asks first, on its touch listener). */
    private fun touch(view: View) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now, at (1,1) with no meta state; no ACTION_UP
        // follows, so only the down reaches the listener.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    }
}
