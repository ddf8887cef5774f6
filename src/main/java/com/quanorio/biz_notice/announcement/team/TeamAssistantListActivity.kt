/*
 * Shows the team assistant's messages as a chat-like list, oldest at the top and newest at the
 * bottom. The refresh layout's gestures are reversed: pulling up reloads the newest page through
 * presenter.refresh, and pulling down fetches older pages through presenter.loadMore. The
 * presenter, given proxy_id first, replies with showNotices for a fresh page and appendNotices for
 * an older one. It ends each gesture through hideRefreshing and hideLoadingMore, which are swapped
 * to match. Back, from the system or the title bar, asks the presenter to close the session, and
 * the screen finishes only in onSessionClosed.
 */
package com.quanorio.biz_notice.announcement.team

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordebex.adapter.MultiItemTypeAdapter
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.biz_notice.R
import com.quanorio.biz_notice.announcement.team.assistantitem.AssistantItemDelegate
import com.quanorio.biz_notice.announcement.team.assistantlist.TeamAssistantListPresenter
import com.quanorio.biz_notice.announcement.team.assistantlist.TeamAssistantListView
import com.quanorio.biz_notice.bean.notice.Notice
import com.quanorio.biz_notice.databinding.BizNoticeActivityRegisterListBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 团队小助手: the team assistant's messages (map_params `proxy_id`, `name`), newest at the bottom, older pages pulled
 * down as in the registration notices. Tapping an unread message marks it read; leaving the screen closes the
 * assistant's session (its unread count on the news tab) and then finishes.
 */
class TeamAssistantListActivity : MvpActivity<TeamAssistantListView, MvpPresenter<TeamAssistantListView>>(),
    TeamAssistantListView, AssistantItemDelegate.OnNoticeClickListener, OnRefreshListener, OnLoadMoreListener {

    private lateinit var binding: BizNoticeActivityRegisterListBinding
    private val notices = ArrayList<Notice>()
    private lateinit var emptyWrapper: EmptyWrapper
    private lateinit var layoutManager: LinearLayoutManager

    override fun contentView(): Int = 0

    override fun createPresenter(): MvpPresenter<TeamAssistantListView> = TeamAssistantListPresenter(this)

    /**
     * Re-casts on every use and is null while no presenter is attached, so each call made through
     * it is skipped then.
     */
    private val presenter get() = mvpPresenter as TeamAssistantListPresenter?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizNoticeActivityRegisterListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        val params = ARHelper.getParamsMap(intent)
        val proxyId = ARHelper.getStrFromParamsMap(params, "proxy_id")
        binding.titleBarLayout.tvTitle.text = ARHelper.getStrFromParamsMap(params, "name")
        // The title-bar arrow goes through onBackPressed, so it also closes the session.
        binding.titleBarLayout.ivBack.setOnClickListener { onBackPressed() }
        if (proxyId.isEmpty()) {
            finish()
            return
        }
        // Set before the first load, which is posted below.
        presenter?.proxyId = proxyId
        val refreshLayout = binding.recyclerLayout.refreshLayout
        // Pull-down stays off until a page reports older ones; pull-up stays on, but works only
        // once the content fills the screen.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        layoutManager = LinearLayoutManager(this)
        binding.recyclerLayout.recyclerView.layoutManager = layoutManager
        // The adapter and the delegate share the notices list, so changing it in place and then
        // notifying emptyWrapper is all the list needs.
        val adapter = MultiItemTypeAdapter<Any>(this, notices as List<Any>)
        adapter.addItemViewDelegate(AssistantItemDelegate(this, notices))
        emptyWrapper = EmptyWrapper(adapter)
        val emptyView = layoutInflater.inflate(R.layout.base_resources_layout_empty, binding.recyclerLayout.recyclerView, false)
        emptyView.findViewById<TextView>(R.id.tv_empty).text = getString(R.string.base_resources_no_data)
        emptyWrapper.setEmptyView(emptyView)
        binding.recyclerLayout.recyclerView.adapter = emptyWrapper
        // Posted so the first load starts after onCreate returns; it goes through onLoadMore and
        // so fetches the newest page.
        refreshLayout.post { onLoadMore(refreshLayout) }
    }

    /** Pull-up (and the first load): the newest page again. */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        presenter?.refresh()
    }

    /** Pull-down: the next, older page. */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter?.loadMore()
    }

    /**
     * hasMore decides whether pull-down for older pages is allowed.
     */
    override fun showNotices(notices: List<Notice?>, hasMore: Boolean) {
        binding.recyclerLayout.refreshLayout.setEnableRefresh(hasMore)
        this.notices.clear()
        // Reverses the page by inserting each item at index 0: a page [A, B, C] becomes [C, B, A],
        // and the scroll then lands on A at the bottom.
        notices.filterNotNull().forEach { this.notices.add(0, it) }
        emptyWrapper.notifyDataSetChanged()
        binding.recyclerLayout.recyclerView.scrollToPosition(this.notices.size - 1)
    }

    override fun appendNotices(notices: List<Notice?>, hasMore: Boolean) {
        // Read before inserting, so it points at the row the user was looking at.
        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        binding.recyclerLayout.refreshLayout.setEnableRefresh(hasMore)
        val older = notices.filterNotNull()
        // Older pages are also reversed and go on top: a page [D, E] ahead of [C, B, A] gives [E,
        // D, C, B, A].
        older.forEach { this.notices.add(0, it) }
        emptyWrapper.notifyDataSetChanged()
        // Shifting by the number of inserted items keeps that row in view: if the last visible row
        // is 2 and 5 older items are added, the list scrolls to 7.
        binding.recyclerLayout.recyclerView.scrollToPosition(lastPosition + older.size)
    }

    /**
     * Ends the pull-up gesture, because pull-up is the one that triggers refresh.
     */
    override fun hideRefreshing() {
        binding.recyclerLayout.refreshLayout.finishLoadMore()
    }

    /**
     * Ends the pull-down gesture, because pull-down is the one that triggers loadMore.
     */
    override fun hideLoadingMore() {
        binding.recyclerLayout.refreshLayout.finishRefresh()
    }

    override fun onNoticeClick(notice: Notice?) {
        if (notice == null) return
        // Uses the notice's own id, else its summary's id; with neither, the tap is ignored.
        val id = notice.id ?: notice.messageSummaryInfo?.id ?: return
        // Marks the row read locally at once, without waiting for the presenter, so a second tap
        // sends nothing.
        if (!notice.isRead) {
            presenter?.markRead(id)
            notice.isRead = true
            emptyWrapper.notifyDataSetChanged()
        }
    }

    /**
     * Does not call super; the activity stays open until onSessionClosed.
     */
    override fun onBackPressed() {
        presenter?.closeSession()
    }

    override fun onSessionClosed() {
        finish()
    }
}
