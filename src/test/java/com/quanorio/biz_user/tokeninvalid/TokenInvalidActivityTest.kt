/*
 * Checks that a request carrying a token the stub server never issued makes the app start the
 * token-invalid screen, and that confirming that screen clears the session and starts login. A
 * fresh server runs for each test and is stopped after it. The main looper is paused, so anything
 * posted to it runs only when the test idles it.
 */
package com.quanorio.biz_user.tokeninvalid

import android.os.Looper
import android.widget.TextView
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.bean.bean.login.TokenModel
import com.quanorio.base_component.bean.bean.uri.GainUri
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.base_component.net.net_default.Network
import com.quanorio.biz_user.R
import com.quanorio.biz_user.login.LoginActivity
import com.quanorio.owner.application.OwnerApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.server.StubServer

/** A call the stand-in refuses for its token opens the token-invalid screen, whose button goes back to login. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TokenInvalidActivityTest {

    private lateinit var server: StubServer
    /**
     * A getter, so OwnerApp's instance is read again on every use rather than once when the test
     * object is built.
     */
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
    fun refusedTokenOpensTheNoticeAndConfirmLogsOutToLogin() {
        // a token this stand-in never issued (as after a logout elsewhere)
        app.setTokenModel(TokenModel().apply { accessToken = "revoked"; expiredAt = "4102444800" })
        // The callbacks do nothing because the check is on the Activity the app starts when the
        // request is refused, not on the reply.
        Network(context).gainUris().subscribe(ApiCallback(object : NetCallBack<GainUri> {
            override fun onSuccess(response: GainUri) = Unit
            override fun onFailure(errorCode: Int, errMsg: String) = Unit
            override fun onCompleted() = Unit
        }))
        var intent = shadowOf(context).nextStartedActivity
        // Waits up to 100 rounds of 50 ms, about five seconds. Each round idles the paused main
        // looper so that the reply, which arrives on another thread and is posted to it, gets
        // handled.
        for (i in 0 until 100) {
            if (intent != null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(context).nextStartedActivity
        }
        // The shadow only records the started intent, so a real Activity is built from that intent
        // to check what it shows.
        val notice = Robolectric.buildActivity(TokenInvalidActivity::class.java, intent).setup().get()
        assertEquals("登录已失效，请重新登录", notice.findViewById<TextView>(R.id.tv_content).text.toString())

        notice.findViewById<TextView>(R.id.tv_confirm).performClick()
        // Runs the work the click posted, so the logout and the next start are done before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notice.isFinishing)
        // the app's own session service logged out: the session is gone
        assertNull(app.getTokenModel())
        assertEquals(LoginActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
    }
}
