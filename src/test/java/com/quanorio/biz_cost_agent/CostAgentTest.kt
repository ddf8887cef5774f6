/*
 * Runs the applicant's cost-agent screens on top of RealNameTest's server, sign-in, card scans and
 * dialog helpers. Screens are started with JSON parameters through open, which routes and then
 * takes the started activity. The list test flips an application's state in the store and reopens
 * the list, because the list reads it again on open. The form test walks the form's checks in
 * order until the store holds the new application and the signing screen follows. The signing test
 * drives both parties' signatures through the popup pad until the application's state moves on and
 * the list is started again.
 */
package com.quanorio.biz_cost_agent

import android.app.Activity
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.biz_cost_agent.apply.CostAgentActivity
import com.quanorio.biz_cost_agent.detail.CostAgentDetailActivity
import com.quanorio.biz_cost_agent.sign.AgentSignDetailsActivity
import com.quanorio.biz_real_name.RealNameTest
import com.quanorio.owner.launcher.Gestures
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The applicant's guide and list, an application made from the collector's cards, its mandate signed twice. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CostAgentTest : RealNameTest() {

    /**
     * Routing records the start, and started() then supplies the activity the route launched.
     */
    private fun open(path: String, params: Map<String, Any?>): Activity {
        ARHelper.routerToWithJson(params, path)
        return started()
    }

    /**
     * The district and staff ids are fixed, so only the team and page_state vary between calls.
     */
    private fun list(team: String, state: String) =
        open("/agent/list/activity", mapOf("team_id" to team, "biz_district_id" to "bd", "stuff_id" to "staff-1001", "page_state" to state))

    @Test
    fun theListShowsTheApplicationsAndOffersANewOneOnlyAfterAnExpiredOne() {
        signIn("13800000001")
        val agreed = list("team-1", "list")
        waitFor { agreed.findViewById<View>(R.id.tv_time) != null }
        assertTrue(text(agreed, R.id.tv_time).endsWith("2026-01-10 09:30:00"))
        assertEquals(View.VISIBLE, agreed.findViewById<View>(R.id.iv_state).visibility)
        // While the application is in its agreed state, the row offers no new application.
        assertEquals(View.GONE, agreed.findViewById<View>(R.id.tv_right).visibility)

        // The record is changed in place, and the list opened next fetches it again with the new
        // state.
        server.store().one("collect_applies", "_id", "ca-1").addProperty("state", -100)
        val expired = list("team-1", "list")
        waitFor { expired.findViewById<View>(R.id.tv_right).visibility == View.VISIBLE }
        tap(expired, R.id.tv_right)
        assertTrue(started() is CostAgentDetailActivity)
        // no application yet: the guide leads to the form
        val guide = list("team-2", "guide")
        // With no application for team-2, the guide hides the list area.
        assertEquals(View.GONE, guide.findViewById<View>(R.id.fl_list).visibility)
        tap(guide, R.id.btn_next)
        assertTrue(started() is CostAgentDetailActivity)
    }

    @Test
    fun theCollectorsCardsMakeAnApplicationThatGoesOnToItsMandate() {
        signIn("13800000001")
        val form = open("/agent/upload/activity", mapOf("team_id" to "team-2", "biz_district_id" to "bd-2", "stuff_id" to "staff-1001", "page_state" to "Upload"))
        tap(form, R.id.btn_next)
        // The form checks its parts in order, so an empty form first asks for the card front.
        assertToast(form.getString(R.string.biz_cost_agent_please_upload_id_card_front))
        tap(form, R.id.rl_front)
        ocr(form, "idcard-front.png")
        tap(form, R.id.rl_back)
        ocr(form, "idcard-back.png")
        tap(form, R.id.rl_hand_card)
        // The bank card is scanned through the hand-card slot, and it fills the card number and
        // bank.
        ocr(form, "bankcard.png")
        assertEquals("李雷", text(form, R.id.et_idcard_name))
        assertEquals("2020.01.01 ~ 2040.01.01", text(form, R.id.tv_expiration_date))
        // The bank name is looked up after the scan, so it is awaited.
        waitFor { text(form, R.id.tv_bank_name) == "中国工商银行" }
        type(form, R.id.et_branch_name, "Futian")
        tap(form, R.id.btn_next)
        // The next check in order is the card's location.
        assertToast(form.getString(R.string.biz_cost_agent_please_select_location))
        tap(form, R.id.rl_bank_card_location)
        val places = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lv_list)
        places.performItemClick(null, 0, 0)
        // The location list is clicked at its first entry twice, then confirmed, before the form
        // accepts a location.
        places.performItemClick(null, 0, 0)
        confirmDialog(R.id.tv_confirm)
        type(form, R.id.et_agent_phone, "1380000001")
        tap(form, R.id.btn_next)
        // A ten-digit phone fails the format check; the eleven-digit one that follows passes.
        assertToast(form.getString(R.string.hint_mobile_format_is_not_correct))
        type(form, R.id.et_agent_phone, "13800000011")
        tap(form, R.id.btn_next)
        waitFor { form.isFinishing }

        val made = server.store().find("collect_applies", "team_id", "team-2").single()
        assertEquals(1, made.get("state").asInt)
        assertEquals("440304199003070018", made.get("collect_id_card_no").asString)
        // The end date is stored as an integer made of the year, month and day digits from the
        // second half of the expiry range.
        assertEquals(20400101, made.get("end_date").asInt)
        assertEquals("6222020200112233446", made.get("card_holder_bank_card_no").asString)
        val sign = started()
        assertTrue(sign is AgentSignDetailsActivity)
        // The signing screen starts in its init state for the new application.
        assertEquals("init", ARHelper.getStrFromParamsMap(ARHelper.getParamsMapFromIntentByJson(sign.intent), "page_state"))
    }

    @Test
    fun anAgreedApplicationIsShownWithItsPhoneChangedOnceValidAndThenEnded() {
        signIn("13800000001")
        val shown = open("/agent/upload/activity", mapOf("_id" to "ca-1", "team_id" to "team-1", "page_state" to "Read"))
        waitFor { text(shown, R.id.et_idcard_name) == "Zhao Lei" }
        // In Read mode the card fields are disabled.
        assertTrue(!shown.findViewById<View>(R.id.et_bank_card_no).isEnabled)
        tap(shown, R.id.tv_change_phone)
        val dialog = ShadowDialog.getLatestDialog()
        // The account's own number and another number are each refused with their own message, and
        // the dialog stays open for the next try.
        for ((phone, refused) in listOf("13800000001" to R.string.biz_cost_agent_agent_phone_tip, "13800000011" to R.string.biz_cost_agent_agent_phone_tip2)) {
            dialog.findViewById<android.widget.EditText>(R.id.et_agent_phone).setText(phone)
            dialog.findViewById<View>(R.id.btn_confirm).performClick()
            assertEquals(shown.getString(refused), lastToast())
        }
        dialog.findViewById<android.widget.EditText>(R.id.et_agent_phone).setText("13800000012")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { text(shown, R.id.et_agent_phone) == "13800000012" }
        // Cancelling ends the application, which the test expects to leave at state -100.
        tap(shown, R.id.btn_cancel)
        waitFor { shown.isFinishing }
        assertEquals(-100, server.store().one("collect_applies", "_id", "ca-1").get("state").asInt)
    }

    @Test
    fun theApplicantAndTheCollectorSignAndTheListFollows() {
        // The application must be in state 1 before it can be signed.
        server.store().one("collect_applies", "_id", "ca-3").addProperty("state", 1)
        // Signs in as a different account than the other tests, the one this application belongs
        // to.
        signIn("13800000004")
        val sign = open("/agent/sign/Details/activity", mapOf("_id" to "ca-3", "team_id" to "team-1", "page_state" to "init"))
        // The contract number loads asynchronously; the wait is for it to contain DS.
        waitFor { text(sign, R.id.tv_contract_no).contains("DS") }
        for ((party, tips) in listOf("principal_sign" to "申请人签字", "trustee_sign" to "代收人签字")) {
            tap(sign, R.id.btn_sign)
            // The signature pad is shown in a popup window, read from the application's shadow.
            val popup = shadowOf(context).latestPopupWindow.contentView
            // the pad is cleared for the collector once the applicant's signature is answered
            waitFor { popup.findViewById<TextView>(R.id.tv_tips).text == tips }
            val confirm = popup.findViewById<View>(R.id.iv_confirm_sign)
            // One drawn stroke is enough to enable confirm.
            Gestures.stroke(popup.findViewById(R.id.signature_pad_driver))
            assertTrue(confirm.isEnabled)
            confirm.performClick()
            // Each signature is saved on the mandate under its own field before the next party
            // signs.
            waitFor { server.store().find("mandates", "apply_id", "ca-3").any { it.has(party) } }
        }
        // After both signatures, the application's state is expected to reach 50.
        waitFor { server.store().one("collect_applies", "_id", "ca-3").get("state").asInt == 50 }
        confirmDialog(R.id.tv_confirm)
        // the list (singleTask) comes back, told to show the list
        val back = generateSequence { shadowOf(context).nextStartedActivity }.toList()
        assertTrue(back.all { it.component!!.className == CostAgentActivity::class.java.name })
        // At least one of those starts asks the list to show its list page.
        assertTrue(back.any { ARHelper.getStrFromParamsMap(ARHelper.getParamsMapFromIntentByJson(it), "page_state") == "list" })
    }
}
