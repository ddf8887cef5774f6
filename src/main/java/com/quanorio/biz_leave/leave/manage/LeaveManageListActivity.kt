/*
 * Lists leave requests for approval: a refresh loads the pending states 10 and 75, and the
 * processed states 50, 100, -50 and -100 load on demand. onResume triggers the refresh. The
 * presenter answers through showLeaves, showLeavesPage and appendLeaves, which all change the one
 * leaves list that initAdapter hands to the adapter and then call notifyDataSetChanged.
 * hasLoadedMore picks which history request a load-more sends, and each approve, reject or
 * withdraw success reloads the pending page. The calls must run in order: initView binds the
 * lateinit views, initData creates the lists, and only then does initAdapter build the adapter
 * around leaves.
 */
package com.quanorio.biz_leave.leave.manage

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.qqtheme.framework.picker.DateTimePicker
import com.gyf.immersionbar.ImmersionBar
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.MultiItemTypeAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.util.BossDateUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.TextHelper
import com.quanorio.base_widget.view.dialog.BossAlterDialog
import com.quanorio.base_widget.view.popup.ReasonPopup
import com.quanorio.biz_leave.R
import com.quanorio.biz_leave.model.LeaveDetail
import com.quanorio.biz_leave.databinding.BizLeaveActivityLeaveListBinding
import com.quanorio.biz_leave.leave.apply_list.mvp.LeaveApplyListPresenter
import com.quanorio.biz_leave.leave.apply_list.mvp.LeaveApplyListView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.io.Serializable
import java.util.HashMap
import java.util.Locale

/**
 * Serves as its own MVP view and as the refresh and load-more listener of mStllTask; initAdapter
 * registers both listeners, so every pull gesture comes back to onRefresh or onLoadMore below.
 */
