/*
 * The tab keeps one list, items, which each step of the load rewrites. showWppList replaces the
 * account rows but keeps the chat rows, and showUnreadNotices swaps in accounts that carry their
 * notice. showUnreadChats then replaces the chat rows but keeps the accounts. Each step ends by
 * asking the presenter for the next one, so the list fills in stages. showItems diffs the old rows
 * against the new ones and updates the home badge from their unread counts. The title's loading
 * icon turns on with refresh and off in hideProgress or showError.
 */
package com.quanorio.owner.ui.home.fragment

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.util.BossDateUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.bean.bean.UmsAccessToken
import com.quanorio.base_component.bean.bean.notice.Message
import com.quanorio.base_widget.view.dialog.BaseAlterDialog
import com.quanorio.biz_notice.bean.notice.MessageWpp
import com.quanorio.biz_notice.bean.notice.UnreadNoticeInfo
import com.quanorio.owner.R
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.bean.chat.NewsItem
import com.quanorio.owner.bean.chat.UnreadChatInfo
import com.quanorio.owner.mvp.MvpFragment
import com.quanorio.owner.ui.home.HomeActivity
import com.quanorio.owner.ui.home.adapter.NewsDiffCallback
import com.quanorio.owner.ui.home.bean.MsgBankCardInfo
import com.quanorio.owner.ui.home.bean.ToolTipFindDetail
import com.quanorio.owner.ui.home.news.NewsPresenter
import com.quanorio.owner.ui.home.news.NewsView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 消息: the home news tab. One list of the public accounts (type 60: announcements with their unread notices,
 * 110: business-registration review notices, 10: the team assistant) and the unread chats (types 40 and 70 by
 * their target type), the questionnaire banner and the title's loading icon. A refresh runs the presenter's
 * chain: the chat server's token, the public accounts, their unread notices, then the unread chats.
 */
class NewsFragment : MvpFragment<NewsView, NewsPresenter>(), NewsView, OnRefreshListener {

    lateinit var mBackBtn: ImageView
    lateinit var mTitleTv: TextView
    lateinit var ivRightImg: ImageView
    lateinit var mRecyclerView: RecyclerView
    lateinit var mEmptyContainer: FrameLayout
    lateinit var noticeLayout: ConstraintLayout
    lateinit var mclose: ImageView
    lateinit var stllTask: SmartRefreshLayout
    lateinit var ivTitleLoading: ImageView

    /**
     * The adapter holds this list by reference. It is only changed in place, by clear and addAll
     * or by editing a row's field, and never reassigned, so the adapter always reads the current
     * rows.
     */
    private val items = ArrayList<NewsItem>()
    private lateinit var adapter: BaseCommonAdapter<NewsItem>
    /**
     * Set when the user closes the banner. It lasts for the fragment's life, so later
     * questionnaire titles do not reopen the banner.
     */
    private var questionnaireClosed = false

    override fun getLayoutId() = R.layout.fragment_news

