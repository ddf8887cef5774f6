/*
 * Shows one channel's notices in a reversed, bottom-anchored list and routes taps to detail,
 * meeting or create screens. onCreate builds the views, reads the route map, hands the target id
 * and category to the presenter, then wires the list. The first page is requested one frame later.
 * The presenter answers through showNotices and appendNotices, which write into the one notices
 * list shared with the adapter and both delegates. EventBus events, registered here and released
 * in onDestroy, trigger reloads or mark the last opened notice as read.
 */
package com.quanorio.biz_notice.announcement.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordebex.adapter.MultiItemTypeAdapter
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_widget.view.dialog.ResultSuccessDialog
import com.quanorio.biz_notice.R
import com.quanorio.biz_notice.announcement.list.contract.AnnouncementListPresenter
import com.quanorio.biz_notice.announcement.list.contract.AnnouncementListView
import com.quanorio.biz_notice.announcement.list.delegates.AnnouncementDelegate
import com.quanorio.biz_notice.announcement.list.delegates.OfficialAccountDelegate
import com.quanorio.biz_notice.bean.notice.CreateNoticeSuccessEvent
import com.quanorio.biz_notice.bean.notice.Notice
import com.quanorio.base_component.bean.bean.notice.NoticeEvent
import com.quanorio.biz_notice.bean.notice.UpdateMessageEvent
import com.quanorio.biz_notice.databinding.BizNoticeActivityAnnouncementListBinding
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.util.ArrayList
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnnouncementListActivity : MvpActivity<AnnouncementListView, MvpPresenter<AnnouncementListView>>(), View.OnClickListener, AnnouncementDelegate.AnnouncementListener,
    OfficialAccountDelegate.OfficialAccountListener, AnnouncementListView, OnLoadMoreListener, OnRefreshListener {

    lateinit var tvTitle: TextView
    lateinit var tvRight: TextView
    lateinit var btnBottom: Button
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var rvList: RecyclerView
    private lateinit var binding: BizNoticeActivityAnnouncementListBinding
    private lateinit var adapter: MultiItemTypeAdapter<Any>
    /**
     * The same instance is handed to the adapter and both delegates, so it is changed in place and
     * announced through emptyWrapper, never replaced.
     */
    private lateinit var notices: MutableList<Notice>
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Wraps adapter and is the adapter the RecyclerView actually holds, so every change
     * notification must go to this object.
     */
    private lateinit var emptyWrapper: EmptyWrapper

    /**
     * The notice last opened in detail view; handleUpdateMessageEvent only updates this one.
     */
    private var selectedNotice: Notice? = null
    private var noticeId: String? = null
    var tokenService: TokenService? = null
    var successDialog: ResultSuccessDialog? = null

    private lateinit var proxyId: String
    private lateinit var teamId: String
    private var announcementName: String? = null
    private var contentType: Int? = null

    override fun createPresenter(): MvpPresenter<AnnouncementListView> {
        return createPresenterImpl()
    }

    protected fun createPresenterImpl(): AnnouncementListPresenter {
        return AnnouncementListPresenter(this)
    }

    override fun contentView(): Int {
        return R.layout.biz_notice_activity_announcement_list
    }

    /**
     * The call order matters: initParams must set proxyId before initData reads it, since reading
     * an unset lateinit throws, and setupList needs the bound views from initViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        initViews()
        initParams()
        initData()
        setupList()
    }

    private fun initParams() {
        // as? yields null when the extra is missing or is not a HashMap.
        val paramsMap = intent.getSerializableExtra("map_params") as? java.util.HashMap<String, Any?>
        teamId = ARHelper.getStrFromParamsMap(paramsMap, "team_id")
        noticeId = ARHelper.getStrFromParamsMap(paramsMap, "")
        proxyId = ARHelper.getStrFromParamsMap(paramsMap, "proxy_id")
        announcementName = ARHelper.getStrFromParamsMap(paramsMap, "name")
        contentType = ARHelper.getIntFromParamsMap(paramsMap, "content_type")
        // finish() only schedules closing, so initData and setupList still run for this instance.
        if (noticeId.isNullOrEmpty() || proxyId.isNullOrEmpty()) finish()
    }

    private fun initViews() {
        binding = BizNoticeActivityAnnouncementListBinding.inflate(LayoutInflater.from(this@AnnouncementListActivity))
        setContentView(binding.root)

        binding.titleBarLayout.ivBack.setOnClickListener(this)
        binding.titleBarLayout.tvRight.setOnClickListener(this)

        tvTitle = binding.titleBarLayout.tvTitle
        tvRight = binding.titleBarLayout.tvRight
        btnBottom = binding.btnBottom
        refreshLayout = binding.recyclerLayout.refreshLayout
        rvList = binding.recyclerLayout.recyclerView

        btnBottom.setOnClickListener(this)
    }

    private fun initData() {
        tokenService = ARHelper.getService("/user/service/token") as TokenService?
        notices = ArrayList()
        (mvpPresenter as AnnouncementListPresenter?)?.targetId = this.proxyId
        (mvpPresenter as AnnouncementListPresenter?)?.category = this.contentType
    }

    /**
     * Only the owner app shows the right action and the bottom button. Content type 80 hides the
     * button, and content type 70 relabels it to create a meeting.
     */
    private fun setupList() {
        val isOwnerApp = AppConfigHelper.isOwnerApp()
        if (isOwnerApp) {
            tvRight.text = ""
            tvRight.setTextColor(ContextCompat.getColor(this, R.color.black))
            tvRight.alpha = 0.6F
            tvRight.visibility = View.VISIBLE
            btnBottom.visibility = if (contentType == 80) View.GONE else View.VISIBLE
            // content type 70 is the meeting list
            btnBottom.text = if (contentType == 70) getString(R.string.create_meeting) else getString(
                R.string.create_announcement
            )
        } else {
            btnBottom.visibility = View.GONE
        }
        tvTitle.text = this.announcementName

        // Pull-to-refresh stays off until the first page reports hasMore, and load-more is not
        // offered while the list does not fill the screen.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)

        layoutManager = LinearLayoutManager(this@AnnouncementListActivity, RecyclerView.VERTICAL, false)
        rvList.layoutManager = layoutManager
        adapter = MultiItemTypeAdapter(
            this, notices as List<Any>
        )
        adapter.addItemViewDelegate(AnnouncementDelegate(this, notices))
        adapter.addItemViewDelegate(OfficialAccountDelegate(this, notices))
        initEmptyView()
        rvList.adapter = emptyWrapper

        // Posting defers the first onLoadMore, which asks the presenter to refresh, until the view
        // hierarchy has been laid out.
        tvTitle.post {
            onLoadMore(refreshLayout)
        }
    }

    private fun initEmptyView() {
        emptyWrapper = EmptyWrapper(adapter)
        val emptyView = LayoutInflater.from(this).inflate(R.layout.base_resources_layout_empty, rvList, false)
        emptyView.findViewById<TextView>(R.id.tv_empty).text = getString(R.string.no_news)
        emptyWrapper.setEmptyView(emptyView)
    }

    /**
     * For content type 70 the tap opens the meeting screen. is_enable is true only when the sender
     * id matches the current account id, and the tap does nothing if team or meeting id is
     * missing. Other types open the detail page and remember the notice for later read updates.
     */
    override fun onAnnouncementClick(notice: Notice) {
        val userId = tokenService?.getUmsToken()?.accountId
        if (contentType == 70) {
            val extraData = notice.messageSummaryInfo?.extraData
            val teamId = extraData?.teamId
            val meetingId = extraData?.meetingId
            val isAuthor = TextUtils.equals(notice.senderInfo?.id, userId)
            if (!teamId.isNullOrEmpty() && !meetingId.isNullOrEmpty()) {
                val params: MutableMap<String, Any?> = HashMap(4)
                params["team_id"] = teamId
                params["meeting_id"] = meetingId
                params["proxy_id"] = proxyId
                params["is_enable"] = isAuthor
                params["content_type"] = 3
                ARHelper.routerTo(params, "/notice/meeting/create/activity")
            }
            return
        }
        val summaryInfoId = notice.messageSummaryInfo?.id
        if (TextUtils.isEmpty(summaryInfoId)) return
        selectedNotice = notice
        val params: MutableMap<String, Any?> = HashMap(4)
        params[""] = notice.messageSummaryInfo?.id ?: ""
        params["name"] = this.announcementName ?: ""
        ARHelper.routerTo(params, "/notice/details/activity")
    }

    override fun onOfficialAccountClick(notice: Notice) {
        val summaryInfoId = notice.messageSummaryInfo?.id
        if (TextUtils.isEmpty(summaryInfoId)) return
        selectedNotice = notice
        val params: MutableMap<String, Any?> = HashMap(4)
        params[""] = notice.messageSummaryInfo?.id ?: ""
        params["name"] = this.announcementName ?: ""
        ARHelper.routerTo(params, "/notice/details/activity")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2006 is the request code passed when the bottom button opens the meeting screen, so a
        // successful return reloads the list.
        if (requestCode == 2006 && resultCode == Activity.RESULT_OK) {
            onLoadMore(refreshLayout)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.tv_right -> (mvpPresenter as AnnouncementListPresenter?)?.markRead()
            // Outside content type 70 the button opens the notice creation route. For 70 it opens
            // the meeting screen with an empty meeting_id, is_enable false and content_type 1,
            // expecting a result.
            R.id.btn_bottom -> {
                if (contentType != 70) {
                    val params: MutableMap<String, Any?> = HashMap(4)
                    params[""] = this.noticeId ?: ""
                    params["proxy_id"] = this.proxyId
                    ARHelper.routerTo(params, "/notice/create/activity")
                    return
                }
                val params: MutableMap<String, Any?> = HashMap(4)
                params["team_id"] = teamId
                params["meeting_id"] = ""
                params["proxy_id"] = proxyId
                params["is_enable"] = false
                params["content_type"] = 1
                ARHelper.routerTo(params, "/notice/meeting/create/activity", 2006, this)
            }
        }
    }

    /**
     * The library's load-more gesture asks the presenter to refresh, and onRefresh below asks it
     * for more. hideRefreshing and hideLoadingMore end the matching opposite animations, so the
     * pairs stay consistent.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (mvpPresenter as AnnouncementListPresenter?)?.refresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        (mvpPresenter as AnnouncementListPresenter?)?.loadMore()
    }

    override fun hideRefreshing() {
        refreshLayout.finishLoadMore()
    }

    override fun hideLoadingMore() {
        refreshLayout.finishRefresh()
    }

    /**
     * Each incoming notice is inserted at index 0, reversing the order. Incoming [A, B, C] becomes
     * [C, B, A], and the scroll to size - 1 lands on A at the bottom. Every item's type is set to
     * contentType, or 60 when it is null, for the delegates to choose a layout. Load-more stays
     * enabled only for content type 70.
     */
    override fun showNotices(notices: MutableList<Notice>, hasMore: Boolean) {
        refreshLayout.setEnableRefresh(hasMore)
        refreshLayout.setEnableLoadMore(contentType == 70)
        this.notices.clear()
        for (notice in notices) {
            notice.type = contentType ?: 60
            this.notices.add(0, notice)
        }
        emptyWrapper.notifyDataSetChanged()
        rvList.scrollToPosition(this.notices.size - 1)
    }

    /**
     * Older items are prepended, so the previous anchor shifts down by the number added. If the
     * last fully visible position was 4 and 3 notices arrive, the list scrolls to 7, the same item
     * as before. The position is read before inserting for that reason.
     */
    override fun appendNotices(notices: MutableList<Notice>, hasMore: Boolean) {
        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        refreshLayout.setEnableRefresh(hasMore)
        for (notice in notices) {
            notice.type = contentType ?: 60
            this.notices.add(0, notice)
        }
        emptyWrapper.notifyDataSetChanged()
        rvList.scrollToPosition(notices.size + lastPosition)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The dialog is delayed 100 ms while the reload is requested at once.
     */
    override fun onMarkedRead() {
        Handler().postDelayed({
            showResultDialog()
        }, 100)
        (mvpPresenter as AnnouncementListPresenter?)?.refresh()
    }

    private fun showResultDialog() {
        showResultDialogFragment(supportFragmentManager, isResume)
    }

    /**
     * The dialog is created once and reused. Its finish listener dismisses the same instance, and
     * its text is reset before every show.
     */
    fun showResultDialogFragment(manager: FragmentManager, isResumed: Boolean) {
        if (successDialog == null) {
            successDialog = ResultSuccessDialog.newInstance("")
            successDialog!!.setListener(object : ResultSuccessDialog.OnFinishedListener {
                override fun onFinished() {
                    successDialog!!.dismiss()
                }
            })
        }
        successDialog!!.setText("")
        successDialog!!.showDialog(manager, isResumed)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessageEvent(event: NoticeEvent) {
        // Events can arrive after finish() but before onDestroy unregisters, and those are
        // ignored.
        if (isFinishing) return
        L.d(TAG, "NoticeEvent")
        onLoadMore(refreshLayout)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleCreateNoticeEvent(event: CreateNoticeSuccessEvent) {
        if (isFinishing) return
        L.d(TAG, "CreateNoticeSuccessEvent")
        onLoadMore(refreshLayout)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateMessageEvent(event: UpdateMessageEvent) {
        L.d(TAG, "UpdateMessageEvent")
        // Only the remembered notice is touched, and only when the event id equals its summary id.
        // A null counter in the event keeps the existing one, and the read flag is always set.
        val notice = selectedNotice ?: return
        val id = event.id
        if (TextUtils.equals(id, notice.messageSummaryInfo?.id)) {
            notice.isRead = true
            if (event.messageCounterInfo != null) {
                notice.messageCounterInfo = event.messageCounterInfo
            }
            emptyWrapper.notifyDataSetChanged()
        }
    }

    companion object {
        private const val REQUEST_CODE = 1001
        private val TAG = AnnouncementListActivity::class.java.simpleName
    }

}
