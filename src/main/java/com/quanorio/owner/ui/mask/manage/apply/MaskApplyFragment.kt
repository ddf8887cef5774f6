/*
 * Shows a team's pending mask applications for one date and lets the user reject or approve each
 * one, or approve all of them. newInstance stores the team id and date as arguments. onViewCreated
 * reads them back, builds the list adapter inside an EmptyWrapper and asks the presenter to load.
 * The presenter answers through showMasks, which refills the list the adapter holds, capped at
 * five rows. Approvals, becoming visible and refresh all call loadMasks again. setupViews must run
 * before any reload, because those calls force-unwrap the team id and date.
 */
package com.quanorio.owner.ui.mask.manage.apply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.lordebex.util.L
import com.quanorio.owner.R
import com.quanorio.owner.bean.mask.Mask
import com.quanorio.owner.bean.team.TeamMember
import com.quanorio.owner.mvp.MvpFragment
import com.quanorio.owner.ui.mask.manage.apply.approval.ApplyPresenter
import com.quanorio.owner.ui.mask.manage.apply.approval.ApplyView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlin.jvm.JvmStatic

/**
 * Several ApplyView callbacks are left with empty bodies, as is onLoadMore.
 */
class MaskApplyFragment : MvpFragment<ApplyView, ApplyPresenter>(), ApplyView,
    OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.swipe_target)
    lateinit var rvApplyList: RecyclerView

    @BindView(R.id.ll_apply_top)
    lateinit var llApplyTop: LinearLayout

    @BindView(R.id.tv_total_number)
    lateinit var tvTotalNumber: TextView

    @BindView(R.id.tv_more_receive)
    lateinit var tvMoreApply: TextView


    /**
     * Read in setupViews; every loadMasks call here force-unwraps both fields.
     */
    private var teamId: String? = null
    private var belongDate: Int? = 0
    /**
     * This is the same list instance given to the adapter, so updates change it in place and then
     * notify the wrapper.
     */
    private var displayList: ArrayList<Mask>? = null
    /**
     * Filled only when a load returns more than five masks, so that the more link can show the
     * whole set.
     */
    private var allMasks: MutableList<Mask>? = null
    private var adapter: BaseCommonAdapter<Mask>? = null
    private var emptyWrapper: EmptyWrapper? = null

    companion object {
        private val TAG = MaskApplyFragment::class.java.simpleName
        private const val ARG_TEAM_ID = "team_id"
        private const val ARG_BELONG_DATE = "belong_date"

        /**
         * The values are kept in arguments, which Android restores when it recreates the fragment.
         */
        @JvmStatic
        fun newInstance(teamId: String,belongDate:Int): MaskApplyFragment {
            return MaskApplyFragment().also {
                val bundle = Bundle()
                bundle.putString(ARG_TEAM_ID, teamId)
                bundle.putInt(ARG_BELONG_DATE, belongDate)
                it.arguments = bundle
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_mask_apply

    override fun createPresenter() = newPresenter()

    protected fun newPresenter(): ApplyPresenter {
        return ApplyPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        teamId = arguments?.getString(ARG_TEAM_ID)
        // getInt yields 0 when the key is missing; the field is null only when arguments is null.
        belongDate = arguments?.getInt(ARG_BELONG_DATE)
        L.d("Mask","teamId:$teamId")
        // The header stays hidden until showMasks receives a non-empty list.
        llApplyTop.visibility = View.GONE
        displayList = arrayListOf()
        allMasks = arrayListOf()
        rvApplyList.layoutManager = LinearLayoutManager(activity)
        rvApplyList.isNestedScrollingEnabled = true
        adapter = object : BaseCommonAdapter<Mask>(
            activity,
            R.layout.adapter_mask_apply_list,
            displayList
        ) {
            override fun convert(holder: ViewHolder, mask: Mask, position: Int) {
                bindItem(holder, mask, position)
            }

            private fun bindItem(holder: ViewHolder, mask: Mask, position: Int) {
                val tvName = holder.getView<TextView>(R.id.tv_name)
                val btnReject = holder.getView<Button>(R.id.btn_reject)
                val btnAgree = holder.getView<Button>(R.id.btn_agree)
                val accountInfo = mask.accountInfo

                tvName.text = accountInfo?.name
                // A mask without an id is sent to the presenter as a blank string.
                btnReject.setOnClickListener { presenter?.approveRequest(mask.id?:"",false) }
                btnAgree.setOnClickListener { presenter?.approveRequest(mask.id?:"",true) }
            }

        }
        // Must come after the adapter is built, since the wrapper wraps that adapter.
        setupEmptyView()
        presenter?.loadMasks(teamId!!,belongDate!!)
    }

    /**
     * Reloads after an approval so the list and the total reflect the result.
     */
    override fun showApproveSuccess() {
        presenter?.loadMasks(teamId!!,belongDate!!)
    }

    /**
     * Example: 8 masks show "8" as the total, list the first five, keep all eight in allMasks and
     * show the more link. With 3 masks, all three are listed and the link is hidden.
     */
    override fun showMasks(masks: List<Mask>?) {
        if (masks != null && masks.isNotEmpty()) {
            llApplyTop.visibility = View.VISIBLE
            tvTotalNumber.text = masks.size.toString()
            displayList!!.clear()
            if (masks.size>5){ //超过5条时只显示前5条并显示查看更多按钮
                allMasks!!.clear()
                allMasks!!.addAll(masks)
                displayList!!.addAll(masks.subList(0,5))
                tvMoreApply.visibility = View.VISIBLE
            }else{
                tvMoreApply.visibility = View.GONE
                displayList!!.addAll(masks)
            }
            // Notifies the wrapper, not the inner adapter, because the wrapper is what the
            // RecyclerView holds.
            emptyWrapper?.notifyDataSetChanged()
        }else{
            // For a null or empty result the header is hidden and the list cleared, leaving the
            // wrapper with no rows.
            llApplyTop.visibility = View.GONE
            displayList?.clear()
            emptyWrapper?.notifyDataSetChanged()
        }
    }

    private fun setupEmptyView() {
        emptyWrapper = EmptyWrapper(adapter)
        val emptyView = LayoutInflater.from(activity)
            .inflate(R.layout.layout_empty, rvApplyList, false)
        val tvEmpty = emptyView.findViewById<TextView>(R.id.tv_empty)
        tvEmpty.text = "暂无数据"
        emptyWrapper?.setEmptyView(
            emptyView
        )
        rvApplyList.adapter = emptyWrapper
    }

    override fun initData() {
    }

    /**
     * Loads again each time the page becomes visible to the user.
     */
    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        if (isVisibleToUser) {
            presenter?.loadMasks(teamId!!,belongDate!!)
        }
    }

    override fun hideMaskLoading() {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    /**
     * Refreshing reloads the whole list; onLoadMore has nothing to page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter?.loadMasks(teamId!!,belongDate!!)
    }

    override fun showEmptyState() {
    }

    override fun showTeamMembers(teamMemberList: List<TeamMember>, flag: Boolean) {
    }

    override fun appendTeamMembers(teamMemberList: List<TeamMember>, flag: Boolean) {
    }

    @OnClick(
        R.id.tv_more_receive,
        R.id.btn_agree_all
    )
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_more_receive -> {
                // Swaps the five-row preview for the full set. The link is hidden whether or not
                // anything was added.
                if (allMasks != null && allMasks!!.isNotEmpty()) {
                    displayList!!.clear()
                    displayList!!.addAll(allMasks!!)
                    emptyWrapper?.notifyDataSetChanged()
                }
                tvMoreApply.visibility = View.GONE
            }

            R.id.btn_agree_all -> {
                //通过所有的待审核人员
                presenter?.approveAllRequests(teamId?:"",belongDate?:0)
            }
        }
    }
}
