/*
 * These tests start a local server and sign in before each test. Each one opens MaskManageActivity
 * and waits for the default team with zero stock. Helpers drive the bottom sheets through
 * ShadowDialog: stockIn types a quantity and confirms twice, and scrap picks the loss entry and
 * fills a quantity and a note. Results are read from the activity's own fields and from the
 * facemask_flows and facemask_orders rows in the server store, so each test checks both screen and
 * backend.
 */
package com.quanorio.owner.ui.mask

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanorio.base_component.AppForTest
import com.quanorio.base_qrcode.scan.CameraStandIn
import com.quanorio.base_qrcode.scan.QRCodeScanActivity
import com.quanorio.owner.R
import com.quanorio.owner.ui.mask.distribute.MaskReceiveActivity
import com.quanorio.owner.ui.mask.manage.MaskManageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** The owner's mask stock, applications, scan and hand-out, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MaskManageActivityTest {

    /**
     * The server is recreated per test, so flow and order counts start from its seed data.
     */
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

    private fun open(): MaskManageActivity {
        val screen = Robolectric.buildActivity(MaskManageActivity::class.java).setup().get()
        // Waiting for both the team name and a stock of "0" makes every later stock figure an
        // absolute total.
        waitFor { screen.mTeamNameTv.text == "Chaoyang Station" && screen.mStockQtyTv.text == "0" }
        return screen
    }

    private fun stockIn(screen: MaskManageActivity, qty: String) {
        // The looper is drained so any earlier sheet or request finishes before the click.
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.btn_purchase).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.et_number).setText(qty)
        sheet.findViewById<View>(R.id.tv_confirm).performClick()
        // An empty quantity leaves the sheet open and brings no confirm dialog, so the second
        // click is skipped.
        if (qty.isNotEmpty()) {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        }
    }

    /** Other removal: the stock is read, then scrap with a quantity and a note. */
    private fun scrap(screen: MaskManageActivity, qty: String, note: String) {
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.btn_other_removal).performClick()
        // The removal choice only shows once the stock has been read, so the wait is on its loss
        // entry being shown.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_loss)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_loss).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.et_number).setText(qty)
        sheet.findViewById<EditText>(R.id.et_note_input).setText(note)
        sheet.findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun stockInTwiceAndScrapOnceShowTheStandInsBalance() {
        val screen = open()
        // An empty entry must leave the sheet showing and record nothing.
        stockIn(screen, "")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        stockIn(screen, "20")
        waitFor { screen.mStockQtyTv.text == "20" }
        stockIn(screen, "5")
        waitFor { screen.mStockQtyTv.text == "25" }
        scrap(screen, "3", "Torn in transit")
        // The stock goes 0 plus 20 to 20, then plus 5 to 25, then minus 3 to 22.
        waitFor { screen.mStockQtyTv.text == "22" }

        assertEquals("25", screen.mPurchaseTotalTv.text.toString())
        assertEquals("3", screen.mLossTotalTv.text.toString())
        // the 2 approved for mo-4 are still to be taken
        assertEquals("20", screen.mBalanceTotalTv.text.toString())
        // Two stock-ins and one scrap give three flow rows; the empty entry added none.
        assertEquals(3, server.store().all("facemask_flows").size)
    }

    @Test
    fun scrapIsRefusedOverTheStockAndWithoutANote() {
        val screen = open()
        stockIn(screen, "4")
        waitFor { screen.mStockQtyTv.text == "4" }
        // A scrap of 5 against a stock of 4 is refused with this toast.
        scrap(screen, "5", "Lost")
        assertEquals("数量不能大于当前库存数", lastToast())
        // A note of a single space is refused, so a blank note counts as missing.
        scrap(screen, "1", " ")
        assertEquals("请输入说明备注", lastToast())
        // Only the stock-in of 4 reached the store.
        assertEquals(1, server.store().all("facemask_flows").size)
    }

    @Test
    fun aTeamTappedInTheChooserThenCancelledIsNotTheOneStockedIn() {
        val screen = open()
        screen.findViewById<View>(R.id.ll_choose_team).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val teams = sheet.findViewById<RecyclerView>(R.id.rv_team)
        // The wait is for both team rows to be bound before one is tapped.
        waitFor { teams.childCount == 2 }
        (0 until teams.childCount).map { teams.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_site_name).text == "Haidian Station" }.performClick()
        // Cancel discards the row that was just tapped.
        sheet.findViewById<View>(R.id.tv_cancel).performClick()

        stockIn(screen, "7")
        waitFor { screen.mStockQtyTv.text == "7" }
        assertEquals("Chaoyang Station", screen.mTeamNameTv.text.toString())
        assertEquals(listOf("team-1"), server.store().all("facemask_flows").map { it.get("team_id").asString })
    }

    @Test
    fun todaysApplicationsAreRejectedOneByOneOrAgreedTogether() {
        val screen = open()
        val list = screen.mApplyListRv
        waitFor { screen.mTotalNumberTv.text == "5" && list.childCount == 2 }
        // mo-1 (Li Na, 2) is rejected, then the rest of today is agreed at once
        list.getChildAt(0).findViewById<View>(R.id.btn_reject).performClick()
        // Rejecting the first row, a quantity of 2, takes the total from 5 to 3.
        waitFor { screen.mTotalNumberTv.text == "3" }
        screen.findViewById<View>(R.id.btn_agree_all).performClick()
        // The top block hides once no application of today is left.
        waitFor { screen.mApplyTopLl.visibility == View.GONE }

        // The store records the rejection of mo-1 as -50 and the agreement of mo-2 as 50.
        assertEquals(-50, state("mo-1"))
        assertEquals(50, state("mo-2"))
        // tomorrow's application is left as it was
        assertEquals(1, state("mo-3"))
    }

    @Test
    fun aScannedMasksCodeOpensTheHandOutAndAnyOtherCodeIsRefused() {
        // The camera double is installed before the screen opens, so the scan screen started later
        // uses it.
        CameraStandIn.install()
        val screen = open()
        screen.findViewById<View>(R.id.btn_appointment).performClick()
        val scan = shadowOf(screen).nextStartedActivityForResult
        assertEquals(QRCodeScanActivity::class.java.name, scan.intent.component!!.className)
        // The request code is checked, and the same scan intent is passed back with each result.
        assertEquals(4097, scan.requestCode)

        // A masks code naming mo-4 must lead to the hand-out screen, while a bare team id is
        // refused with a toast.
        val result = scanned(scan.intent, "masks+mo-4")
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, result)
        // The hand-out start is asynchronous, so the queue is peeked until it has an entry.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(MaskReceiveActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, scanned(scan.intent, "team-1"))
        assertEquals("扫码失败", lastToast())
    }

    /** The scan screen, its camera shown a QR code of the text: what it hands back. */
    private fun scanned(intent: Intent, text: String): Intent {
        // The scan screen is built with the intent the screen started, so it runs as it would when
        // launched from there.
        val scan = Robolectric.buildActivity(QRCodeScanActivity::class.java, intent).setup()
        // show fails until the camera is ready, so it is retried until it succeeds.
        waitFor { runCatching { CameraStandIn.show(scan.get(), text) }.isSuccess }
        waitFor { scan.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scan.get()).resultCode)
        // The result intent is what receiveResult hands to the screen.
        return shadowOf(scan.get()).resultIntent
    }

    /**
     * The order is looked up by _id, and the stored state number is returned as it is.
     */
    private fun state(id: String) = server.store().one("facemask_orders", "_id", id).get("state").asInt
}
