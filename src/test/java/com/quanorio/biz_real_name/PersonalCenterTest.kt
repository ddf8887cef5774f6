/*
 * Covers the personal center and what it leads to. The first test shows the ID-card and bank-card
 * info rows as completed from a seeded profile. The second raises a name-change request as one
 * account, then answers it as another from the center's notice. Two renewal tests follow a
 * card-expiry notice into the modify screen with the card sides taken in either order. All of them
 * read results back from the stub server's store.
 */
package com.quanorio.biz_real_name

import com.google.gson.JsonParser
import com.quanorio.biz_bank_card.info.BankInfoActivity
import com.quanorio.biz_real_name.modify.PersonIdentityInfoActivity
import com.quanorio.biz_real_name.photo.IdCardPhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Personal center, ID-card info, bank-card info; a change request, its modify screen. */
class PersonalCenterTest : RealNameTest() {

    @Test
    fun completedRowsOpenTheIdCardAndBankCardInfoThatTheStandInHolds() {
        // The profile is replaced whole, so only these fields exist; the center marks both rows
        // completed from them.
        server.store().account("13800000001").profile = JsonParser.parseString("""{"gender_id": 20, "national": "汉",
            "birth_date": 19491231, "idcard_type": 10, "idcard_start_date": 20200101, "idcard_end_date": 20400101,
            "identity_card_front_url": "f", "identity_card_back_url": "b", "hand_bust_url": "h", "bank_card_id": "6222020200112233446",
            "cardholder_name": "Zhang Wei", "bank_branch": "中国工商银行", "bank_name": "Chaoyang", "bank_location": ["北京市", "北京市"]}""").asJsonObject
        signIn("13800000001")
        val center = route("/real_name/center/activity")
        waitFor { text(center, R.id.tv_idcard) == center.getString(R.string.completed) }
        assertEquals("Zhang Wei", text(center, R.id.tv_name))
        assertEquals(center.getString(R.string.completed), text(center, R.id.tv_bank_card))

        tap(center, R.id.rl_idcard_info)
        val idCard = started()
        assertTrue(idCard is IdCardPhotoActivity)
        assertEquals("11010519491231002X", text(idCard, R.id.tv_idcard_no))
        // The seeded gender_id of 20 is what renders as the gender text checked here.
        assertEquals("女", text(idCard, R.id.tv_gender))
        tap(center, R.id.rl_bank_card_info)
        val bank = started()
        assertTrue(bank is BankInfoActivity)
        // The branch-name view shows the profile's bank_name value, not bank_branch, as the seeded
        // pair shows.
        assertEquals("Chaoyang", text(bank, R.id.tv_branch_name))
    }

    @Test
    fun anOwnersNameChangeRequestIsNoticedInTheMembersCenterAndAnsweredThere() {
        signIn("13800000001")
        // The signed-in account asks for a change on acc-1003 within team-1; the route parameters
        // name the target.
        val update = route("/real_name/update/activity", mapOf("account_id" to "acc-1003", "team_id" to "team-1",
            "id_card_type" to 10, "authentication_type" to 10))
        // Selecting the name row is what makes the stored change carry type 10, as asserted below.
        tap(update, R.id.cl_name)
        tap(update, R.id.btn_submit)
        confirmDialog(R.id.btn_confirm)
        waitFor { update.isFinishing }
        // last() takes the newest change record for acc-1003, so earlier records for that account
        // do not interfere.
        val change = server.store().find("idcard_changes", "account_id", "acc-1003").last()
        assertEquals(10, change.get("type").asInt)

        // Signing in as the other account changes the session, and the center then shows the
        // pending name-change notice.
        signIn("13800000003")
        val center = route("/real_name/center/activity")
        val notice = center.findViewById<android.view.View>(R.id.notify).findViewById<android.widget.TextView>(R.id.tv_title)
        waitFor { notice.text.toString() == center.getString(R.string.name_need_change) }
        notice.performClick()
        val modify = started()
        assertTrue(modify is PersonIdentityInfoActivity)
        type(modify, R.id.et_idcard_name, "Li Na2")
        tap(modify, R.id.btn_update)
        // A name with a digit is refused with this toast, and the field is corrected before the
        // second attempt.
        assertToast(modify.getString(R.string.biz_real_name_identify_name_failed_please_edit_or_take_photo_again))
        type(modify, R.id.et_idcard_name, "李娜")
        tap(modify, R.id.btn_update)
        waitFor { modify.isFinishing }
        assertEquals("李娜", change.get("name").asString)
        assertEquals(50, change.get("state").asInt)
    }

    /** A renewal: the center's notice of a card ending soon opens the modify screen, whose new card is taken for review. */
    @Test
    fun aCardEndingSoonIsRenewedFromTheCentersNotice() {
        // Takes the front picture first, then the back.
        renewFromTheCentersNotice(listOf(R.id.rl_front to "idcard-renewed-front.png", R.id.rl_back to "idcard-renewed-back.png"))
    }

    /** The back first, then the front: the renewal keeps the back's validity dates. */
    @Test
    fun aRenewalTakenBackFirstKeepsTheBacksDates() {
        // Takes the back picture first, then the front; the expected dates are the same in both
        // orders.
        renewFromTheCentersNotice(listOf(R.id.rl_back to "idcard-renewed-back.png", R.id.rl_front to "idcard-renewed-front.png"))
    }

    /**
     * Sets the seed account's card to end soon, follows the center's expiry notice into the modify
     * screen, and takes the sides in the given order. It then adds a hand-held photo from the
     * album, submits, and requires exactly one change record for acc-1001.
     */
    private fun renewFromTheCentersNotice(sides: List<Pair<Int, String>>) {
        // BASIC_ISO_DATE gives yyyyMMdd, so the date ten days from today becomes an eight-digit
        // integer in the same form as 20400101; that is near enough for the center to show the
        // expiry notice awaited below.
        server.store().account("13800000001").profile.addProperty("idcard_end_date",
            java.time.LocalDate.now().plusDays(10).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE).toInt())
        signIn("13800000001")
        val center = route("/real_name/center/activity")
        val notice = center.findViewById<android.view.View>(R.id.notify).findViewById<android.widget.TextView>(R.id.tv_title)
        waitFor { notice.text.toString() == center.getString(R.string.id_card_expired_need_change, center.getString(R.string.expire)) }
        notice.performClick()
        val modify = started()
        sides.forEach { (side, picture) ->
            tap(modify, side)
            ocr(modify, picture)
        }
        tap(modify, R.id.rl_hand_card)
        org.robolectric.Shadows.shadowOf(context).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.tv_photo_album).performClick()
        album(modify, "photo.png")
        tap(modify, R.id.btn_update)
        waitFor { modify.isFinishing }

        // single() fails on zero or several records, so each renewal must create exactly one
        // change.
        val renewal = server.store().find("idcard_changes", "account_id", "acc-1001").single()
        // The four fields are joined into one string, so a single assertion checks the type, the
        // state and both recognized dates of the new card.
        assertEquals("30|50|20261201|20461201", listOf("type", "state", "idcard_start_date", "idcard_end_date").joinToString("|") { renewal.get(it).asString })
    }
}