    override fun createPresenter() = NewsPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBackBtn.visibility = View.GONE
        mTitleTv.text = getString(R.string.news)
        noticeLayout.visibility = View.GONE
        // Pull-to-refresh only. Load-more is off because every load rebuilds the whole list.
        stllTask.setEnableRefresh(true)
        stllTask.setEnableLoadMore(false)
        stllTask.setOnRefreshListener(this)
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter is built over items itself, so it must exist before refresh starts filling
        // that list.
        adapter = object : BaseCommonAdapter<NewsItem>(activity, R.layout.adapter_fragment_news, items) {
            override fun convert(holder: ViewHolder, item: NewsItem, position: Int) = bindItem(holder, item)
        }
        mRecyclerView.adapter = adapter
        // First load as soon as the view exists. Tooltips are requested once here, not on every
        // refresh.
        refresh()
        presenter?.loadToolTips()
    }

    /** A push message arrived: the list is loaded again. */
    fun autoRefreshFromPush() {
        // Without a view the bound views may not be ready, so the push is ignored; the next
        // onViewCreated loads the list anyway.
        if (view != null) {
            refresh()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = refresh()

    /**
     * Starts the chain at the token step. The questionnaire title loads alongside the chain,
     * independently of it.
     */
    private fun refresh() {
        ivTitleLoading.visibility = View.VISIBLE
        presenter?.loadUmsAccessToken()
        presenter?.loadQuestionnaire()
    }

    fun onClick(view: View) {
        when (view.id) {
            // The right title icon and the banner both open the questionnaire.
            R.id.iv_right_img, R.id.ll_pending_apply_team -> ARHelper.routerTo("/owner/ui/questionnaire/activity")
            R.id.iv_team_close -> {
                // Only hides the banner. The flag keeps showQuestionnaireTitle from showing it
                // again.
                questionnaireClosed = true
                noticeLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Rows are built with either a chat or an account set. Each part's layout is shown only when
     * that part is present, so a recycled holder never keeps the other kind's views.
     */
    private fun bindItem(holder: ViewHolder, item: NewsItem) {
        val chat = item.unreadChatInfo
        val wpp = item.messageWpp
        holder.getView<View>(R.id.cl_chat).visibility = if (chat != null) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.cl_notice).visibility = if (wpp != null) View.VISIBLE else View.GONE
        if (chat != null) {
            val newest = chat.newestMessageInfo
            holder.getView<TextView>(R.id.tv_chat_name).text = chat.nickName ?: ""
            holder.getView<TextView>(R.id.tv_chat_content).text = newest?.messageSummaryInfo?.content ?: ""
            holder.getView<TextView>(R.id.tv_chat_time).text = BossDateUtils.formatNoticeDate(newest?.messageSummaryInfo?.createdAt)
            // A missing count is treated as 0, which hides the badge.
            showCount(holder.getView(R.id.tv_chat_amount), newest?.count ?: 0)
            holder.convertView.setOnClickListener {
                // Opens the one-to-one chat with the session id and nick name. The listener is set
                // again on every bind, so a reused row never keeps an old target.
                ARHelper.routerTo(hashMapOf<String, Any?>("_id" to chat.id, "nick_name" to chat.nickName), "/chat/chat/one/activity")
            }
        }
        if (wpp != null) {
            val unread = wpp.unreadNoticeInfo
            holder.getView<TextView>(R.id.tv_notice_title).text = wpp.name ?: ""
            holder.getView<TextView>(R.id.tv_notice_content).text = unread?.messageSummaryInfo?.title ?: ""
            holder.getView<TextView>(R.id.tv_notice_time).text = BossDateUtils.formatNoticeDate(unread?.messageSummaryInfo?.createdAt)
            showCount(holder.getView(R.id.tv_notice_amount), unread?.count ?: 0)
            holder.convertView.setOnClickListener { openAccount(wpp) }
        }
    }

    private fun showCount(view: TextView, count: Int) {
        // For example, 3 shows "3", while 0 or a negative count hides the view. The text is set
        // either way.
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
        view.text = count.toString()
    }

    private fun openAccount(wpp: MessageWpp) {
        val params = hashMapOf<String, Any?>("proxy_id" to wpp.proxyAccountInfo?.id, "name" to wpp.name)
        // Type 60 opens the announcement list and 110 the business notices. Any other type,
        // including 10, opens the team notices.
        when (wpp.type) {
            // the announcement list reads the account's id under its own key, and the content type for its rows
            60 -> ARHelper.routerTo(params + hashMapOf<String, Any?>("" to wpp.id, "content_type" to wpp.type), "/notice/list/activity")
            110 -> ARHelper.routerTo(params, "/notice/business/activity")
            else -> ARHelper.routerTo(params, "/notice/team/activity")
        }
    }

    /** Shows the new rows, moving only what changed. */
    private fun showItems(newItems: List<NewsItem>) {
        // The diff is worked out against a copy of the old rows taken before items changes. It is
        // dispatched afterwards, so the adapter's notifications match the list it now reads.
        val diff = DiffUtil.calculateDiff(NewsDiffCallback(ArrayList(items), newItems))
        items.clear()
        items.addAll(newItems)
        diff.dispatchUpdatesTo(adapter)
        mEmptyContainer.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        // Sums every row's unread count. For example, chats with 2 and 3 plus an account with 1
        // give 6, which turns the home dot on; missing counts add 0.
        showBadgeCount(items.sumOf { (it.unreadChatInfo?.newestMessageInfo?.count ?: 0) + (it.messageWpp?.unreadNoticeInfo?.count ?: 0) })
    }

    override fun hideProgress() {
        // Runs on success and, through showError, on failure, so both the loading icon and the
        // pull-to-refresh stop either way.
        ivTitleLoading.visibility = View.GONE
        stllTask.finishRefresh()
    }

    override fun showError(errorCode: Int, errMsg: String?) {
        hideProgress()
        // A null message shows an empty toast.
        showToast(errMsg ?: "")
    }

    override fun onAccessToken(token: UmsAccessToken) {
        // The chat token is stored app-wide before the chain moves on to the public accounts.
        OwnerApp.getInstance()?.setUmsAccessToken(token)
        presenter?.loadWppList()
    }

    override fun showWppList(list: List<MessageWpp>?) {
        val wpps = list ?: emptyList()
        // Account rows come first in server order, followed by the chat rows already shown. Old
        // account rows are dropped, so their notices only reappear after showUnreadNotices.
        showItems(wpps.map { NewsItem().apply { type = it.type; messageWpp = it } } + items.filter { it.unreadChatInfo != null })
        // Only announcement accounts with a proxy id ask for unread notices. If there are none,
        // the chain goes straight to the chats, so it still reaches its last step.
        val proxyIds = wpps.filter { it.type == 60 }.mapNotNull { it.proxyAccountInfo?.id }
        if (proxyIds.isEmpty()) {
            presenter?.loadUnreadChats()
        } else {
            presenter?.loadUnreadNotices(proxyIds)
        }
    }

    override fun showUnreadNotices(list: List<UnreadNoticeInfo>?) {
        // Notices are keyed by proxy id, and when two notices share a proxy the last one wins. A
        // notice with no proxy id is keyed null and matches an account whose proxy id is also
        // null.
        val byProxy = list.orEmpty().associateBy { it.proxyInfo?.id }
        showItems(items.map { item ->
            val wpp = item.messageWpp
            val notice = byProxy[wpp?.proxyAccountInfo?.id]
            // Rows with no account or no matching notice stay as they are. A matched row gets a
            // new MessageWpp that carries the notice, and the previous object is left unchanged.
            if (wpp == null || notice == null) item else NewsItem().apply {
                type = item.type
                messageWpp = MessageWpp(wpp.id, wpp.name, wpp.headImgUrl, wpp.headImgUrlPrefix, wpp.type, wpp.proxyAccountInfo, notice, wpp.extraData)
            }
        })
        // Runs even when the list is null or empty, so the chats always load after the notices.
        presenter?.loadUnreadChats()
    }

    override fun showUnreadChats(list: List<UnreadChatInfo>?) {
        // The row type is the chat's target type read as a number. A missing or non-numeric value,
        // such as "abc", becomes 40.
        val chats = list.orEmpty().map { NewsItem().apply { type = it.targetType?.toIntOrNull() ?: 40; unreadChatInfo = it } }
        // Chat rows are replaced as a whole and placed after the account rows.
        showItems(items.filter { it.messageWpp != null } + chats)
        // a chat whose newest message came without its text gets the message itself
        list.orEmpty().filter { it.newestMessageInfo?.messageSummaryInfo?.content == null }
            .forEach { chat -> chat.newestMessageInfo?.messageSummaryInfo?.id?.let { presenter?.loadMessage(it, chat.id ?: "") } }
    }

    override fun showMessage(message: Message, sessionId: String) {
        // Finds the row by session id and writes the content into the object that row shows, so
        // only the first row with that id changes. This edit has no position, so the whole list is
        // redrawn, even when no row matched.
        items.firstOrNull { it.unreadChatInfo?.id == sessionId }?.unreadChatInfo?.newestMessageInfo?.messageSummaryInfo?.content = message.content
        adapter.notifyDataSetChanged()
    }

    override fun showQuestionnaireTitle(title: String) {
        // An empty title or a closed banner keeps the banner hidden. The text is set in every
        // case.
        noticeLayout.visibility = if (title.isEmpty() || questionnaireClosed) View.GONE else View.VISIBLE
        noticeLayout.findViewById<TextView>(R.id.tv_team_count).text = title
    }

    override fun showToolTips(list: List<ToolTipFindDetail>?) {
        // Only the first tip is used. If the list is null or empty, or that tip has no content, no
        // dialog opens.
        val tip = list?.firstOrNull()?.content ?: return
        val dialog = BaseAlterDialog(requireActivity())
        dialog.show()
        dialog.setContentGravity(Gravity.START)
        dialog.content = tip
        dialog.setListener(object : BaseAlterDialog.Listener {
            override fun onConfirm() = dialog.dismiss()
            override fun onCancel() = dialog.dismiss()
        })
    }

    /** The tab does not ask for the bank cards (NewsPresenter.loadBankCard has no caller here). */
    override fun showBankCards(list: List<MsgBankCardInfo>?) = Unit

    override fun showBadgeCount(count: Int) {
        (activity as? HomeActivity)?.setDotVisible(count > 0)
    }

    companion object {
        /**
         * Tag taken from the class's simple name, for example "NewsFragment".
         */
        fun key(): String = NewsFragment::class.java.simpleName

        fun newInstance() = NewsFragment()
    }
}
