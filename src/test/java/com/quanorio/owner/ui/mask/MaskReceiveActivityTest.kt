/*
 * Checks that handing out a mask order on MaskReceiveActivity updates the order on the StubServer
 * and locks it against a second hand-out. setUp starts the server and signs a phone in before each
 * test, and tearDown stops it. The test seeds stock, opens the screen through open, submits, reads
 * the order back from the server's store, and then reopens the same order.
 */
package com.quanorio.owner.ui.mask

import android.content.Intent
import com.google.gson.JsonObject
import com.quanorio.base_component.AppForTest
import com.quanorio.owner.ui.mask.distribute.MaskReceiveActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import stubs.server.StubServer

/** Handing out an approved application's masks after its code was scanned. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MaskReceiveActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppForTest.start()
        AppForTest.signIn(server, "13800000001")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Builds the screen through setup with the order id in the "_id" extra, and returns only once
     * the loaded name is shown, so callers act on the server's data rather than on the empty
     * layout.
     */
    private fun open(id: String): MaskReceiveActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MaskReceiveActivity::class.java).putExtra("_id", id)
        val screen = Robolectric.buildActivity(MaskReceiveActivity::class.java, intent).setup().get()
        waitFor { screen.tvName.text == "Wang Fang" }
        return screen
    }

    @Test
    fun theHandOutTakesOneMaskFromTheStockAndTheOrderCannotBeHandedOutAgain() {
        // Seeds a stock flow of 10 for team-1, so the hand-out has stock to draw on.
        server.store().insert("facemask_flows", JsonObject().apply {
            addProperty("team_id", "team-1")
            addProperty("type", 10)
            addProperty("qty", 10)
        })
        val screen = open("mo-4")
        screen.btnSubmit.performClick()
        // The screen finishing marks the end of the submit, so the store is read only after the
        // write.
        waitFor { screen.isFinishing }

        val order = server.store().one("facemask_orders", "_id", "mo-4")
        // The stored order now has state 100 and a real_qty of 1, the single mask taken.
        assertEquals(100, order.get("state").asInt)
        assertEquals(1, order.get("real_qty").asInt)

        // Reopening the same id loads the order after the hand-out, so its button shows the
        // asserted label and is disabled.
        val again = open("mo-4")
        assertEquals("已发放", again.btnSubmit.text.toString())
        assertFalse(again.btnSubmit.isEnabled)
    }
}
