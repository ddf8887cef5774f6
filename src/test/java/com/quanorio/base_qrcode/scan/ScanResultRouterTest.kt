package com.quanorio.base_qrcode.scan

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.UiForTest
import com.quanorio.base_component.arouter.ARHelper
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

/** J91: a code scanned for request 4097 (a team invitation) routes to that team's info, as the team list hands it on. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ScanResultRouterTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppForTest.start()
        CameraStandIn.install()
        // biz_team's route table is not in the build yet: its team info path, test-only, to a plain screen
        ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
            atlas[TEAM_INFO] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, TEAM_INFO, "team", null, -1, Int.MIN_VALUE)
        })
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
        val info = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val params = info.getSerializableExtra("map_params") as HashMap<String, Any?>
        assertEquals(mapOf("team_id" to "team-1", "team_invitor_account_id" to "acc-1001", "is_show" to true, "from_type" to 9), params)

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

    companion object {
        private const val TEAM_INFO = "/team/info/activity"
    }
}
