/*
 * Robolectric tests cover the electronic signing screen and the two screens it opens, against a
 * StubServer with a member signed in by setUp. openContract opens the signing screen by its route
 * and waits until its sign button is enabled and both pages are bound. One test follows the sign
 * button to the handwritten pad and reads the server's stored contract to see its state go from 1
 * to 100. The other opens a page full screen and closes it with a tap.
 */
package com.quanorio.biz_sign

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.quanorio.biz_leave.LeaveSignKit
import com.quanorio.biz_leave.LeaveSignKit.open
import com.quanorio.biz_leave.LeaveSignKit.settle
import com.quanorio.biz_leave.LeaveSignKit.started
import com.quanorio.biz_leave.LeaveSignKit.waitFor
import com.quanorio.biz_sign.sign.handwritten.HandwrittenSignatureActivity
import com.quanorio.biz_sign.sign.show.ElectronicSigningActivity
import com.quanorio.biz_sign.sign.show.page.PageShowActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubs.server.StubServer

/** The electronic contract, its handwritten signature, a page full screen, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ElectronicSigningActivityTest {

    /**
     * Started before and stopped after each test, so each one begins from the server's initial
     * data.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = LeaveSignKit.start()
        LeaveSignKit.signIn(server, "13800000004")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** A new member's contract is drawn up and shown; a stroke signs it and the contract page closes. */
    @Test
    fun aStrokeSignsTheContractAndTheContractPageCloses() {
        val signing = openContract()
        // The contract row is read once here and polled later, so the wait after signing sees its
        // state change.
        val contract = server.store().one("contracts", "staff_id", "staff-1004")
        // The test expects state 1 before signing and 100 once the signature is sent.
        assertEquals(1, contract.get("state").asInt)
        assertEquals("Contract no.: " + contract.get("contract_no").asString, signing.findViewById<TextView>(R.id.tv_contract_no).text.toString())
        signing.findViewById<View>(R.id.btn_sign).performClick()
        val hand = started(HandwrittenSignatureActivity::class.java)
        val confirm = hand.findViewById<View>(R.id.iv_confirm_sign)
        val pad = hand.findViewById<View>(R.id.signature_pad_driver)
        // Confirm stays disabled until the pad holds a stroke.
        assertFalse(confirm.isEnabled)
        LeaveSignKit.stroke(pad)
        assertTrue(confirm.isEnabled)
        // a cleared pad can't be sent
        hand.findViewById<View>(R.id.iv_clear_sign).performClick()
        assertFalse(confirm.isEnabled)
        LeaveSignKit.stroke(pad)
        confirm.performClick()
        // The stored state and the pad screen closing are awaited together, since the upload
        // finishes asynchronously.
        waitFor { contract.get("state").asInt == 100 && hand.isFinishing }
        // The signing screen closes after the pad does, so it is awaited on its own.
        waitFor { signing.isFinishing }
    }

    @Test
    fun aPageOpensFullScreenAndATapClosesIt() {
        val signing = openContract()
        signing.findViewById<RecyclerView>(R.id.adapter_recycle_view).getChildAt(0).performClick()
        val page = started(PageShowActivity::class.java)
        val photo = page.findViewById<PhotoView>(R.id.iv_photo)
        assertEquals(360, photo.drawable.intrinsicWidth)
        // A down then an up at the centre make a single tap on the photo.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, photo.width / 2f, photo.height / 2f, 0))
        }
        // The tap is confirmed only after a delay that tells it apart from a double tap, so time
        // is given before isFinishing is checked.
        settle(500)
        assertTrue(page.isFinishing)
    }

    private fun openContract(): ElectronicSigningActivity {
        // Opens the signing screen by its route with the member's team and staff ids.
        val signing = open("/sign/sign/show/activity", mapOf("team_id" to "team-1", "stuff_id" to "staff-1004", "from_type" to 11),
            ElectronicSigningActivity::class.java)
        // An enabled sign button and two bound pages mean the contract has been fetched and drawn.
        waitFor { signing.findViewById<View>(R.id.btn_sign).isEnabled && signing.findViewById<RecyclerView>(R.id.adapter_recycle_view).childCount == 2 }
        return signing
    }
}
