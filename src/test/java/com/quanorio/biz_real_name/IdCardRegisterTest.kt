/*
 * Runs ID-card registration from the certification select screen through the upload intro, the
 * register screen and the completed page. Front and back pictures go through the OCR helper,
 * including one refused picture, and the hand-held photo comes from the album. The test then
 * checks the server's account, the app's cached login name, and that the completed page leads on
 * to the bank-card intro.
 */
package com.quanorio.biz_real_name

import com.quanorio.biz_bank_card.upload.UploadBankCardRequestActivity
import com.quanorio.biz_real_name.completed.IdCardRegisterCompletedActivity
import com.quanorio.biz_real_name.register.IdCardRegisterActivity
import com.quanorio.biz_real_name.request.UploadIdCardRequestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Certification type select and the upload intro, ID-card registration and its completed page. */
class IdCardRegisterTest : RealNameTest() {

    @Test
    fun idCardPhotosAreRecognisedConfirmedUploadedAndRegisterTheAccount() {
        signIn("13800000002")
        val select = route("/real_name/select/activity")
        tap(select, R.id.btn_submit)
        val request = started()
        assertTrue(request is UploadIdCardRequestActivity)
        tap(request, R.id.btn_submit)
        val register = started()
        assertTrue(register is IdCardRegisterActivity)

        tap(register, R.id.btn_submit)
        // Submitting before any picture is taken is refused with a toast naming the front photo as
        // missing.
        assertToast(register.getString(R.string.biz_real_name_please_selected_idcard_front_photo))
        // a picture with no card on it is refused by the recognizer, and the camera asked again
        tap(register, R.id.rl_front)
        // The pair makes ocr offer photo.png first, wait for the recognizer's refusal toast,
        // trigger a retake, and only then give the real front picture.
        ocr(register, "idcard-front.png", "photo.png" to register.getString(R.string.base_resources_non_idcard))
        tap(register, R.id.rl_back)
        ocr(register, "idcard-back.png")
        tap(register, R.id.rl_hand_card)
        // The hand-held photo is chosen from a popup; its album row makes the screen send the
        // ACTION_PICK request that album() answers.
        shadowOf(context).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.tv_photo_album).performClick()
        album(register, "photo.png")
        // The first submit shows the recognized name and number for review, and the second submit
        // below uploads them.
        tap(register, R.id.btn_submit)
        assertEquals("李雷", text(register, R.id.tv_idcard_name))
        assertEquals("440304199003070018", text(register, R.id.tv_idcard_no))
        tap(register, R.id.btn_submit)
        confirmDialog(R.id.btn_confirm)
        waitFor { register.isFinishing }

        val account = server.store().account("13800000002")
        assertEquals("李雷", account.name)
        assertEquals("440304199003070018", account.id_card_no)
        // The end date is stored as a yyyyMMdd integer, taken from the recognized back of the
        // card.
        assertEquals(20400101, account.profile.get("idcard_end_date").asInt)
        assertEquals("李雷", app.getAccountLogin()!!.name)
        val completed = started()
        assertTrue(completed is IdCardRegisterCompletedActivity)
        tap(completed, R.id.btn_next)
        assertTrue(started() is UploadBankCardRequestActivity)
    }
}
