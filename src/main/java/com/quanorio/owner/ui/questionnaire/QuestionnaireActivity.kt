/*
 * Shows questionnaires in a pull-to-refresh RecyclerView and acts as the QuestionnaireListView for
 * its presenter. Each onResume starts SmartRefreshLayout's autoRefresh, which calls onRefresh and
 * so presenter.refresh. Reaching the end calls onLoadMore. Results come back through
 * showQuestionnaires, which replaces the rows, or appendQuestionnaires, which adds them. Both
 * change the questionnaires list in place and then notify the EmptyWrapper that the RecyclerView
 * holds. Tapping a row whose state is not 100 opens a web page through OwnerRouter with the
 * questionnaire's id and template url.
 */
package com.quanorio.owner.ui.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.lordebex.util.BossDateUtils
import com.quanorio.owner.R
import com.quanorio.owner.bean.questionnaire.QuestionnaireModel
import com.quanorio.owner.mvp.MvpActivity
import com.quanorio.owner.router.OwnerRouter
import com.quanorio.owner.ui.questionnaire.list.QuestionnaireListPresenter
import com.quanorio.owner.ui.questionnaire.list.QuestionnaireListView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * onRefresh() starts the presenter's refresh and onLoadMore() its loadMore; see the overrides below.
 */
class QuestionnaireActivity : MvpActivity<QuestionnaireListView, QuestionnaireListPresenter>(),
        QuestionnaireListView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.swipe_target)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.tv_title)
    lateinit var mTitleTv: TextView

    @BindView(R.id.stll_order)
    lateinit var mStllTask: SmartRefreshLayout

    /**
     * Built once in initView over the questionnaires list, so list edits appear once the wrapper
     * is notified.
     */
    private var adapter: BaseCommonAdapter<QuestionnaireModel>? = null
    private var emptyWrapper: EmptyWrapper? = null
    /**
     * The backing list shared with the adapter; it is created once in initView and then only
     * cleared and refilled, never replaced.
     */
    private var questionnaires: ArrayList<QuestionnaireModel>? = null

    companion object {
        private val TAG: String = QuestionnaireActivity::class.java.simpleName
    }

    override fun createPresenter(): QuestionnaireListPresenter {
        return QuestionnaireListPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_questionnaire
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Title and list setup happen here; loading is left to onResume.
        initTitle()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Posted so autoRefresh runs after the current main-thread work; because it runs on every
        // resume, coming back from a questionnaire page reloads page 1.
        mTitleTv.post {
            mStllTask.autoRefresh()
        }
    }

    @OnClick(R.id.iv_back)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                this.finish()
            }
        }
    }

    private fun initTitle() {
        mTitleTv.text = getString(R.string.questionnare)
    }

    private fun initView() {
        questionnaires = ArrayList()

        // Load-more starts enabled; showQuestionnaires and appendQuestionnaires later switch it
        // according to hasMore.
        mStllTask.setEnableRefresh(true)
        mStllTask.setEnableLoadMore(true)
        mStllTask.setOnRefreshListener(this)
        mStllTask.setOnLoadMoreListener(this)
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter is given the same questionnaires instance, which is why the view methods
        // below change it in place.
        adapter = object : BaseCommonAdapter<QuestionnaireModel>(activity, R.layout.item_questionnaire_list, questionnaires) {
            override fun convert(holder: ViewHolder, t: QuestionnaireModel, position: Int) {
                bindItem(holder, t, position)
            }

            private fun bindItem(holder: ViewHolder, questionnaire: QuestionnaireModel, i: Int) {
                val cl = holder.getView<ConstraintLayout>(R.id.cl_iteam)
                val tv_date = holder.getView<TextView>(R.id.tv_date)
                val tv_title = holder.getView<TextView>(R.id.tv_title)
                val tv_join = holder.getView<TextView>(R.id.tv_join)
                val tv_submitted = holder.getView<TextView>(R.id.tv_submitted)
                tv_date.text = BossDateUtils.formatNoticeDate(questionnaire.createdAt)

                val qt = questionnaire.templateInfo
                tv_title.setText(qt?.title)

                // state 100: already submitted
                val is_join: Boolean = questionnaire.state == 100
                // Exactly one of tv_join and tv_submitted is visible for each row.
                tv_join.setVisibility(if (is_join) View.GONE else View.VISIBLE)
                tv_submitted.setVisibility(if (is_join) View.VISIBLE else View.GONE)
                // The listener is set on every bind so that a recycled view captures this row's
                // questionnaire and state.
                cl.setOnClickListener {
                    onItemClicked(is_join, questionnaire, it)
                }
            }

            private fun onItemClicked(is_join: Boolean, questionnaire: QuestionnaireModel, it: View) {
                // Only rows not yet submitted navigate; a tap on a row with state 100 is ignored.
                if (!is_join) {
                    val params: HashMap<String, Any?> = HashMap(2)
                    params["_id"] = questionnaire.id
                    val qt = questionnaire.templateInfo
                    // url is null when templateInfo is null, which the map's Any? values allow.
                    params["url"] = qt?.url
                    OwnerRouter.navigateToQuestionnaireWeb(params)
                }
            }
        }
        initEmptyView()
    }

    private fun initEmptyView() {
        // The RecyclerView is given this wrapper instead of the bare adapter, so the empty view
        // can show when there are no rows.
        emptyWrapper = EmptyWrapper(adapter)
        val emptyView: View = LayoutInflater.from(this).inflate(R.layout.layout_empty, mRecyclerView, false)
        val mEmptyTv: TextView = emptyView.findViewById(R.id.tv_empty)
        mEmptyTv.text = getString(R.string.base_resources_no_data)
        emptyWrapper!!.setEmptyView(emptyView)
        // Each call builds a new wrapper and installs it, replacing the previous one; emptyWrapper
        // then refers to the wrapper used for notifications.
        mRecyclerView.adapter = emptyWrapper
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The safe call skips the refresh when there is no presenter.
        presenter?.refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        presenter?.loadMore()
    }

    override fun hideRefreshLoading() {
        // Stops the refresh spinner that autoRefresh or a pull started.
        mStllTask.finishRefresh()
    }

    override fun hideLoadMoreLoading() {
        mStllTask.finishLoadMore()
    }

    override fun showQuestionnaires(list: List<QuestionnaireModel>?, hasMore: Boolean) {
        mStllTask.setEnableLoadMore(hasMore)
        // Cleared and refilled in place so the adapter keeps the same list; a null or empty list
        // leaves it empty.
        questionnaires!!.clear()
        if (!list.isNullOrEmpty()) {
            questionnaires!!.addAll(list)
        }
        if (questionnaires!!.size == 0) {
            // With no rows left, the wrapper is rebuilt so the empty view is set before the notify
            // below.
            initEmptyView()
        }
        // The wrapper is notified rather than the inner adapter, since the wrapper is what the
        // RecyclerView holds.
        emptyWrapper!!.notifyDataSetChanged()
    }

    override fun showNoMoreData() {

    }

    override fun showEmptyState() {
        // Drops all rows but leaves the load-more setting as it was.
        questionnaires!!.clear()
        initEmptyView()
        emptyWrapper!!.notifyDataSetChanged()
    }

    override fun appendQuestionnaires(list: List<QuestionnaireModel>?, hasMore: Boolean) {
        // hasMore false turns off further load-more requests.
        mStllTask.setEnableLoadMore(hasMore)
        // A null or empty page adds nothing, but the wrapper is still notified.
        if (!list.isNullOrEmpty()) {
            questionnaires!!.addAll(list)
        }
        emptyWrapper!!.notifyDataSetChanged()
    }
}
