/*
 * Shows a pull-to-refresh list of team member applications, filtered by a team id and a state
 * value taken from the fragment arguments. newInstance packs the three values into a Bundle.
 * onViewCreated reads them back and builds the list, the row adapter and an empty-view wrapper.
 * When the page becomes visible, autoRefresh starts a refresh on stllTask, and that calls
 * onRefresh, which asks the presenter for the first page; onLoadMore asks for more. Results arrive
 * through showApprovals, which replaces the rows, or appendApprovals, which adds to them; both
 * change the members list given to the adapter and then notify the wrapper.
 */
package com.quanorio.owner.ui.team.manage.member.apply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView

import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.lordebex.util.BossDateUtils
import com.quanorio.owner.R
import com.quanorio.owner.bean.team.TeamMember
import com.quanorio.owner.mvp.MvpFragment
import com.quanorio.owner.router.OwnerRouter
import com.quanorio.owner.ui.team.manage.member.apply.approval.MemberApplyPresenter
import com.quanorio.owner.ui.team.manage.member.apply.approval.MemberApplyView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Lists member applications for one team and one state value. The fragment passes itself to
 * stllTask as both of its listeners.
 */
class MemberApplyFragment : MvpFragment<MemberApplyView, MemberApplyPresenter>(), MemberApplyView,OnLoadMoreListener,OnRefreshListener {

    private var teamId: String? = null
    /**
     * Create the fragment through newInstance so that arguments exist; without them initArguments
     * sets this to null, and the later state!! in onRefresh and onLoadMore would throw.
     */
    private var state: Int?=0
    private var teamAccountMapId: String? = null

    /**
     * Created in initArguments, so showApprovals and appendApprovals must not run before
     * onViewCreated, or this lateinit access throws.
     */
    private lateinit var members: ArrayList<TeamMember>
    private lateinit var adapter: BaseCommonAdapter<TeamMember>
    private lateinit var emptyWrapper: EmptyWrapper

