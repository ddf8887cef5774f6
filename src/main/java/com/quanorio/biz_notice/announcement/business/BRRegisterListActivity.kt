/*
 * Shows the notices for a proxy id taken from the route params as a reversed, bottom-anchored
 * list, where pulling down fetches older pages. onCreate reads the id and gives it to
 * NoticeListPresenter as sessionId, then sets up the list and posts the first load. The layout's
 * gestures are used crosswise: the refresh gesture asks the presenter for the next page and the
 * load-more callback reloads the first page. The stop callbacks are swapped to match, so each one
 * ends the animation that is actually running. Tapping a notice routes to the archive page with
 * values from its extra data.
 */
package com.quanorio.biz_notice.announcement.business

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
import com.quanorio.biz_notice.announcement.business.adapter.NoticeAdapter
import com.quanorio.biz_notice.announcement.business.presenter.NoticeListPresenter
import com.quanorio.biz_notice.announcement.business.presenter.NoticeListView
import com.quanorio.biz_notice.bean.notice.Notice
import com.quanorio.biz_notice.databinding.BizNoticeActivityRegisterListBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class BRRegisterListActivity : MvpActivity<NoticeListView, MvpPresenter<NoticeListView>>(),
        NoticeAdapter.OnNoticeClickListener,
        NoticeListView,
        OnRefreshListener, OnLoadMoreListener {

    companion object {
        private val TAG = BRRegisterListActivity::class.java.simpleName
    }

    /**
     * Set in onCreate; every later access uses a safe call.
     */
    private var binding: BizNoticeActivityRegisterListBinding? = null

    private var proxyId: String? = null

    /**
     * The adapter and its NoticeAdapter delegate hold this same list, so after setupViews it must
     * be changed in place, never reassigned.
     */
    private var notices: java.util.ArrayList<Notice> = arrayListOf()

    /**
     * adapter, emptyWrapper and layoutManager are set in setupViews; a presenter callback that ran
     * earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MultiItemTypeAdapter<Notice>

    private lateinit var emptyWrapper: EmptyWrapper

    private lateinit var layoutManager: LinearLayoutManager

    override fun contentView(): Int {
        // The layout comes from the view binding inflated in onCreate, not from a layout id.
        return 0
    }

    override fun createPresenter(): MvpPresenter<NoticeListView> {
        return buildPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizNoticeActivityRegisterListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        initToolbar()
        // initData runs before setupViews, so sessionId is already set when the posted first load
        // reaches the presenter.
        initData()
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initToolbar() {
        setTitleText(R.string.biz_notice_br_register)
        setBackButton()
    }

    private fun initData() {
        val params = ARHelper.getParamsMap(intent)
        proxyId = ARHelper.getStrFromParamsMap(params, "proxy_id")
        // finish() only schedules the close, so the rest of this method and of onCreate still run
        // with the null or empty id.
        if (proxyId.isNullOrEmpty()) {
            finish()
        }
        (mvpPresenter as NoticeListPresenter?)?.sessionId = proxyId
    }

    protected fun buildPresenter(): NoticeListPresenter {
        return NoticeListPresenter(this)
    }

    private fun setupViews() {
        notices = arrayListOf()
        // At first only load-more is on, and the first load is started by code; showNotices later
        // enables pull-down, which fetches older pages.
        binding?.recyclerLayout?.refreshLayout?.setEnableRefresh(false)
        binding?.recyclerLayout?.refreshLayout?.setEnableLoadMore(true)
        // Stops load-more from firing when the items do not fill the screen.
        binding?.recyclerLayout?.refreshLayout?.setEnableLoadMoreWhenContentNotFull(false)
        binding?.recyclerLayout?.refreshLayout?.setOnRefreshListener(this)
        binding?.recyclerLayout?.refreshLayout?.setOnLoadMoreListener(this)
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding?.recyclerLayout?.recyclerView?.layoutManager = layoutManager
        adapter = MultiItemTypeAdapter<Notice>(this, notices)
        adapter?.apply {
            addItemViewDelegate(NoticeAdapter(this@BRRegisterListActivity, notices))
        }
        setupEmptyView()
        // The RecyclerView gets the wrapper rather than the adapter, so the empty view shows
        // whenever notices is empty.
        binding?.recyclerLayout?.recyclerView?.adapter = emptyWrapper
        // Posted so the first refresh starts after the view is attached. It calls this activity's
        // onLoadMore override, which asks the presenter to refresh.
        binding?.recyclerLayout?.refreshLayout?.post { onLoadMore(binding!!.recyclerLayout.refreshLayout) }
    }

    private fun setupEmptyView() {
        // Needs adapter to be set already, which is why setupViews calls this only after creating
        // it.
        emptyWrapper = EmptyWrapper(adapter)
        val emptyView = LayoutInflater.from(activity).inflate(
                R.layout.base_resources_layout_empty,
                binding?.recyclerLayout?.recyclerView,
                false
        )
        emptyView.findViewById<TextView>(R.id.tv_empty).text = getString(R.string.base_resources_no_data)
        emptyWrapper.setEmptyView(emptyView)
    }

    /**
     * Route params for the archive page, taken from the notice's extra data.
     */
    private fun buildRequestParams(notice: Notice): HashMap<String, Any> {
        val extraData = notice.extraData
        return hashMapOf<String, Any>().apply {
            // Missing values become empty strings. The key names, including "team_account_map_iD"
            // and "stuff_id", must match what the archive page reads.
            put("team_account_map_iD", extraData?.teamAccountMapId ?: "")
            put("name", extraData?.merchantName ?: "")
            // Sent as a boolean: true only when state is -100, and false when extraData is null.
            put("state", extraData?.state == -100)
            put("team_id", extraData?.teamId ?: "")
            put("biz_district_id", extraData?.bizDistrictId ?: "")
            put("stuff_id", extraData?.staffId ?: "")
        }
    }

    override fun onNoticeClick(notice: Notice) {
        ARHelper.routerTo(buildRequestParams(notice), "/archive/activity")
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        (mvpPresenter as NoticeListPresenter?)?.loadMore()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (mvpPresenter as NoticeListPresenter?)?.refresh()
    }

    override fun stopRefreshing() {
        // Ends the load-more animation, because a presenter refresh is started from the load-more
        // side.
        binding?.recyclerLayout?.refreshLayout?.finishLoadMore()
    }

    override fun stopLoadingMore() {
        // Ends the pull-down animation, because the presenter's loadMore is started by the refresh
        // gesture.
        binding?.recyclerLayout?.refreshLayout?.finishRefresh()
    }

    override fun showEmpty() {
    }

    override fun showNotices(newNotices: List<Notice>?, enableLoadMore: Boolean) {
        // Pull-down turns on only while the presenter reports more pages, and load-more stays off
        // after the first page.
        binding?.recyclerLayout?.refreshLayout?.setEnableRefresh(enableLoadMore)
        binding?.recyclerLayout?.refreshLayout?.setEnableLoadMore(false)
        notices.clear()
        newNotices.orEmpty().forEach {
            it.type=60
            // Inserting each item at index 0 reverses the server order, so [a, b, c] becomes [c,
            // b, a].
            notices.add(0, it)
        }
        emptyWrapper.notifyDataSetChanged()
        // Scrolls to the last index, so the first item the server returned sits at the bottom of
        // the screen.
        binding?.recyclerLayout?.recyclerView?.scrollToPosition(notices.size - 1)
    }

    override fun appendNotices(newNotices: List<Notice>?, enableLoadMore: Boolean) {
        // Taken before inserting, because the insert shifts every index.
        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        binding?.recyclerLayout?.refreshLayout?.setEnableRefresh(enableLoadMore)
        newNotices.orEmpty().forEach {
            it.type=60
            // Older items go on top in reverse order, the same as in showNotices.
            notices.add(0, it)
        }
        emptyWrapper?.notifyDataSetChanged()
        // Moves by the number of inserted items so the same item stays in view: last visible index
        // 4 plus 10 new items scrolls to 14.
        binding?.recyclerLayout?.recyclerView?.scrollToPosition(lastPosition + newNotices.orEmpty().size)
    }
}
