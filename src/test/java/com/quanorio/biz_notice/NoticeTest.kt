/*
 * Robolectric tests drive the notice screens against a local StubServer and check both what the
 * screens show and what the server's store holds afterwards. setUp starts the server, signs in the
 * account 13800000001, and installs on OwnerApp a UMS token issued by that same store. The
 * screens' requests therefore carry credentials the store issued. Screens are opened by route
 * through UiForTest, and because the looper is paused and answers come back asynchronously, each
 * check first waits on RecyclerView rows or on store contents. Read state is checked on the server
 * through each notice's read_by array, and on screen through the row labels.
 */
package com.quanorio.biz_notice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quanorio.base_component.AppForTest
import com.quanorio.base_component.UiForTest
import com.quanorio.base_component.bean.bean.UmsAccessToken
import com.quanorio.base_gallery.gallery.GalleryActivity
import com.quanorio.base_mqtt.manager.MqttManager
import com.quanorio.biz_notice.announcement.details.AnnouncementDetailsActivity
import com.quanorio.biz_notice.announcement.meeting.MeetingWebActivity
import com.quanorio.biz_contact.contacts.select.SelectContactActivity
import com.quanorio.owner.application.OwnerApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.io.File

/** The announcement feed, a new announcement, its detail, the meeting page, registration and team-assistant notices. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h1600dp")
class NoticeTest {

    /**
     * Replaced in every setUp; all the store lookups in these tests read through it.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppForTest.start()
        UiForTest.signIn(server, "13800000001")
        // The token is issued by the server's store for the same account that just signed in, so
        // the session comes from that store.
        val token = server.store().issueUmsToken(server.store().account("13800000001"), 30)
        // The access token, account id and secret key all come from the one issued record, so the
        // app's UMS credentials match the store's.
        OwnerApp.getInstance()!!.setUmsAccessToken(UmsAccessToken().apply { accessToken = token.accessToken; accountId = token.account._id; secretKey = server.store().umsSecret(token) })
    }

    @After
    fun tearDown() {
        // Stopping here lets the next test's AppForTest.start begin with a fresh server.
        server.stop()
    }

    /** The news tab's "Team announcements" row. */
    private fun feed(): Activity = UiForTest.open("/notice/list/activity",
        hashMapOf("" to "wpp-1", "proxy_id" to "proxy-1", "name" to "Team announcements", "content_type" to 60))

    /**
     * The feed, the detail, the registration list and the team assistant all keep their list under
     * swipe_target, so this one lookup serves every screen here.
     */
    private fun rows(screen: Activity) = screen.findViewById<RecyclerView>(R.id.swipe_target)

    /**
     * Returns the account ids in the stored notice's read_by; a notice stored without read_by
     * makes this throw instead of returning an empty list.
     */
    private fun readBy(id: String) = server.store().one("notices", "_id", id).getAsJsonArray("read_by").map { it.asString }

    @Test
    fun feedShowsReadStateOpensADetailAndMarksAllRead() {
        val list = feed()
        val rows = rows(list)
        // The feed starts with the two notices already in the server's data.
        UiForTest.waitFor { rows.childCount == 2 }
        // oldest on top; the owner's own announcement shows how many of its two receivers read it
        assertEquals("Helmet check on Monday", rows.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())
        // The first row is still unread by the signed-in account, so it shows the unread label
        // rather than a count.
        assertEquals("未读", rows.getChildAt(0).findViewById<TextView>(R.id.tv_bottom).text.toString())
        // The count is readers over receivers: none of its two receivers has read it yet.
        assertEquals("0/2", rows.getChildAt(1).findViewById<TextView>(R.id.tv_bottom).text.toString())
        // The detail reads the notice, and the feed shows it read
        rows.getChildAt(0).findViewById<View>(R.id.cv).performClick()
        // The activity started by the tap on the first row's card.
        val detail = UiForTest.next() as AnnouncementDetailsActivity
        // A filled title means the detail's load has come back, so the content and read_by checks
        // below no longer race it.
        UiForTest.waitFor { detail.findViewById<TextView>(R.id.tv_news_title).text.isNotEmpty() }
        assertEquals("Please bring your helmet to the station on Monday morning.", detail.findViewById<TextView>(R.id.tv_content).text.toString())
        // Opening the detail is enough to add the signed-in account, acc-1001, to notice-1's
        // read_by on the server.
        assertEquals(listOf("acc-1001"), readBy("notice-1"))
        // Lets the feed handle the pending update before its first row is read again.
        UiForTest.idle()
        // The same row now shows the read label, without the feed being opened again.
        assertEquals("已读", rows.getChildAt(0).findViewById<TextView>(R.id.tv_bottom).text.toString())
        // mark all read
        list.findViewById<View>(R.id.tv_right).performClick()
        // notice-2 was never opened, so its read_by can only gain acc-1001 through mark-all-read;
        // the test waits on the store because the request is asynchronous.
        UiForTest.waitFor { readBy("notice-2").contains("acc-1001") }
    }

    @Test
    fun anAnnouncementNeedsATitleAndReachesItsReceiversAndTheFeed() {
        val list = feed()
        UiForTest.waitFor { rows(list).childCount == 2 }
        // The bottom button starts the create screen.
        list.findViewById<View>(R.id.btn_bottom).performClick()
        val create = UiForTest.next()!!
        create.findViewById<View>(R.id.tv_confirm).performClick()
        // With nothing entered, the title is checked first.
        assertEquals("请输入标题", UiForTest.lastToast())
        create.findViewById<EditText>(R.id.et_title).setText("Rain gear")
        create.findViewById<View>(R.id.tv_confirm).performClick()
        // A title alone is not enough; the receivers are checked next.
        assertEquals("请选择接收人", UiForTest.lastToast())
        // the receivers: all teams picked in the address book's picker
        create.findViewById<View>(R.id.et_receiver).performClick()
        // The picker is started for a result, and Robolectric does not launch it, so it is built
        // by hand from that intent.
        val pick = shadowOf(create).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectContactActivity::class.java, pick.intent).setup().get()
        val teams = picker.findViewById<RecyclerView>(R.id.rv_list)
        // Only team rows have tv_name, so this waits until both teams are bound.
        UiForTest.waitFor { (0 until teams.childCount).count { teams.getChildAt(it).findViewById<View>(R.id.tv_name) != null } == 2 }
        // Picks all teams, then confirms with the title bar's right button.
        picker.findViewById<View>(R.id.tv_bottom_left).performClick()
        picker.findViewById<View>(R.id.btn_title_right).performClick()
        // Hands the picker's result code and intent back to the create screen, as if the picker
        // had returned.
        shadowOf(create).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        create.findViewById<EditText>(R.id.et_content).setText("Take your rain gear this week.")
        create.findViewById<View>(R.id.tv_confirm).performClick()
        // Submitting asks for confirmation in a dialog, and only its confirm button sends the
        // notice.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        UiForTest.waitFor { create.isFinishing }
        val notice = server.store().one("notices", "title", "Rain gear")
        // The stored notice's members are both teams, in this order.
        assertEquals(listOf("team-1", "team-2"), notice.getAsJsonArray("members").map { it.asString })
        // itemCount is checked instead of childCount, because the third row need not be laid out
        // to be in the list.
        UiForTest.waitFor { rows(list).adapter!!.itemCount == 3 }
    }

    @Test
    fun aPictureDeletedInTheGalleryLeavesTheNewAnnouncement() {
        // Granted up front, so picking a picture is not stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Opened directly by route, without the feed.
        val create = UiForTest.open("/notice/create/activity", hashMapOf("" to "wpp-1", "proxy_id" to "proxy-1"))
        for (picture in listOf("photo.png", "idcard-front.png")) {
            create.findViewById<View>(R.id.iv_select).performClick()
            val pick = shadowOf(create).nextStartedActivityForResult
            // Each pick is answered with RESULT_OK and a file URI from the test's pictures folder,
            // so the strip ends up with two pictures.
            shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File("stubs/scripts/pictures", picture))))
        }
        val strip = create.findViewById<RecyclerView>(R.id.rv_img)
        // Lets the strip bind both pictures before the second one is tapped.
        UiForTest.idle()
        // the second picture opened in the gallery, deleted there, and back
        strip.getChildAt(1).findViewById<View>(R.id.iv_img).performClick()
        val open = shadowOf(create).nextStartedActivityForResult
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, open.intent).setup().get()
        gallery.findViewById<View>(R.id.iv_delete).performClick()
        // Going back is what ends the gallery with a result that carries the deletion.
        gallery.onBackPressed()
        // That result is handed back to the create screen, which then drops the deleted picture.
        shadowOf(create).receiveResult(open.intent, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
        UiForTest.idle()
        assertEquals(1, strip.adapter!!.itemCount)
    }

    @Test
    fun aDetailsPictureTappedOpensTheGalleryAtThatPicture() {
        for (id in listOf("media-21", "media-22")) {
            // Both the full and the thumbnail URL point at the local server's files path, so the
            // pictures load from it.
            server.store().insert("media", JsonObject().apply {
                addProperty("_id", id); addProperty("url", "http://127.0.0.1:${server.port()}/files/$id.png")
                addProperty("thumbnail_url", "http://127.0.0.1:${server.port()}/files/$id.png")
            })
        }
        // A notice carrying the two media ids, so its detail lists two pictures.
        server.store().insert("notices", JsonObject().apply {
            addProperty("_id", "notice-9"); addProperty("proxy_id", "proxy-1"); addProperty("title", "Rain gear")
            addProperty("content", "Take your rain gear this week."); addProperty("createdAt", "2026-12-31 08:00:00"); add("read_by", JsonArray())
            add("members", JsonArray().apply { add("team-1") }); add("media_ids", JsonArray().apply { add("media-21"); add("media-22") })
        })
        val detail = UiForTest.open("/notice/details/activity", hashMapOf("" to "notice-9", "name" to "Team announcements"))
        val rows = rows(detail)
        // the header, the two pictures, the footer
        UiForTest.waitFor { rows.childCount == 4 }
        rows.getChildAt(2).findViewById<View>(R.id.iv_img).performClick()
        val gallery = UiForTest.next() as GalleryActivity
        // The pager starts at index 1, the tapped second picture, and not at the first one.
        assertEquals(1, gallery.findViewById<ViewPager>(R.id.view_pager).currentItem)
    }

    @Test
    fun theFeedLoadsAgainWhenTheChatServerTellsOfANotice() {
        // The MQTT broker is started separately, and the finally below releases the manager and
        // stops the broker even when a wait fails, so no connection outlives the test.
        val broker = AppForTest.startBroker()
        try {
            MqttManager.instance.init(RuntimeEnvironment.getApplication())
            MqttManager.instance.createConnect()
            // Connected before the feed opens, so the published message has a live subscriber.
            UiForTest.waitFor { MqttManager.instance.isConnected() }
            val list = feed()
            UiForTest.waitFor { rows(list).childCount == 2 }
            // Stored before the message is published, so the reload it triggers finds three
            // notices.
            server.store().insert("notices", JsonObject().apply {
                addProperty("_id", "notice-9"); addProperty("proxy_id", "proxy-1"); addProperty("title", "Night shift")
                addProperty("content", "Who takes Friday night?"); addProperty("createdAt", "2026-12-31 08:00:00"); add("read_by", JsonArray())
                add("members", JsonArray().apply { add("team-1") })
            })
            // Sent to acc-1001, the signed-in account. msg_type 60 matches the content_type feed()
            // opens with, and session_id matches its proxy_id.
            broker.publish("acc-1001", """{"event_name":"message","payload":{"msg_id":"notice-9","msg_type":60,"session_id":"proxy-1"}}""")
            // Only a fresh load can bring a third item, since nothing on screen was touched.
            UiForTest.waitFor { rows(list).adapter!!.itemCount == 3 }
        } finally {
            MqttManager.instance.release()
            broker.stop()
        }
    }

    @Test
    fun theWorkbenchMeetingOpensTheCreatePageOfTheTeamsMeetingAccount() {
        // The meeting base URL is pointed at the local server and written back to the app before
        // the page opens.
        val config = OwnerApp.getInstance()!!.getAppConfig()!!
        config.MEETING_BASE_URL = "http://127.0.0.1:${server.port()}/meeting/"
        OwnerApp.getInstance()!!.setAppConfig(config)
        // An empty meeting_id opens the create page.
        val meeting = UiForTest.open("/notice/meeting/create/activity", hashMapOf("team_id" to "team-1", "meeting_id" to "",
            "proxy_id" to "meeting-team-1", "is_enable" to false, "content_type" to 1)) as MeetingWebActivity
        // The loaded URL is the base followed by the create route, with team_id as teamId and
        // proxy_id as proxyId.
        assertEquals("http://127.0.0.1:${server.port()}/meeting/#/Meeting/Create?teamId=team-1&proxyId=meeting-team-1",
            shadowOf(meeting.mBridgeWebView.view as android.webkit.WebView).lastLoadedUrl)
    }

    @Test
    fun registrationReviewsShowTheirOutcomeAndOnlyARefusalLeadsOn() {
        // The registration notices of proxy-2.
        val list = UiForTest.open("/notice/business/activity", hashMapOf("proxy_id" to "proxy-2", "name" to "Registration notices"))
        val rows = rows(list)
        UiForTest.waitFor { rows.childCount == 2 }
        val refused = rows.getChildAt(1)
        // The second row is the refused one and shows its reason.
        assertTrue(refused.findViewById<TextView>(R.id.tv_failure_reason).text.contains("The ID card photo is blurred"))
        // The first row's outcome is not a refusal, so its reason view is gone.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById<View>(R.id.tv_failure_reason).visibility)
        // the session is closed once the first page is in
        UiForTest.waitFor { readBy("notice-3").contains("acc-1001") && readBy("notice-4").contains("acc-1001") }
        rows.getChildAt(0).findViewById<View>(R.id.card_view).performClick()
        // A tap on the first row starts nothing.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        refused.findViewById<View>(R.id.card_view).performClick()
        // A tap on the refused row starts the archive screen.
        assertEquals(com.quanorio.biz_archive.archive.archive.ArchiveActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    @Test
    fun teamAssistantMarksAMessageReadAndClosesTheSessionOnLeaving() {
        // The team assistant list of proxy-3.
        val list = UiForTest.open("/notice/team/activity", hashMapOf("proxy_id" to "proxy-3", "name" to "Team assistant"))
        val rows = rows(list)
        UiForTest.waitFor { rows.childCount == 2 }
        assertTrue(rows.getChildAt(1).findViewById<TextView>(R.id.tv_team_name).text.contains("Haidian Station"))
        rows.getChildAt(1).findViewById<View>(R.id.card_view).performClick()
        // A tap on the second row marks notice-6 read on the server.
        UiForTest.waitFor { readBy("notice-6").contains("acc-1001") }
        // The row's unread dot is hidden after the tap.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById<View>(R.id.iv_dot).visibility)
        // Until the screen is left, the other notice, notice-5, stays unread.
        assertEquals(emptyList<String>(), readBy("notice-5"))
        // Leaving the screen closes the session, which marks the rest read.
        list.onBackPressed()
        UiForTest.waitFor { list.isFinishing }
        assertEquals(listOf("acc-1001"), readBy("notice-5"))
    }
}
