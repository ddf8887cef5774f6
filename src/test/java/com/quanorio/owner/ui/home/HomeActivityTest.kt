/*
 * These tests start a local server and message broker before each test and sign in one phone
 * number. They then drive HomeActivity under Robolectric with the main looper paused, so every
 * asynchronous answer is reached only by idling the looper or through AppForTest.waitFor. home()
 * builds the activity and waits for the first news load, which every other helper assumes has
 * happened. tab, page and texts form the reading path: select a tab, idle for the switch, then
 * flatten the visible text of that pager child into a list for assertions. Results are checked in
 * dialogs, started activities, server store rows and broker traffic.
 */
package com.quanorio.owner.ui.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.google.android.material.tabs.TabLayout
import com.lordebex.util.BossDateUtils
import com.quanorio.base_component.AppForTest
import com.quanorio.base_push_aliyun.push.ThirdPushPopupActivity
import com.quanorio.base_widget.view.dialog.BaseAlterDialog
import com.quanorio.owner.R
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.ui.checksalary.CheckSalaryActivity
import com.quanorio.owner.ui.guide.WorkbenchGuideActivity
import com.quanorio.owner.ui.questionnaire.QuestionnaireActivity
import com.quanorio.owner.ui.team.manage.ManageTeamActivity
import com.quanorio.owner.view.dialog.BossAlterDialog
import com.quanorio.biz_setting.SettingActivity
import com.quanorio.biz_wallet.wallet.tips.TipsActivity
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import stubs.server.MqttBroker
import stubs.server.StubServer

