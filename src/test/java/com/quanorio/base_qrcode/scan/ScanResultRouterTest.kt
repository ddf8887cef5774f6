package com.quanorio.base_qrcode.scan

import android.app.Activity
import android.content.Intent
import android.view.View
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.UiForTest
import com.quanorio.base_component.arouter.ARHelper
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

/** J91: a code scanned for request 4097 (a team invitation) opens that team's info, as the team list hands it on, to apply. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ScanResultRouterTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppForTest.start()
        CameraStandIn.install()
        AppForTest.signIn(server, "13800000011")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aTeamCodeOpensTheTeamToJoinAndACodeWithoutBothIdsIsRefused() {
        val teams = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARHelper.routerToWithJson(hashMapOf<String, Any?>(), "/base_qrcode/scan/activity", teams, 4097, 0, 0)
        val scan = shadowOf(teams).nextStartedActivityForResult
        assertEquals(4097, scan.requestCode)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()

        val code = "http://127.0.0.1:${server.port()}/team/invite?account_id=acc-1001&team_id=team-1"
        ScanResultRouter.routeScanResult(scan.requestCode, scanned(scan.intent, code), 9)
        // the team's info, and its button to apply, which hands on the team and who invited
        val info = UiForTest.next() as TeamInfoActivity
        val apply = info.findViewById<View>(R.id.btn_submit)
        UiForTest.waitFor { apply.isEnabled }
        apply.performClick()
        val join = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ApplyJoinTeamConfigActivity::class.java.name, join.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val params = join.getSerializableExtra("map_params") as HashMap<String, Any?>
        assertEquals(listOf("team-1", "acc-1001", 9), listOf(params["team_id"], params["team_invitor_account_id"], params["from_type"]))

        // "ACCOUNT-TEAM" only with ids free of '-' (these have one each); a link must name both
        for (refused in listOf("acc-1001-team-1", "http://127.0.0.1:${server.port()}/team/invite?account_id=acc-1001")) {
            ScanResultRouter.routeScanResult(scan.requestCode, scanned(scan.intent, refused), 9)
            assertEquals("扫码失败", UiForTest.lastToast())
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        }
    }

    /** The scan screen, its camera shown a QR code of the text: what it hands back. */
    private fun scanned(intent: Intent, text: String): Intent {
        val scan = Robolectric.buildActivity(QRCodeScanActivity::class.java, intent).setup()
        UiForTest.waitFor { runCatching { CameraStandIn.show(scan.get(), text) }.isSuccess }
        UiForTest.waitFor { scan.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scan.get()).resultCode)
        return shadowOf(scan.get()).resultIntent
    }
}
