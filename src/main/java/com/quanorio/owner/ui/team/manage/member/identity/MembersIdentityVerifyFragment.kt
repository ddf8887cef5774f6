/*
 * Shows a team's member identity-change requests in a paged, pull-to-refresh list and lets the
 * user delete requests that are still in state 1. The presenter is created from this view and
 * receives refresh and load-more requests with the team id and state taken from the fragment
 * arguments. It answers through the view callbacks, which fill or extend one shared list that the
 * row adapter reads. A confirmed delete goes to the presenter, and its success callback starts a
 * fresh refresh.
 */
package com.quanorio.owner.ui.team.manage.member.identity

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.lordebex.util.BossDateUtils
import com.quanorio.base_component.bean.bean.personal.IdentityInfo
import com.quanorio.owner.R
import com.quanorio.owner.mvp.MvpFragment
import com.quanorio.owner.router.OwnerRouter
import com.quanorio.owner.ui.team.manage.member.identity.verify.TeamIdentityPresenter
import com.quanorio.owner.ui.team.manage.member.identity.verify.TeamIdentityView
import com.quanorio.owner.view.dialog.BossAlterDialog
import com.quanorio.base_widget.view.swipelayout.SwipeLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.util.Locale

/**
 * The MVP base class pairs this view with TeamIdentityPresenter, and the refresh layout calls back
 * into this class through the two listener interfaces.
 */
