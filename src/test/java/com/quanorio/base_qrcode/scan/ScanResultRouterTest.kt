/*
 * Drives the team-selection screen's scan button end to end under Robolectric with a paused main
 * looper. The scan screen is started for a result, and a real QRCodeScanActivity is built from
 * that same intent and shown a code through CameraStandIn. Its result intent is then fed back to
 * the team screen. A link naming both ids leads to TeamInfoActivity, whose submit button starts
 * ApplyJoinTeamConfigActivity with the team and inviter ids. Codes missing an id, or carrying a
 * bad escape, toast the failure and start nothing.
 */
package com.quanorio.base_qrcode.scan

import android.app.Activity
import android.content.Intent
import android.view.View
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.UiForTest
import com.quanorio.biz_team.R
import com.quanorio.biz_team.team.apply.ApplyJoinTeamConfigActivity
import com.quanorio.biz_team.team.info.TeamInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.server.StubServer

/** The selectable teams' scan; a team invitation's code opens that team's info, to apply. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ScanResultRouterTest {

    /**
     * Created fresh for each test and stopped afterwards; its port is written into every scanned
     * link, so the links point at this server.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppForTest.start()
        CameraStandIn.install()
        AppForTest.signIn(server, "13800000003")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aTeamCodeOpensTheTeamToJoinAndACodeWithoutBothIdsIsRefused() {
        // the selectable teams after registration: no team invites this account, so the list offers the scan
        val teams = UiForTest.open("/team/selected/list/activity", hashMapOf("from_type" to 3))
        // The not-invited panel shows only once the list has loaded with no invitation for this
        // account, so the scan button is reached only in that state.
        UiForTest.waitFor { teams.findViewById<View>(R.id.cl_not_invited_user).visibility == View.VISIBLE }
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.include_recycler, R.id.btn_completed).map { teams.findViewById<View>(it).visibility })
        teams.findViewById<View>(R.id.btn_scan).performClick()
        // Taking the pending for-result launch supplies the intent that receiveResult later needs
        // to route the scan's answer back to this screen.
        val scan = shadowOf(teams).nextStartedActivityForResult
        // The scan launch is also queued on the application, so without this clear the assertNull
        // checks for refused codes below would see it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()

        // Both query parameters are present, so this code is accepted: account_id is handed on as
        // the inviter and team_id as the team.
        val code = "http://127.0.0.1:${server.port()}/team/invite?account_id=acc-1004&team_id=team-3"
        shadowOf(teams).receiveResult(scan.intent, Activity.RESULT_OK, scanned(scan.intent, code))
        // the team's info, and its button to apply, which hands on the team and who invited
        val info = UiForTest.next() as TeamInfoActivity
        val apply = info.findViewById<View>(R.id.btn_submit)
        UiForTest.waitFor { apply.isEnabled }
        apply.performClick()
        val join = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ApplyJoinTeamConfigActivity::class.java.name, join.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val params = join.getSerializableExtra("map_params") as HashMap<String, Any?>
        assertEquals(listOf("team-3", "acc-1004", 9), listOf(params["team_id"], params["team_invitor_account_id"], params["from_type"]))

        // "ACCOUNT-TEAM" only with ids free of '-' (these have one each); a link must name both
        for (refused in listOf("acc-1004-team-3", "http://127.0.0.1:${server.port()}/team/invite?account_id=acc-1004")) {
            // Each refused code goes through a fresh scan screen built from the first scan's
            // intent; a refusal must both toast the failure and leave nothing started.
            shadowOf(teams).receiveResult(scan.intent, Activity.RESULT_OK, scanned(scan.intent, refused))
            assertEquals("扫码失败", UiForTest.lastToast())
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        }
    }

    @Test
    fun aTeamLinkWithAMalformedEscapeIsRefused() {
        val teams = UiForTest.open("/team/selected/list/activity", hashMapOf("from_type" to 3))
        UiForTest.waitFor { teams.findViewById<View>(R.id.cl_not_invited_user).visibility == View.VISIBLE }
        teams.findViewById<View>(R.id.btn_scan).performClick()
        val scan = shadowOf(teams).nextStartedActivityForResult
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()

        // %zz is not a valid percent-escape, so account_id cannot be decoded, and the expected
        // outcome is the same failure toast with no screen started.
        val code = "http://127.0.0.1:${server.port()}/team/invite?account_id=acc%zz&team_id=team-3"
        shadowOf(teams).receiveResult(scan.intent, Activity.RESULT_OK, scanned(scan.intent, code))
        assertEquals("扫码失败", UiForTest.lastToast())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** The scan screen, its camera shown a QR code of the text: what it hands back. */
    private fun scanned(intent: Intent, text: String): Intent {
        // Built from the intent the team screen launched, so the scan screen receives the same
        // extras it gets in the app.
        val scan = Robolectric.buildActivity(QRCodeScanActivity::class.java, intent).setup()
        // show is retried until it no longer throws, so the code is delivered only once the scan
        // screen can accept it.
        UiForTest.waitFor { runCatching { CameraStandIn.show(scan.get(), text) }.isSuccess }
        // A recognised code makes the screen finish with RESULT_OK; its result intent is what the
        // caller hands to receiveResult.
        UiForTest.waitFor { scan.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scan.get()).resultCode)
        return shadowOf(scan.get()).resultIntent
    }
}
