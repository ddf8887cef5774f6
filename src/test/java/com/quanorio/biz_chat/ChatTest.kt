/*
 * Exercises one-to-one chat against a StubServer and an MqttBroker running inside the test. setUp
 * signs in, hands the app a chat-server token and connects the MqttManager singleton to the
 * broker. The server's mqtt hook records each recipient in sentTo before publishing through the
 * broker, so the test can check both who was notified and what the app published. With the main
 * looper paused, every action is followed by UiForTest.waitFor, so posted work and replies run
 * before the checks read the local database through stored() or the server through its store.
 */
package com.quanorio.biz_chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.UiForTest
import com.quanorio.base_component.bean.bean.UmsAccessToken
import com.quanorio.base_mqtt.manager.MqttManager
import com.quanorio.biz_chat.db.DatabaseHelper
import com.quanorio.owner.application.OwnerApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers
import stubs.server.MqttBroker
import stubs.server.StubServer
import java.io.File

/** One-to-one chat against the stand-in chat server and its MQTT broker. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatTest {

    private lateinit var server: StubServer
    private lateinit var broker: MqttBroker
    /**
     * Recipient ids the server notified over MQTT, in order, filled by the hook installed in
     * setUp.
     */
    private val sentTo = ArrayList<String>()

    @Before
    fun setUp() {
        server = AppForTest.start()
        broker = AppForTest.startBroker()
        // Both records and forwards, so the app still receives what the server sends while the
        // test keeps the recipient.
        server.mqtt = java.util.function.BiConsumer { to, json -> sentTo.add(to); broker.publish(to, json) }
        // Clears DatabaseHelper's static instance, so the chat database is built fresh instead of
        // reused from an earlier test in the same process.
        ReflectionHelpers.setStaticField(DatabaseHelper::class.java, "instance", null)
        UiForTest.signIn(server, "13800000001")
        // the news tab fetched the chat server's token, and home connected to the broker
        val token = server.store().issueUmsToken(server.store().account("13800000001"), 30)
        // The app gets the same access token, account id and secret the store issued, so its
        // chat-server requests match what the store checks.
        OwnerApp.getInstance()!!.setUmsAccessToken(UmsAccessToken().apply { accessToken = token.accessToken; accountId = token.account._id; secretKey = server.store().umsSecret(token) })
        MqttManager.instance.init(RuntimeEnvironment.getApplication())
        MqttManager.instance.createConnect()
        // The incoming-message step later depends on this connection, so setUp does not return
        // before it is up.
        UiForTest.waitFor { MqttManager.instance.isConnected() }
    }

    @After
    fun tearDown() {
        // MqttManager is a singleton, so its connection is released before the broker and server
        // stop, keeping it from carrying over into the next test.
        MqttManager.instance.release()
        broker.stop()
        server.stop()
    }

    @Test
    fun historyTextPictureAndAnIncomingMessageAreKeptAndAcknowledged() {
        val chat = UiForTest.open("/chat/chat/one/activity", hashMapOf("_id" to "chat-1", "nick_name" to "Li Na"))
        val rows = chat.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.swipe_target)
        // The chat's stored history gives two rows before anything is sent.
        UiForTest.waitFor { rows.childCount == 2 }
        assertEquals("Thursday would work for me.", rows.getChildAt(1).findViewById<TextView>(R.id.tv_left_text).text.toString())
        // read receipt for the newest message
        UiForTest.waitFor { read("msg-0002") }
        // a text
        chat.findViewById<EditText>(R.id.et_input).setText("Thursday it is")
        chat.findViewById<View>(R.id.btn_send).performClick()
        UiForTest.waitFor { stored().lastOrNull()?.let { it.content == "Thursday it is" && it.loadingState == 100 } == true }
        // single() fails if the text produced no notification or more than one; the only one goes
        // to the peer acc-1003.
        assertEquals("acc-1003", sentTo.single())
        // a picture from the album, uploaded, registered and sent
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        chat.findViewById<View>(R.id.iv_chat_type_img).performClick()
        // The request is captured so that its intent can be answered with a result.
        val request = shadowOf(chat).nextStartedActivityForResult
        // The fixture picture is copied into the app's cache directory, with overwrite allowing
        // repeated runs.
        val picture = File(chat.cacheDir, "photo.png").also { File("stubs/scripts/pictures/photo.png").copyTo(it, overwrite = true) }
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        UiForTest.waitFor { stored().lastOrNull()?.let { it.messageMimeKind == 40 && it.loadingState == 100 } == true }
        // The server's message of kind 40 points through its first media id to a media record.
        // That record's url must lie under the store's storage url, so the picture was uploaded
        // before the message was registered.
        val sent = server.store().one("chat_messages", "message_mime_kind", 40)
        assertTrue(server.store().one("media", "_id", sent.getAsJsonArray("media_ids")[0].asString).get("url").asString
            .startsWith(server.store().storageUrl))
        // Li Na answers: the chat server tells this phone over MQTT, the screen fetches, shows and acknowledges it
        server.store().insert("chat_messages", JsonObject().apply {
            addProperty("_id", "msg-0099"); addProperty("session_id", "chat-1"); addProperty("senderId", "acc-1003")
            addProperty("content", "Thanks!"); addProperty("createdAt", "2026-12-31 09:00:00"); add("read_by", com.google.gson.JsonArray())
        })
        // The payload carries only ids, so the screen must fetch the message from the server
        // before it can show it.
        broker.publish("acc-1001", """{"event_name":"message","payload":{"msg_id":"msg-0099","msg_type":40,"session_id":"chat-1"}}""")
        // Waits both for the message to be stored locally and for an acknowledgement naming it to
        // be published on a ums/msg_ack topic.
        UiForTest.waitFor { stored().any { it.id == "msg-0099" } && broker.published().any { it.startsWith("ums/msg_ack") && it.contains("msg-0099") } }
        // Five rows: the two from history, the text, the picture and the incoming message.
        assertEquals(5, rows.adapter!!.itemCount)
    }

    /**
     * Reversed so that, given the order loadMessages returns its first page of twenty,
     * lastOrNull() is the message just sent.
     */
    private fun stored() = DatabaseHelper.nonNullInstance().loadMessages("chat-1", 0, 20).reversed()

    /**
     * True once the signed-in account's id appears in the message's read_by array.
     */
    private fun read(id: String) = server.store().one("chat_messages", "_id", id).getAsJsonArray("read_by").any { it.asString == "acc-1001" }
}