    @BindView(R.id.swipe_target)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.stll_order)
    lateinit var stllTask: SmartRefreshLayout

    companion object MemberApplyFragmentCompanion{

        private const val KEY_TEAM_ID = "teamId"
        private const val KEY_STATE = "state"
        private const val KEY_TEAM_ACCOUNT_MAP_ID = "teamAccountMapID"
        private val TAG = MemberApplyFragment::class.java.simpleName

        /**
         * Stores the values under the KEY_ constants so initArguments can read them back from the
         * fragment's arguments.
         */
        @JvmStatic
        fun newInstance(teamId:String,state: Int,teamAccountMapId:String): MemberApplyFragment {
            val fragment = MemberApplyFragment()
            val bundle = Bundle()
            bundle.putString(KEY_TEAM_ID,teamId)
            bundle.putInt(KEY_STATE,state)
            bundle.putString(KEY_TEAM_ACCOUNT_MAP_ID,teamAccountMapId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createPresenter(): MemberApplyPresenter {
        return newPresenter()
    }

    protected fun newPresenter(): MemberApplyPresenter {
        return MemberApplyPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_member_apply
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initArguments touches stllTask and mRecyclerView, so it has to run only after the view
        // exists.
        initArguments()
    }

    private fun initArguments() {
        teamId = arguments?.getString(KEY_TEAM_ID)
        // Bundle.getInt returns 0 when the key is missing; the safe call gives null only when the
        // fragment has no arguments at all.
        state = arguments?.getInt(KEY_STATE)
        teamAccountMapId = arguments?.getString(KEY_TEAM_ACCOUNT_MAP_ID)

        members = ArrayList()
        stllTask.setEnableRefresh(true)
        // Load-more starts enabled; each response later sets it again through showApprovals or
        // appendApprovals.
        stllTask.setEnableLoadMore(true)
        stllTask.setOnRefreshListener(this)
        stllTask.setOnLoadMoreListener(this)
        mRecyclerView.layoutManager = LinearLayoutManager(activity)

        // Binds each TeamMember in members to an adapter_team_member_list row.
        adapter = object : BaseCommonAdapter<TeamMember>(activity, R.layout.adapter_team_member_list, members) {
            override fun convert(holder: ViewHolder, teamMember: TeamMember, position: Int) {
                convertMember(holder,teamMember,position)
            }

            private fun convertMember(holder: ViewHolder,teamMember: TeamMember,position:Int){
                val clTeamManage: ConstraintLayout = holder.getView(R.id.cl_team_manage) as ConstraintLayout
                val tvName: TextView = holder.getView(R.id.tv_name) as TextView
                val tvTime: TextView = holder.getView(R.id.tv_time) as TextView
                //一线
                val roleRole = when(teamMember.role){
                    1 -> {
                        "(一线)"
                    }
                    2 -> {
                        "(二线)"
                    }
                    else ->{""}
                }

                // When the account name is null the row shows no text, so the role suffix is
                // dropped too; a name "A" with role 1 shows "A" followed by the role 1 suffix.
                val name = if(teamMember.accountInfo?.name == null)null else teamMember.accountInfo?.name+ roleRole
                tvName.text = name
                // The apply time is formatted with BossDateUtils.format_2 and then inserted into
                // the apply_time_placeholder string.
                val applyTime = BossDateUtils.formatDate(
                    teamMember.applyAt,
                    BossDateUtils.format_2
                )
                tvTime.text = activity?.getString(
                    R.string.apply_time_placeholder, applyTime
                )

                // Opens the member archive. teamAccountMapId falls back to an empty string and a
                // null role to -1, while state, teamId and accountId are asserted non-null and
                // throw if they are missing.
                clTeamManage.setOnClickListener {
                    OwnerRouter.navigateToTeamMemberArchive(
                        teamMember.id,
                        teamMember.state!!,teamAccountMapId?:"",
                        teamId!!,
                        teamMember.accountId!!
                        ,teamMember.role?:-1
                    )
                }
            }
        }

        // The wrapper wraps adapter, so it can only be built after the adapter exists.
        initEmptyView()
    }


    private fun initEmptyView() {
        // The RecyclerView gets the wrapper rather than the adapter, so data changes are announced
        // through emptyWrapper.
        emptyWrapper = EmptyWrapper(adapter)
        // Inflated against the RecyclerView for layout params but not attached; the wrapper
        // decides when to show it.
        val emptyView: View = LayoutInflater.from(activity).inflate(R.layout.layout_empty, mRecyclerView, false)
        val tvEmpty: TextView = emptyView.findViewById(R.id.tv_empty)
        tvEmpty.setText("暂无成员");
        emptyWrapper.setEmptyView(emptyView)
        mRecyclerView.adapter = emptyWrapper
    }

    /**
     * Each time the page becomes visible it reloads from the first page; when it is hidden, a
     * running refresh indicator is stopped.
     */
    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        if(isVisibleToUser){
            stllTask.autoRefresh()
        }else{
            stllTask.finishRefresh()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        presenter?.loadMoreApprovals(teamId!!,state!!)
    }

    /**
     * Both loaders assert teamId and state are non-null, which holds once initArguments has read
     * arguments made by newInstance.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter?.loadApprovals(teamId!!,state!!)
    }

    override fun dismissRefreshing() {
        stllTask.finishRefresh();
    }

    override fun dismissLoadingMore() {
        stllTask.finishLoadMore();
    }

    /**
     * Replaces the whole list, so an empty result leaves no rows. enableLoadMore is passed to
     * stllTask.setEnableLoadMore on every update.
     */
    override fun showApprovals(teamMemberList: List<TeamMember>, enableLoadMore: Boolean) {
        stllTask.setEnableLoadMore(enableLoadMore)
        members.clear()
        // The list is cleared and refilled in place rather than replaced, because the adapter was
        // built around this members instance.
        members.addAll(teamMemberList)
        emptyWrapper.notifyDataSetChanged()
    }

    /**
     * Adds to the end without clearing, so earlier pages stay: 20 rows shown plus 20 new ones
     * gives 40.
     */
    override fun appendApprovals(teamMemberList: List<TeamMember>, enableLoadMore: Boolean) {
        stllTask.setEnableLoadMore(enableLoadMore)
        members.addAll(teamMemberList)
        emptyWrapper.notifyDataSetChanged()
    }

    override fun initData() {

    }
}
