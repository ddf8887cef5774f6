/*
 * Walks individual-business registration through its routes under Robolectric with a paused
 * looper. The status route starts one follow-on screen, chosen by the account's registration for
 * the team, and then finishes; status() returns that screen. route() opens a page directly with a
 * source. The start page shows one of three panels by source. In the tax web flow each step opens
 * a status page, and stepStatus hands that page's result back to the web screen. Stored
 * registration state is checked in the server store.
 */
package com.quanorio.biz_business_registration

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.AppForTest.lastToast
import com.quanorio.base_component.AppForTest.next
import com.quanorio.base_component.AppForTest.waitFor
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.biz_business_registration.registration.detail.BRDetailActivity
import com.quanorio.biz_business_registration.registration.result.HouseholdRegisterResultActivity
import com.quanorio.biz_business_registration.registration.start.HouseholdRegisterStartActivity
import com.quanorio.biz_business_registration.registration.zhongjian.BRH5ctivity
import com.quanorio.biz_business_registration.registration.zhongjian.status.ZJStatusActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import stubs.server.StubServer
import java.time.Duration

/** Individual-business registration from its status route, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BusinessRegistrationTest {

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = AppForTest.start()
        AppForTest.signIn(server, "13800000001")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** A team not registered yet opens the start page on its channel; each channel shows its panel. */
    @Test
    fun statusRoutesToStartWhereEachChannelActsItsOwnWay() {
        // With no registration for team-1 yet, the dispatcher lands on the start page, which shows
        // the zj panel.
        val start = status("team-1")
        assertTrue(start.get() is HouseholdRegisterStartActivity)
        assertPanels(start.get(), zj = true)
        assertEquals(app.getString(R.string.biz_business_registration_to_deal), text(start.get(), R.id.btn_enter))

        // screenshot channel: the first tap shows the instructions
        val bodo = route("/business_registration/start/activity", "team-1", 10)
        assertPanels(bodo.get(), bodo = true)
        bodo.get().findViewById<View>(R.id.btn_enter).performClick()
        assertPanels(bodo.get(), mengda = true)
        assertEquals(app.getString(R.string.next), text(bodo.get(), R.id.btn_enter))

        // face channel: filed for review
        val face = route("/business_registration/start/activity", "team-2", 20)
        assertPanels(face.get(), mengda = true)
        face.get().findViewById<View>(R.id.btn_enter).performClick()
        waitFor { face.get().isFinishing }
        assertEquals(10, registration("acc-1001", "team-2").get("state").asInt)
    }

    /** The tax-registration page, its authorization link and face page, each step's status page. */
    @Test
    fun taxRegistrationWebFlowMovesStepByStepToSubmitted() {
        val start = route("/business_registration/start/activity", "team-1", 30)
        start.get().findViewById<View>(R.id.btn_enter).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val h5 = next()
        // The X5 view wraps a platform WebView whose shadow records loaded URLs and the client set
        // on it.
        val web = (h5.get() as BRH5ctivity).x5WebView.view as android.webkit.WebView
        val taxUrl = shadowOf(web).lastLoadedUrl
        assertTrue(taxUrl, taxUrl.startsWith("http://127.0.0.1:${server.port()}/tax/start?team_id=team-1"))

        // the user authorizes: the page goes to the authority link, step 1's status page opens
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://127.0.0.1:${server.port()}/tax/authorized?authority=zj-acc-1001")
        stepStatus(h5, steps = 1)
        assertTrue(shadowOf(web).lastLoadedUrl.contains("/tax/real-name?team_id=team-1"))

        // the face page finishes loading: step 3 synchronizes the data and the registration is submitted
        shadowOf(web).performSuccessfulPageLoadClientCallbacks()
        web.loadUrl("http://127.0.0.1:${server.port()}/tax/face?team_id=team-1")
        shadowOf(Looper.getMainLooper()).idle()
        stepStatus(h5, steps = 3)
        assertTrue(h5.get().isFinishing)
        assertEquals(1002, shadowOf(h5.get()).resultCode)
        assertEquals(10, registration("acc-1001", "team-1").get("state").asInt)
    }

    /** A rejected registration shows its reason and restarts; an approved one shows its certificate. */
    @Test
    fun rejectedShowsTheReasonAndRestartsApprovedShowsTheCertificate() {
        // For this account team-2 already holds a rejected registration, so the dispatcher opens
        // the result page with its reason.
        val rejected = status("team-2").get()
        assertTrue(rejected is HouseholdRegisterResultActivity)
        assertEquals("Failure reason: The face photo does not match the identity card", text(rejected, R.id.tv_failed_reason))
        rejected.findViewById<View>(R.id.btn_restart).performClick()
        val restart = next().get()
        // Restart hands source 20 on to the next screen, which therefore shows the mengda panel,
        // as route with 20 does.
        assertEquals(20, ARHelper.getIntFromParamsMap(ARHelper.getParamsMap(restart.intent), "source"))
        assertPanels(restart, mengda = true)

        // Signing in as another account changes the registration the dispatcher finds for team-1;
        // this one is approved and opens the detail page.
        AppForTest.signIn(server, "13800000003")
        val detail = status("team-1").get()
        assertTrue(detail is BRDetailActivity)
        assertEquals("91110105MA01ZJ0030", text(detail, R.id.tv_code))
        assertEquals(app.getString(R.string.biz_business_registration_temporary_tax_registration_certificate), text(detail, R.id.tv_title))
        assertEquals("Li Na", text(detail, R.id.tv_name))
    }

    /** Only a member of the team has a registration there: anyone else is told so and the status page closes. */
    @Test
    fun statusOfATeamTheAccountIsNotInClosesWithTheStandInsMessage() {
        AppForTest.signIn(server, "13800000002")
        // Not routed through status(), because here the dispatcher finishes without starting any
        // screen and only the refusal toast remains.
        ARHelper.routerTo(hashMapOf<String, Any?>("team_id" to "team-1"), "/business_registration/status/activity")
        val status = next()
        waitFor { status.get().isFinishing }
        assertEquals("您不是该团队成员", lastToast())
    }

    private fun status(teamId: String): ActivityController<Activity> {
        ARHelper.routerTo(hashMapOf<String, Any?>("team_id" to teamId), "/business_registration/status/activity")
        val status = next()
        // The follow-on start is queued asynchronously, so the wait for it comes before checking
        // that the dispatcher finished; the second next returns the follow-on screen.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(status.get().isFinishing)
        return next()
    }

    /**
     * Opens a page directly with team_id and source and returns its controller, skipping the
     * dispatcher.
     */
    private fun route(path: String, teamId: String, source: Int): ActivityController<Activity> {
        ARHelper.routerTo(hashMapOf<String, Any?>("team_id" to teamId, "source" to source), path)
        return next()
    }

    /** The status page of a step: its rows, then its answer handed back to the web page. */
    private fun stepStatus(h5: ActivityController<Activity>, steps: Int) {
        // Each step's ZJStatusActivity lists as many rows as steps done: 1 after authorization, 3
        // after the face page.
        val status = next()
        assertTrue(status.get() is ZJStatusActivity)
        val rows = status.get().findViewById<RecyclerView>(R.id.swipe_target)
        assertEquals(steps, rows.adapter!!.itemCount)
        // the status is asked for a second after the page opens; the page closes 100 ms after the answer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Each check advances the clock by 100 ms, so the loop ends shortly after the delayed
        // close has run.
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            status.get().isFinishing
        }
        // Robolectric does not pass results between activities, so the status page's result code
        // and intent are delivered to the web screen by hand, paired with the intent that started
        // it.
        shadowOf(h5.get()).receiveResult(status.intent, shadowOf(status.get()).resultCode, shadowOf(status.get()).resultIntent)
    }

    private fun assertPanels(start: Activity, bodo: Boolean = false, mengda: Boolean = false, zj: Boolean = false) {
        // The three panels' visibility is compared as one list so a failure shows all three;
        // panels not named default to false and must be hidden.
        assertEquals(listOf(bodo, mengda, zj), listOf(R.id.include_bodo, R.id.include_mengda, R.id.include_zhong_jian)
            .map { start.findViewById<View>(it).visibility == View.VISIBLE })
    }

    /**
     * first throws when the account has no registration in the team, which fails the calling test.
     */
    private fun registration(accountId: String, teamId: String) =
        server.store().find("individual_registers", "team_id", teamId).first { it.get("account_id").asString == accountId }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
}
