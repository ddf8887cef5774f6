/*
 * Exercises member applications: listing them per state tab, approving an applicant from the
 * archive screen, a blacklisted applicant being turned away, and rejecting with a type and note.
 * Each test starts the server signed in as the owner. The tests drive screens through TeamTest and
 * then check the team_invitations, team_members and contracts tables in the store. The tab()
 * helper waits out the empty-text row before it returns a tab's rows.
 */
package com.quanorio.owner.ui.team

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.quanorio.owner.R
import com.quanorio.owner.ui.team.manage.member.apply.MembersApplyActivity
import com.quanorio.owner.ui.team.manage.member.archive.MemberArchiveActivity
import com.quanorio.owner.ui.team.manage.member.reject.MemberApplyRejectActivity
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
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** Applications by state, approving an applicant's archive, rejecting an application with a reason. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MemberApplyTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TeamTest.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun applicationsComeInThreeStatesNewestFirst() {
        // The list takes teamId and teamAccountMapID as plain extras, not map_params.
        val applications = TeamTest.open(MembersApplyActivity::class.java, Intent().putExtra("teamId", "team-1").putExtra("teamAccountMapID", "tam-1"))
        // Tab 0 holds three pending applications, newest first; tab 2 holds the one rejected
        // earlier.
        assertEquals(listOf("Zhou Jie(二线)|Applied at 2026/03/12", "Sun Li(一线)|Applied at 2026/03/11", "Zhao Lei(一线)|Applied at 2026/03/10"), tab(applications, 0, 3))
        assertEquals(listOf("Wu Min(一线)|Applied at 2026/02/20"), tab(applications, 2, 1))
    }

    @Test
    fun anApplicantWithAContractOfAnotherTeamIsApprovedReSignsAndJoinsTheTeam() {
        // The archive for inv-1 is opened as a pending application (state 10) of role 1 for
        // account acc-2001.
        val archive = archive("inv-1")
        TeamTest.tap(archive.findViewById(R.id.btn_agree))
        val popup = shadowOf(RuntimeEnvironment.getApplication())
        // Agreeing shows a popup window, and the approval completes only after its sign button is
        // clicked.
        assertTrue(TeamTest.waitFor { popup.latestPopupWindow?.isShowing == true })
        popup.latestPopupWindow.contentView.findViewById<View>(R.id.btn_sign).performClick()
        assertTrue(TeamTest.waitFor { archive.isFinishing })

        // After approval the invitation has state 100, the applicant is a single team-1 member
        // with state 100 and role list [1], contract con-1 is revoked to -100, and the member list
        // grows from 3 to 4 rows.
        assertEquals(100, server.store().one("team_invitations", "_id", "inv-1")["state"].asInt)
        val member = server.store().find("team_members", "account_id", "acc-2001").single()
        assertEquals("team-1|100|[1]", "${member["team_id"].asString}|${member["state"].asInt}|${member["role_list"]}")
        assertEquals(-100, server.store().one("contracts", "_id", "con-1")["state"].asInt)
        assertEquals(listOf("a|Li Na", "g|Wang Fang", "i|Zhang Wei", "i|Zhao Lei"), TeamTest.rows(TeamTest.members().findViewById(R.id.swipe_target), 4))
    }

    @Test
    fun aBlacklistedApplicantIsTurnedAwayAndStaysPending() {
        val archive = archive("inv-2")
        TeamTest.tap(archive.findViewById(R.id.btn_agree))
        // For inv-2, agreeing opens a dialog with the asserted message instead; the screen stays
        // open and the invitation keeps state 10.
        assertEquals("Please complete the application info first", TeamTest.inDialog<TextView>(R.id.tv_sub_content).text.toString())
        assertFalse(archive.isFinishing)
        assertEquals(10, server.store().one("team_invitations", "_id", "inv-2")["state"].asInt)
    }

    @Test
    fun aRejectedApplicationWithItsTypeAndNoteShowsUnderRejected() {
        val reject = TeamTest.open(MemberApplyRejectActivity::class.java, Intent().putExtra("teamInvitationId", "inv-3"))
        // the type picker opens once the stand-in's reject types are in
        val picker = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.rv_reject_type) }
        // The picker opens only after the reject types have loaded, so the tap is repeated inside
        // the wait until a dialog appears.
        assertTrue(TeamTest.waitFor { TeamTest.tap(reject.findViewById(R.id.tv_reject_type)); picker() != null })
        val types = picker()!!
        assertEquals(listOf("Information does not match", "Incomplete documents", "Team is full"), TeamTest.rows(types))
        // The third type is chosen, stored as reject_type 3; the note is stored trimmed of its
        // leading and trailing spaces.
        TeamTest.tap(types.getChildAt(2))
        reject.findViewById<EditText>(R.id.et_input).setText("  No places left this month ")
        TeamTest.tap(reject.findViewById(R.id.btn_submit))
        assertTrue(TeamTest.waitFor { reject.isFinishing })

        val invitation = server.store().one("team_invitations", "_id", "inv-3")
        assertEquals("-50|3|No places left this month", "${invitation["state"].asInt}|${invitation["reject_type"].asInt}|${invitation["note"].asString}")
        val applications = TeamTest.open(MembersApplyActivity::class.java, Intent().putExtra("teamId", "team-1").putExtra("teamAccountMapID", "tam-1"))
        // Tab 2 now lists the newer applicant ahead of the one rejected earlier, 2 rows.
        assertEquals(listOf("Zhou Jie(二线)|Applied at 2026/03/12", "Wu Min(一线)|Applied at 2026/02/20"), tab(applications, 2, 2))
    }

    private fun archive(invitation: String): MemberArchiveActivity {
        val archive = TeamTest.open(MemberArchiveActivity::class.java, Intent().putExtra("teamInvitationId", invitation).putExtra("state", 10)
            .putExtra("teamAccountMapID", "tam-1").putExtra("teamId", "team-1").putExtra("accountId", "acc-2001").putExtra("role", 1))
        // rl_container becomes visible once the archive has loaded.
        assertTrue(TeamTest.waitFor { archive.findViewById<View>(R.id.rl_container).visibility == View.VISIBLE })
        return archive
    }

    /** The rows of one tab, once it shows the expected count. */
    private fun tab(applications: MembersApplyActivity, index: Int, count: Int): List<String> {
        applications.findViewById<ViewPager>(R.id.vp_member).setCurrentItem(index, false)
        val page = applications.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_member}:$index")!!
        val list = page.requireView().findViewById<RecyclerView>(R.id.swipe_target)
        // an empty list shows one row, the empty text, until the stand-in's answer is in
        TeamTest.waitFor { TeamTest.rows(list).size == count && TeamTest.rows(list)[0].contains("Applied") }
        return TeamTest.rows(list)
    }
}
