/*
 * Shows a guide panel or a refreshable list of cost agent records for the team, district and stuff
 * ids read from the launch intent, and opens an upload screen for a new or existing record.
 * onCreate reads the parameters and builds the views; a missing id closes the screen. Refresh and
 * load-more gestures go to AgentListPresenter, whose results arrive through showAgents or
 * appendAgents. Those fill the shared agents list in place, and the list is shown through an
 * empty-view wrapper. pageState picks the visible panel and whether onResume refreshes, and
 * onNewIntent can change it.
 */
package com.quanorio.biz_cost_agent.apply

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.lordebex.util.BossDateUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.bean.bean.agent.CostAgent
import com.quanorio.biz_cost_agent.R
import com.quanorio.biz_cost_agent.apply.agentlist.AgentListPresenter
import com.quanorio.biz_cost_agent.apply.agentlist.AgentListView
import com.quanorio.biz_cost_agent.databinding.BizCostAgentActivityCostAgentBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.util.HashMap
import java.util.Locale

class CostAgentActivity : MvpActivity<AgentListView, MvpPresenter<AgentListView>>(), View.OnClickListener, AgentListView, OnLoadMoreListener,
    OnRefreshListener {

    companion object {
        const val TAG = "CostAgentActivity"
    }

    private lateinit var binding: BizCostAgentActivityCostAgentBinding
    private var teamId: String? = null
    private var districtId: String? = null
    private var stuffId: String? = null
    /**
     * Only exactly "guide" shows the guide panel; any other value, including null from the intent,
     * shows the list. onResume auto-refreshes only for exactly "list".
     */
    private var pageState: String? = "guide"

    // 适配器自动隐藏/显示
    private var emptyWrapper: EmptyWrapper? = null
    /**
     * The same instance is passed to the adapter, so showAgents and appendAgents change it in
     * place. initViews replaces both the list and the adapter together.
     */
    private var agents: ArrayList<CostAgent>? = null
    private var adapter: BaseCommonAdapter<CostAgent>? = null


    override fun createPresenter(): MvpPresenter<AgentListView> {
        return AgentListPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizCostAgentActivityCostAgentBinding.inflate(
            LayoutInflater.from(this)
        )
        setContentView(binding.root)
        readIntentParams()
        initViews()
    }

    private fun readIntentParams() {
        val params = ARHelper.getParamsMapFromIntentByJson(intent)
        stuffId = ARHelper.getStrFromParamsMap(params, "stuff_id")
        districtId = ARHelper.getStrFromParamsMap(params, "biz_district_id")
        teamId = ARHelper.getStrFromParamsMap(params, "team_id")
        pageState = ARHelper.getStrFromParamsMap(params, "page_state")
        // Finishing here is what lets openUpload use !! on all three ids. initViews still runs
        // after this call in onCreate.
        if (teamId.isNullOrEmpty() || districtId.isNullOrEmpty() || stuffId.isNullOrEmpty()) {
            finish()
        } else {
            showPageState(pageState)
        }
    }

    override fun onResume() {
        super.onResume()
        if (pageState == "list") {
            // autoRefresh starts the refresh animation and calls onRefresh, which makes the
            // presenter reload the first page.
            binding.includeRecycler.refreshLayout.autoRefresh()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d(TAG, "onNewIntent: ")
        val params = ARHelper.getParamsMapFromIntentByJson(intent)
        val currentPageState = ARHelper.getStrFromParamsMap(params, "page_state")
        if (!currentPageState.isNullOrEmpty()) {
            pageState = currentPageState
        }
        Log.d(TAG, "onNewIntent: currentPageState:$pageState")
        // Rebuilding the views discards the old adapter and rows. The refresh below then fills the
        // list again, whatever the new page state.
        initViews()
        showPageState(pageState)
        binding.includeRecycler.refreshLayout.autoRefresh()
    }

    private fun showPageState(state: String?) {
        if (state == "guide") {
            binding.flGuide.visibility = View.VISIBLE
            binding.flList.visibility = View.GONE
            setTitle(getString(R.string.biz_cost_agent_title_guide))
        } else {
            binding.flGuide.visibility = View.GONE
            binding.flList.visibility = View.VISIBLE
            // Keeps the apply button disabled until updateApplyButton looks at the first loaded
            // page.
            binding.includeTitle.tvRight.isEnabled = false
            setTitle(getString(R.string.biz_cost_agent_title_fee))
        }
    }

    /**
     * Only the first record decides this. For example, [state -100, state 100] makes the button
     * visible and enabled. [state 100, state -100] or an empty list hides it and gives it the
     * dimmed colour.
     */
    private fun updateApplyButton(agents: List<CostAgent>) {
        var enable = false
        if (agents.isNotEmpty()) {
            enable = agents[0].state == -100
        }

        binding.includeTitle.tvRight.text = getString(R.string.biz_cost_agent_apply)
        binding.includeTitle.tvRight.visibility = if (enable) View.VISIBLE else View.GONE
        binding.includeTitle.tvRight.isEnabled = enable
        binding.includeTitle.tvRight.setTextColor(
            ContextCompat.getColor(
                this,
                if (enable) R.color.btn_right_title else R.color.black_20
            )
        )
    }


    private fun initViews() {
        binding.includeGuide.nextButton.setOnClickListener(this)
        binding.includeTitle.ivBack.setOnClickListener(this)
        binding.includeTitle.tvRight.setOnClickListener(this)
        agents = ArrayList()

        binding.includeRecycler.refreshLayout.setEnableRefresh(true)
        binding.includeRecycler.refreshLayout.setEnableLoadMore(false)
        binding.includeRecycler.refreshLayout.setOnRefreshListener(this)
        binding.includeRecycler.refreshLayout.setOnLoadMoreListener(this)
        binding.includeRecycler.recyclerView.layoutManager = LinearLayoutManager(activity)

        adapter = object :
            BaseCommonAdapter<CostAgent>(activity, R.layout.biz_cost_agent_adapter_apply, agents) {
            override fun convert(holder: ViewHolder, costAgent: CostAgent, position: Int) {
                var tv: TextView = holder.getView(R.id.tv_title)
                tv.text = getString(R.string.biz_cost_agent_apply)
                val clContainer: ConstraintLayout = holder.getView(R.id.cl_container)
                val ivState: ImageView = holder.getView(R.id.iv_state)
                val tvTime: TextView = holder.getView(R.id.tv_time)
                val tvSub: TextView = holder.getView(R.id.tv_sub)
                // Rows are recycled, so the sub text is reset before each bind. Otherwise a
                // previous row's message would stay.
                tvSub.visibility = View.GONE
                tvSub.text = ""
                val message = stateMessage(costAgent.state)
                if (message.isNotEmpty()) {
                    tvSub.visibility = View.VISIBLE
                    tvSub.text = stateMessage(costAgent.state)
                } else {
                    ivState.visibility = View.GONE
                }
                // The icon branch decides the final visibility of ivState, because it runs after
                // the message branch.
                val iconRes = stateIconRes(costAgent.state)
                if (iconRes != 0) {
                    ivState.visibility = View.VISIBLE
                    ivState.setImageResource(iconRes)
                } else {
                    ivState.visibility = View.GONE
                }
                // A record in state 1 shows its createdAt time. Every other state, including null,
                // shows applyAt. Both use format_5.
                if (costAgent.state == 1) {
                    tvTime.text = String.format(
                        Locale.getDefault(), "%s %s",
                        getString(R.string.biz_cost_agent_create_time),
                        BossDateUtils.formatDate(costAgent.createdAt, BossDateUtils.format_5)
                    )
                } else {
                    tvTime.text = String.format(
                        Locale.getDefault(), "%s %s",
                        getString(R.string.biz_cost_agent_apply_time),
                        BossDateUtils.formatDate(costAgent.applyAt, BossDateUtils.format_5)
                    )
                }
                // Tapping a row opens the upload screen in "Read" mode and passes the record's id.
                clContainer.setOnClickListener {
                    openUpload(costAgent, "Read")
                }

            }
        }
        // The wrapper needs the adapter built above, so this call must come after it.
        setupEmptyView()
    }

    // 根据状态码返回状态图标，未知状态返回0
    private fun stateIconRes(state: Int?): Int {
        // A return of 0 makes convert hide the icon. State 1 therefore gets a prompt but no icon,
        // and 100 and -100 get an icon but no prompt.
        return when (state) {
            50 -> R.mipmap.biz_cost_agent_ic_state_approving
            100 -> R.mipmap.biz_cost_agent_ic_state_agreeed
            -100 -> R.mipmap.biz_cost_agent_ic_state_expireed
            20 -> R.mipmap.biz_cost_agent_ic_state_rejected
            10 -> R.mipmap.biz_cost_agent_ic_state_revoked
            else -> 0
        }
    }

    // 根据状态码返回提示语，无提示时返回空串
    private fun stateMessage(state: Int?): String {
        // The empty string is what convert checks to keep the sub text hidden.
        return when (state) {
            50 -> "提示：请自行跟进站长审批进度，否则影响服务费代收！"
            20 -> "提示：当前服务费代收被站长驳回，请重新提交！"
            1, 10 -> "提示：如需服务费代收请及时申请代收！"
            else -> ""
        }
    }

    private fun setupEmptyView() {
        // The RecyclerView is given the wrapper, not the adapter, so data changes must be notified
        // through emptyWrapper.
        emptyWrapper = EmptyWrapper(adapter)
        val inflater = LayoutInflater.from(activity)
        val v: View = inflater.inflate(
            R.layout.base_resources_layout_empty,
            binding.includeRecycler.recyclerView,
            false
        )
        val tv: TextView = v.findViewById(R.id.tv_empty)
        tv.text = getString(R.string.base_resources_no_data)
        emptyWrapper!!.setEmptyView(v)
        binding.includeRecycler.recyclerView.adapter = emptyWrapper
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The title's right button and the guide's next button both start a new application.
            // They use "Upload" mode and send no record id.
            R.id.tv_right, R.id.btn_next -> {
                openUpload(null, "Upload")
            }
            R.id.iv_back -> finish()
        }
    }

    private fun openUpload(costAgent: CostAgent?, pageState: String) {
        val map: HashMap<String, Any?> = HashMap()
        if (null != costAgent) {
            // A record without an id is still sent with an empty "_id" key.
            map["_id"] = costAgent.id ?: ""
        }
        // These !! calls rely on readIntentParams having closed the screen when any id was
        // missing.
        map["team_id"] = teamId!!
        map["biz_district_id"] = districtId!!
        map["stuff_id"] = stuffId!!
        map["page_state"] = pageState
        ARHelper.routerToWithJson(map, "/agent/upload/activity")
    }


    /**
     * The cast lets the screen reach presenter-specific methods. createPresenter supplies an
     * AgentListPresenter.
     */
    override fun onLoadMore(layout: RefreshLayout) {
        (mvpPresenter as AgentListPresenter?)?.loadMoreAgents(teamId, districtId, stuffId)
    }

    override fun onRefresh(layout: RefreshLayout) {
        (mvpPresenter as AgentListPresenter?)?.refreshAgents(teamId, districtId, stuffId)
    }

    /**
     * This stops the refresh animation, whether autoRefresh or a pull gesture started it.
     */
    override fun hideLoading() {
        binding.includeRecycler.refreshLayout.finishRefresh()
    }

    override fun hideLoadingMore() {
        binding.includeRecycler.refreshLayout.finishLoadMore()
    }

    /**
     * Load-more starts disabled in initViews and is turned on only when a page reports hasMore.
     * The list is cleared before the new page is added, so a refresh replaces all rows.
     */
    override fun showAgents(responseList: List<CostAgent>, hasMore: Boolean) {
        updateApplyButton(responseList)
        binding.includeRecycler.refreshLayout.setEnableLoadMore(hasMore)
        this.agents!!.clear()
        this.agents!!.addAll(responseList)
        emptyWrapper!!.notifyDataSetChanged()
    }

    /**
     * This adds rows without clearing them. The apply button is not updated, so it still reflects
     * the first page's first record.
     */
    override fun appendAgents(responseList: List<CostAgent>, hasMore: Boolean) {
        binding.includeRecycler.refreshLayout.setEnableLoadMore(hasMore)
        this.agents!!.addAll(responseList)
        emptyWrapper!!.notifyDataSetChanged()
    }

    private fun setTitle(title: String) {
        binding.includeTitle.tvTitle.text = title
    }

    /**
     * The layout comes from view binding in onCreate, not from this id.
     */
    override fun contentView(): Int {
        return 0
    }
}
