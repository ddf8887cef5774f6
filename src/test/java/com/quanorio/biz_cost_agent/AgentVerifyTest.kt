/*
 * Covers cost-agent reviews from the team owner's side, with the applicant's list checked
 * afterwards. Each test starts a StubServer through LeaveSignKit and signs in as the owner. The
 * screens are opened with JSON parameters, and the store's collect_applies records are read to
 * confirm what each action wrote. texts flattens every TextView under a view, so tab contents can
 * be matched without knowing their layout. detail opens one application and waits for it to load;
 * applicantsRow then switches accounts to see how the applicant's list reflects the outcome.
 */
package com.quanorio.biz_cost_agent

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.quanorio.biz_cost_agent.apply.CostAgentActivity
import com.quanorio.biz_cost_agent.verify.AgentVerifyListActivity
import com.quanorio.biz_cost_agent.verify.adapter.VerifyTabPagerAdapter
import com.quanorio.biz_cost_agent.verify.detail.AgentVerifyDetailActivity
import com.quanorio.biz_leave.LeaveSignKit
import com.quanorio.biz_leave.LeaveSignKit.lastToast
import com.quanorio.biz_leave.LeaveSignKit.open
import com.quanorio.biz_leave.LeaveSignKit.waitFor
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** The team owner's review list in three states, an application agreed or rejected, and the applicant's list after. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AgentVerifyTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = LeaveSignKit.start()
        LeaveSignKit.signIn(server, "13800000001")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Depth-first over the view tree, collecting the text of every TextView; a null view or any
     * other view adds nothing.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachTabListsTheTeamsApplicationsInItsState() {
        val list = open("/agent/verify/list/activity", mapOf("team_id" to "team-1", "biz_district_id" to "bd-1", "stuff_id" to "staff-1001"),
            AgentVerifyListActivity::class.java, json = true)
        val pager = list.findViewById<ViewPager>(R.id.vp_member)
        val tabs = pager.adapter as VerifyTabPagerAdapter
        // Each tab is expected to show one application, identified by the applicant name it
        // contains.
        for ((tab, name) in listOf(0 to "Li Na", 1 to "Zhang Wei", 2 to "Wang Fang")) {
            // Moving the pager to the tab makes it build that tab's fragment, whose view is then
            // waited on.
            pager.currentItem = tab
            waitFor { texts(tabs.getItem(tab).view).contains(name) }
            // Exactly one row per tab, counted by the lines that start with the apply-time label.
            assertEquals(1, texts(tabs.getItem(tab).view).count { it.startsWith(list.getString(R.string.biz_cost_agent_apply_time)) })
        }
    }

    @Test
    fun loadingMoreAppendsTheNextPageWithoutRepeatingRows() {
        // 32 copies of ca-2 with distinct times join it on the first tab, making 33 rows: a first
        // page of 30 and a second page of 3.
        val seed = server.store().one("collect_applies", "_id", "ca-2")
        for (i in 1..32) {
            server.store().insert("collect_applies", seed.deepCopy().apply {
                addProperty("_id", "ca-more-$i")
                // %02d gives the minutes 01 to 32, so each copy's time is unique and sorts as
                // text.
                addProperty("created_at", "2026-05-01T10:%02d:00".format(i))
                addProperty("apply_at", "2026-05-01T10:%02d:00".format(i))
            })
        }
        val list = open("/agent/verify/list/activity", mapOf("team_id" to "team-1", "biz_district_id" to "bd-1", "stuff_id" to "staff-1001"),
            AgentVerifyListActivity::class.java, json = true)
        val tab = (list.findViewById<ViewPager>(R.id.vp_member).adapter as VerifyTabPagerAdapter).getItem(0).requireView()
        val rows = tab.findViewById<RecyclerView>(R.id.swipe_target)
        // The first load stops at a page of 30 even though 33 exist.
        waitFor { rows.adapter?.itemCount == 30 }
        tab.findViewById<SmartRefreshLayout>(R.id.include_recycler).autoLoadMore()
        waitFor { rows.adapter!!.itemCount > 30 }
        // A tall exact size makes the RecyclerView lay out all 33 rows as children; otherwise only
        // the rows that fit would be read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 40000)
        val times = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_time).text.toString() }
        assertEquals(33, times.size)
        // Distinct times show that the second page added new rows rather than repeating ones from
        // the first.
        assertEquals(33, times.distinct().size)
    }

    private fun detail(): AgentVerifyDetailActivity {
        val detail = open("/agent/verify/Details/activity", mapOf("team_id" to "team-1", "_id" to "ca-2"), AgentVerifyDetailActivity::class.java, json = true)
        // The detail's fields fill in asynchronously, so the applicant name is awaited before any
        // other field is read.
        waitFor { detail.findViewById<TextView>(R.id.tv_idcard_name_apply).text.toString() == "Li Na" }
        return detail
    }

    private fun applicantsRow(mobile: String, staff: String): View {
        // Signing in as the applicant changes the account the list below is fetched for.
        LeaveSignKit.signIn(server, mobile)
        val mine = open("/agent/list/activity", mapOf("team_id" to "team-1", "biz_district_id" to "bd-1", "stuff_id" to staff, "page_state" to "list"),
            CostAgentActivity::class.java, json = true)
        waitFor { mine.findViewById<View>(R.id.cl_container) != null }
        // Returns the first row container once the applicant's list has drawn it.
        return mine.findViewById(R.id.cl_container)
    }

    @Test
    fun theOwnerAgreesAndTheApplicantSeesItAgreed() {
        val detail = detail()
        assertEquals("Wang Fang", detail.findViewById<TextView>(R.id.tv_idcard_name).text.toString())
        assertEquals("2020.03 ~ 2040.03", detail.findViewById<TextView>(R.id.tv_expiration_date).text.toString())
        detail.findViewById<View>(R.id.btn_agree).performClick()
        waitFor { detail.isFinishing }
        // The test expects state 100 on the application once it has been agreed.
        assertEquals(100, server.store().one("collect_applies", "_id", "ca-2").get("state").asInt)

        val icon = applicantsRow("13800000003", "staff-1003").findViewById<ImageView>(R.id.iv_state)
        // The row's state icon must come from the agreed drawable resource.
        assertEquals(R.mipmap.biz_cost_agent_ic_state_agreeed, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun aRejectionNeedsItsReasonAndTheApplicantIsToldToApplyAgain() {
        val detail = detail()
        detail.findViewById<View>(R.id.btn_reject).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming with an empty reason is refused synchronously, and the sheet stays open for
        // the reason.
        assertEquals("请输入驳回原因", lastToast())
        sheet.findViewById<EditText>(R.id.et_text).setText("Blurred ID photo")
        sheet.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { detail.isFinishing }
        val rejected = server.store().one("collect_applies", "_id", "ca-2")
        // The rejection writes state 20 and keeps the typed reason as the note.
        assertEquals(20, rejected.get("state").asInt)
        assertEquals("Blurred ID photo", rejected.get("note").asString)

        val hint = applicantsRow("13800000003", "staff-1003").findViewById<TextView>(R.id.tv_sub)
        // The applicant's row carries this hint after a rejection.
        assertEquals("提示：当前服务费代收被站长驳回，请重新提交！", hint.text.toString())
    }
}
