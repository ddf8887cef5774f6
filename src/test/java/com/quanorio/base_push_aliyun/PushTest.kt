/*
 * Robolectric tests of push handling on a paused main looper, where work the app posts to the main
 * thread runs only when the looper is idled. Each test gets a fresh StubServer and MqttBroker.
 * PushServiceFactory.deliver hands in a notification with a title, summary, JSON extras and the
 * popup activity class, and PushServiceFactory.open then opens it. The tests check which screens
 * start, signed in and signed out, and what PushMessageEnvelope is posted on EventBus.
 */
package com.quanorio.base_push_aliyun

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.UiForTest
import com.quanorio.base_push_aliyun.message.PushMessageEnvelope
import com.quanorio.base_push_aliyun.message.PushMessageInfo
import com.quanorio.base_push_aliyun.push.ThirdPushPopupActivity
import com.quanorio.biz_user.login.LoginActivity
import com.quanorio.owner.ui.home.HomeActivity
import com.quanorio.owner.ui.questionnaire.QuestionnaireActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.server.MqttBroker
import stubs.server.StubServer

/** A push notification arrives, posted with its title, summary and extras; tapped, it opens home, which opens the route its type names. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PushTest {

    private lateinit var server: StubServer
    private lateinit var broker: MqttBroker

    @Before
    fun setUp() {
        server = AppForTest.start()
        broker = AppForTest.startBroker()
        // the app registered with the push service at start
        UiForTest.idle()
    }

    @After
    fun tearDown() {
        server.stop()
        broker.stop()
    }

    @Test
    fun aQuestionnairePushOpensHomeAndThenTheQuestionnaires() {
        AppForTest.signIn(server, "13800000001")
        // Push type 6 is expected to end in QuestionnaireActivity, reached through the popup and
        // then HomeActivity.
        assertTrue(PushServiceFactory.deliver("New questionnaire", "Station service survey", "{\"push_message_type\":\"6\"}", ThirdPushPopupActivity::class.java))
        assertTrue(PushServiceFactory.open())
        assertTrue(UiForTest.next() is ThirdPushPopupActivity)
        val home = UiForTest.next()
        assertTrue(home is HomeActivity)
        // peekNextStartedActivity reads the next started activity without taking it off the queue,
        // so each wait round can look again.
        UiForTest.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == QuestionnaireActivity::class.java.name }
    }

    @Test
    fun anArrivingPushIsPostedWithItsTitleSummaryAndExtras() {
        val posted = mutableListOf<PushMessageInfo?>()
        // The subscriber collects every envelope, and single() below fails unless exactly one
        // arrived.
        EventBus.getDefault().register(object {
            @Subscribe
            fun onEvent(event: PushMessageEnvelope) = posted.add(event.info)
        })
        PushServiceFactory.deliver("Team notice", "Shift change", "{\"push_message_type\":\"1\",\"notice_id\":\"notice-1\"}", ThirdPushPopupActivity::class.java)
        UiForTest.idle()
        assertEquals(listOf("Team notice", "Shift change", "notice-1"), posted.single()?.run { listOf(title, summary, noticeId) })
    }

    @Test
    fun signedOutThePushOpensLogin() {
        PushServiceFactory.deliver("New questionnaire", "Station service survey", "{\"push_message_type\":\"6\"}", ThirdPushPopupActivity::class.java)
        PushServiceFactory.open()
        val popup = UiForTest.next()!!
        // With no session, the popup closes and the login screen is the next activity started.
        assertTrue(popup.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
