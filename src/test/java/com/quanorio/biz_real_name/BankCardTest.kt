/*
 * Tests of adding and changing a bank card, built on RealNameTest, which supplies the server and
 * the signIn, route, tap, type, text, ocr, waitFor, confirmDialog, started and assertToast helpers
 * used here. Each test prepares the account in the server's store before signing in, so the form
 * starts from that state. It then fills the add-card form from a recognised picture, picks a
 * two-level place in a dialog, and submits through a confirmation. It then checks the stored
 * profile or the screen that follows. The lookup of the bank from the number is asynchronous, so
 * every check on the bank name waits.
 */
package com.quanorio.biz_real_name

import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanorio.biz_bank_card.AddBankCardActivity
import com.quanorio.biz_bank_card.completed.BankCardCompletedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * Add a bank card: its picture, the number it carries, the bank looked up, a credit card refused, submit;
 * change it: the dialog names the teams that now pay to the new card.
 */
class BankCardTest : RealNameTest() {

    @Test
    fun aDebitCardFromItsPictureIsLookedUpConfirmedUploadedAndStored() {
        // Set before sign-in, so the form prefills the card holder with the account's name.
        server.store().account("13800000002").name = "李雷"
        signIn("13800000002")
        // from_type 8 opens the request screen, whose submit button starts the add-card screen.
        val request = route("/bank_card/request/activity", mapOf("from_type" to 8))
        tap(request, com.quanorio.biz_bank_card.R.id.btn_submit)
        val add = started()
        assertTrue(add is AddBankCardActivity)
        assertEquals("李雷", text(add, R.id.et_card_holder_name))

        // a credit card is refused and its number cleared
        type(add, R.id.et_bank_card_no, "6225880000000001")
        assertToast(add.getString(R.string.biz_bank_card_supported_credit_card))
        assertEquals("", text(add, R.id.et_bank_card_no))
        // the card's picture gives its number, and the number its bank
        tap(add, R.id.rl_front)
        // Recognition fills the number, which then starts the bank lookup.
        ocr(add, "bankcard.png")
        assertEquals("6222020200112233446", text(add, R.id.et_bank_card_no))
        // The bank name comes from a lookup on the number, so it arrives later.
        waitFor { text(add, R.id.tv_bank_name) == "中国工商银行" }
        type(add, R.id.et_branch_name, "Futian")
        tap(add, R.id.btn_submit)
        // With the branch filled but no place picked, submit stops at the place.
        assertToast(add.getString(R.string.biz_bank_card_please_select_location))
        tap(add, R.id.rl_bank_card_location)
        val places = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lv_list)
        // The place dialog is answered twice at index 0, first level then second level, which is
        // why bank_location below holds two entries.
        places.performItemClick(null, 0, 0)
        places.performItemClick(null, 0, 0)
        confirmDialog(R.id.tv_confirm)
        tap(add, R.id.btn_submit)
        // Submitting asks for one more confirmation in a second dialog.
        confirmDialog(R.id.btn_confirm)
        waitFor { add.isFinishing }

        val profile = server.store().account("13800000002").profile
        assertEquals("6222020200112233446", profile.get("bank_card_id").asString)
        assertEquals("中国工商银行", profile.get("bank_branch").asString)
        assertEquals(2, profile.getAsJsonArray("bank_location").size())
        // A stored card leads on to the completed screen.
        assertEquals(BankCardCompletedActivity::class.java, started().javaClass)
    }

    @Test
    fun aChangedCardNamesTheTeamsItNowPays() {
        // The account already has a card, so this upload is a change and not a first card.
        server.store().account("13800000003").profile.addProperty("bank_card_id", "6222020200112233446")
        signIn("13800000003")
        // from_type 10 with an empty state opens the upload screen directly.
        val add = route("/bank_card/upload/activity", mapOf("from_type" to 10, "state" to ""))
        tap(add, R.id.rl_front)
        ocr(add, "bankcard-new.png")
        waitFor { text(add, R.id.tv_bank_name) == "中国工商银行" }
        type(add, R.id.et_branch_name, "Futian")
        tap(add, R.id.rl_bank_card_location)
        val places = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lv_list)
        places.performItemClick(null, 0, 0)
        places.performItemClick(null, 0, 0)
        confirmDialog(R.id.tv_confirm)
        tap(add, R.id.btn_submit)
        confirmDialog(R.id.btn_confirm)

        // The dialog shown after submit lists the teams that now pay to the new card; the safe
        // calls wait until that dialog exists.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rl_list)?.childCount == 1 }
        val teams = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rl_list)
        assertEquals("Chaoyang Station", (teams.getChildAt(0) as TextView).text.toString())
        // The profile now holds the card number recognised from the new picture.
        assertEquals("6222020300556677882", server.store().account("13800000003").profile.get("bank_card_id").asString)
    }

    @Test
    fun aNumberEditedAfterItsLookupIsRefusedAtSubmit() {
        signIn("13800000003")
        val add = route("/bank_card/upload/activity", mapOf("from_type" to 10, "state" to ""))
        tap(add, R.id.rl_front)
        ocr(add, "bankcard.png")
        waitFor { text(add, R.id.tv_bank_name) == "中国工商银行" }
        // Editing the number after its lookup clears the bank name at once.
        type(add, R.id.et_bank_card_no, "622202020011")
        assertEquals("", text(add, R.id.tv_bank_name))
        // the bank name is checked before the branch and the place
        tap(add, R.id.btn_submit)
        // With no bank name, submit stops here even though branch and place are still empty.
        assertToast(add.getString(R.string.biz_bank_card_get_bank_name_failure_repeat_input_bank_no))
    }
}
