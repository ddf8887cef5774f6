/*
 * Walks face registration. The input screen enables Next only when both the name and the ID number
 * pass its checks. The liveness screen is then built by hand from the intent the input screen
 * started for a result, given a camera picture, and its result is fed back. Afterwards the test
 * checks the server's account and the app's stored login.
 */
package com.quanorio.biz_real_name

import com.quanorio.base_face.OfflineFaceLivenessActivity
import com.quanorio.biz_real_name.completed.IdCardRegisterCompletedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Face registration: the name and number checks (check digit, birth date), then liveness through the camera, then the stand-in. */
class FaceRegisterTest : RealNameTest() {

    @Test
    fun nameAndCheckDigitGateTheLivenessCheckWhosePictureRegistersTheAccount() {
        signIn("13800000002")
        val input = route("/real_name/face/input/activity")
        type(input, R.id.et_name, "Li Lei")
        type(input, R.id.et_card, "440304199003070018")
        // The number here is valid, so the disabled button is caused by the Latin-letter name
        // alone.
        assertFalse(input.findViewById<android.view.View>(R.id.btn_next).isEnabled)
        type(input, R.id.et_name, "李雷")
        type(input, R.id.et_card, "440304199003070017") // wrong check digit
        assertFalse(input.findViewById<android.view.View>(R.id.btn_next).isEnabled)
        // This number passes the check digit, but its month digits read 13, so only the birth-date
        // check holds the button disabled.
        type(input, R.id.et_card, "440304199013070011") // right check digit, no 13th month
        assertFalse(input.findViewById<android.view.View>(R.id.btn_next).isEnabled)
        type(input, R.id.et_card, "440304199003070018")
        assertTrue(input.findViewById<android.view.View>(R.id.btn_next).isEnabled)
        tap(input, R.id.btn_next)
        tap(input, R.id.btn_check_face)

        // the liveness screen takes the face with the camera and hands back its best image
        val request = shadowOf(input).nextStartedActivityForResult
        // Robolectric does not launch started activities, so the liveness screen is created from
        // the recorded request intent.
        val live = Robolectric.buildActivity(OfflineFaceLivenessActivity::class.java, request.intent).setup().get()
        camera(live, "photo.png")
        assertTrue(live.isFinishing)
        // Delivers the liveness screen's result code and intent to the input screen, as the system
        // would on return.
        shadowOf(input).receiveResult(request.intent, shadowOf(live).resultCode, shadowOf(live).resultIntent)
        waitFor { input.isFinishing }

        val account = server.store().account("13800000002")
        assertEquals("李雷", account.name)
        assertEquals(20, account.profile.get("authentication_type").asInt)
        // The number must also reach the app's cached login, not only the server's account.
        assertEquals("440304199003070018", app.getAccountLogin()!!.identityCardId)
        assertTrue(started() is IdCardRegisterCompletedActivity)
    }
}
