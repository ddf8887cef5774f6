/*
 * Checks logout from the settings screen against the stub server. A token issued by the store is
 * written into the app, and the store's accountOfToken confirms that it resolves. The test then
 * taps the exit button and confirms the dialog, and polls until the app's token model is cleared.
 * Finally it checks that the store no longer resolves the token and that the login screen was
 * started.
 */
package com.quanorio.biz_setting

import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.lordebex.util.HmacMD5Util
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.bean.bean.login.TokenModel
import com.quanorio.biz_user.login.LoginActivity
import com.quanorio.owner.application.OwnerApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** Log out from the settings screen, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingActivityTest {

    private lateinit var server: StubServer
    private val app get() = OwnerApp.getInstance()!!
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = AppForTest.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun logoutRevokesTheTokenOnTheStandInClearsTheSessionAndGoesToLogin() {
        val issued = server.store().issueToken(server.store().account("13800000001"))
        app.setTokenModel(TokenModel().apply {
            accessToken = issued.accessToken
            refreshToken = issued.refreshToken
            expiredAt = issued.expiredAt.toString()
        })
        // The token must resolve before logout, so that the null after logout shows the token was
        // revoked.
        assertNotNull(server.store().accountOfToken(signed(issued.accessToken), MSG_ID))

        // Navigating with the application context records the start on its shadow; the settings
        // screen is then built by hand from that intent.
        ARouter.getInstance().build("/setting/setting/activity").navigation(context)
        val intent = shadowOf(context).nextStartedActivity
        val setting = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        setting.findViewById<View>(R.id.btn_exit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        // the stand-in's answer comes back on the main looper
        for (i in 0 until 100) {
            if (app.getTokenModel() == null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertNull(server.store().accountOfToken(signed(issued.accessToken), MSG_ID))
        assertNull(app.getTokenModel())
        // The intent read earlier for the settings screen was consumed, so the next started
        // activity is the one logout opened.
        assertEquals(LoginActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
    }

    /** X-TOKEN as the app signs it: "token,HMAC-MD5(token:uuid:millis)" under the app's secret key. */
    private fun signed(token: String) =
        "$token," + HmacMD5Util.encryptToString("$token:${MSG_ID.replace(',', ':')}", app.getAppConfig()!!.SECRET_KEY)

    companion object {
        private const val MSG_ID = "0f0e,1700000000000"
    }
}
