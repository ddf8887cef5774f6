/*
 * Checks the contacts screens as one signed-in account. setUp starts the StubServer, signs in and
 * gives the TokenService a chat-server token issued by the store, since listing members and
 * binding sessions talk to the chat server. members() opens a team's address book and waits for
 * its three rows. rows, ticks and text read the RecyclerView's laid-out children, so assertions
 * see only rows the list has actually bound. The picker test launches through ARouter and then
 * builds the activity from the recorded intent, and each screen opened from a click is taken with
 * UiForTest.next.
 */
package com.quanorio.biz_contact

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.UiForTest.idle
import com.quanorio.base_component.UiForTest.open
import com.quanorio.base_component.UiForTest.signIn
import com.quanorio.base_component.UiForTest.waitFor
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.bean.auth.UmsToken
import com.quanorio.biz_chat.chat.OneToOneChatActivity
import com.quanorio.biz_contact.bean.AddressBook
import com.quanorio.biz_contact.contacts.info.ContactInfoActivity
import com.quanorio.biz_contact.contacts.list.ContactListActivity
import com.quanorio.biz_contact.contacts.select.SelectContactActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** A team's address book, a member's card starting a chat, picking announcement receivers; as Zhang Wei. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ContactsTest {

    private lateinit var server: StubServer
    /**
     * A getter, so every use takes the application's shadow afresh to inspect started activities.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        server = AppForTest.start()
        signIn(server, "13800000001")
        // the chat server's token, which home fetches
        val ums = server.store().issueUmsToken(server.store().account("13800000001"), 30)
        // The service is looked up by route; !! fails setup if nothing is registered there.
        ARHelper.getService<TokenService>("/user/service/token")!!
            .setUmsToken(UmsToken(accessToken = ums.accessToken, accessKey = "ums", secretKey = server.store().umsSecret(ums)))
    }

    @After
    fun tearDown() = server.stop()

    /** The address book's members from the chat server, each with the last letter of the name, beside the index bar. */
    @Test
    fun membersAreListedByLetter() {
        val list = members()
        assertEquals("Chaoyang Station", list.findViewById<TextView>(R.id.tv_title).text)
        // Compared as a set, so row order does not matter; each pair is the avatar letter and the
        // name.
        assertEquals(setOf("a|Li Na", "g|Wang Fang", "i|Zhang Wei"), rows(list).map { "${text(it, R.id.tv_avatar)}|${text(it, R.id.tv_name)}" }.toSet())
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.index_bar).visibility)
    }

    /** Li Na's card binds the chat session of the two (the stand-in's chat-1) and opens the chat with it. */
    @Test
    fun aCardStartsTheChat() {
        rows(members()).first { text(it, R.id.tv_name) == "Li Na" }.performClick()
        val card = com.quanorio.base_component.UiForTest.next() as ContactInfoActivity
        assertEquals("Li Na|Chaoyang Station", "${text(card.window.decorView, R.id.tv_name)}|${text(card.window.decorView, R.id.tv_team_name)}")
        card.findViewById<View>(R.id.ll_send_message).performClick()
        // The chat starts only after the session is bound on the server, so the test waits for the
        // started intent.
        waitFor { app.peekNextStartedActivity() != null }
        val chat = app.nextStartedActivity
        assertEquals(OneToOneChatActivity::class.java.name, chat.component!!.className)
        // The chat is opened with the bound session's id and the contact's name as its parameters.
        assertEquals(mapOf("_id" to "chat-1", "nick_name" to "Li Na"), chat.getSerializableExtra("map_params"))
        assertEquals(2, server.store().all("chat_sessions").size)
    }

    /** Several teams picked (one chosen before) go back to the caller; with none picked Done is off; a row's list is read only. */
    @Test
    fun receiversArePickedAndReturned() {
        // team-1 is passed as already chosen, so its row starts ticked.
        ARouter.getInstance().build("/contact/select/activity")
            .withSerializable("map_params", hashMapOf("_id" to "wpp-1", "list_str" to arrayListOf("team-1"))).navigation()
        // ARouter only records the start, so the activity is built from that recorded intent and
        // taken through setup.
        val picker = Robolectric.buildActivity(SelectContactActivity::class.java, app.nextStartedActivity).setup().get()
        val done = picker.findViewById<View>(R.id.btn_title_right)
        waitFor { rows(picker).size == 2 }
        assertEquals(listOf("Chaoyang Station|true", "Haidian Station|false"), ticks(picker))
        assertTrue(done.isEnabled)
        picker.findViewById<View>(R.id.tv_bottom_left).performClick()
        // Two clicks on the bottom-left control leave nothing ticked. Done is then disabled, so it
        // needs at least one tick.
        picker.findViewById<View>(R.id.tv_bottom_left).performClick()
        idle()
        assertEquals(listOf("Chaoyang Station|false", "Haidian Station|false"), ticks(picker))
        assertFalse(done.isEnabled)

        // Ticking each row's checkbox chooses both teams without opening them.
        rows(picker).forEach { it.findViewById<View>(R.id.iv_checkbox).performClick() }
        // A tap on the row body rather than its checkbox opens that team's member list.
        rows(picker)[1].performClick()
        val teamList = com.quanorio.base_component.UiForTest.next() as ContactListActivity
        waitFor { rows(teamList).size == 2 }
        rows(teamList)[0].performClick()
        // Tapping a member in that list starts nothing, which is what makes the list read only.
        assertNull(app.nextStartedActivity)

        done.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The chosen team ids are returned in row order under data.
        assertEquals(listOf("team-1", "team-2"), shadowOf(picker).resultIntent.getStringArrayListExtra("data"))
    }

    /** Chaoyang Station's address book as the address-book tab opens it. */
    private fun members(): Activity {
        // The address book is passed as the source, as the address-book tab does, with is_enable
        // set.
        val list = open("/contact/list/activity", hashMapOf("source" to AddressBook("ab-team-1", "Chaoyang Station", "team-1"), "is_enable" to true))
        waitFor { rows(list).size == 3 }
        return list
    }

    private fun rows(screen: Activity): List<View> {
        val list = screen.findViewById<RecyclerView>(R.id.rv_list)
        // Only children with a name view count as rows, and only children already laid out are
        // seen.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_name) != null }
    }

    /**
     * A row counts as ticked when its checkbox view is selected.
     */
    private fun ticks(picker: Activity) = rows(picker).map { "${text(it, R.id.tv_name)}|${it.findViewById<View>(R.id.iv_checkbox).isSelected}" }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
}
