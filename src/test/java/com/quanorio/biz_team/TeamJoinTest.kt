/*
 * Robolectric tests cover the team info screen, the join wizard and the invited-teams list for the
 * account signed in by setUp, checking both the screens and what the StubServer stores. Screens
 * are started through routes. wizard builds the apply screen under an ActivityController, so a
 * test can pause and resume it as when coming back from another screen. signContract puts a signed
 * contract straight into the store, which decides whether the wizard's signing step is done, and
 * account edits the logged-in account held by OwnerApp. The texts helpers walk only visible views.
 */
package com.quanorio.biz_team

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.UiForTest.idle
import com.quanorio.base_component.UiForTest.lastToast
import com.quanorio.base_component.UiForTest.open
import com.quanorio.base_component.UiForTest.signIn
import com.quanorio.base_component.UiForTest.waitFor
import com.quanorio.biz_sign.sign.show.ElectronicSigningActivity
import com.quanorio.biz_team.team.apply.ApplyJoinTeamConfigActivity
import com.quanorio.biz_team.team.completed.ApplyTeamCompletedActivity
import com.quanorio.biz_team.team.info.TeamInfoActivity
import com.quanorio.owner.application.OwnerApp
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** A team's details, the apply wizard and the invited teams, for Zhang Wei (invited to Tongzhou Station). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TeamJoinTest {

    private lateinit var server: StubServer
    /**
     * The params the team details would hand the wizard; team-3 and invitation inv-owner-1 are
     * what the later store assertions check.
     */
    private val wizardParams = hashMapOf<String, Any>("from_type" to 4, "team_id" to "team-3", "team_invitation_id" to "inv-owner-1",
        "team_invitor_account_id" to "", "merchant_name" to "Partner Logistics")

    @Before
    fun setUp() {
        server = AppForTest.start()
        signIn(server, "13800000001")
    }

    @After
    fun tearDown() = server.stop()

    /** The workbench tile's team shows as the stand-in has it, with no apply button. */
    @Test
    fun teamInfoShowsTheTeam() {
        val info = open("/team/info/activity", hashMapOf("team_id" to "team-1", "team_invitation_id" to "", "team_invitor_account_id" to "",
            "is_show" to false, "from_type" to 4))
        // The name showing means the team has loaded, so the other fields are read only after it.
        waitFor { text(info, R.id.tv_team_name) == "Chaoyang Station" }
        // The six fields are joined with "|" and compared in one assertion, so a mismatch shows
        // all of them at once.
        assertEquals("team-1|Quanorio Deliveries|mer-1|Quanorio Delivery|Chaoyang|Chaoyang Express Services",
            listOf(R.id.tv_team_id, R.id.tv_merchant_name, R.id.tv_merchant_ID, R.id.tv_platform, R.id.tv_business_district, R.id.tv_business_main)
                .joinToString("|") { text(info, it) })
        // With is_show false the apply button stays hidden.
        assertEquals(View.GONE, info.findViewById<View>(R.id.btn_submit).visibility)
    }

    /** With the signing step left empty Submit stays off; Go opens the contract to sign, and once it is signed Submit is on. */
    @Test
    fun theSigningStepLeftEmptyKeepsSubmitOff() {
        val wizard = wizard()
        val submit = wizard.get().findViewById<Button>(R.id.btn_submit)
        // Steps "01" and "02" show with Submit on before anything has been done.
        waitFor { steps(wizard.get()) == listOf("01", "02") && submit.isEnabled }
        submit.performClick()
        idle()
        // After the first Submit only step "04", the contract step, remains, and Submit stays off
        // until it is done.
        assertEquals(listOf("04"), steps(wizard.get()))
        assertEquals("Submit application|false", "${submit.text}|${submit.isEnabled}")

        wizard.get().findViewById<View>(R.id.btn_to_completed).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The signing screen is started asynchronously, so the test waits until its intent is
        // recorded before taking it.
        waitFor { app.peekNextStartedActivity() != null }
        val signing = app.nextStartedActivity
        assertEquals(ElectronicSigningActivity::class.java.name, signing.component!!.className)
        // The signing screen gets the team, the staff id and from_type 1 as its map params.
        assertEquals(mapOf("team_id" to "team-3", "stuff_id" to "staff-1001", "from_type" to 1), signing.getSerializableExtra("map_params"))

        // With a signed contract stored, resuming the wizard makes it check again; Submit turns on
        // while step "04" is still listed.
        signContract()
        wizard.pause().resume()
        waitFor { submit.isEnabled }
        assertEquals(listOf("04"), steps(wizard.get()))
    }

    /** The invited team's Apply opens its details, their button the wizard; submitting makes Zhang Wei a member. */
    @Test
    fun anInvitedTeamIsJoined() {
        // Signed first, so the wizard's contract step is already done.
        signContract()
        val list = open("/team/selected/list/activity", hashMapOf("from_type" to 4))
        waitFor { texts(list).containsAll(listOf("Partner Logistics", "Tongzhou Station")) }
        list.findViewById<View>(R.id.btn_apply).performClick()
        // next returns Activity?, so the cast fails if nothing was started.
        val info = next() as TeamInfoActivity
        val apply = info.findViewById<Button>(R.id.btn_submit)
        waitFor { apply.isEnabled }
        apply.performClick()
        val wizard = next() as ApplyJoinTeamConfigActivity
        val submit = wizard.findViewById<Button>(R.id.btn_submit)
        waitFor { submit.isEnabled }
        submit.performClick()
        // The first click moves on to the last step; the button then reads "Submit application"
        // and a second click sends it.
        waitFor { submit.text == "Submit application" && submit.isEnabled }
        submit.performClick()
        assertTrue(next() is ApplyTeamCompletedActivity)

        // The invitation's state becomes 100, and acc-1001 joins team-3's active members after the
        // one already there.
        assertEquals(100, server.store().one("team_invitations", "_id", "inv-owner-1")["state"].asInt)
        assertEquals(listOf("acc-1004", "acc-1001"), server.store().find("team_members", "team_id", "team-3")
            .filter { it["state"].asInt == 100 }.map { it["account_id"].asString })
    }

    /** An expired temporary ID card can't sign or submit; a blacklisted one gets the tip and joins nothing. */
    @Test
    fun anExpiredOrBlacklistedIdCardDoesNotJoin() {
        signContract()
        // The card is set to type 20 with temporaryIdcardEffectDays 0, which the test expects to
        // count as expired.
        account { idcardType = 20; temporaryIdcardEffectDays = 0 }
        val wizard = wizard().get()
        val submit = wizard.findViewById<Button>(R.id.btn_submit)
        waitFor { submit.isEnabled }
        submit.performClick()
        waitFor { submit.text == "Submit application" && submit.isEnabled }
        // The step mask is shown and the button to the contract step is disabled, so signing can't
        // be reached.
        assertEquals(View.VISIBLE, wizard.findViewById<View>(R.id.cy_step_mask).visibility)
        assertFalse(wizard.findViewById<View>(R.id.btn_to_completed).isEnabled)
        submit.performClick()
        // Submitting is refused, and the toast text is matched as shown.
        assertEquals("您的身份证信息已过期，不支持加入团队", lastToast())

        // Type 10 lifts the expiry; a blacklist row with the card number is then inserted before
        // submitting again.
        account { idcardType = 10 }
        server.store().insert("blacklist", JsonObject().apply { addProperty("id_card_no", "11010519491231002X") })
        submit.performClick()
        // The visible texts of the showing dialog are searched for the notice; afterwards the
        // invitation is still at state 1, so nothing was joined.
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) }
            ?.contains("Please finish the remaining steps before submitting") == true }
        assertEquals(1, server.store().one("team_invitations", "_id", "inv-owner-1")["state"].asInt)
    }

    /** The wizard as the team's details open it, under a controller (pause and resume as after the contract screen). */
    private fun wizard(): ActivityController<ApplyJoinTeamConfigActivity> {
        // The route only records an intent; building the activity from that intent yields a
        // controller that can pause and resume it.
        ARouter.getInstance().build("/team/apply/activity").withSerializable("map_params", wizardParams).navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // setup() brings the activity up to resumed, and idle() then runs the work it queued.
        return Robolectric.buildActivity(ApplyJoinTeamConfigActivity::class.java, intent).setup().also { idle() }
    }

    /** The screen the app starts next, once it has. */
    private fun next(): Activity? {
        // The start is recorded only after the looper runs, so it waits before UiForTest.next
        // takes the started activity.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return com.quanorio.base_component.UiForTest.next()
    }

    /** Zhang Wei's contract for Tongzhou Station, signed on the contract screen. */
    private fun signContract() {
        // Written straight into the store, so the signing screen is never used; state 100 and a
        // far expiry count as a signed contract.
        server.store().insert("contracts", JsonObject().apply {
            addProperty("account_id", "acc-1001"); addProperty("team_id", "team-3"); addProperty("staff_id", "staff-1001")
            addProperty("state", 100); addProperty("signed_date", 20260101); addProperty("expired_at", 20991231)
        })
    }

    private fun account(change: com.quanorio.base_component.bean.user.AccountLogin.() -> Unit) {
        val app = OwnerApp.getInstance()!!
        // apply changes the current account object, and setAccountLogin stores it back so the
        // screens read the change.
        app.setAccountLogin(app.getAccountLogin()!!.apply(change))
    }

    /**
     * Only two-digit texts are step numbers; the step list's other labels are dropped.
     */
    private fun steps(wizard: Activity): List<String> = texts(wizard.findViewById<RecyclerView>(R.id.rv_step)).filter { it.matches(Regex("\\d\\d")) }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun texts(screen: Activity): List<String> = texts(screen.window.decorView)

    /**
     * Depth first: an invisible view drops its whole subtree, any TextView, Buttons included,
     * gives its text, and other views give nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