class LeaveManageListActivity : MvpActivity<LeaveApplyListView, MvpPresenter<LeaveApplyListView>>(), View.OnClickListener, LeaveApplyListView,
    OnLoadMoreListener, OnRefreshListener {

    companion object {
        private val TAG = LeaveManageListActivity::class.java.simpleName
    }

    // 页面参数
    private var params: HashMap<String, Any>? = null

    lateinit var mTitleTv: TextView
    lateinit var mRecyclerView: RecyclerView
    lateinit var mApplyContainerFl: FrameLayout
    lateinit var mStllTask: SmartRefreshLayout
    lateinit var mClosedOrderTv: TextView
    private lateinit var binding: BizLeaveActivityLeaveListBinding

    /**
     * Casts the base presenter on each access; it is nullable, so every presenter call in this
     * class is skipped silently while mvpPresenter is null.
     */
    private val presenter: LeaveApplyListPresenter?
        get() = mvpPresenter as LeaveApplyListPresenter?

    override fun createPresenter(): MvpPresenter<LeaveApplyListView> = newPresenter()

    /**
     * createPresenter builds the presenter through this method, which is why the cast in the
     * presenter getter matches.
     */
    protected fun newPresenter(): LeaveApplyListPresenter = LeaveApplyListPresenter(this)

    /**
     * Backing list for the adapter and for item-click lookups; it is null until initData and is
     * never reassigned afterwards, only cleared and appended to.
     */
    private var leaves: MutableList<LeaveDetail>? = null
    private var pendingLeaves: MutableList<LeaveDetail>? = null
    private var historyLeaves: MutableList<LeaveDetail>? = null
    private var adapter: BaseCommonAdapter<LeaveDetail>? = null

    private var confirmDialog: BossAlterDialog? = null
    private var rejectDialog: ReasonPopup? = null
    /**
     * False sends the next load-more to loadNextPageByTime and true sends it to
     * loadNextPageHistory; showLeavesPage sets it after adding rows and the closed-order click
     * clears it.
     */
    private var hasLoadedMore = false

    /**
     * Returns an empty string when params is null, has no "team_id" key or holds a non-String
     * value there, so requests still go out with an empty team id rather than failing.
     */
    private fun getTeamId(): String {
        val teamId = params?.get("team_id")
        if (teamId is String) {
            return teamId
        }
        return ""
    }

    private fun getAccountId(): String {
        val accountId = params?.get("account_id")
        if (accountId is String) {
            return accountId
        }
        return ""
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.bg_leave)
            statusBarDarkFont(true, 0.2f)
            keyboardEnable(true)
            init()
        }
    }

    override fun contentView(): Int = R.layout.biz_leave_activity_leave_list

    /**
     * initView must run before initData, because initData writes to mTitleTv and the other
     * lateinit views that initView assigns; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        initView()
        initData()
    }

    /**
     * Inflates the view binding, makes its root the content view and copies the needed children
     * into the lateinit fields used by the rest of the class.
     */
    private fun initView() {
        binding = BizLeaveActivityLeaveListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        mTitleTv = binding.includeTitle.tvTitle
        binding.includeTitle.ivBack.setOnClickListener(this)
        mRecyclerView = binding.swipeTarget
        mStllTask = binding.stllOrder
        mClosedOrderTv = binding.tvClosedOrder
        // Hides the header's apply button, since this screen only approves requests and never
        // creates them.
        binding.includeHeaderView.btnApply.visibility = View.GONE
        binding.includeHeaderView.tvMask.text = getString(R.string.leave_approval)
        binding.tvClosedOrder.setOnClickListener(this)
    }

    private fun initData() {
        mTitleTv.setText(getString(R.string.biz_leave_ask_for_leave_manage))
        // Reads "map_params" only when it is a HashMap; any other type or a missing extra leaves
        // params null. The cast is unchecked, so keys and values are not verified here and the
        // getters recheck each value's type.
        val paramObj: Serializable? = intent.getSerializableExtra("map_params")
        params = if (paramObj is java.util.HashMap<*, *>) {
            @Suppress("UNCHECKED_CAST")
            paramObj as HashMap<String, Any>
        } else {
            null
        }

        // Creates the lists before initAdapter runs, so the adapter receives a non-null list;
        // showLeavesPage later dereferences leaves with !! and relies on this.
        leaves = mutableListOf()
        pendingLeaves = mutableListOf()
        historyLeaves = mutableListOf()

        // The list and the closed-order link stay hidden until showLeaves or showLeavesPage
        // receives rows.
        mClosedOrderTv.visibility = View.GONE
        mRecyclerView.visibility = View.GONE

        initAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Posting to a view defers autoRefresh until the view is attached and laid out;
        // autoRefresh fires onRefresh, so the pending page reloads every time the screen resumes.
        mTitleTv.post { mStllTask.autoRefresh() }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            // Enables load-more even when the list does not fill the screen, so autoLoadMore fires
            // with only a few pending rows. Resetting hasLoadedMore makes this first load go
            // through loadNextPageByTime, and the link hides until another showLeaves shows it.
            R.id.tv_closed_order -> {
                mStllTask.setEnableLoadMore(true)
                mStllTask.setEnableLoadMoreWhenContentNotFull(true)
                hasLoadedMore = false
                mClosedOrderTv.visibility = View.GONE
                mStllTask.autoLoadMore()
            }
        }
    }

    // 待审批与销假审批中
    private fun loadFirstPage() {
        // 10 is pending approval and 75 is return-from-leave approval in progress, the only states
        // whose rows show agree and reject buttons.
        val teamId = getTeamId()
        val states = intArrayOf(10, 75)
        presenter?.loadLeaves(teamId, "", states)
    }

    private fun loadNextPageByTime() {
        val teamId = getTeamId()
        // Requests the processed states 50, 100, -50 and -100 through refreshLeaves. onLoadMore
        // uses it while hasLoadedMore is false, and showLeaves uses it when no pending rows come
        // back.
        val states = intArrayOf(50, 100, -50, -100)
        presenter?.refreshLeaves(teamId, "", states)
    }

    private fun loadNextPageHistory() {
        val teamId = getTeamId()
        // Uses the same four processed states as loadNextPageByTime but calls loadMoreLeaves;
        // onLoadMore sends requests here only after showLeavesPage has added rows.
        val states = intArrayOf(50, 100, -50, -100)
        presenter?.loadMoreLeaves(teamId, "", states)
    }

    fun initAdapter() {
        // Refresh is on from the start, but load-more stays off until the closed-order link is
        // tapped or a presenter callback passes hasMore.
        mStllTask.setEnableRefresh(true)
        mStllTask.setEnableLoadMore(false)
        mStllTask.setOnRefreshListener(this)
        mStllTask.setOnLoadMoreListener(this)
        // Turns off nested scrolling so the list scrolls only inside the SmartRefreshLayout.
        mRecyclerView.setNestedScrollingEnabled(false)
        mRecyclerView.setLayoutManager(LinearLayoutManager(this))

        val layoutId = R.layout.biz_leave_adapter_leave_list
        val data = leaves
        // The adapter gets the leaves list itself, which is why later methods only mutate
        // this.leaves and then call notifyDataSetChanged.
        val adapter = object : BaseCommonAdapter<LeaveDetail>(activity, layoutId, data) {
            override fun convert(holder: ViewHolder, leave: LeaveDetail, position: Int) {
                val tvCreateDate = holder.getView(R.id.tv_create_date) as TextView
                val ivState = holder.getView(R.id.iv_state) as ImageView
                val ivDown = holder.getView(R.id.iv_down) as ImageView
                val clTop = holder.getView(R.id.cl_top) as ConstraintLayout
                val clContent = holder.getView(R.id.cl_content) as ConstraintLayout
                val clCover = holder.getView(R.id.cl_cover) as ConstraintLayout
                val tvLeaveType = holder.getView(R.id.tv_leave_type) as TextView
                val tvEndDateDay = holder.getView(R.id.tv_end_date_day) as TextView
                val tvEndDateMonth = holder.getView(R.id.tv_end_date_month) as TextView
                val tvStartDateDay = holder.getView(R.id.tv_start_date_day) as TextView
                val tvStartDateMonth = holder.getView(R.id.tv_start_date_month) as TextView
                val tvReason = holder.getView(R.id.tv_reason) as TextView
                val tvApplyBackTip = holder.getView(R.id.tv_apply_back_tip) as TextView
                (holder.getView(R.id.btn_apply_back) as TextView).visibility = View.GONE
                (holder.getView(R.id.btn_revoke) as Button).visibility = View.GONE
                // The apply-back and revoke buttons above are hidden on every row, so agree and
                // reject are the only row actions this screen offers.
                val btnReject = holder.getView(R.id.btn_reject) as Button
                val btnAgree = holder.getView(R.id.btn_agree) as Button
                val tvLeaveTypeHead = holder.getView(R.id.tv_leave_type_head) as TextView

                // createdAt is formatted with format_3, while the start and end dates below use
                // format_5.
                tvCreateDate.text = BossDateUtils.formatDate(leave.createdAt, BossDateUtils.format_3)
                // Joins the type name and formatTime's duration text with no separator. For
                // example, a unit of 10 gives leaveTypeName followed by
                // TextHelper.getDateText(duration), and any other unit uses getHourText.
                val leaveTypeTxt = String.format(
                    Locale.getDefault(), "%s%s", leave.leaveTypeName,
                    formatTime(leave.duration, leave.leaveUnit)
                )
                tvLeaveType.text = leaveTypeTxt
                // Each date is formatted with format_5 and then converted from dateFormat_1 to a
                // display pattern. Day-unit rows use dateFormat_10 for the day field and
                // dateFormat_9 inside string_with_month; other rows use dateFormat_5 and
                // dateFormat_6.
                if (leave.isDayUnit()){
                    tvStartDateDay.text = BossDateUtils.formatChange(
                        BossDateUtils.formatDate(leave.fromAt,BossDateUtils.format_5),BossDateUtils.dateFormat_1,BossDateUtils.dateFormat_10)
                    tvStartDateMonth.text  = String.format(getString(R.string.string_with_month), BossDateUtils.formatChange(
                        BossDateUtils.formatDate(leave.fromAt,BossDateUtils.format_5),BossDateUtils.dateFormat_1,BossDateUtils.dateFormat_9))

                    tvEndDateDay.text = BossDateUtils.formatChange(
                        BossDateUtils.formatDate(leave.endAt,BossDateUtils.format_5),BossDateUtils.dateFormat_1,BossDateUtils.dateFormat_10)
                    tvEndDateMonth.text = String.format(getString(R.string.string_with_month), BossDateUtils.formatChange(
                        BossDateUtils.formatDate(leave.endAt,BossDateUtils.format_5),BossDateUtils.dateFormat_1,BossDateUtils.dateFormat_9))
                }else{
                    tvStartDateDay.text = BossDateUtils.formatChange(
                        BossDateUtils.formatDate(leave.fromAt,BossDateUtils.format_5),BossDateUtils.dateFormat_1,BossDateUtils.dateFormat_5)
                    tvStartDateMonth.text  = BossDateUtils.formatChange(
                        BossDateUtils.formatDate(leave.fromAt,BossDateUtils.format_5),BossDateUtils.dateFormat_1,BossDateUtils.dateFormat_6)

                    tvEndDateDay.text = BossDateUtils.formatChange(
                        BossDateUtils.formatDate(leave.endAt,BossDateUtils.format_5),BossDateUtils.dateFormat_1,BossDateUtils.dateFormat_5)
                    tvEndDateMonth.text = BossDateUtils.formatChange(
                        BossDateUtils.formatDate(leave.endAt,BossDateUtils.format_5),BossDateUtils.dateFormat_1,BossDateUtils.dateFormat_6)
                }
                // TextHelper.getDefaultText supplies the shown text when reason is empty or null.
                tvReason.text = TextHelper.getDefaultText(leave.reason)

                // Becomes true only in the state-75 branch; it decides which presenter method the
                // agree and reject actions call.
                var isBacked = false
                // Each branch sets visibility on every state-dependent view because RecyclerView
                // reuses holders. A state missing from this list keeps whatever the recycled
                // holder showed last, and a null state throws NullPointerException at the !!.
                when (leave.state!!) {
                    // 已销假
                    100 -> {
                        tvApplyBackTip.visibility = View.GONE
                        btnReject.visibility = View.GONE
                        btnAgree.visibility = View.GONE
                        ivState.setImageResource(R.mipmap.biz_leave_ic_leave_backed)
                        ivDown.visibility = View.GONE
                        clContent.visibility = View.VISIBLE
                        clTop.visibility = View.VISIBLE
                        tvLeaveTypeHead.visibility = View.GONE
                        clCover.visibility = View.GONE
                    }
                    // 已撤销，默认折叠
                    -100 -> {
                        tvApplyBackTip.visibility = View.GONE
                        btnReject.visibility = View.GONE
                        btnAgree.visibility = View.GONE
                        ivState.setImageResource(R.mipmap.biz_leave_ic_revoked)
                        ivDown.visibility = View.VISIBLE
                        ivDown.setImageResource(R.mipmap.base_resources_ic_gray_down_arrow)
                        clContent.visibility = View.GONE
                        clTop.visibility = View.GONE
                        tvLeaveTypeHead.visibility = View.VISIBLE
                        clCover.visibility = View.VISIBLE
                        tvLeaveTypeHead.text = leaveTypeTxt
                    }
                    // 已驳回
                    -50 -> {
                        tvApplyBackTip.visibility = View.GONE
                        btnReject.visibility = View.GONE
                        btnAgree.visibility = View.GONE
                        ivState.setImageResource(R.mipmap.biz_leave_ic_rejected)
                        ivDown.visibility = View.GONE
                        clContent.visibility = View.VISIBLE
                        clTop.visibility = View.VISIBLE
                        tvLeaveTypeHead.visibility = View.GONE
                        clCover.visibility = View.GONE
                    }
                    // 已通过
                    50 -> {
                        // Among approved rows, stateLeavingType 60 selects the apply-leave icon
                        // instead of the agree icon.
                        if (leave.stateLeavingType == 60) {
                            ivState.setImageResource(R.mipmap.biz_leave_ic_apply_leave)
                        } else {
                            ivState.setImageResource(R.mipmap.biz_leave_ic_argee)
                        }
                        tvApplyBackTip.visibility = View.GONE
                        btnReject.visibility = View.GONE
                        btnAgree.visibility = View.GONE
                        ivDown.visibility = View.GONE
                        clContent.visibility = View.VISIBLE
                        clTop.visibility = View.VISIBLE
                        tvLeaveTypeHead.visibility = View.GONE
                        clCover.visibility = View.GONE
                    }
                    // 待审批
                    10 -> {
                        tvApplyBackTip.visibility = View.GONE

                            // Pending rows (10) and return-approval rows (75) are the only rows
                            // whose agree and reject buttons become visible.
                            btnReject.visibility = View.VISIBLE
                            btnAgree.visibility = View.VISIBLE

                        ivState.setImageResource(R.mipmap.biz_leave_ic_review)
                        ivDown.visibility = View.GONE
                        clContent.visibility = View.VISIBLE
                        clTop.visibility = View.VISIBLE
                        tvLeaveTypeHead.visibility = View.GONE
                        clCover.visibility = View.GONE
                    }
                    // 销假审批中
                    75 -> {
                        tvApplyBackTip.visibility = View.GONE

                            btnReject.visibility = View.VISIBLE
                            btnAgree.visibility = View.VISIBLE

                        ivState.setImageResource(R.mipmap.biz_leave_ic_leave_backing)
                        ivDown.visibility = View.GONE
                        clContent.visibility = View.VISIBLE
                        clTop.visibility = View.VISIBLE
                        tvLeaveTypeHead.visibility = View.GONE
                        clCover.visibility = View.GONE
                        // Marks this row as a return-from-leave approval, so its actions go to
                        // approveLeave instead of rejectLeave.
                        isBacked = true
                    }
                }

                // Only the -100 branch makes ivDown visible, so this toggle matters only for
                // revoked rows. It flips on clContent's current visibility, swapping the arrow
                // icon and showing either the full content and top area or the single type header.
                ivDown.setOnClickListener { v ->
                    if (clContent.visibility == View.VISIBLE){
                        ivDown.setImageResource(R.mipmap.base_resources_ic_gray_down_arrow)
                        clContent.visibility = View.GONE
                        clTop.visibility = View.GONE
                        tvLeaveTypeHead.visibility = View.VISIBLE
                        clCover.visibility = View.GONE
                    }else{
                        ivDown.setImageResource(R.mipmap.base_resources_ic_gray_up_arrow)
                        clContent.visibility = View.VISIBLE
                        clTop.visibility = View.VISIBLE
                        tvLeaveTypeHead.visibility = View.GONE
                        clCover.visibility = View.VISIBLE
                    }
                }

                // Copies the var into a val so the click lambdas capture the value for this bind.
                val finalIsBacked = isBacked
                // The popup collects a reason, and RejectReasonListener then calls the presenter
                // with false and that reason.
                btnReject.setOnClickListener { v -> showRejectDialog(leave.leaveId ?: "", finalIsBacked) }
                // Agree sends true with an empty reason. isBacked chooses approveLeave for state
                // 75 and rejectLeave otherwise, the same split RejectReasonListener uses with
                // false.
                btnAgree.setOnClickListener { v ->
                    if (finalIsBacked) {
                        presenter?.approveLeave(
                            leave.leaveId ?: "",
                            true,
                            ""
                        )
                    } else {
                        presenter?.rejectLeave(leave.leaveId ?: "", true, "")
                    }
                }
            }
        }

        this.adapter = adapter
        // Clicks open the detail route with the row's leaveId under "_id", or an empty string when
        // leaveId is null.
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, viewHolder: RecyclerView.ViewHolder, position: Int) {
                // Guards against clicks that arrive after the list was cleared or shrank, such as
                // during a reload.
                if (leaves == null || leaves!!.isEmpty() || position >= leaves!!.size) {
                    return
                }
                val params = HashMap<String, Any>(2)
                params.put("_id", leaves!!.get(position)?.leaveId ?: "")
                ARHelper.routerTo(params, "/leave/leave/detail/activity")
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
        })
        mRecyclerView.setAdapter(adapter)
    }

    // 单位为 10 时按天显示，否则按小时显示
    private fun formatTime(duration: Int, leaveUnit: Int): String {
        // Takes leaveUnit 10 as days and every other value as hours; for example unit 10 with
        // duration 2 returns TextHelper.getDateText(2).
        return if (10 == leaveUnit) {
            TextHelper.getDateText(duration)
        } else {
            TextHelper.getHourText(duration)
        }
    }

    private fun showRevokeDialog(leaveId: String) {
        if (confirmDialog == null) {
            confirmDialog = BossAlterDialog(this)
        }
        confirmDialog!!.show()
        confirmDialog!!.setContentGravity(Gravity.CENTER)
        confirmDialog!!.setContentTextRes(R.string.confirm_revoke)
        confirmDialog!!.setConfirmTextRes(R.string.yes)
        confirmDialog!!.setCancelTextRes(R.string.no)
        confirmDialog!!.setListener(object : BossAlterDialog.Listener {
            override fun onConfirm() {
                confirmDialog!!.dismiss()
                presenter?.withdrawLeave(leaveId)
            }

            override fun onCancel() {
                confirmDialog!!.dismiss()
            }
        })
    }

    // 选择销假时间
    private fun showDatePicker(v: String) {
        val picker = DateTimePicker(this, DateTimePicker.HOUR_24)
        picker.setDateRangeStart(2019, 1, 1)
        picker.setDateRangeEnd(2099, 1, 1)
        picker.setSelectedItem(mBackImeYear, mBackImeMonth, mBackImeDay, mBackImeHour, mBackImeMin)
        picker.setTimeRangeStart(0, 0)
        picker.setTimeRangeEnd(23, 59)

        picker.setResetWhileWheel(false)
        val defaultLineColor = ContextCompat.getColor(this, R.color.text_success)
        val topBottomTextColor = ContextCompat.getColor(this, R.color.divider_line_color)
        val selectedTextColor = ContextCompat.getColor(this, R.color.black_80)
        val unSelectedTextColor = ContextCompat.getColor(this, R.color.black_40)

        picker.setTopLineVisible(true)
        picker.setDividerColor(defaultLineColor)
        picker.setTopLineColor(topBottomTextColor)
        picker.setTopHeight(56)
        picker.setTextColor(selectedTextColor, unSelectedTextColor)
        picker.setTopBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        picker.setTextSize(16)
        picker.setLabelTextColor(ContextCompat.getColor(this, R.color.black_80))
        picker.setDividerColor(ContextCompat.getColor(this, R.color.dialog_date_picker_wheel_line))
        picker.setDividerRatio(0.2f)
        picker.setOffset(5)
        picker.setContentPadding(30, 20)

        picker.setTitleText(R.string.please_selected_leave_back_time)
        picker.setTitleTextSize(18)
        picker.setTitleTextColor(ContextCompat.getColor(this, R.color.black))
        picker.setCancelTextColor(ContextCompat.getColor(this, R.color.text_color_main_middle))
        picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.btn_main_bg))
        picker.getRootView().setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        picker.setOnDateTimePickListener(DateTimePicker.OnYearMonthDayTimePickListener { year, month, day, hour, minute ->

        })
        picker.show()
    }

    private var mBackImeYear = 2020
    private var mBackImeMonth = 1
    private var mBackImeDay = 1
    private var mBackImeHour = 1
    private var mBackImeMin = 1

    /**
     * Keeps one ReasonPopup for the whole activity. It sets a new listener on every call so the
     * confirm action uses this row's leaveId and isBacked, not the values from a previous row.
     */
    private fun showRejectDialog(leaveId: String, isBacked: Boolean) {
        if (rejectDialog == null) {
            rejectDialog = ReasonPopup(this)
        }
        rejectDialog!!.show()
        rejectDialog!!.setTitle(R.string.reject_reason)
        rejectDialog!!.setListener(RejectReasonListener(isBacked, this, leaveId))
    }

    // ==================== 异步回调事件 ====================

    override fun showLeaves(leaves: List<LeaveDetail>?) {
        // A refresh result replaces the list, so load-more is switched off until the closed-order
        // link is tapped again.
        mStllTask.setEnableLoadMore(false)
        this.leaves?.clear()
        // With no pending rows, the adapter is still notified so cleared rows disappear, and the
        // first history request is sent at once. For example, a refresh returning zero items shows
        // the processed history instead of an empty screen.
        if (leaves.isNullOrEmpty()) {
            adapter?.notifyDataSetChanged()
            loadNextPageByTime()
            return
        }
        // Showing the link lets the user ask for history after the pending rows.
        mClosedOrderTv.visibility = View.VISIBLE
        mRecyclerView.visibility = View.VISIBLE
        this.leaves?.addAll(leaves)
        adapter?.notifyDataSetChanged()
    }

    override fun showLeavesPage(leaves: List<LeaveDetail>?, hasMore: Boolean) {
        // hasMore sets whether SmartRefreshLayout keeps offering further load-more gestures.
        mStllTask.setEnableLoadMore(hasMore)
        if (leaves.isNullOrEmpty()) {
            // Hides the list and link only when nothing is shown at all; if earlier rows exist
            // they stay and only the toast appears.
            if (this.leaves!!.isEmpty()) {
                mClosedOrderTv.visibility = View.GONE
                mRecyclerView.visibility = View.GONE
            }
            BossToastUtils.showShort(R.string.not_have_more_data)
            return
        }

        this.leaves?.addAll(leaves)
        adapter?.notifyDataSetChanged()
        // From now on onLoadMore calls loadNextPageHistory instead of loadNextPageByTime.
        hasLoadedMore = true
        mClosedOrderTv.visibility = View.GONE
        mRecyclerView.visibility = View.VISIBLE
    }

    override fun appendLeaves(leaves: List<LeaveDetail>?, hasMore: Boolean) {
        mStllTask.setEnableLoadMore(hasMore)
        // A null page adds nothing, but the adapter is still notified and hasMore still updates
        // load-more.
        if (leaves != null) {
            this.leaves?.addAll(leaves)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun hideRefreshing() {
        mStllTask.finishRefresh()
    }

    override fun hideLoadingMore() {
        mStllTask.finishLoadMore()
    }

    override fun onRejectSuccess() {
        // Approve, reject and withdraw results all call loadFirstPage directly rather than
        // autoRefresh, so the list reloads without the pull animation and showLeaves replaces its
        // rows.
        loadFirstPage()
    }

    override fun onApproveSuccess() {
        loadFirstPage()
    }

    override fun onWithdrawSuccess() {
        loadFirstPage()
    }

    // ==================== 下拉刷新与上拉加载事件 ====================

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // hasLoadedMore is false for the first history page after the link tap or after showLeaves
        // found nothing pending, and true once showLeavesPage has added rows.
        if (hasLoadedMore) {
            loadNextPageHistory()
        } else {
            loadNextPageByTime()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadFirstPage()
    }

    private class RejectReasonListener(
        private val isBacked: Boolean,
        private val activity: LeaveManageListActivity,
        private val leaveId: String
    ) : com.quanorio.base_widget.view.popup.ReasonPopup.OnReasonConfirmListener {
        /**
         * Sends false, the value that marks rejection, along with the typed reason. isBacked
         * routes state-75 rows to approveLeave and all others to rejectLeave, the same split the
         * agree button uses with true.
         */
        override fun onConfirm(reason: String) {
            if (isBacked) {
                activity.presenter?.approveLeave(
                    leaveId,
                    false,
                    reason
                )
            } else {
                activity.presenter?.rejectLeave(leaveId, false, reason)
            }
        }
    }
}
