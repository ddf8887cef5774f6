/*
 * Robolectric tests of the identity-change screens of team-1, run against a server from
 * TeamTest.start and checked through its idcard_changes collection. The list screen changes()
 * shows four tabs in a ViewPager, and tab() switches to one page and waits until its rows carry
 * that state's time label. list() finds a page's fragment by its pager tag. The detail screen is
 * opened by detail(), which waits for its eight-row form. The stored state codes the tests expect
 * are 50 before a decision, 100 once approved, -50 once rejected and -101 once a draft is deleted.
 */
package com.quanorio.owner.ui.team

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.quanorio.base_widget.view.swipelayout.SwipeLayout
import com.quanorio.owner.R
import com.quanorio.owner.ui.team.manage.member.identity.MemberIdentityDetailsActivity
import com.quanorio.owner.ui.team.manage.member.identity.MembersIdentityVerifyActivity
import com.quanorio.owner.ui.team.manage.member.reject.MemberApplyRejectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import stubs.server.StubServer

/** Identity changes in four states, deleted by swipe; one change approved, or rejected with a reason. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class IdentityChangeTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Each test gets its own server from TeamTest.
        server = TeamTest.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun changesComeInFourStatesAndADraftIsDeletedBySwipe() {
        val screen = changes()
        // Each row string joins the row's texts with "|": the delete button, the member, the
        // state's time label and the changed field. Tab 1 holds the two submitted changes.
        assertEquals(listOf("Delete|Wang Fang|Submit time: 2026-03-07 10:00:00|ID card number", "Delete|Li Na|Submit time: 2026-03-05 14:00:00|Name"), tab(screen, 1, "Submit"))
        assertEquals(listOf("Delete|Wang Fan|Apply time: 2026-01-16 10:00:00|Name"), tab(screen, 2, "Apply"))
        assertEquals(listOf("Delete|Li Na|Reject time: 2026-02-02 09:00:00|Name"), tab(screen, 3, "Reject"))
        val drafts = list(screen, 0)
        assertEquals(listOf("Delete|Wang Fang|Create time: 2026-03-06 09:00:00|ID card number"), tab(screen, 0, "Create"))

        // Each draft row is a SwipeLayout whose delete button shows only once opened.
        val row = drafts.getChildAt(0) as SwipeLayout
        // false opens it without animation, so the button is there at once.
        row.open(false)
        TeamTest.tap(row.findViewById(R.id.btn_delete))
        TeamTest.tap(TeamTest.inDialog(R.id.btn_confirm))
        // Once the only draft is gone, the list shows a single placeholder row.
        assertTrue(TeamTest.waitFor { TeamTest.rows(drafts) == listOf("No members") })
        // The deleted draft stays in the store, with its state set to -101.
        assertEquals(-101, change("idc-2")["state"].asInt)
    }

    @Test
    fun aChangeApprovedFromItsDetailRenamesTheMember() {
        val detail = detail("idc-1")
        TeamTest.tap(detail.findViewById(R.id.btn_apply))
        TeamTest.tap(TeamTest.inDialog(R.id.btn_confirm))
        assertTrue(TeamTest.waitFor { detail.isFinishing })
        // Approval sets the stored state to 100.
        assertEquals(100, change("idc-1")["state"].asInt)
        // The member's account takes the new name shown in the form.
        assertEquals("Li Nana", server.store().accountById("acc-1003").name)
    }

    @Test
    fun aRejectionNeedsAReasonThenShowsUnderRejected() {
        TeamTest.tap(detail("idc-1").findViewById(R.id.btn_reject))
        val reject = TeamTest.next<MemberApplyRejectActivity>()
        // Submitting with an empty reason raises the toast, keeps the screen open and leaves the
        // state at 50.
        TeamTest.tap(reject.findViewById(R.id.btn_submit))
        assertTrue(TeamTest.waitFor { TeamTest.toast()?.contains("请填写驳回原因") == true })
        assertFalse(reject.isFinishing)
        assertEquals(50, change("idc-1")["state"].asInt)

        reject.findViewById<EditText>(R.id.et_input).setText("The new name is not on the ID card")
        TeamTest.tap(reject.findViewById(R.id.btn_submit))
        assertTrue(TeamTest.waitFor { reject.isFinishing })
        // The rejection stores state -50 and the reason as typed.
        assertEquals("-50|The new name is not on the ID card", "${change("idc-1")["state"].asInt}|${change("idc-1")["reason"].asString}")
        // The rejected tab now holds this change as well as the one already there.
        assertEquals(2, tab(changes(), 3, "Reject").size)
    }

    @Test
    fun aRejectionsNoticeStaysOnItsOwnRowWhenTheFormIsScrolledAfterAReload() {
        // Built through a controller, so the test can drive pause and resume itself.
        val screen = Robolectric.buildActivity(MemberIdentityDetailsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MemberIdentityDetailsActivity::class.java)
            .putExtra("map_params", hashMapOf<String, Any>("apply_id" to "idc-4", "apply_type" to 10, "team_id" to "team-1"))).setup()
        val form = screen.get().findViewById<RecyclerView>(R.id.rv_identity_list)
        // Waits for all eight rows of the form.
        assertTrue(TeamTest.waitFor { form.adapter?.itemCount == 8 })
        var reloaded = false
        // onChanged fires on a full reload of the adapter, so the flag shows the detail was loaded
        // again.
        form.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { reloaded = true } })
        // scrolled down to the pictures, the screen left and shown again (the detail reloads), scrolled back up
        form.scrollBy(0, 2000)
        // Leaving and showing the screen again makes the detail load again.
        screen.pause().resume()
        assertTrue(TeamTest.waitFor { reloaded })
        form.scrollBy(0, -2000)
        // Only laid-out children are checked, and of those only the ones whose notify view is
        // visible.
        val noticed = (0 until form.childCount).map { form.getChildAt(it) }.filter { it.findViewById<View>(R.id.notify)?.visibility == View.VISIBLE }
        // Only the approval state row shows the notice; a recycled view must not carry it onto
        // another row.
        assertEquals(listOf("Approval state"), noticed.map { it.findViewById<TextView>(R.id.tv_key).text.toString() })
    }

    private fun change(id: String) = server.store().one("idcard_changes", "_id", id)

    /**
     * The identity-change list of team-1.
     */
    private fun changes() = TeamTest.open(MembersIdentityVerifyActivity::class.java, Intent().putExtra("map_params", hashMapOf<String, Any>("team_id" to "team-1")))

    private fun detail(id: String): MemberIdentityDetailsActivity {
        val detail = TeamTest.open(MemberIdentityDetailsActivity::class.java, Intent().putExtra("map_params", hashMapOf<String, Any>(
            "apply_id" to id, "apply_type" to 10, "team_id" to "team-1")))
        val form = detail.findViewById<RecyclerView>(R.id.rv_identity_list)
        // The form has eight rows once loaded.
        assertTrue(TeamTest.waitFor { TeamTest.rows(form).size == 8 })
        // Each detail opened here starts with the new name row and then the name-before row.
        assertEquals(listOf("New name|Li Nana", "Name before|Li Na"), TeamTest.rows(form).take(2))
        return detail
    }

    /**
     * "android:switcher:<pager id>:<index>" is the tag FragmentPagerAdapter gives its pages; the
     * !! throws if that page was never created.
     */
    private fun list(screen: MembersIdentityVerifyActivity, index: Int): RecyclerView =
        screen.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_member}:$index")!!.requireView().findViewById(R.id.swipe_target)

    /** A tab's rows once the stand-in's answer is in (its rows carry the state's time label). */
    private fun tab(screen: MembersIdentityVerifyActivity, index: Int, label: String): List<String> {
        // Switching without smooth scrolling creates the page at once.
        screen.findViewById<ViewPager>(R.id.vp_member).setCurrentItem(index, false)
        // Waits for the state's label, since the placeholder or earlier rows do not carry it.
        TeamTest.waitFor { TeamTest.rows(list(screen, index)).any { it.contains(label) } }
        return TeamTest.rows(list(screen, index))
    }
}
