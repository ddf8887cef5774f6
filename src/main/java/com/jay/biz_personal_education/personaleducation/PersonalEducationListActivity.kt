/*
 * Lists coach suggestions in a pull-to-refresh RecyclerView and leaves paging to
 * CoachSuggestPresenter, which reports back through the CoachSuggestView callbacks. onCreate
 * passes the merchant and staff ids from the router params to the presenter, builds the binding,
 * and creates an adapter over one mutable list that the RecyclerView sees through an EmptyWrapper.
 * A refresh replaces the list with the first page, and a load-more appends the next page. The
 * hasMore flag on each result decides whether load-more stays enabled, and tapping a card opens
 * the details screen for that suggestion.
 */
package com.jay.biz_personal_education.personaleducation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jay.biz_personal_education.R
import com.jay.biz_personal_education.bean.coachsuggest.CoachSuggest
import com.jay.biz_personal_education.bean.coachsuggest.CreatorInfo
import com.jay.biz_personal_education.databinding.BizPersonalEducationActivityPersonalEducationListBinding
import com.jay.biz_personal_education.personaleducation.presenter.CoachSuggestPresenter
import com.jay.biz_personal_education.personaleducation.presenter.CoachSuggestView
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.lordebex.util.BossDateUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.util.TextHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class PersonalEducationListActivity : MvpActivity<CoachSuggestView, CoachSuggestPresenter>(), View.OnClickListener, CoachSuggestView,
	OnLoadMoreListener, OnRefreshListener {

	override fun createPresenter(): CoachSuggestPresenter {
		return buildPresenter()
	}

	protected fun buildPresenter(): CoachSuggestPresenter {
		return CoachSuggestPresenter(this)
	}

	private lateinit var binding: BizPersonalEducationActivityPersonalEducationListBinding
	lateinit var tvTitle: TextView
	lateinit var stllList: SmartRefreshLayout
	lateinit var rvList: RecyclerView

	private lateinit var adapter: BaseCommonAdapter<CoachSuggest>
	/**
	 * The adapter receives this same list object, so it is only changed in place with clear and
	 * addAll and is never reassigned after initSuggestions.
	 */
	private lateinit var suggestions: MutableList<CoachSuggest>
	/**
	 * Wraps adapter so that an empty view can be shown. The RecyclerView holds this wrapper, so
	 * change notifications are sent through it.
	 */
	private var emptyWrapper: EmptyWrapper? = null

	override fun contentView(): Int {
		return R.layout.biz_personal_education_activity_personal_education_list
	}

	/**
	 * No request is sent here. The first fetch starts from the autoRefresh that setupList posts.
	 * If the ids are missing, finish() is called but the remaining steps still run.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		loadParamsAndFetch()
		setupBinding()
		initSuggestions()
		setupList()
	}

	private fun loadParamsAndFetch() {
		val paramsMap: Map<String, Any?> = ARHelper.getParamsMap(intent)
		val merchantId = ARHelper.getStrFromParamsMap(paramsMap, "merchant_id")
		// The staff id is read under the key "stuff_id", so callers must pass it under that exact
		// key.
		val staffId = ARHelper.getStrFromParamsMap(paramsMap, "stuff_id")
		// Both ids must be non-empty; otherwise the presenter's ids are never set.
		if (merchantId.isNullOrEmpty() || staffId.isNullOrEmpty()) {
			finish()
			return
		}
		(mvpPresenter as? CoachSuggestPresenter)?.merchantId = merchantId
		(mvpPresenter as? CoachSuggestPresenter)?.staffId = staffId
	}

	private fun setupBinding() {
		binding = BizPersonalEducationActivityPersonalEducationListBinding.inflate(LayoutInflater.from(this))
		setContentView(binding.root)
		tvTitle = binding.includeTitle.tvTitle
		stllList = binding.includeRecycler.refreshLayout
		rvList = binding.includeRecycler.recyclerView
		binding.includeTitle.ivBack.setOnClickListener(this)
	}

	/**
	 * Must run before setupList, because the adapter keeps a reference to this list when it is
	 * created.
	 */
	private fun initSuggestions() {
		suggestions = ArrayList<CoachSuggest>()
	}

	private fun addSampleData() {
		suggestions.add(CoachSuggest("11", "f33343", "dfdfd", CreatorInfo("111", "abc")))
		suggestions.add(CoachSuggest("11", "f33343", "dfdfd", CreatorInfo("111", "abc")))
		suggestions.add(CoachSuggest("11", "f33343", "dfdfd", CreatorInfo("111", "abc")))
		suggestions.add(CoachSuggest("11", "f33343", "dfdfd", CreatorInfo("111", "abc")))
		suggestions.add(CoachSuggest("11", "f33343", "dfdfd", CreatorInfo("111", "abc")))
		suggestions.add(CoachSuggest("11", "f33343", "dfdfd", CreatorInfo("111", "abc")))
	}

	private fun setupList() {
		tvTitle.text = getString(R.string.biz_personal_education)
		stllList.setEnableRefresh(true)
		// Load-more starts out disabled and is turned on only when a result reports hasMore.
		stllList.setEnableLoadMore(false)
		stllList.setEnableLoadMoreWhenContentNotFull(false)
		stllList.setOnRefreshListener(this)
		stllList.setOnLoadMoreListener(this)
		rvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
		val itemLayoutId = R.layout.item_recyclerview_personal_education
		// convert binds one suggestion per row. For a creator named "abc", the avatar shows "c",
		// the left text shows "abc" and the right text shows the formatted creation time.
		adapter = object : BaseCommonAdapter<CoachSuggest>(this, itemLayoutId, suggestions) {
			override fun convert(holder: ViewHolder, coachSuggest: CoachSuggest, position: Int) {
				val tv_left_avatar = holder.getView<TextView>(R.id.tv_left_avatar)
				val tv_left_text = holder.getView<TextView>(R.id.tv_left_text)
				val tv_right_text = holder.getView<TextView>(R.id.tv_right_text)
				val tv_content = holder.getView<TextView>(R.id.tv_content)
				val cv = holder.getView<CardView>(R.id.cv)
				val name = TextHelper.getDefaultEmptyText(coachSuggest.creatorInfo?.name)
				// Avatar shows the last character of the creator's name
				val shortName = if (name.isNotEmpty()) name.substring(name.length - 1) else ""
				tv_left_avatar.text = shortName
				tv_left_text.text = name
				tv_right_text.text = BossDateUtils.formatNoticeDate(coachSuggest.createdAt)
				tv_content.text = coachSuggest.advise
				cv.setOnClickListener {
					val params = HashMap<String, Any?>()
					// The details activity reads the suggestion back from this same "source" key.
					params["source"] = coachSuggest
					ARHelper.routerTo(params, "/personal_education/details/activity")
				}
			}
		}

		// Must run after adapter is assigned, because EmptyWrapper is built around it; an earlier
		// call would throw on the uninitialized lateinit property.
		setupEmptyView()

		rvList.adapter = emptyWrapper

		// post defers stllList.autoRefresh() until the queued message runs, after onCreate has returned
		// and the views are laid out.
		tvTitle.post(Runnable { stllList.autoRefresh() })

	}

	private fun setupEmptyView() {
		emptyWrapper = EmptyWrapper(adapter)
		val emptyView = LayoutInflater.from(this)
			.inflate(R.layout.base_resources_layout_empty, rvList, false)
		val tv_empty = emptyView.findViewById<TextView>(R.id.tv_empty)
		tv_empty.text = "暂无信息"
		emptyWrapper?.setEmptyView(emptyView)
	}

	override fun onClick(view: View) {
		when (view.id) {
			R.id.iv_back -> finish()
			else -> {
			}
		}
	}

	/**
	 * Reached only after a result has enabled load-more with hasMore.
	 */
	override fun onLoadMore(refreshLayout: RefreshLayout) {
		(mvpPresenter as? CoachSuggestPresenter)?.loadNextPage()
	}

	/**
	 * Fired both by a pull-down and by the initial autoRefresh.
	 */
	override fun onRefresh(refreshLayout: RefreshLayout) {
		(mvpPresenter as? CoachSuggestPresenter)?.loadFirstPage()
	}

	override fun hideRefreshing() {
		stllList.finishRefresh()
	}

	/**
	 * Replaces the whole list with a first page. For example, with 10 rows shown, a new result of
	 * 3 leaves 3 rows, and an empty result leaves none, so the empty view from setupEmptyView can
	 * appear.
	 */
	override fun showCoachSuggests(result: List<CoachSuggest>, hasMore: Boolean) {
		stllList.setEnableLoadMore(hasMore)
		suggestions.clear()
		suggestions.addAll(result)
		emptyWrapper?.notifyDataSetChanged()
	}

	/**
	 * Adds a later page after the existing rows, so 10 rows shown plus 5 appended gives 15.
	 */
	override fun appendCoachSuggests(result: List<CoachSuggest>, hasMore: Boolean) {
		stllList.setEnableLoadMore(hasMore)
		suggestions.addAll(result)
		emptyWrapper?.notifyDataSetChanged()
	}

	override fun hideLoadMore() {
		stllList.finishLoadMore()
	}


}
