/*
 * Drives the change-mobile flow through real screens: each test reaches the change screen, then
 * steps through its fragments with clicks and typed text, and finally checks the StubServer's
 * store. Every view lookup goes through top, which reads the last fragment added. Each step
 * therefore relies on the previous click having pushed the next fragment, with idle or waitFor
 * letting posted work and server replies run first. Codes are read back from the store by number,
 * so a code can only be typed after the server has issued it.
 */
package com.quanorio.biz_change_mobile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.quanorio.base_component.UiForTest.next
import com.quanorio.base_component.UiForTest.open
import com.quanorio.biz_change_mobile.change.fragment.FragmentIAuthentication
import com.quanorio.biz_change_mobile.change.fragment.FragmentSetNewMobileNumber
import com.quanorio.biz_real_name.RealNameTest
import com.quanorio.biz_user.login.LoginActivity
import com.quanorio.code.VerificationCodeInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** A new mobile number for the account, against the stand-in. */
class ChangeMobileTest : RealNameTest() {

    /** From settings, the code sent to the old number (a wrong one first), then the new number and its code. */
    @Test
    fun oldPhoneCodeThenNewNumberChangesTheAccountsPhone() {
        // Signs in as the account that the store later reports as acc-1001 under its new number.
        signIn("13800000001")
        open("/setting/setting/activity").findViewById<View>(R.id.tv_change_mobile).performClick()
        // The change screen hosts its steps as fragments, so the started activity is cast to reach
        // its fragment manager.
        val change = next() as FragmentActivity
        assertEquals("Current mobile number: 13800000001", top(change).findViewById<TextView>(R.id.tv_moblie).text.toString())
        top(change).findViewById<View>(R.id.btn_next).performClick()
        // The code boxes only exist once the click has sent the code and shown the code step, so
        // the lookup waits for them.
        waitFor { top(change).findViewById<View>(R.id.vc_code) != null }
        // typeCode fills the first empty box for each digit. The correct code typed next therefore
        // depends on the screen emptying the boxes after this rejected one; otherwise first()
        // throws.
        typeCode(change, "0000")
        waitFor { lastToast() == "验证码错误" }
        // The right code is the newest one the store issued for the old number.
        typeCode(change, server.store().lastCode("13800000001"))
        waitFor { change.supportFragmentManager.fragments.last() is FragmentSetNewMobileNumber }

        newNumber(change, "13900000009")
        // The dialog shows the number grouped 3-4-4, the same way the input field formats it.
        assertEquals("A code will be sent to 139 0000 0009", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { top(change).findViewById<View>(R.id.vc_code) != null }
        typeCode(change, server.store().lastCode("13900000009"))
        waitFor { lastToast() == "Mobile number changed, please log in again" }
        // The same account id now answers to the new number, so the account was moved rather than
        // recreated.
        assertEquals("acc-1001", server.store().account("13900000009")._id)
        // login then offers the new number
        val login = next() as LoginActivity
        // After the change, the login screen that starts next has the new number filled in, in
        // grouped form.
        assertEquals("139 0000 0009", login.findViewById<EditText>(R.id.et_mobile_code).text.toString())
    }

    /** From login, the identity check (the card's name, number and the typed name), then the new number. */
    @Test
    fun identityCheckThenNewNumberChangesTheAccountsPhone() {
        val login = open("/user/login/activity")
        login.findViewById<View>(R.id.btn_input_login).performClick()
        idle()
        // Entering from login, with no account signed in, leads the change screen to an identity
        // check instead of a code sent to the old number.
        login.findViewById<View>(R.id.tv_mobile_unused).performClick()
        val change = next() as FragmentActivity
        top(change).findViewById<View>(R.id.btn_next).performClick()
        idle()
        // The cast fails if the step after the first next is anything but the identity fragment.
        val identity = change.supportFragmentManager.fragments.last() as FragmentIAuthentication
        identity.requireView().findViewById<EditText>(R.id.tv_idcard_name).setText("李雷")
        identity.requireView().findViewById<View>(R.id.btn_next).performClick()
        // Next is refused while no card front picture is chosen. No idle is needed because the
        // check answers synchronously within the click.
        assertEquals("请选择身份证正面照片", lastToast())
        // the pictured card is that of the account of 13800000003; the card scan reads it
        server.store().account("13800000003").apply { name = "李雷"; id_card_no = "440304199003070018" }
        identity.requireView().findViewById<View>(R.id.rl_front).performClick()
        ocr(change, "idcard-front.png")
        identity.requireView().findViewById<View>(R.id.btn_next).performClick()
        // The matched account's number is shown masked, keeping the first three and last four
        // digits.
        waitFor { top(change).findViewById<TextView>(R.id.tv_phone_no)?.text?.toString() == "138****0003" }
        top(change).findViewById<View>(R.id.btn_next).performClick()
        idle()
        // the number of an account without real name: it is given up after a confirmation
        newNumber(change, "13800000002")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { top(change).findViewById<View>(R.id.vc_code) != null }
        typeCode(change, server.store().lastCode("13800000002"))
        // The safe calls allow for the latest dialog still being the earlier one, or having no
        // content view yet, while the second confirmation is awaited.
        waitFor { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content)?.text?.toString() == change.getString(R.string.mobile_already_exits_confirm_whether_modify) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // The taken number now resolves to the account matched by the identity check.
        waitFor { server.store().account("13800000002")._id == "acc-1003" }
        // The account that gave up the number is left with an empty mobile.
        assertEquals("", server.store().accountById("acc-1002").mobile)
    }

    /** The new number: 3-4-4 as typed, a bad number and the current one refused. */
    @Test
    fun newNumberIsGroupedAndBadOrSameNumbersAreRefused() {
        signIn("13800000001")
        // The screen is opened directly and the new-number fragment is added by hand. commitNow
        // attaches it synchronously, so top finds its view at once.
        val change = open("/change_mobile/activity") as FragmentActivity
        change.supportFragmentManager.beginTransaction().add(R.id.fragment_content, FragmentSetNewMobileNumber.create()).commitNow()
        val input = top(change).findViewById<EditText>(R.id.et_mobile_code)
        // Typed one digit at a time, the eleven digits gain a space after the third and seventh:
        // 13912345678 becomes 139 1234 5678.
        type(input, "13912345678")
        assertEquals("139 1234 5678", input.text.toString())
        // Removing the last character leaves ten digits, which regroup without a trailing space,
        // and next stays disabled.
        input.text.delete(input.length() - 1, input.length())
        assertEquals("139 1234 567", input.text.toString())
        assertFalse(top(change).findViewById<View>(R.id.btn_next).isEnabled)
        // setText replaces the whole text at once, and the check line explains why this
        // eleven-digit number is refused.
        input.setText("12345678901")
        assertEquals("The mobile number format is not correct", top(change).findViewById<TextView>(R.id.tv_mobile_check).text.toString())
        assertFalse(top(change).findViewById<View>(R.id.btn_next).isEnabled)
        // The signed-in account's own number is refused at next with a toast, before any
        // confirmation dialog.
        newNumber(change, "13800000001")
        assertEquals("The new number is the same as the current one", lastToast())
        // getLatestDialog is null when no dialog was created in this test, so both cases count as
        // none shown.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * Always the newest fragment's view; requireView throws if that fragment has no view yet.
     */
    private fun top(change: FragmentActivity): View = change.supportFragmentManager.fragments.last().requireView()

    /** One digit at a time at the caret, as a user types. */
    private fun type(input: EditText, digits: String) = digits.forEach { input.text.insert(input.selectionEnd, it.toString()) }

    /**
     * Clearing first makes the grouping start from an empty field, and typing digit by digit runs
     * the formatter exactly as a user's keystrokes would.
     */
    private fun newNumber(change: FragmentActivity, number: String) {
        top(change).findViewById<EditText>(R.id.et_mobile_code).setText("")
        type(top(change).findViewById(R.id.et_mobile_code), number)
        top(change).findViewById<View>(R.id.btn_next).performClick()
        idle()
    }

    /** One digit a box, as a user types. */
    private fun typeCode(change: FragmentActivity, code: String) {
        // Each digit goes into the first empty box, so the code must not be longer than the number
        // of boxes and the boxes must start empty.
        val input = top(change).findViewById<VerificationCodeInput>(R.id.vc_code)
        for (digit in code) {
            (0 until input.childCount).map { input.getChildAt(it) as EditText }.first { it.text.isEmpty() }.setText(digit.toString())
        }
        // Lets the work triggered by the completed code run before the caller looks at the screen.
        idle()
    }
}
