/*
 * Drives the questionnaire list and the questionnaire web page against the StubServer, with a
 * signed-in phone set up per test. The list test clicks rows and reads the intents Robolectric
 * records. The page test checks the loaded url and then plays the page's side of the JS bridge
 * through page(), reading the bridge's replies from the web view's startupMessage.
 */
package com.quanorio.owner.ui.questionnaire

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanorio.base_component.AppForTest
import com.quanorio.base_web.widget.js.BossBridgeWebView
import com.quanorio.owner.R
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.ui.mask.waitFor
import org.json.JSONObject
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

/** The questionnaire list and a questionnaire's page with its JS bridge, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class QuestionnaireActivityTest {

    private lateinit var server: StubServer
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = AppForTest.start()
        AppForTest.signIn(server, "13800000001")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theOpenQuestionnaireOpensItsPageAndTheDoneOneIsNotClickable() {
        val screen = Robolectric.buildActivity(QuestionnaireActivity::class.java).setup().get()
        val list = screen.mRecyclerView
        // The server returns two questionnaires: the open one comes first and the done one second.
        waitFor { list.childCount == 2 }
        val open = list.getChildAt(0)
        val done = list.getChildAt(1)
        assertEquals("Station service survey", open.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.VISIBLE, open.findViewById<View>(R.id.tv_join).visibility)
        assertEquals(View.VISIBLE, done.findViewById<View>(R.id.tv_submitted).visibility)

        done.findViewById<View>(R.id.cl_iteam).performClick()
        // nextStartedActivity removes the intent it returns, so null here proves the done row
        // started nothing, and the next call sees only the open row's intent.
        assertNull(shadowOf(app).nextStartedActivity)
        open.findViewById<View>(R.id.cl_iteam).performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(QuestionnaireWebActivity::class.java.name, page.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val params = page.getSerializableExtra("map_params") as HashMap<String, Any?>
        assertEquals("q-1", params["_id"])
        assertEquals("http://127.0.0.1:${server.port()}/questionnaire/survey", params["url"])
    }

    @Test
    fun thePageLoadsTheQuestionnaireAndItsBridgeAnswersConfigAndFinish() {
        val url = "http://127.0.0.1:${server.port()}/questionnaire/survey"
        val intent = Intent(app, QuestionnaireWebActivity::class.java)
            .putExtra("map_params", hashMapOf<String, Any?>("_id" to "q-1", "url" to url))
        val screen = Robolectric.buildActivity(QuestionnaireWebActivity::class.java, intent).setup().get()
        val web = screen.webView
        // The page loads the url with the id appended as a query, e.g.
        // ".../survey?questionnaire_id=q-1"; systemWebView finds the platform WebView that records
        // lastLoadedUrl.
        assertEquals("$url?questionnaire_id=q-1", shadowOf(systemWebView(web)).lastLoadedUrl)

        // the page asks the bridge for its config, then to close
        page(web, "callConfig")
        // The last startup message carries the JSON answer to callConfig: the signed-in access
        // token, the account id, and the server's /2.0/ base as ApiV2.
        val config = JSONObject(web.startupMessage.last().responseData)
        assertEquals(OwnerApp.getInstance()!!.getTokenModel()!!.accessToken, config.getString("AccessToken"))
        assertEquals("acc-1001", config.getString("AccountId"))
        assertEquals("http://127.0.0.1:${server.port()}/2.0/", config.getString("ApiV2"))
        page(web, "callFinish")
        // callFinish closes the page.
        assertTrue(screen.isFinishing)
    }

    /** The page sends one message to a handler through the bridge's queue. */
    private fun page(web: BossBridgeWebView, handler: String) {
        // handleCommand runs first, and the queued message is then fed in as a _fetchQueue return
        // holding one entry: the handler name, a callback id "cb-" plus the handler name, and
        // empty JSON data.
        web.handleCommand()
        web.handleBridgeReturn("yy://return/_fetchQueue/[{\"handlerName\":\"$handler\",\"callbackId\":\"cb-$handler\",\"data\":\"{}\"}]")
    }

    private fun systemWebView(view: View): android.webkit.WebView =
        view as? android.webkit.WebView ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
            runCatching { systemWebView(view.getChildAt(it)) }.getOrNull()
        }
}
