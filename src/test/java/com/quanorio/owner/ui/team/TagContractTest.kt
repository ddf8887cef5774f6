/*
 * Tests a member's settlement tags and a new contract, both reached from the first member's
 * details. setUp opens the member list, waits for its three rows, taps the first one, and keeps
 * the resulting MemberDetailsActivity in details once its tag shows the loaded value. The tests
 * start from that field, and the StubServer is stopped after each one.
 */
package com.quanorio.owner.ui.team

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanorio.owner.R
import com.quanorio.owner.ui.team.manage.member.contract.NewContractActivity
import com.quanorio.owner.ui.team.manage.member.contract.completed.NewContractCompletedActivity
import com.quanorio.owner.ui.team.manage.member.remove.MemberDetailsActivity
import com.quanorio.owner.ui.team.manage.member.tag.TagMangerActivity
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
import stubs.server.StubServer

/** A member's settlement tags, a new contract (re-sign) and its completed page, from the member's details. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TagContractTest {

    private lateinit var server: StubServer
    /**
     * Set in setUp; each test starts from this loaded detail screen.
     */
    private lateinit var details: MemberDetailsActivity

    @Before
    fun setUp() {
        server = TeamTest.start()
        val list = TeamTest.members().findViewById<RecyclerView>(R.id.swipe_target)
        TeamTest.rows(list, 3)
        TeamTest.tap(list.getChildAt(0))
        details = TeamTest.next()
        assertTrue(TeamTest.waitFor { details.findViewById<TextView>(R.id.tv_tag).text.toString() == "Full time" })
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aTagExcludedByTheSelectionCantBeAddedAndTheNewSelectionIsSaved() {
        TeamTest.tap(details.findViewById(R.id.ll_tag))
        // The tag screen is started for a result, so its intent is read from the details
        // activity's own shadow, and the screen is built by hand.
        val intent = shadowOf(details).nextStartedActivityForResult.intent
        val tags = TeamTest.open(TagMangerActivity::class.java, intent)
        val all = tags.findViewById<RecyclerView>(R.id.tag_all_recycler)
        assertTrue(TeamTest.waitFor { TeamTest.rows(all) == listOf("Full time", "Part time", "Night shift", "Electric bike") })
        // The second tag is disabled because the current selection excludes it; tapping it changes
        // nothing, and tapping the third adds it beside the first.
        assertFalse(all.getChildAt(1).findViewById<View>(R.id.tag_recycler_item_tv).isEnabled)

        TeamTest.tap(all.getChildAt(1))
        TeamTest.tap(all.getChildAt(2))
        assertEquals(listOf("Full time", "Night shift"), TeamTest.rows(tags.findViewById(R.id.tag_recycler)))
        TeamTest.tap(tags.findViewById(R.id.btn_title_right))
        assertTrue(TeamTest.waitFor { tags.isFinishing })
        // Saving finishes the screen with result code 200 and stores tag-1 and tag-3 on settlement
        // set-1.
        assertEquals(200, shadowOf(tags).resultCode)
        // the ids go in the app's map order
        assertEquals(listOf("tag-1", "tag-3"), server.store().one("settlements", "_id", "set-1")["tag_ids"].asJsonArray.map { it.asString }.sorted())
    }

    @Test
    fun aNewContractRevokesTheValidOneAndShowsItsCompletedPage() {
        // The right image opens a popup menu whose contract item leads to the new-contract screen.
        TeamTest.tap(details.findViewById(R.id.iv_right_img))
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        TeamTest.tap(menu.findViewById(R.id.tv_contract))
        val contract = TeamTest.next<NewContractActivity>()
        // Submit stays disabled until a start date is picked through iv_contract_start_date.
        assertFalse(contract.findViewById<View>(R.id.btn_submit).isEnabled)
        TeamTest.tap(contract.findViewById(R.id.iv_contract_start_date))
        TeamTest.tap(contract.findViewById(R.id.btn_submit))
        assertTrue(TeamTest.waitFor { contract.isFinishing })
        // Creating the new contract revokes the member's valid one, c-2, to state -100.
        assertEquals(-100, server.store().one("contracts", "_id", "c-2")["state"].asInt)

        val completed = TeamTest.next<NewContractCompletedActivity>()
        assertEquals("Contract created", completed.findViewById<TextView>(R.id.tv_title).text.toString())
        TeamTest.tap(completed.findViewById(R.id.btn_completed))
        // The completed page's button finishes it.
        assertTrue(completed.isFinishing)
    }
}
