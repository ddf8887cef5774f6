/*
 * Robolectric tests of the manage-team menu, opened through OwnerRouter.navigateToTeamManage the
 * way the workbench's tile opens it. Each test starts its own server, some signed in with another
 * account. The menu's rows depend on the member's permission codes in the server's team_members
 * records. The tests wait for the expected row count before reading the rows, then follow a row to
 * its screen or check that the menu closes.
 */
package com.quanorio.owner.ui.team

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.quanorio.owner.R
import com.quanorio.owner.router.OwnerRouter
import com.quanorio.owner.ui.team.invite.InviteMembersActivity
import com.quanorio.owner.ui.team.manage.ManageTeamActivity
import com.quanorio.owner.ui.team.manage.member.manage.MembersManagementActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.server.StubServer

/** The manage-team menu by the member's permissions, the team's invitation QR code. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ManageTeamActivityTest {

    /**
     * Set inside each test, since the signed-in account differs.
     */
    private lateinit var server: StubServer

    @After
    fun tearDown() = server.stop()

    @Test
    fun theOwnerSeesEveryRowAndInviteShowsTheTeamsQrCode() {
        server = TeamTest.start()
        val menu = open("tam-1")
        val list = menu.findViewById<RecyclerView>(R.id.swipe_target)
        // The owner, tam-1, gets five rows.
        TeamTest.waitFor { list.adapter?.itemCount == 5 }
        assertEquals(listOf("Invite members", "Member applications", "Members management", "Review identity updates", "Review pickup requests"), TeamTest.rows(list))

        list.getChildAt(0).findViewById<android.view.View>(R.id.cl_team_manage).performClick()
        val invite = TeamTest.next<InviteMembersActivity>()
        assertEquals("Chaoyang Station", invite.findViewById<android.widget.TextView>(R.id.tv_team_name).text.toString())
        // The invite screen draws the team's invitation code into a bitmap.
        assertNotNull((invite.findViewById<android.widget.ImageView>(R.id.iv_qrcode).drawable as android.graphics.drawable.BitmapDrawable).bitmap)
    }

    @Test
    fun aMemberSeesOnlyTheRowsOfTheCodesTheyHold() {
        // Signed in as a member and not as the owner.
        server = TeamTest.start("13800000003")
        // The code is written into tam-3's record before the menu opens, so the menu is built from
        // it.
        server.store().one("team_members", "_id", "tam-3").add("permission_codes", com.google.gson.JsonParser.parseString("[\"team.account.find\"]"))
        val list = open("tam-3").findViewById<RecyclerView>(R.id.swipe_target)
        // One code yields two rows.
        TeamTest.waitFor { list.adapter?.itemCount == 2 }
        assertEquals(listOf("Invite members", "Members management"), TeamTest.rows(list))
    }

    @Test
    fun membersManagementOpensForATeamWithoutAQrCode() {
        server = TeamTest.start()
        // With no QR code, members management still opens.
        val list = open("tam-1", qrCode = null).findViewById<RecyclerView>(R.id.swipe_target)
        // Looks up the row by its text, after waiting for all five rows.
        val row = TeamTest.rows(list, 5).indexOf("Members management")
        list.getChildAt(row).findViewById<android.view.View>(R.id.cl_team_manage).performClick()
        val members = TeamTest.next<MembersManagementActivity>()
        // Compared as a set, since the order is not checked; each row joins an index letter and a
        // member.
        assertEquals(setOf("a|Li Na", "g|Wang Fang", "i|Zhang Wei"), TeamTest.rows(members.findViewById(R.id.swipe_target), 3).toSet())
    }

    @Test
    fun withoutATeamAccountMapIdTheMenuClosesWithoutCrashing() {
        server = TeamTest.start()
        // The menu is opened with a null team account map id.
        OwnerRouter.navigateToTeamManage("team-1", "Chaoyang Station", "team-1-invite", true, null, "bd-1", "staff-1001")
        val menu = TeamTest.next<ManageTeamActivity>()
        // Runs the pending main-looper work, so the menu's finish takes effect before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(menu.isFinishing)
    }

    /** The menu as the workbench's manage-team tile opens it. */
    private fun open(teamAccountMapId: String, qrCode: String? = "team-1-invite"): ManageTeamActivity {
        OwnerRouter.navigateToTeamManage("team-1", "Chaoyang Station", qrCode, true, teamAccountMapId, "bd-1", "staff-1001")
        return TeamTest.next()
    }
}
