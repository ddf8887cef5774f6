/*
 * Shows one account's leave applications in a pull-to-refresh list and lets the user apply for
 * leave, revoke a leave, or report an early return. A refresh loads the open leaves (states 10 and
 * 50) through the presenter into the single `leaves` list behind the adapter. If that list comes
 * back empty, the closed leaves (states 100, -50, -100 and 75) are requested at once. Otherwise
 * the user can tap the closed-orders text, which starts paging those closed leaves through
 * load-more. The `hasMore` field decides whether a load-more starts that closed list over or
 * fetches its next page. Row buttons open a confirm dialog or a date-time picker, and both end in
 * presenter calls whose success callbacks reload the open list.
 */
package com.quanorio.biz_leave.leave.apply_list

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
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.net.NetFactory
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.TextHelper
import com.quanorio.base_widget.view.dialog.BossAlterDialog
import com.quanorio.base_widget.view.popup.ReasonPopup
import com.quanorio.biz_leave.R
import com.quanorio.biz_leave.databinding.BizLeaveActivityLeaveListBinding
import com.quanorio.biz_leave.leave.apply_list.mvp.LeaveApplyListPresenter
import com.quanorio.biz_leave.leave.apply_list.mvp.LeaveApplyListView
import com.quanorio.biz_leave.model.LeaveDetail
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.util.Calendar
import java.util.Locale

/**
 * Serves as the MVP view for the presenter and as the listener for clicks, refresh and load-more,
 * so every user action and every presenter result passes through this one object.
 */
