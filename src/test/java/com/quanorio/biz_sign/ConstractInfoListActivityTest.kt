/*
 * Robolectric tests drive the contract list, a paper contract's photo screen and the
 * contract-input screen against a StubServer, then check both the views and the rows the server
 * stored. Every test runs on a paused main looper, so it polls with waitFor until the server's
 * asynchronous answers reach the views. openList signs in one member and opens the list through
 * its route, returning only once that member's two existing contracts are bound. The last test
 * signs in another member and works the input screen instead, reading the new contract back from
 * the store.
 */
package com.quanorio.biz_sign

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.biz_leave.LeaveSignKit
import com.quanorio.biz_leave.LeaveSignKit.lastToast
import com.quanorio.biz_leave.LeaveSignKit.open
import com.quanorio.biz_leave.LeaveSignKit.started
import com.quanorio.biz_leave.LeaveSignKit.waitFor
import com.quanorio.biz_sign.sign.contract.ContractPhotosActivity
import com.quanorio.biz_sign.sign.info.ConstractInfoListActivity
import com.quanorio.biz_sign.sign.input.InputContractInfoActivity
import com.quanorio.biz_sign.sign.show.ElectronicSigningActivity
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
import java.time.format.DateTimeFormatter

/** The contract period, my contracts and renewal, a paper contract's photos, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConstractInfoListActivityTest {

    /**
     * A fresh server is started before and stopped after each test, so contracts created by one
     * test never show up in the next.
     */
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
    fun myContractsAreListedWithTheReminderAndARenewalFollowsTheLastOne() {
        val list = openList()
        val rows = list.findViewById<RecyclerView>(R.id.swipe_target)
        // The tip must be visible before its title can be tapped, and the tap is what asks for the
        // renewal.
        waitFor { list.findViewById<View>(R.id.include_tips).visibility == View.VISIBLE }
        list.findViewById<View>(R.id.notify).findViewById<View>(R.id.tv_title).performClick()
        // the list and the renewal state come back separately: one renewal at a time, so the renew bar goes
        waitFor { rows.childCount == 3 && rows.getChildAt(0).findViewById<View>(R.id.btn_sign).visibility == View.VISIBLE &&
            list.findViewById<View>(R.id.ll_notify_container).visibility == View.GONE }
        // The renewal sits first in the list with the status and sign button of a contract still
        // to sign.
        assertEquals("To sign", rows.getChildAt(0).findViewById<TextView>(R.id.tv_status).text.toString())
        // the day after the last contract ends (2026.12.31), or today once that has passed
        val start = maxOf(LocalDate.of(2027, 1, 1), LocalDate.now())
        // The renewal is the most recently stored contract, so last() reads it; dates are stored
        // as yyyyMMdd strings, which BASIC_ISO_DATE produces.
        val renewal = server.store().all("contracts").last()
        assertEquals(start.format(DateTimeFormatter.BASIC_ISO_DATE), renewal.get("signed_date").asString)
        // A contract runs one year inclusive: the end is the start plus one year minus one day, so
        // a start on the 1st of a month ends on the last day of the month before, a year later.
        assertEquals(start.plusYears(1).minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE), renewal.get("expired_at").asString)
    }

    @Test
    fun thePaperContractShowsItsPhotoFromTheServer() {
        val rows = openList().findViewById<RecyclerView>(R.id.swipe_target)
        // The second row is the paper contract, and clicking it starts the photo screen.
        rows.getChildAt(1).performClick()
        val photos = started(ContractPhotosActivity::class.java)
        // A lambda rather than a value, because the row is laid out later; it finds the first
        // photo again on every poll.
        val photo = { photos.findViewById<RecyclerView>(R.id.adapter_recycle_view).getChildAt(0)?.findViewById<ImageView>(R.id.iv_photo) }
        // A width above 100 shows an image from the server has been set; with no drawable the
        // width counts as 0 and the wait goes on.
        waitFor { (photo()?.drawable?.intrinsicWidth ?: 0) > 100 }
    }

    @Test
    fun aChosenStartGivesAOneYearContractToSignAndASecondOneIsRefused() {
        LeaveSignKit.signIn(server, "13800000004")
        val params = mapOf("team_id" to "team-1", "stuff_id" to "staff-1004")
        val input = open("/sign/sign/input/activity", params, InputContractInfoActivity::class.java, json = true)
        input.findViewById<View>(R.id.tv_start_date).performClick()
        // Lets the date picker open before its wheels are read.
        LeaveSignKit.settle()
        // Turning the third wheel to "01" picks the first day while year and month stay at
        // today's, which is the start computed below.
        LeaveSignKit.turn(LeaveSignKit.wheels(input)[2], "01")
        val start = LocalDate.now().withDayOfMonth(1)
        val day = DateTimeFormatter.ofPattern("yyyy.MM.dd")
        assertEquals(start.format(day), input.findViewById<TextView>(R.id.tv_start_date).text.toString())
        // The end date fills itself from the chosen start, one year inclusive.
        assertEquals(start.plusYears(1).minusDays(1).format(day), input.findViewById<TextView>(R.id.tv_end_date).text.toString())
        input.findViewById<View>(R.id.btn_submit).performClick()
        // Submitting stores the contract and closes the input screen; waiting for isFinishing
        // makes sure the row exists before it is read.
        waitFor { input.isFinishing }
        val contract = server.store().one("contracts", "staff_id", "staff-1004")
        assertEquals(start.format(DateTimeFormatter.BASIC_ISO_DATE), contract.get("signed_date").asString)
        // The screen started next carries the new contract's id in its route params, so signing
        // opens exactly that contract.
        assertEquals(contract.get("_id").asString, ARHelper.getParamsMap(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())["contract_id"])
        started(ElectronicSigningActivity::class.java)

        // The same member opens the input again and submits; because a contract is already
        // waiting, the server refuses and the toast text is matched as shown.
        val again = open("/sign/sign/input/activity", params, InputContractInfoActivity::class.java, json = true)
        again.findViewById<View>(R.id.btn_submit).performClick()
        waitFor { lastToast()?.contains("已有待签署或待生效的合同") == true }
    }

    /**
     * Signs in the member who already has two contracts and opens the list by its route.
     */
    private fun openList(): ConstractInfoListActivity {
        LeaveSignKit.signIn(server, "13800000003")
        val list = open("/sign/sign/contract/list/activity", mapOf("team_id" to "team-1", "stuff_id" to "staff-1003", "id_card" to "110105199001011234"),
            ConstractInfoListActivity::class.java)
        // Returns only once both contracts are bound, so callers can index rows 0 and 1 directly.
        waitFor { list.findViewById<RecyclerView>(R.id.swipe_target).childCount == 2 }
        return list
    }
}
