/*
 * Shows a pull-to-refresh list of cost-agent applications, filtered by the state, team, district
 * and staff ids passed in the fragment arguments. Once the view exists, initData reads those
 * arguments, wires the refresh layout to this fragment and puts an EmptyWrapper-wrapped adapter on
 * the RecyclerView. Becoming visible triggers a refresh, which asks the presenter for page 1 and
 * gets the result back through showFirstPage; load-more asks for the next page and gets it through
 * appendPage. Both callbacks change agentList in place and notify the wrapper. Tapping a row
 * routes to the details screen with the team id and the agent id.
 */
package com.quanorio.biz_cost_agent.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.lordebex.util.BossDateUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpFragment
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.bean.bean.agent.CostAgent
import com.quanorio.biz_cost_agent.R
import com.quanorio.biz_cost_agent.databinding.BizCostAgentFragmentAgentVerifyBinding
import com.quanorio.biz_cost_agent.verify.presenter.AgentVerifyListPresenter
import com.quanorio.biz_cost_agent.verify.presenter.AgentVerifyListView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.util.Locale

class AgentVerifyListFragment : MvpFragment<AgentVerifyListView, MvpPresenter<AgentVerifyListView>>(), AgentVerifyListView, OnLoadMoreListener, OnRefreshListener {

    private var teamId: String? = null
    private var bizDistrictId: String? = null
    private var staffId: String? = null
    /**
     * Overwritten in initData: Bundle.getInt gives 0 when the key is missing, and the field
     * becomes null when there are no arguments at all.
     */
    private var state: Int? = 0
    private var teamAccountMapId: String? = null

    /**
     * Created once in initData and handed to the adapter; the page callbacks only clear or extend
     * this list and never replace it.
     */
    private var agentList: ArrayList<CostAgent>? = null
    private var adapter: BaseCommonAdapter<CostAgent>? = null
    private var emptyWrapper: EmptyWrapper? = null


    private var _binding: BizCostAgentFragmentAgentVerifyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: BizCostAgentFragmentAgentVerifyBinding
        get() = _binding!!

    /**
     * Returns 0 because onCreateView inflates the view binding itself.
     */
    override fun contentView(): Int = 0

    override fun createPresenter(): MvpPresenter<AgentVerifyListView> = newPresenter()