class LeaveListActivity: MvpActivity<LeaveApplyListView, MvpPresenter<LeaveApplyListView>>(), View.OnClickListener, LeaveApplyListView,
        OnLoadMoreListener, OnRefreshListener {

    /**
     * Set in initViews. Every lateinit view field below is taken from this binding, so none of
     * them may be read before initViews has run.
     */
    private lateinit var mBinding: BizLeaveActivityLeaveListBinding

    lateinit var mTitleTv : TextView
    lateinit var mRecyclerView : RecyclerView
    lateinit var mLeaveTipContainerFL : FrameLayout
    lateinit var mStllTask : SmartRefreshLayout
    lateinit var mClosedOrderTv : TextView

    /**
     * Created in initData and given to the adapter in initAdapter. After that the code only clears
     * it or appends to it and then calls notifyDataSetChanged; it never assigns a new list. The
     * item click handler indexes into it by adapter position.
     */
    private var leaves: MutableList<LeaveDetail>? = null
    private var cachedLeaves: MutableList<LeaveDetail>? = null
    private var extraLeaves: MutableList<LeaveDetail>? = null

    private var adapter: BaseCommonAdapter<LeaveDetail>? = null
    /**
     * Filled from the intent's "map_params" extra. It is null when the extra is missing or is not
     * a HashMap, and then both ids fall back to "".
     */
    private var mapParams: HashMap<String, Any>? = null
    /**
     * Built on first use and reused for every later revoke request.
     */
    private var confirmDialog: BossAlterDialog? = null
    private var rejectDialog: ReasonPopup? = null

    /**
     * False means the next load-more fetches the first page of closed leaves; true means it
     * fetches the following page. Tapping the closed-orders text sets it to false, and a non-empty
     * first page sets it to true.
     */
    private var hasMore: Boolean = false
    private var accountId : String = ""
    private var teamId : String = ""

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.bg_leave)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init()
    }

    override fun contentView(): Int {
        return R.layout.biz_leave_activity_leave_list
    }

    /**
     * Order matters: initViews assigns the lateinit views that initTitle and initData use, and
     * loadParams supplies the team and account ids that later presenter requests send.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initTitle()
        loadParams()
        initData()
    }

    private fun initViews() {
        // The binding's root replaces the content view, so clicks and visibility changes act on
        // the views of this inflated layout.
        mBinding = BizLeaveActivityLeaveListBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)//获取根视图
        mTitleTv = mBinding.includeTitle.tvTitle

        mBinding.includeTitle.ivBack.setOnClickListener(this)

        mRecyclerView = mBinding.swipeTarget
        mStllTask = mBinding.stllOrder
        mLeaveTipContainerFL = mBinding.flTip
        mClosedOrderTv = mBinding.tvClosedOrder
        mBinding.tvClosedOrder.setOnClickListener(this)
        mBinding.includeTip.btnApplyLeave.setOnClickListener(this)
        mBinding.includeHeaderView.btnApply.setOnClickListener(this)
    }

    /**
     * Every later cast of mvpPresenter to LeaveApplyListPresenter depends on this returning that
     * type.
     */
    override fun createPresenter(): MvpPresenter<LeaveApplyListView> {
        return newPresenter()
    }

    protected fun newPresenter(): LeaveApplyListPresenter {
        return LeaveApplyListPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the open list reloads after the user comes
        // back from the apply or detail screens. Posting the call defers it until the view's
        // message queue runs it.
        mTitleTv.post { mStllTask.autoRefresh() }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.iv_back) {
            finish()
        } else if (view.id == R.id.tv_closed_order) {
            // Load-more is allowed even when the list does not fill the screen, so autoLoadMore
            // can fire when there are only a few open rows.
            mStllTask.setEnableLoadMore(true)
            mStllTask.setEnableLoadMoreWhenContentNotFull(true)
            // Resetting hasMore makes the next onLoadMore() call fetch closed leaves from the first
            // page with refreshLeaves rather than continue paging.
            hasMore = false
            mClosedOrderTv.visibility = View.GONE
            mStllTask.autoLoadMore()
        } else if (view.id == R.id.btn_apply_leave || view.id == R.id.btn_apply) {
            routeToApply()
        }
    }

    private fun initTitle() {
        // Owner builds show the management title; all other builds show the plain leave title.
        mTitleTv.text = if (AppConfigHelper.isOwnerApp()) {
            "${getString(R.string.biz_leave_ask_for_leave_manage)}"
        } else {
            getString(R.string.biz_leave_ask_for_leave)
        }
    }

    private fun loadParams() {
        // Uses a safe cast, so an extra of any other type gives null instead of throwing.
        mapParams = intent.getSerializableExtra("map_params") as? HashMap<String, Any>
        accountId  = readAccountId()
        teamId  = readTeamId()
    }

    private fun initData() {
        leaves = ArrayList()
        cachedLeaves = ArrayList()
        extraLeaves = ArrayList()
        // Until data arrives, the tip with the apply button shows, and the list and the
        // closed-orders link stay hidden.
        mLeaveTipContainerFL.visibility = View.VISIBLE
        mClosedOrderTv.visibility = View.GONE
        mRecyclerView.visibility = View.GONE

        initAdapter()

    }

    fun initAdapter(){
        // Load-more starts disabled. Only the closed-orders click and the presenter's page
        // callbacks turn it on, so pulling up on the open list alone does not page.
        mStllTask.setEnableRefresh(true)
        mStllTask.setEnableLoadMore(false)
        mStllTask.setOnRefreshListener(this)
        mStllTask.setOnLoadMoreListener(this)
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // Each row is bound from one LeaveDetail through convertLeave. The state code decides
        // which buttons, icon and collapsed layout the row shows.
        adapter = object: BaseCommonAdapter<LeaveDetail>(activity,R.layout.biz_leave_adapter_leave_list,leaves){
            override fun convert(holder: ViewHolder?, leaveDetail: LeaveDetail, pos: Int) {
                convertLeave(holder, leaveDetail, pos)
            }

            private fun convertLeave(holder: ViewHolder?, leave: LeaveDetail, pos: Int) {

                // The holder is forced non-null, so binding depends on the adapter always passing
                // one.
                val createDateTv = holder!!.getView<TextView>(R.id.tv_create_date)
                val stateIv = holder.getView<ImageView>(R.id.iv_state)
                val downIv = holder.getView<ImageView>(R.id.iv_down)
                val contentView = holder.getView<ConstraintLayout>(R.id.cl_top)
                val contentLayout = holder.getView<ConstraintLayout>(R.id.cl_content)
                val coverView = holder.getView<ConstraintLayout>(R.id.cl_cover)
                val leaveTypeTv = holder.getView<TextView>(R.id.tv_leave_type)// 假别 10天
                val endDayTv = holder.getView<TextView>(R.id.tv_end_date_day)//   天
                val endMonthTv = holder.getView<TextView>(R.id.tv_end_date_month)
                val startDayTv = holder.getView<TextView>(R.id.tv_start_date_day)
                val startMonthTv = holder.getView<TextView>(R.id.tv_start_date_month)
                val reasonTv = holder.getView<TextView>(R.id.tv_reason)
                val applyBackTipTv = holder.getView<TextView>(R.id.tv_apply_back_tip)
                val applyBackBtn = holder.getView<Button>(R.id.btn_apply_back)
                val revokeBtn = holder.getView<Button>(R.id.btn_revoke)

                val leaveTypeHeadTv = holder.getView<TextView>(R.id.tv_leave_type_head)// 假别 10天
                createDateTv.text = BossDateUtils.formatDate(leave.createdAt, BossDateUtils.format_3)
                // Combines the type name with the duration text from formatTimeText. The same
                // string also fills the header of collapsed revoked rows.
                val typeText =
                        String.format(Locale.getDefault(), "%s%s", leave.leaveTypeName, formatTimeText(leave.duration, leave.leaveUnit))
                leaveTypeTv.text = typeText
                // Each date is formatted with format_5, parsed back with dateFormat_1, and
                // rendered again in the target pattern. Day-unit leaves show the month through the
                // string_with_month template; other leaves use the dateFormat_5 and dateFormat_6
                // patterns directly.
                if(leave.isDayUnit()) {
                    startDayTv.text = BossDateUtils.formatChange(BossDateUtils.formatDate(leave.fromAt, BossDateUtils.format_5)
                            , BossDateUtils.dateFormat_1, BossDateUtils.dateFormat_10)
                    var str = getString(R.string.string_with_month)
                    var str2 = BossDateUtils.formatChange(BossDateUtils.formatDate(leave.fromAt, BossDateUtils.format_5)
                            , BossDateUtils.dateFormat_1, BossDateUtils.dateFormat_9)
                    startMonthTv.text = String.format(str, str2)
                    endDayTv.text = BossDateUtils.formatChange(BossDateUtils.formatDate(leave.endAt, BossDateUtils.format_5)
                            , BossDateUtils.dateFormat_1, BossDateUtils.dateFormat_10)
                    str = getString(R.string.string_with_month)
                    str2 = BossDateUtils.formatChange(BossDateUtils.formatDate(leave.endAt, BossDateUtils.format_5)
                            , BossDateUtils.dateFormat_1, BossDateUtils.dateFormat_9)
                    endMonthTv.text = String.format(str, str2)
                } else {
                    startDayTv.text = BossDateUtils.formatChange(BossDateUtils.formatDate(leave.fromAt, BossDateUtils.format_5)
                            , BossDateUtils.dateFormat_1, BossDateUtils.dateFormat_5)
                    startMonthTv.text = BossDateUtils.formatChange(BossDateUtils.formatDate(leave.fromAt, BossDateUtils.format_5)
                            , BossDateUtils.dateFormat_1, BossDateUtils.dateFormat_6)
                    endDayTv.text = BossDateUtils.formatChange(BossDateUtils.formatDate(leave.endAt, BossDateUtils.format_5)
                            , BossDateUtils.dateFormat_1, BossDateUtils.dateFormat_5)
                    endMonthTv.text = BossDateUtils.formatChange(BossDateUtils.formatDate(leave.endAt, BossDateUtils.format_5)
                            , BossDateUtils.dateFormat_1, BossDateUtils.dateFormat_6)
                }

                reasonTv.text = TextHelper.getDefaultText(leave.reason)
                // A null state throws here. A state outside the six cases below changes no
                // visibility or icon during this bind.
                when(leave.state!!){
                // 待审批
                    10->{
                        applyBackTipTv.visibility = View.GONE
                        applyBackBtn.visibility = View.GONE
                        revokeBtn.visibility = View.VISIBLE
                        stateIv.setImageResource(R.mipmap.biz_leave_ic_review)
                        downIv.visibility = View.GONE
                        contentView.visibility = View.VISIBLE
                        contentLayout.visibility = View.VISIBLE
                        leaveTypeHeadTv.visibility = View.GONE
                        coverView.visibility = View.GONE
                    }
                // 被拒绝
                    -50->{
                        applyBackTipTv.visibility = View.GONE
                        applyBackBtn.visibility = View.GONE
                        revokeBtn.visibility = View.GONE
                        stateIv.setImageResource(R.mipmap.biz_leave_ic_rejected)
                        downIv.visibility = View.GONE
                        contentView.visibility = View.VISIBLE
                        contentLayout.visibility = View.VISIBLE
                        leaveTypeHeadTv.visibility = View.GONE
                        coverView.visibility = View.GONE
                    }
                // 已通过
                    50->{
                        // An approved leave whose leaving type is 60 offers the return button and
                        // its tip. Any other approved leave offers revoke instead.
                        when(leave.stateLeavingType) {
                            // 请假中
                            60->{
                                applyBackTipTv.visibility = View.VISIBLE
                                applyBackBtn.visibility = View.VISIBLE
                                revokeBtn.visibility = View.GONE
                                stateIv.setImageResource(R.mipmap.biz_leave_ic_apply_leave)
                                downIv.visibility = View.GONE
                                contentView.visibility = View.VISIBLE
                                contentLayout.visibility = View.VISIBLE
                                leaveTypeHeadTv.visibility = View.GONE
                                coverView.visibility = View.GONE

                            }
                            else->{
                                applyBackTipTv.visibility = View.GONE
                                applyBackBtn.visibility = View.GONE
                                revokeBtn.visibility = View.VISIBLE
                                stateIv.setImageResource(R.mipmap.biz_leave_ic_argee)
                                downIv.visibility = View.GONE
                                contentView.visibility = View.VISIBLE
                                contentLayout.visibility = View.VISIBLE
                                leaveTypeHeadTv.visibility = View.GONE
                                coverView.visibility = View.GONE

                            }
                        }

                    }
                // 销假中
                    75->{
                        applyBackTipTv.visibility = View.GONE
                        applyBackBtn.visibility = View.GONE
                        revokeBtn.visibility = View.GONE
                        stateIv.setImageResource(R.mipmap.biz_leave_ic_leave_backing)
                        downIv.visibility = View.GONE
                        contentView.visibility = View.VISIBLE
                        contentLayout.visibility = View.VISIBLE
                        leaveTypeHeadTv.visibility = View.GONE
                        coverView.visibility = View.GONE
                    }
                    // 已结束
                    100->{
                        applyBackTipTv.visibility = View.GONE
                        applyBackBtn.visibility = View.GONE
                        revokeBtn.visibility = View.GONE
                        stateIv.setImageResource(R.mipmap.biz_leave_ic_leave_backed)
                        downIv.visibility = View.GONE
                        contentView.visibility = View.VISIBLE
                        contentLayout.visibility = View.VISIBLE
                        leaveTypeHeadTv.visibility = View.GONE
                        coverView.visibility = View.GONE
                    }


                    // 已撤销
                    -100->{
                        // Revoked rows start collapsed: the details are hidden, the header line
                        // shows typeText, and a down arrow lets the user expand the row.
                        applyBackTipTv.visibility = View.GONE
                        applyBackBtn.visibility = View.GONE
                        revokeBtn.visibility = View.GONE
                        stateIv.setImageResource(R.mipmap.biz_leave_ic_revoked)
                        downIv.visibility = View.VISIBLE
                        downIv.setImageResource(R.mipmap.biz_leave_ic_gray_down_arrow)
                        contentView.visibility = View.GONE
                        contentLayout.visibility = View.GONE
                        leaveTypeHeadTv.visibility = View.VISIBLE
                        coverView.visibility = View.VISIBLE
                        leaveTypeHeadTv.text = typeText
                    }
                }

                // Listeners are set again on every bind so they act on this row's views and leave
                // after recycling. The toggle reads contentLayout to decide which way to flip.
                downIv.setOnClickListener {
                    // Visibility of the content decides the direction. For a revoked row, the
                    // first tap finds the content hidden and expands it with an up arrow and the
                    // cover shown. The second tap collapses it again with the cover hidden.
                    if(contentLayout.visibility ==View.VISIBLE) {
                        downIv.setImageResource(R.mipmap.biz_leave_ic_gray_down_arrow)
                        contentView.visibility = View.GONE
                        contentLayout.visibility = View.GONE
                        leaveTypeHeadTv.visibility = View.VISIBLE
                        coverView.visibility = View.GONE
                    } else {
                        downIv.setImageResource(R.mipmap.base_resources_ic_gray_up_arrow)
                        contentView.visibility = View.VISIBLE
                        contentLayout.visibility = View.VISIBLE
                        leaveTypeHeadTv.visibility = View.GONE
                        coverView.visibility = View.VISIBLE
                    }
                }

                applyBackBtn.setOnClickListener {
                    // A missing id becomes "", but a null fromAt or endAt throws when the button
                    // is tapped.
                    showBackTimePicker(leave.leaveId?:"", leave.fromAt!!, leave.endAt!!)
                }
                revokeBtn.setOnClickListener{
                    showRevokeConfirm(leave.leaveId?:"")
                }
            }

        }

        // Opens the detail screen for the tapped row. The bounds check skips clicks whose position
        // no longer fits the current list.
        adapter!!.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                if(leaves.isNullOrEmpty() || position>=leaves!!.size) {
                    return
                }
                val map = HashMap<String, Any>(2)
                // The detail route receives the leave id under "_id", or "" when the id is null.
                map["_id"] = leaves?.get(position)?.leaveId.orEmpty()
                ARHelper.routerTo(map, "/leave/leave/detail/activity")
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
        })
        mRecyclerView.adapter = adapter
    }

    private fun readTeamId() : String {
        // Only a String value counts; any other type stored under "team_id" yields "".
        return (mapParams?.get("team_id") as? String) ?: ""
    }

    private fun readAccountId() : String {
        return (mapParams?.get("account_id")as? String) ?: ""
    }


    /**
     * Example: a duration of 3 with unit 10 is rendered by getDateText(3); the same duration with
     * unit 20 is rendered by getHourText(3).
     */
    private fun formatTimeText(duration: Int, leaveUnit: Int): String? {
        // 10 marks a leave counted in days, anything else in hours
        return if (10 == leaveUnit) {
            TextHelper.getDateText(duration)
        } else {
            TextHelper.getHourText(duration)
        }
    }

    private fun routeToApply() {
        // Sends the same team and account ids this screen received, so the apply screen works for
        // the same person.
        val map = HashMap<String, Any>(2)
        map["team_id"] = teamId
        map["account_id"] = accountId
        ARHelper.routerTo(map, "/leave/leave/apply/activity")
    }

    /**
     * show() runs before the text and listener are set. The listener is replaced on every call, so
     * confirming always withdraws the leave id passed in this time.
     */
    private fun showRevokeConfirm(leaveId: String) {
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
                // If the presenter is null, the safe call skips the request, and only the dialog
                // closes.
                val presenter = mvpPresenter as LeaveApplyListPresenter?
                presenter?.withdrawLeave(leaveId)
            }

            override fun onCancel() {
                confirmDialog!!.dismiss()
            }
        })
    }

    /**
     * Uses the server clock when NetFactory has a positive value, and otherwise the device clock.
     * The picker's upper bound check depends on this value.
     */
    private fun getServerTimeMillis(): Long {
        var time = NetFactory.serverTime
        if (time <= 0) {
            time = System.currentTimeMillis()
        }
        return time
    }

    private var currentYear = 2020
    private var currentMonth = 1
    private var currentDay = 1
    private var currentHour = 1
    private var currentMinute = 1

    /**
     * Calendar months count from zero, so March comes back as 2 and is stored as 3.
     */
    private fun initCurrentDate() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = getServerTimeMillis()
        currentYear = calendar[Calendar.YEAR]
        currentMonth = calendar[Calendar.MONTH] + 1
        currentDay = calendar[Calendar.DAY_OF_MONTH]
        currentHour = calendar[Calendar.HOUR_OF_DAY]
        currentMinute = calendar[Calendar.MINUTE]
    }

    private fun showBackTimePicker(id: String, startTime: String, endAt: String) {
        // Each part of the leave's end time is cut out with its own pattern. A part that cannot be
        // produced is null, and then no initial selection is made. A non-numeric part makes toInt
        // throw instead.
        val year = BossDateUtils.formatChange(BossDateUtils.formatDate(endAt, BossDateUtils.format_5)
                , BossDateUtils.dateFormat_1, BossDateUtils.dateFormat_8)?.toInt()
        val month = BossDateUtils.formatChange(BossDateUtils.formatDate(endAt, BossDateUtils.format_5)
                , BossDateUtils.dateFormat_1, BossDateUtils.dateFormat_9)?.toInt()
        val day = BossDateUtils.formatChange(BossDateUtils.formatDate(endAt, BossDateUtils.format_5)
                , BossDateUtils.dateFormat_1, BossDateUtils.dateFormat_10)?.toInt()
        val hour = BossDateUtils.formatChange(BossDateUtils.formatDate(endAt, BossDateUtils.format_5)
                , BossDateUtils.dateFormat_1, BossDateUtils.dateFormat_11)?.toInt()
        val minute = BossDateUtils.formatChange(BossDateUtils.formatDate(endAt, BossDateUtils.format_5)
                , BossDateUtils.dateFormat_1, BossDateUtils.dateFormat_12)?.toInt()
        val picker = DateTimePicker(this, DateTimePicker.HOUR_24)
        // The wheels cover 2019 through 2099 and the whole day. The server-time check in the
        // listener, not these ranges, is what limits the upper end.
        picker.setDateRangeStart(2019, 1, 1)//起始日期
        picker.setDateRangeEnd(2099, 1, 1)//最大日期
        // 指定初始到某个日期
        if (year != null && month != null && day != null && hour != null && minute != null) {
            picker.setSelectedItem(year, month, day, hour, minute)
        }
        picker.setTimeRangeStart(0, 0)//起始时间
        picker.setTimeRangeEnd(23, 59)//最大时间

        picker.setResetWhileWheel(false)
        picker.setTopLineVisible(true)
        picker.setDividerColor(ContextCompat.getColor(this, R.color.text_success))
        picker.setTopLineColor(ContextCompat.getColor(this, R.color.divider_line_color))
        picker.setTopHeight(56)
        picker.setTextColor(ContextCompat.getColor(this, R.color.black_80), ContextCompat.getColor(this, R.color.black_40))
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
            val time: String = "$year-$month-$day $hour:$minute:00"
            val tiemChina = BossDateUtils.getTimeChina(time, BossDateUtils.format_12)
            // Only strictly earlier or strictly later times are rejected, so a time exactly equal
            // to the leave start or to server now is accepted.
            if (tiemChina < BossDateUtils.getTimeChina(BossDateUtils.formatDate(startTime, BossDateUtils.format_5), BossDateUtils.format_12)) {
                BossToastUtils.showShort("销假时间必须大于请假的开始时间")
                return@OnYearMonthDayTimePickListener
            } else if (tiemChina > this@LeaveListActivity.getServerTimeMillis()) {
                BossToastUtils.showShort("销假时间必须小于当前时间")
                return@OnYearMonthDayTimePickListener
            }
            // The return request is sent only after both checks pass. Its result reaches the view
            // through the presenter callbacks.
            val presenter = this@LeaveListActivity.mvpPresenter as LeaveApplyListPresenter?
            presenter?.markLeaveDone(id, time)
        })
        picker.show()
    }



    /**
     * Reuses one ReasonPopup. Confirming only shows the entered reason in a toast and makes no
     * presenter call.
     */
    private fun showRejectDialog() {
        if (rejectDialog == null) {
            rejectDialog = ReasonPopup(this)
        }
        rejectDialog?.show()
        rejectDialog?.setTitle(R.string.reject_reason)
        rejectDialog?.setListener(object : ReasonPopup.OnReasonConfirmListener {
            override fun onConfirm(reason: String) {
                BossToastUtils.showShort("原因：$reason")
            }
        })
    }

    private fun loadLeaves() {
        // Pending (10) and approved (50) leaves, loaded as one unpaged list that showLeaves
        // receives.
        val states = intArrayOf(10, 50)
        val presenter = mvpPresenter as LeaveApplyListPresenter?
        presenter?.loadLeaves(teamId, accountId, states)
    }

    private fun refreshLeaves() {
        // First page of the closed states (ended, rejected, revoked and returning), delivered to
        // showLeavesPage.
        val states = intArrayOf(100, -50, -100, 75)
        val presenter = mvpPresenter as LeaveApplyListPresenter?
        presenter?.refreshLeaves(teamId, accountId, states)
    }

    private fun loadMoreLeaves() {
        // Next page of the same closed states, delivered to appendLeaves.
        val states = intArrayOf(100, -50, -100, 75)
        val presenter = mvpPresenter as LeaveApplyListPresenter?
        presenter?.loadMoreLeaves(teamId, accountId, states)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh always reloads the open leaves. showLeaves then decides whether to fall
        // back to the closed list.
        loadLeaves()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Routes by the hasMore field described above: a fresh first page of closed leaves or the
        // next page.
        if (hasMore) {
            loadMoreLeaves()
        } else {
            refreshLeaves()
        }
    }

    override fun hideRefreshing() {
        // Stops the refresh indicator started by a pull or by autoRefresh.
        mStllTask.finishRefresh()
    }

    override fun hideLoadingMore() {
        mStllTask.finishLoadMore()
    }

    override fun onRejectSuccess() {
        TODO("Not yet implemented")
    }

    override fun showLeaves(list: List<LeaveDetail>?) {
        // Load-more is disabled and the rows are cleared before the result is applied. With an
        // empty result, the screen goes straight to the closed list's first page. Otherwise it
        // shows the open rows and the closed-orders link.
        mStllTask.setEnableLoadMore(false)
        leaves?.clear()
        if (list.isNullOrEmpty()) {
            adapter?.notifyDataSetChanged()
            // Example: a refresh returns no open leaves, so this requests the closed states.
            // showLeavesPage then appends them to the now-empty list or shows the tip.
            refreshLeaves()
            return
        }
        mLeaveTipContainerFL.visibility = View.GONE
        mClosedOrderTv.visibility = View.VISIBLE
        mRecyclerView.visibility = View.VISIBLE
        leaves?.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    override fun showLeavesPage(list: List<LeaveDetail>?, hasMore: Boolean) {
        // The presenter's hasMore only turns load-more on or off here; the field of the same name
        // is handled further down.
        mStllTask.setEnableLoadMore(hasMore)
        if (list.isNullOrEmpty()) {
            // An empty page with no rows on screen brings the apply tip back. An empty page below
            // existing open rows only shows a toast.
            if (leaves!!.isEmpty()) {
                mLeaveTipContainerFL.visibility = View.VISIBLE
                mClosedOrderTv.visibility = View.GONE
                mRecyclerView.visibility = View.GONE
            } else {
                BossToastUtils.showShort(R.string.not_have_more_data)
            }
            return
        }
        // Appends below any open rows without clearing them. Example: 3 open rows plus a first
        // closed page of 10 gives 13 rows.
        leaves?.addAll(list)
        adapter?.notifyDataSetChanged()
        // The field, not the parameter of the same name, is set here: once any non-empty page of
        // closed leaves has arrived, later onLoadMore() calls page onward through loadMoreLeaves
        // instead of starting over with refreshLeaves.
        this.hasMore = true
        mLeaveTipContainerFL.visibility = View.GONE
        mClosedOrderTv.visibility = View.GONE
        mRecyclerView.visibility = View.VISIBLE
    }

    override fun appendLeaves(list: List<LeaveDetail>?, hasMore: Boolean) {
        // A null page adds nothing, but the list is still redrawn and load-more follows the
        // presenter's flag.
        mStllTask.setEnableLoadMore(hasMore)
        if(list != null) {
            leaves?.addAll(list)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onApproveSuccess() {
        // Reloads the open list so the changed leave's new state is shown.
        loadLeaves()
    }

    override fun onWithdrawSuccess() {
        // After a revoke, the open list reloads, and the revoked leave drops out of it because its
        // new state is not among those loaded.
        loadLeaves()
    }

    companion object {
        private val TAG = LeaveListActivity::class.java.simpleName
    }
}