/** The home shell, its four tabs and push, from the program's own Application, on the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeActivityTest {

    /**
     * Both the server and the broker are recreated in setUp and stopped in tearDown, so store rows
     * and connections never carry from one test to the next.
     */
    private lateinit var server: StubServer
    private lateinit var broker: MqttBroker
    /**
     * This is read on every access, and the !! makes a test fail at once if the Application
     * instance is absent.
     */
    private val app get() = OwnerApp.getInstance()!!

    @Before
    fun setUp() {
        server = AppForTest.start()
        broker = AppForTest.startBroker()
        // Sign-in takes the server just started, so it must come after start(); every test runs as
        // this phone's account, acc-1001 in the store.
        AppForTest.signIn(server, "13800000001")
    }

    @After
    fun tearDown() {
        server.stop()
        broker.stop()
    }

    private fun home(): ActivityController<HomeActivity> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Five rows is the count the news test asserts. A missing adapter counts as zero, so the
        // wait keeps polling instead of throwing while the list is still unset.
        AppForTest.waitFor { (home.get().findViewById<RecyclerView>(R.id.swipe_target).adapter?.itemCount ?: 0) >= 5 }
        return home
    }

    private fun tab(home: HomeActivity, index: Int) {
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
        // With the looper paused, select() only queues the page switch. Idling 700 ms of clock
        // time lets the pager settle and the page begin loading before the caller reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
    }

    /**
     * This relies on the pager's child order matching the tab index used in tab().
     */
    private fun page(home: HomeActivity, index: Int): View =
        home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).getChildAt(index)

    /**
     * The walk is depth-first and a hidden view drops its whole subtree. A TextView adds its text
     * only when non-empty, and a group joins its children in child order, so the list keeps
     * on-screen order: a row with title, subtitle and badge gives those three strings in that
     * order.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun startShowsTheTeamInfoDialogConnectsToTheChatServerOnceAndBeats() {
        // This test covers the team monitor dialog, the stored notice date, the session's device
        // token, the single broker connection and the heartbeat.
        val home = home().get()
        // a member of Haidian Station has no identity card: the owner is told once a day (the dialog's
        // content is set twice: the team list, then its title)
        AppForTest.waitFor { (ShadowDialog.getLatestDialog() as? BossAlterDialog)?.let { texts(it.window!!.decorView) } == listOf("团队成员信息监控通知", "请您尽快前往PC端处理", "Confirm") }
        // The stored notice time must equal today in the app's own format. The card test sets this
        // same value to keep the team dialog from showing.
        assertEquals(BossDateUtils.formatDate(BossDateUtils.getCurrentTime(), BossDateUtils.getDateFormat_6()), app.getAttestNoticeTime())
        // the chat server's session holds this phone's push device, and the app is connected once
        AppForTest.waitFor { server.store().one("ums_sessions", "account_id", "acc-1001")?.has("aliyun_device_token") == true && broker.connections().isNotEmpty() }
        // The token the device holds and the one the server stored must be the same string.
        assertEquals(com.quanorio.base_push_aliyun.utils.DeviceTokenStore.getDeviceToken(home),
            server.store().one("ums_sessions", "account_id", "acc-1001")["aliyun_device_token"].asString)
        // the beat is scheduled once the session's answer is back, which may come after the wait above
        AppForTest.waitFor {
            // Each pass moves the paused clock 61 seconds forward, and the loop repeats until a
            // message on a heartbeat topic has been published.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
            broker.published().any { it.startsWith("ums/heartbeat") }
        }
        // Exactly one connection after all that clock advance shows the app did not connect again.
        assertEquals(1, broker.connections().size)
        // The first published payload must carry the signed-in account id as a JSON field.
        assertTrue(broker.published().first().contains("\"account_id\":\"acc-1001\""))
    }

    @Test
    fun aCardEndingSoonIsRemindedOnceADayAndLeadsToTheRenewal() {
        // the team monitor was seen today: no team dialog, the card reminder shows
        app.setAttestNoticeTime(BossDateUtils.formatDate(BossDateUtils.getCurrentTime(), BossDateUtils.getDateFormat_6()))
        // BASIC_ISO_DATE gives eight digits, year then month then day. This is parsed to an Int
        // and set as the profile's card end date, ten days from now.
        server.store().account("13800000001").profile.addProperty("idcard_end_date",
            LocalDate.now().plusDays(10).format(DateTimeFormatter.BASIC_ISO_DATE).toInt())
        home()
        AppForTest.waitFor { ShadowDialog.getLatestDialog() is BaseAlterDialog }
        val reminder = ShadowDialog.getLatestDialog()
        assertTrue(texts(reminder.window!!.decorView).contains(RuntimeEnvironment.getApplication().getString(R.string.id_card_expires)))
        // Confirming the reminder must start PersonIdentityInfoActivity, read from the
        // application's queue of started activities.
        reminder.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(com.quanorio.biz_real_name.modify.PersonIdentityInfoActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
        // a second start the same day: the card's answer comes, and no reminder with it
        ShadowDialog.reset()
        // This is a second start with the same dialogs cleared. The reminder-time check is now
        // expected to say no.
        home()
        // This log line marks the card answer having arrived, and only after it does the missing
        // dialog on the next line prove anything.
        AppForTest.waitFor { ShadowLog.getLogsForTag("HomeActivity").any { it.msg == "--- TAG1:true,TAG2:false" } }
        assertTrue(ShadowDialog.getLatestDialog() !is BaseAlterDialog)
    }

    @Test
    fun theNewsTabListsAccountsAndChatsAndReloadsOnAPush() {
        val home = home().get()
        val news = page(home, 0)
        // The first row is the announcements row, showing the latest notice title and an unread
        // count of 2.
        assertTrue(texts(news.findViewById<RecyclerView>(R.id.swipe_target).getChildAt(0)).containsAll(listOf("Team announcements", "New delivery zone", "2")))
        val list = news.findViewById<RecyclerView>(R.id.swipe_target)
        assertEquals(5, list.adapter!!.itemCount)
        // The scroll moves to the last of the five rows and idles so the RecyclerView binds it
        // before its text is read.
        list.scrollToPosition(4)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(texts(list).containsAll(listOf("Li Na", "Thursday would work for me.")))
        // Scrolling back makes getChildAt(0) the announcements row again, which the wait after the
        // push reads.
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // a new notice, then a push: the unread count follows
        server.store().insert("notices", com.google.gson.JsonParser.parseString("""{"proxy_id":"proxy-1","team_id":"team-1",
            "title":"Depot closed","content":"Closed on Sunday","createdAt":"2026-12-14 08:00:00","read_by":[],"members":["team-1"]}""").asJsonObject)
        // The notice is inserted before the push so the reload the push triggers counts 3 unread.
        // The assert requires deliver to report the message as taken.
        assertTrue(PushServiceFactory.deliver("Depot closed", "Closed on Sunday", """{"push_message_type":"2"}""", ThirdPushPopupActivity::class.java))
        AppForTest.waitFor { texts(news.findViewById<RecyclerView>(R.id.swipe_target).getChildAt(0)).contains("3") }
        // the questionnaire banner opens the questionnaires
        news.findViewById<View>(R.id.ll_pending_apply_team).performClick()
        // A tap on the banner must start QuestionnaireActivity.
        assertEquals(QuestionnaireActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun addressBookWorkbenchAndMineShowTheOwnersDataAndLeadOn() {
        val home = home().get()
        // Tab 1 lists both teams by name.
        tab(home, 1)
        AppForTest.waitFor { texts(page(home, 1)).containsAll(listOf("Chaoyang Station", "Haidian Station")) }
        tab(home, 3)
        // The wait is on one wallet amount, so the other figures are only asserted once the page
        // has loaded.
        AppForTest.waitFor { texts(page(home, 3)).contains("35.00") }
        assertTrue(texts(page(home, 3)).containsAll(listOf("Zhang Wei", "13800000001", "80.00", "45.00")))
        page(home, 3).findViewById<View>(R.id.iv_setting).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        // The workbench is opened after Mine, so its first load happens here.
        workbench(home)
        AppForTest.waitFor { texts(page(home, 2)).containsAll(listOf("Coaching", "Chaoyang Station", "Haidian Station", "1 team applications are waiting for review")) }
        tile(home, "Manage team")
        val manage = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ManageTeamActivity::class.java.name, manage.component!!.className)
        // The Manage team tile passes the first team's id as the teamId extra.
        assertEquals("team-1", manage.getStringExtra("teamId"))
        // The Salary tile opens the team's salary page, whose back button closes it
        tile(home, "Salary")
        // The started salary page is taken as a running activity, so its own views can be clicked.
        val salary = AppForTest.next().get()
        assertEquals("team-1", (salary as CheckSalaryActivity).intent.getStringExtra("teamId"))
        salary.findViewById<View>(R.id.iv_back).performClick()
        // The back button finishes the page.
        assertTrue(salary.isFinishing)
    }

    /** Mine, with a wallet and no WeChat bound: withdrawing leads to the tips page, and the WeChat label can be tapped to bind. */
    @Test
    fun mineWithdrawsThroughTheTipsPageAndOffersToBindWeChat() {
        val home = home().get()
        tab(home, 3)
        AppForTest.waitFor { texts(page(home, 3)).contains("35.00") }
        val withdraw = page(home, 3).findViewById<View>(R.id.btn_withdraw)
        // Withdraw must be enabled once the wallet has loaded.
        assertTrue(withdraw.isEnabled)
        withdraw.performClick()
        assertEquals(TipsActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        // The main looper is drained after the start so the page is settled before the bind label
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val bind = page(home, 3).findViewById<View>(R.id.tv_bind_weixin)
        assertTrue(bind.isEnabled)
        bind.performClick()
        // With no client app installed, the tap ends in this toast.
        AppForTest.waitFor { AppForTest.lastToast() == "WeChat is not installed" }
    }

    /** The workbench's first visit opens the guide; a tap turns a page, the last one's label closes it; the next start does not open it again. */
    @Test
    fun theWorkbenchGuideShowsOnceAndEndsOnItsLastPage() {
        // A first visit to the workbench starts the guide.
        workbench(home().get())
        val guide = AppForTest.next().get() as WorkbenchGuideActivity
        val pager = guide.findViewById<ViewPager>(R.id.viewPager)
        // The pager gets no size on its own here, so each call measures and lays it out at 1080 by
        // 1920 and then returns its current children.
        val pages = {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 1920)
            (0 until pager.childCount).map { pager.getChildAt(it) }
        }
        // Six taps on the first laid-out child leave the pager at item 5.
        repeat(6) { pages()[0].performClick() }
        assertEquals(5, pager.currentItem)
        // single() requires exactly one visible close label among the laid-out pages, and it
        // throws otherwise.
        pages().map { it.findViewById<View>(R.id.tv_know) }.single { it.visibility == View.VISIBLE }.performClick()
        assertTrue(guide.isFinishing)

        // The queue is cleared so only activities started by the second start are inspected.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        workbench(home().get())
        // This drains the queue until it returns null.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.className == WorkbenchGuideActivity::class.java.name })
    }

    /**
     * The workbench is ready once a Manage team tile has text.
     */
    private fun workbench(home: HomeActivity) {
        tab(home, 2)
        AppForTest.waitFor { texts(page(home, 2)).contains("Manage team") }
    }

    /** Taps the first team's tile with that name. */
    private fun tile(home: HomeActivity, name: String) {
        // Only the first team's tile list is searched, and first() throws if no tile there shows
        // the name.
        val tiles = page(home, 2).findViewById<RecyclerView>(R.id.rl_app_owner_team_list).getChildAt(0).findViewById<RecyclerView>(R.id.rl_app_list)
        (0 until tiles.childCount).map { tiles.getChildAt(it) }.first { name in texts(it) }.performClick()
    }
}