class MembersIdentityVerifyFragment : MvpFragment<TeamIdentityView, TeamIdentityPresenter>(),
    TeamIdentityView,
    OnRefreshListener, OnLoadMoreListener {

    companion object {
        private val TAG = MembersIdentityVerifyFragment::class.java.simpleName
        /**
         * These keys are written by newInstance and read back in initData, so the two must stay in
         * step.
         */
        private const val TEAM_ID_KEY = "teamId"
        private const val STATE_KEY = "state"

        /**
         * The team id and state go in the arguments bundle rather than a constructor, so the
         * system can restore them when it recreates the fragment.
         */
        @JvmStatic
        fun newInstance(teamId: String, state: Int):
            MembersIdentityVerifyFragment {
            return MembersIdentityVerifyFragment().apply {
                arguments = Bundle().apply {
                    putString(TEAM_ID_KEY, teamId)
                    putInt(STATE_KEY, state)
                }
            }
        }
    }

    /**
     * The adapter holds this same list instance, so the show callbacks change it in place instead
     * of assigning a new list.
     */
    private var identityList: ArrayList<IdentityInfo>? = null
    private var adapter: BaseCommonAdapter<IdentityInfo>? = null
    private var emptyWrapper: EmptyWrapper? = null

    private var teamId: String? = null
    /**
     * This stays null when there are no arguments, and the load calls then send 0 in its place.
     */
    private var state: Int? = null
    /**
     * Created on first use and reused for every delete prompt.
     */
    private var dialog: BossAlterDialog? = null

    @BindView(R.id.swipe_target)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.stll_order)
    lateinit var stllTask: SmartRefreshLayout

    override fun getLayoutId() = R.layout.fragment_member_apply

    fun initView() {}

    override fun createPresenter(): TeamIdentityPresenter {
        return TeamIdentityPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    /**
     * The order matters here: the list must exist before the adapter takes it, and the adapter
     * must exist before initEmptyView wraps it.
     */
    override fun initData() {
        if (identityList == null) {
            identityList = ArrayList()
        }
        // Without arguments, teamId stays null and every presenter call sends an empty string for
        // it.
        arguments?.let {
            teamId = it.getString(TEAM_ID_KEY)
            state = it.getInt(STATE_KEY)
        }
        stllTask.setEnableRefresh(true)
        stllTask.setEnableLoadMore(true)
        stllTask.setOnRefreshListener(this)
        stllTask.setOnLoadMoreListener(this)
        mRecyclerView.layoutManager = (LinearLayoutManager(activity))
        adapter = object : BaseCommonAdapter<IdentityInfo>(
            activity,
            R.layout.adapter_team_member_identity_list, identityList
        ) {
            override fun convert(holder: ViewHolder, identityInfo: IdentityInfo, position: Int) {
                val clTeamManage = holder.getView<ConstraintLayout>(R.id.cl_team_manage)
                val swipeLayout = holder.getView<SwipeLayout>(R.id.swipe_layout)
                val btnDelete = holder.getView<TextView>(R.id.btn_delete)
                val tvName = holder.getView<TextView>(R.id.tv_name)
                val tvTime = holder.getView<TextView>(R.id.tv_time)
                val tvType = holder.getView<TextView>(R.id.tv_type)
                tvName.text = identityInfo.oldName
                //跟据状态显示不同的item
                val formatDate = BossDateUtils.formatDate(
                    identityInfo.updatedAt,
                    BossDateUtils.format_5
                )
                // The label is a format pattern chosen by state, so a row with state 50 gets the
                // commit-time pattern filled with the formatted date. An unknown state gives an
                // empty pattern, so the date is dropped and the row shows no time.
                val timeLabel = String.format(
                    Locale.getDefault(),
                    getTimeLabel(identityInfo.state), formatDate
                )
                tvTime.text = timeLabel
                tvType.text = getChangeTypeLabel(identityInfo.type)
                // Opens the detail page with the request id, the change type and the team id, and
                // replaces missing ids with empty strings.
                clTeamManage.setOnClickListener {
                    val map = HashMap<String, Any?>(2)
                    map["apply_id"] = identityInfo.id ?: ""
                    map["apply_type"] = identityInfo.type
                    map["team_id"] = teamId ?: ""
                    OwnerRouter.navigateToPersonalIdentityDetails(map)
                }
                // only state 1 can be swiped open to delete
                if (identityInfo.state == 1) {
                    // Holders are recycled, so closing the swipe on every bind stops a row left
                    // open from appearing open on the next item bound to that holder.
                    swipeLayout.close(true)
                    swipeLayout.isSwipeEnabled = true
                    swipeLayout.showMode = SwipeLayout.ShowMode.PullOut
                    btnDelete.setOnClickListener {
                        showDeleteDialog(identityInfo.type, identityInfo.id ?: "")
                    }
                } else {
                    swipeLayout.close(true)
                    swipeLayout.isSwipeEnabled = false
                }
            }
        }
        initEmptyView()
    }

    /**
     * Maps a request state to its time-label pattern, and any other state, null included, gives an
     * empty string.
     */
    private fun getTimeLabel(state: Int?): String {
        return when (state) {
            1 -> getString(R.string.create_time_label)
            50 -> getString(R.string.commit_time_label)
            100 -> getString(R.string.apply_time_label)
            -50 -> getString(R.string.reject_time_label)
            else -> ""
        }
    }

    /**
     * The dialog is shown first and then filled, and the button listener is set again on each call
     * so that confirm acts on the id and type of the row just tapped.
     */
    private fun showDeleteDialog(type: Int, id: String) {
        if (dialog == null) {
            dialog = BossAlterDialog(requireContext())
        }
        dialog!!.show()
        dialog!!.setContentGravity(Gravity.START)
        dialog!!.setContent(getString(R.string.delete_confirm_title))
        val subContent = String.format(
            Locale.getDefault(),
            getString(R.string.delete_confirm_subtitle), getChangeTypeLabel(type)
        )
        dialog!!.setSubContent(subContent)
        dialog!!.setConfirmTextRes(R.string.confirmed)
        dialog!!.setOnButtonClickListener(
            object : BossAlterDialog.OnButtonClickListener {
                override fun onConfirm() {
                    presenter?.auditIdentity(id, teamId ?: "", -101, "")
                    // The dialog dismisses even when the ?. call is skipped because
                    // the presenter is null.
                    dialog!!.dismiss()
                }

                override fun onCancel() {
                    dialog!!.dismiss()
                }
            })
    }

    /**
     * Used for both the row's type text and the delete prompt, and any unlisted type gives an
     * empty label.
     */
    private fun getChangeTypeLabel(type: Int): String {
        return when (type) {

            10 -> getString(R.string.change_type_name)
            20 -> getString(R.string.change_type_id_card_number)
            25 -> getString(R.string.biz_real_name_chang_type_re_auth)
            30 -> getString(
                R.string
                    .biz_real_name_change_type_id_card_expire_fuzzy
            )
            40 -> getString(
                R.string
                    .biz_real_name_change_type_id_card_temporary
            )
            else -> ""
        }
    }

    /**
     * autoRefresh fires onRefresh, which reloads the first page and replaces the list.
     */
    override fun showAuditSuccess() {
        stllTask.autoRefresh()
    }

    /**
     * The recycler gets the wrapper rather than the bare adapter, so the "no member" view appears
     * when the list is empty.
     */
    private fun initEmptyView() {
        emptyWrapper = EmptyWrapper(adapter)
        val header =
            LayoutInflater.from(activity).inflate(
                R.layout.layout_empty,
                mRecyclerView,
                false
            )
        header.findViewById<TextView>(R.id.tv_empty).text = getString(R.string.no_member)
        emptyWrapper!!.setEmptyView(header)
        mRecyclerView.adapter = emptyWrapper
    }

    /**
     * Reloads each time the page becomes visible, and stops any running refresh animation when it
     * is hidden.
     */
    override fun onVisibleToUserChanged(
        isVisibleToUser: Boolean,
        invokeInResumeOrPause: Boolean
    ) {
        if (isVisibleToUser) {
            stllTask.autoRefresh()
        } else {
            stllTask.finishRefresh()
        }
    }

    /**
     * load more listener.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The presenter tracks paging itself, so only the team id and state are passed here.
        presenter?.loadNextPage(teamId ?: "", state ?: 0)
    }

    /**
     * refresh listener.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter?.loadFirstPage(teamId ?: "", state ?: 0)
    }

    /**
     * 隐藏下拉刷新加载
     */
    override fun hideRefreshLoading() {
        stllTask.finishRefresh()
    }

    /**
     * 隐藏加载更多加载
     */
    override fun hideLoadMoreLoading() {
        stllTask.finishLoadMore()
    }

    /**
     * 展示变更列表
     */
    override fun showIdentityList(identityInfo: List<IdentityInfo>, noMoreData: Boolean) {
        stllTask.setEnableLoadMore(noMoreData)
        // Clearing and refilling keeps the list instance that the adapter was built with.
        identityList!!.clear()
        identityList!!.addAll(identityInfo)
        // The recycler is attached to the wrapper, so the change is reported to the wrapper, and
        // it passes the change on to the inner adapter.
        emptyWrapper!!.notifyDataSetChanged()
    }

    /**
     * 展示更多变更列表
     */
    override fun showMoreIdentityList(identityInfo: List<IdentityInfo>, noMoreData: Boolean) {
        stllTask.setEnableLoadMore(noMoreData)
        // A page of results is appended after the rows already loaded, without clearing them.
        identityList!!.addAll(identityInfo)
        emptyWrapper!!.notifyDataSetChanged()
    }
}
