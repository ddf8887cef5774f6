/*
 * Shows coach suggestions in a pull-to-refresh RecyclerView, using a merchant id and a staff id
 * from the intent, and opens a detail screen when a card is tapped. onCreate hands both ids to the
 * presenter, then builds the list, adapter and empty view and starts an automatic refresh. Refresh
 * and load-more gestures go to the presenter, and results come back through the CoachSuggestView
 * callbacks, which replace or extend the list the adapter was built over and then notify the empty
 * wrapper. Load-more stays disabled until a result reports that more items exist.
 */
package com.quanorio.owner.ui.personaleducation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.jay.biz_personal_education.bean.coachsuggest.CoachSuggest
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.lordebex.util.BossDateUtils
import com.quanorio.base_component.util.TextHelper
import com.quanorio.owner.R
import com.quanorio.owner.mvp.MvpActivity
import com.quanorio.owner.router.OwnerRouter
import com.quanorio.owner.ui.personaleducation.coachsuggest.CoachSuggestPresenter
import com.quanorio.owner.ui.personaleducation.coachsuggest.CoachSuggestView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class PersonalEducationListActivity : MvpActivity<CoachSuggestView, CoachSuggestPresenter>(), CoachSuggestView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView
    @BindView(R.id.stll_order)
    lateinit var stllList: SmartRefreshLayout

    @BindView(R.id.swipe_target)
    lateinit var rvList: RecyclerView
    /**
     * Item adapter; it is never set on the RecyclerView directly, only wrapped by emptyWrapper.
     */
    private var adapter: BaseCommonAdapter<CoachSuggest>? = null
    private var emptyWrapper: EmptyWrapper? = null
    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val merchantId = intent?.getStringExtra("merchant_id")
        val staffId = intent?.getStringExtra("staff_id")
        // Both ids must be non-null and non-empty; otherwise the screen closes without building
        // views or requesting data.
        if (!merchantId.isNullOrEmpty() && !staffId.isNullOrEmpty()) {
            // The ids are set on the presenter before initViews schedules the first refresh.
            presenter?.merchantId = merchantId
            presenter?.staffId = staffId
            initSuggestions()
            initViews()
        } else {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_education_list
    }

    override fun createPresenter(): CoachSuggestPresenter {
        return CoachSuggestPresenter(this)
    }

    /**
     * The adapter is constructed over this list, and the callbacks below only clear and add to it
     * rather than reassigning it.
     */
    private var suggestions: MutableList<CoachSuggest>? = null

    private fun initSuggestions() {
        // Must run before initViews, whose cast of suggestions to a non-null list would fail while
        // it is still null.
        suggestions = ArrayList()
    }

    private fun initViews() {
        tvTitle.text = "私教中心"
        stllList.setEnableRefresh(true) //是否启用下拉刷新功能
        // Load-more starts off; showCoachSuggests and appendCoachSuggests switch it from each
        // result's hasMore.
        stllList.setEnableLoadMore(false) //是否启用上拉加载功能
        stllList.setEnableLoadMoreWhenContentNotFull(false) //如果屏幕无法把内容填满 是否自动上拉加载
        stllList.setOnRefreshListener(this)
        stllList.setOnLoadMoreListener(this)
        rvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = object : BaseCommonAdapter<CoachSuggest>(this, R.layout.item_recyclerview_personal_education, suggestions as MutableList<CoachSuggest>) {
            override fun convert(holder: ViewHolder, item: CoachSuggest, i: Int) {
                bindItem(holder, item, i)
            }

            private fun bindItem(holder: ViewHolder, coachSuggest: CoachSuggest, i: Int) {
                val ltvAvatar: TextView = holder.getView(R.id.tv_left_avatar)
                val ltvText = holder.getView<TextView>(R.id.tv_left_text)
                val rtvText: TextView = holder.getView(R.id.tv_right_text)
                val tvContent = holder.getView<TextView>(R.id.tv_content)
                val cv = holder.getView<CardView>(R.id.cv)
                var avatar = ""
                val name = TextHelper.getDefaultEmptyText(coachSuggest.creatorInfo?.name)
                if (name.isNotEmpty()) {
                    // The avatar is the last character of the name, and it is skipped for an empty
                    // name to avoid substring(-1).
                    avatar = name.substring(name.length-1)
                }
                ltvAvatar.text = avatar
                ltvText.text = name
                rtvText.text = BossDateUtils.formatNoticeDate(coachSuggest.createdAt)
                tvContent.text = coachSuggest.advise
                // Tapping the card routes to the detail screen with this item's suggestion.
                cv.setOnClickListener {  openDetail(coachSuggest, it)  }
            }

            private fun openDetail(coachSuggest: CoachSuggest, view: View) {
                OwnerRouter.navigateToPersonalEducationDetails(coachSuggest)
            }
        }
        // initEmptyView wraps the adapter built above, so it has to follow it; the RecyclerView
        // then gets the wrapper, which carries the inflated empty layout.
        initEmptyView()
        rvList.adapter = emptyWrapper
        // Posting defers the automatic refresh until the view's message queue runs it, after this
        // setup finishes; the refresh then reaches onRefresh.
        tvTitle.post { startAutoRefresh() }
    }

    private fun startAutoRefresh() {
        stllList.autoRefresh()
    }

    private fun initEmptyView() {
        emptyWrapper = EmptyWrapper(adapter)
        val layout = LayoutInflater.from(this).inflate(R.layout.layout_empty, rvList, false)
        (layout.findViewById<View>(R.id.tv_empty) as TextView).text = "暂无信息"
        emptyWrapper!!.setEmptyView(layout)
    }

    @OnClick(R.id.iv_back)
    fun onClick(view: View) {
        when (view.id) {
            //返回
            R.id.iv_back -> finish()
            else -> {
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        presenter?.loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter?.refresh()
    }

    override fun hideRefreshLoading() {
        stllList.finishRefresh()
    }

    override fun showCoachSuggests(result: List<CoachSuggest>, hasMore: Boolean) {
        stllList.setEnableLoadMore(hasMore)
        // Replaces the contents in place, so a refresh returning 3 items after 10 were shown
        // leaves exactly 3.
        suggestions!!.clear()
        suggestions!!.addAll(result)
        emptyWrapper?.notifyDataSetChanged()
    }

    override fun appendCoachSuggests(result: List<CoachSuggest>, hasMore: Boolean) {
        stllList.setEnableLoadMore(hasMore)
        // Adds the new items after the existing ones without clearing them.
        suggestions!!.addAll(result)
        emptyWrapper?.notifyDataSetChanged()
    }

    override fun hideLoadMoreLoading() {
        stllList.finishLoadMore()
    }
}
