/*
 * Runs the welcome screen under Robolectric with a paused main looper, so delayed work runs only
 * when the test moves the clock forward. Each test starts the stub server in setUp and stops it in
 * tearDown. One test stores a token with an hour left and checks that the screen is still open at
 * 2.9 s, then finishing by 3.1 s with the token cleared and login started. The other stores a
 * token the server issued with a week left, waits for the refreshed token to arrive, and then
 * checks that home starts after three seconds.
 */
package com.quanorio.owner.ui.welcome

import android.os.Looper
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.bean.bean.login.TokenModel
import com.quanorio.biz_user.login.LoginActivity
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.ui.home.HomeActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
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

/** The welcome screen, started from the program's own Application, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WelcomeActivityTest {

    private lateinit var server: StubServer
    /**
     * Resolved on every access rather than stored; the !! turns a missing OwnerApp instance into
     * an immediate NullPointerException.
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
    fun sessionWithUnderOneDayLeftIsLoggedOutAndRoutedToLoginAfterThreeSeconds() {
        // 3600 seconds is one hour left, well under one day (86400 seconds).
        app.setTokenModel(token("a", "r", 3600))

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        // With the looper paused, idleFor moves the clock and runs only the tasks due by then:
        // 2900 ms comes before the three-second route, and the 2900 + 200 = 3100 ms below passes
        // it.
        idleFor(2900)
        assertFalse(welcome.get().isFinishing)
        // The token is still stored at 2.9 s, so it is not cleared when the screen is created.
        assertEquals("a", app.getTokenModel()!!.accessToken)

        idleFor(200)
        assertTrue(welcome.get().isFinishing)
        assertNull(app.getTokenModel())
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun sessionWithAWeekLeftIsRefreshedOnTheStandInThenGoesHome() {
        // The server's store issued this token itself, so the store knows its refresh token and
        // the refresh call can succeed.
        val issued = server.store().issueToken(server.store().account("13800000001"))
        // 7 * 86400 = 604800 seconds, one week.
        app.setTokenModel(token(issued.accessToken, issued.refreshToken, 7 * 86400))

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        // the stand-in's answer comes back on the main looper
        for (i in 0 until 100) {
            if (app.getTokenModel()!!.accessToken != issued.accessToken) break
            Thread.sleep(50)
            // idle runs the tasks already due on the main looper, such as the posted answer,
            // without moving its clock.
            shadowOf(Looper.getMainLooper()).idle()
        }
        val stored = app.getTokenModel()!!
        assertNotEquals(issued.accessToken, stored.accessToken)
        // the stored refresh token is the stand-in's current one: it can be traded again
        assertNotNull(server.store().refresh(stored.refreshToken))

        // The polling above never moved the looper's clock, so a full 3000 ms is still needed here
        // for the route to home.
        idleFor(3000)
        assertTrue(welcome.get().isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    private fun token(access: String, refresh: String, secondsLeft: Long) = TokenModel().apply {
        accessToken = access
        refreshToken = refresh
        // expiredAt holds epoch seconds as text: the current millis / 1000 plus secondsLeft, so N
        // + 3600 for an hour.
        expiredAt = (System.currentTimeMillis() / 1000 + secondsLeft).toString()
    }

    /**
     * Moves the paused main looper's clock forward by millis and runs every task that comes due.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}
