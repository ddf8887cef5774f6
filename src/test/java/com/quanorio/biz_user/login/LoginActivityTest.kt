/*
 * Robolectric tests cover logging in through the login route against a StubServer: the SMS-code
 * path for two accounts and the one-key path that finds no SIM number. openLogin builds
 * LoginActivity from the intent the route recorded, and openMobileLogin switches it to the mobile
 * form. enterMobile and typeCode fill the inputs and idle the paused looper so the screen reacts.
 * waitFor polls for about five seconds because the server answers asynchronously, and the session
 * the app stores is checked against the server's store.
 */
package com.quanorio.biz_user.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.lordebex.util.HmacMD5Util
import com.quanorio.base_component.AppForTest
import com.quanorio.biz_real_name.select.CertificationTypeSelectActivity
import com.quanorio.biz_user.R
import com.quanorio.biz_user.login.fragment.FragmentDetectedNumberFailed
import com.quanorio.biz_user.login.fragment.FragmentLoginMobile
import com.quanorio.code.VerificationCodeInput
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.ui.home.HomeActivity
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
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** Login from the login route, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoginActivityTest {

    private lateinit var server: StubServer
    /**
     * A getter, so every use reads the current app instance.
     */
    private val app get() = OwnerApp.getInstance()!!

    @Before
    fun setUp() {
        server = AppForTest.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun smsCodeLoginStoresTheSessionThenGoesHomeOrToRealNameSelection() {
        // registered account, first login: a bad number and a wrong code on the way, then the agreement
        var login = openMobileLogin()
        // A number that fails the format check keeps Next off and shows the format hint.
        enterMobile(login, "12345678901")
        assertFalse(login.findViewById<View>(R.id.btn_next).isEnabled)
        assertEquals(login.getString(R.string.hint_mobile_format_is_not_correct), login.findViewById<TextView>(R.id.tv_mobile_check).text.toString())
        enterMobile(login, "13800000001")
        login.findViewById<View>(R.id.btn_next).performClick()
        waitFor { login.findViewById<View>(R.id.vc_code) != null }
        // a first login asks for the agreement before the code is checked
        typeCode(login, "0000")
        val agreement = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(agreement.isShowing)
        agreement.contentView.findViewById<View>(R.id.btn_submit).performClick()
        // Once the agreement is accepted the wrong code is rejected with this toast.
        waitFor { lastToast() == "验证码错误" }
        // lastCode reads the code the server issued for that number, so this attempt is correct.
        typeCode(login, server.store().lastCode("13800000001"))
        // A request for the home screen marks a finished login.
        waitFor { started() == HomeActivity::class.java.name }
        assertEquals("acc-1001", app.getAccountLogin()!!.accountId)
        // the stored token is the stand-in's: a call signed with it names the account
        val access = app.getTokenModel()!!.accessToken!!
        // The token is signed with HMAC-MD5 and the app's key, and the server maps token and
        // signature back to an account, which proves the stored token is the issued one.
        val signature = HmacMD5Util.encryptToString("$access:m:1", "owner-android-secret")
        assertEquals("acc-1001", server.store().accountOfToken("$access,$signature", "m,1")._id)

        // an account without an identity card goes to real-name selection
        login = openMobileLogin()
        enterMobile(login, "13800000002")
        login.findViewById<View>(R.id.btn_next).performClick()
        waitFor { login.findViewById<View>(R.id.vc_code) != null }
        typeCode(login, server.store().lastCode("13800000002"))
        // The second account gets the agreement popup too, accepted here after the code is typed.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.btn_submit).performClick()
        // Checked by peeking, since the real-name screen is only requested and never built.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == CertificationTypeSelectActivity::class.java.name }
        assertEquals("acc-1002", app.getAccountLogin()!!.accountId)
    }

    /** The number-auth service finds no SIM number here; its failure page leads on to mobile login. */
    @Test
    fun oneKeyLoginWithoutASimNumberShowsTheFailurePageThenMobileLogin() {
        val login = openLogin()
        // No SIM number is found, so one-key login falls to the failure page.
        login.findViewById<View>(R.id.btn_local_login).performClick()
        waitFor { top(login) is FragmentDetectedNumberFailed }
        val failed = top(login).requireView()
        assertEquals("请确认3G/4G数据网络已打开", failed.findViewById<TextView>(R.id.tv_failure_reaseon).text.toString())
        failed.findViewById<View>(R.id.btn_input_login).performClick()
        idle()
        assertTrue(top(login) is FragmentLoginMobile)
    }

    /**
     * The fragment added last is taken as the one on top.
     */
    private fun top(login: FragmentActivity) = login.supportFragmentManager.fragments.last()

    private fun openLogin(): FragmentActivity {
        ARouter.getInstance().build("/user/login/activity").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // setup() brings the activity up to resumed before the looper is idled.
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        idle()
        return login
    }

    private fun openMobileLogin(): Activity {
        val login = openLogin()
        login.findViewById<View>(R.id.btn_input_login).performClick()
        idle()
        return login
    }

    private fun enterMobile(login: Activity, mobile: String) {
        login.findViewById<EditText>(R.id.et_mobile_code).setText(mobile)
        idle()
    }

    /** One digit a box, as a user types. */
    private fun typeCode(login: Activity, code: String) {
        val input = login.findViewById<VerificationCodeInput>(R.id.vc_code)
        for (digit in code) {
            (0 until input.childCount).map { input.getChildAt(it) as EditText }.first { it.text.isEmpty() }.setText(digit.toString())
        }
        idle()
    }

    /** The screen the app asked for last (as the system would start it). */
    private fun started(): String? = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className

    /** The app's own toasts are a text view; ARouter's carry their text. */
    private fun lastToast(): String? =
        ShadowToast.getTextOfLatestToast() ?: (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The stand-in's answers come back on the main looper. */
    private fun waitFor(condition: () -> Boolean) {
        // 100 rounds of idle plus a 50 ms sleep allow about five seconds before the
        // AssertionError.
        for (i in 0 until 100) {
            idle()
            if (condition()) return
            // The sleep gives the server's thread time to answer before the looper is idled again.
            Thread.sleep(50)
        }
        throw AssertionError("condition not met")
    }
}