    /**
     * onRefresh and onLoadMore cast mvpPresenter back to AgentVerifyListPresenter, so whatever
     * this returns must be of that type.
     */
    protected fun newPresenter(): AgentVerifyListPresenter = AgentVerifyListPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BizCostAgentFragmentAgentVerifyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreate because initData needs the binding and the
        // RecyclerView.
        initData()
    }

    private fun initData() {
        // Keys must match those written by newInstance; a missing string leaves its field null,
        // and the !! in onRefresh or onLoadMore then throws.
        teamId = arguments?.getString("team_id")
        bizDistrictId = arguments?.getString("biz_district_id")
        staffId = arguments?.getString("stuff_id")
        state = arguments?.getInt("state")
        teamAccountMapId = arguments?.getString("team_account_map_iD")
        agentList = ArrayList<CostAgent>()
        binding.recyclerBinding.refreshLayout.setEnableRefresh(true)
        binding.recyclerBinding.refreshLayout.setEnableLoadMore(true)
        binding.recyclerBinding.refreshLayout.setOnRefreshListener(this)
        binding.recyclerBinding.refreshLayout.setOnLoadMoreListener(this)
        binding.recyclerBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Rows come from agentList, which showFirstPage and appendPage change in place before
        // notifying the wrapper.
        adapter = object : BaseCommonAdapter<CostAgent>(activity, R.layout.biz_cost_agent_adapter_apply, agentList) {
            override fun convert(holder: ViewHolder, costAgent: CostAgent, position: Int) {
                val container: ConstraintLayout = holder.getView(R.id.cl_container)
                val tvTitle: TextView = holder.getView(R.id.tv_title)
                val tvTime: TextView = holder.getView(R.id.tv_time)
                val ivState: ImageView = holder.getView(R.id.iv_state)
                // Reset on every bind, so a recycled row never shows the state icon.
                ivState.visibility = View.GONE

                val staffInfo = costAgent.staffInfo
                tvTitle.text = staffInfo?.name
                // Joins the localized apply-time label and the formatted applyAt value, separated
                // by a space.
                tvTime.text = String.format(Locale.getDefault(), "%s %s", getString(R.string.biz_cost_agent_apply_time), BossDateUtils.formatDate(costAgent.applyAt, BossDateUtils.format_5))
                container.setOnClickListener { openVerifyDetails(costAgent) }
            }
        }
        // Must run after the adapter is assigned, because the wrapper wraps that adapter.
        initEmptyView()
    }

    companion object {
        private val TAG: String = AgentVerifyListFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(state: Int, teamId: String, bizDistrictDd: String, staffId: String): AgentVerifyListFragment {
            val fragment = AgentVerifyListFragment()
            val args = Bundle()
            args.putInt("state", state)
            args.putString("team_id", teamId)
            args.putString("biz_district_id", bizDistrictDd)
            args.putString("stuff_id", staffId)
            fragment.arguments = args
            return fragment
        }
    }

    private fun openVerifyDetails(agent: CostAgent) {
        val map = HashMap<String, String>().apply {
            // Both ids must be non-null, or the !! throws before routing.
            put("team_id", teamId!!)
            put("_id", agent.id!!)
        }
        ARHelper.routerToWithJson(map, "/agent/verify/Details/activity")
    }


    private fun initEmptyView() {
        emptyWrapper = EmptyWrapper(adapter)
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.base_resources_layout_empty, binding.recyclerBinding.recyclerView, false)
        (emptyView.findViewById<View>(R.id.tv_empty) as TextView).text = "暂无成员"
        emptyWrapper!!.setEmptyView(emptyView)
        // The RecyclerView gets the wrapper rather than the raw adapter, so every change must be
        // notified through emptyWrapper.
        binding.recyclerBinding.recyclerView.adapter = emptyWrapper
    }


    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        if (isVisibleToUser) {
            // autoRefresh calls onRefresh through the listener set in initData, so the first page
            // loads each time the fragment becomes visible.
            binding.recyclerBinding.refreshLayout.autoRefresh()
        } else {
            binding.recyclerBinding.refreshLayout.finishRefresh()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The cast is unchecked, so mvpPresenter must be the AgentVerifyListPresenter made by
        // newPresenter.
        val presenter: AgentVerifyListPresenter? = mvpPresenter as AgentVerifyListPresenter?
        presenter?.loadNextPage(state!!, teamId!!, bizDistrictId!!, staffId!!)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val presenter: AgentVerifyListPresenter? = mvpPresenter as AgentVerifyListPresenter?
        presenter?.loadFirstPage(state!!, teamId!!, bizDistrictId!!, staffId!!)
    }

    override fun finishRefresh() {
        binding.recyclerBinding.refreshLayout.finishRefresh()
    }

    override fun finishLoadMore() {
        binding.recyclerBinding.refreshLayout.finishLoadMore()
    }

    override fun showFirstPage(teamMemberList: List<CostAgent>, hasMore: Boolean) {
        // Turns load-more off when the server reports no further pages.
        binding.recyclerBinding.refreshLayout.setEnableLoadMore(hasMore)
        // Clears before adding, so a refresh replaces stale rows rather than repeating them.
        agentList!!.clear()
        agentList!!.addAll(teamMemberList)
        emptyWrapper!!.notifyDataSetChanged()
    }

    override fun appendPage(teamMemberList: List<CostAgent>, hasMore: Boolean) {
        binding.recyclerBinding.refreshLayout.setEnableLoadMore(hasMore)
        // Adds to the end of the rows already shown and does not clear them.
        agentList!!.addAll(teamMemberList)
        emptyWrapper!!.notifyDataSetChanged()
    }

}
