/*
 * Runs the mask management screen for one team, showing stock totals, today's pickups and the
 * applications for a chosen date, with dialogs to buy stock, book stock out and switch team. The
 * presenter loads the user's teams in onResume or on pull-to-refresh. showTeams then settles
 * selectedTeam, and loadTeamData sends three team requests whose callbacks (showMaskResource,
 * showTodayTaking, showMaskOrders) fill separate parts of the screen. selectedTeam and
 * selectedDate are shared state read by every presenter request, and each falls back to "" or 0
 * when unset. The list adapters are built once in onCreate over lists that later callbacks only
 * refill in place, so onCreate must finish before any callback arrives.
 */
package com.quanorio.owner.ui.mask.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.lordebex.util.BossDateUtils
import com.lordebex.util.KeyboardUtils
import com.lordebex.util.L
import com.lordebex.util.ToastUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.owner.R
import com.quanorio.owner.bean.mask.Mask
import com.quanorio.owner.bean.mask.Record
import com.quanorio.owner.bean.mask.TeamInfo
import com.quanorio.owner.bean.team.MyTeam
import com.quanorio.owner.mvp.MvpActivity
import com.quanorio.owner.router.OwnerRouter
import com.quanorio.owner.ui.mask.manage.presenter.MaskManagePresenter
import com.quanorio.owner.ui.mask.manage.presenter.MaskManageView
import com.quanorio.owner.view.dialog.BossAlterDialog
import com.quanorio.owner.view.dialog.FixBottomSheetDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.util.Calendar
import java.util.Locale

/**
 * Serves as the presenter's view and as the refresh listener. A pull-to-refresh reloads teams with
 * true, while onResume passes false.
 */
class MaskManageActivity : MvpActivity<MaskManageView, MaskManagePresenter>(), MaskManageView,
        OnRefreshListener {

    companion object {
        private const val TAG: String = "MaskManageActivity"
        //输入说明的最大长度
        private const val MAX_NOTE_LENGTH = 200
    }

    /**
     * Shows displayedApplyList through applyEmptyWrapper, so it lists at most five applications
     * until the "more" link is tapped.
     */
    @BindView(R.id.rv_apply)
    lateinit var mApplyListRv: RecyclerView

    /**
     * Holds one tab per entry of dateList, in the same order, so a tab's position is also its
     * index into dateList.
     */
    @BindView(R.id.tab_apply)
    lateinit var mTabApplyTl: TabLayout

    /**
     * 今日领取
     */
    @BindView(R.id.rv_receive)
    lateinit var mReceiveListRv: RecyclerView

    /**
     * name 标题
     */
    @BindView(R.id.tv_title)
    lateinit var mTitleTv: TextView

    /**
     * 申领列表number标签
     */
    @BindView(R.id.tv_total_number)
    lateinit var mTotalNumberTv: TextView

    /**
     * 申领列表top lL
     */
    @BindView(R.id.ll_apply_top)
    lateinit var mApplyTopLl: LinearLayout

    /**
     * 刷新布局
     */
    @BindView(R.id.stll_order)
    lateinit var stllTask: SmartRefreshLayout

    /**
     * 口罩 库存Nsv
     */
    @BindView(R.id.nsv_mask_tip)
    lateinit var mContainerNsv: NestedScrollView

    /**
     * 口罩剩余
     */
    @BindView(R.id.tv_stock_qty)
    lateinit var mStockQtyTv: TextView

    /**
     * 采购总量
     */
    @BindView(R.id.tv_purchase_total)
    lateinit var mPurchaseTotalTv: TextView

    /**
     * 领取总量
     */
    @BindView(R.id.tv_distribute_total)
    lateinit var mDistributeTotalTv: TextView

    /**
     * 待领取总量
     */
    @BindView(R.id.tv_untake_total)
    lateinit var mUntakeTotalTv: TextView

    /**
     * 结余总量
     */
    @BindView(R.id.tv_balance_total)
    lateinit var mBalanceTotalTv: TextView

    /**
     * 调拨总量
     */
    @BindView(R.id.tv_allot_total)
    lateinit var mAllotTotalTv: TextView

    /**
     * 报损总量
     */
    @BindView(R.id.tv_loss_total)
    lateinit var mLossTotalTv: TextView

    /**
     * 今日领取更多
     */
    @BindView(R.id.tv_more_receive)
    lateinit var mMoreReceiveTv: TextView

    /**
     * 申领更多
     */
    @BindView(R.id.tv_more_apply)
    lateinit var mMoreApplyTv: TextView

    /**
     * 门店名称
     */
    @BindView(R.id.tv_team_name)
    lateinit var mTeamNameTv: TextView

    /**
     * 其他出库
     */
    @BindView(R.id.btn_other_removal)
    lateinit var mOtherRemovalBtn: Button

    /**
     * 选择门店
     */
    @BindView(R.id.ll_choose_team)
    lateinit var mChooseCeamLl: LinearLayout

    /**
     * 申领Adapter
     */
    private var applyAdapter: BaseCommonAdapter<Mask>? = null

    /**
     * 申领emptyW
     */
    private var applyEmptyWrapper: EmptyWrapper? = null

    /**
     * 领取emptyW
     */
    private var receiveEmptyWrapper: EmptyWrapper? = null

    /**
     * 今日领取集合
     */
    private var todayReceiveList: MutableList<Mask>? = null

    /**
     * 今日领取溢出集合
     */
    private var receiveOverflowList: MutableList<Mask>? = null

    /**
     * 日期集合
     */
    private var dateList: MutableList<String>? = null

    /**
     * Bound to todayReceiveList. The adapter keeps that list reference, so showTodayTaking and the
     * "more" link change the list's contents and never replace the list.
     */
    private var receiveAdapter: BaseCommonAdapter<Mask>? = null

    /**
     * 选择门店dialog
     */
    private lateinit var teamListDialog: FixBottomSheetDialog

    /**
     * 采购口罩dialog
     */
    private lateinit var purchaseDialog: FixBottomSheetDialog

    /**
     * 其他出库dialog
     */
    private lateinit var otherRemoveDialog: FixBottomSheetDialog

    /**
     * 调拨 报损 dialog
     */
    private lateinit var allotLossDialog: FixBottomSheetDialog

    /**
     * Bound to teamInfoList. Each row's isSelected flag holds the pending choice in the team
     * dialog, not the confirmed selectedTeam.
     */
    private var teamAdapter: BaseCommonAdapter<TeamInfo>? = null
    /**
     * Created in initTeamDialog and refilled by showTeams. Its items are new TeamInfo objects on
     * every refill, so selectedTeam can point at an item from an earlier refill.
     */
    private var teamInfoList: ArrayList<TeamInfo>? = null

    /**
     * 选择team
     */
    private var selectedTeam: TeamInfo? = null

    /**
     * 当前日期
     */
    private var selectedDate: Int? = null

    /**
     * 库存入库确认对话框
     */
    private var stockInDialog: BossAlterDialog? = null

    /**
     * 无门店dialog
     */
    private var noTeamDialog: BossAlterDialog? = null

    /**
     * 申领口罩
     */
    private val displayedApplyList = ArrayList<Mask>()


    /**
     * 全部申领集合
     */
    private var allApplyList: MutableList<Mask>? = ArrayList()

    /**
     * The presenter receives this activity as its view and reports back through the MaskManageView
     * callbacks below.
     */
    override fun createPresenter(): MaskManagePresenter {
        return MaskManagePresenter(this)
    }

    /**
     * Colours the status bar to match the screen and uses dark icons. keyboardEnable lets the
     * layout make room for the soft keyboard that the purchase and stock-out dialogs open.
     */
    override fun setupImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.bg_mask)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.keyboardEnable(true)
        immersionBar.init()
    }

    /**
     * Builds views, lists and dialogs once. No data is requested here, because onResume does that
     * each time the screen becomes visible.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //加载标题
        setTitle()
        //初始化视图
        initViews()
    }

    override fun onResume() {
        // Runs on first display and on every return to this screen, for example after the receive
        // page opened from a QR scan, so stock and lists are current again.
        super.onResume()
        //加载门店数据
        presenter?.loadMyTeams(false)
    }

    /**
     * 视图初始化
     */
    private fun initViews() {
        // Pull-down refresh only, with no load-more. A pull calls onRefresh, and onRefreshDone
        // stops the spinner.
        stllTask.setEnableRefresh(true)
        stllTask.setEnableLoadMore(false)
        stllTask.setOnRefreshListener(this)
        //加载team
        initTeamDialog()
        //购买口罩dialog
        initPurchaseDialog()
        //今日领取
        initTodayReceiveList()
        //底部dateList
        initDateTabs()
    }

    /**
     * 底部 dateList datetab
     */
    private fun initDateTabs() {
        // Builds the date strings behind the tabs. The list is only created here if missing, so a
        // second call would append duplicates.
        if (dateList == null) {
            dateList = ArrayList()
        }
        //用ca日历计算间隔天数
        val startDate = BossDateUtils.getDateLong(-2)
        // Converting through Calendar gives back the same millis as startDate, so currentTime
        // equals startDate.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startDate
        val date = calendar.time
        val currentTime = date.time
        val endDate = BossDateUtils.getDateLong(2)
        // Whole days between the two timestamps, using Long division that truncates: a gap of 3.9
        // days counts as 3.
        val distanceDay = (endDate - currentTime) / (1000 * 60 * 60 * 24)
        // The range is inclusive and yields distanceDay + 1 entries. If the timestamps are 4 days
        // apart, day runs 0..4 and the offsets day - 4 + 2 come out as -2, -1, 0, 1, 2.
        for (day in 0..distanceDay) {
            val dateString = BossDateUtils.getDateString(
                    (day - distanceDay + 2).toInt(), BossDateUtils.getDateFormat_13()
            )
            //向日期集合依次添加日期
            dateList?.add(dateString)
        }
        L.d(TAG, "mApplyDateList: $dateList")
        L.d(TAG, "distanceDay: $distanceDay")
        //将当前日期转换为日期集合的格式
        val currentDate = BossDateUtils.formatDate(
                BossDateUtils.getCurrentTime(), BossDateUtils.getDateFormat_13()
        )
        // Today's index in dateList. It is used both for selectedDate and for the tab that is
        // selected after 100 ms.
        val dateSelectIndex = dateList!!.indexOf(currentDate)
        //无数据直接 return
        if (dateList.isNullOrEmpty()) {
            // Leaves selectedDate null and creates no tabs or listener. Later requests then send 0
            // through the ?: 0 fallbacks.
            return
        }
        //取dateList当前日期
        selectedDate = dateList!![dateSelectIndex].toInt()
        Log.d(TAG, "mApplyDateList: $dateList")
        // Tabs are added in dateList order. The listener below relies on that order when it
        // indexes dateList by tab position.
        dateList?.forEach { dateStr ->
            //转换为tab显示的日期格式
            val dateSelect: String = BossDateUtils.formatChange(
                    dateStr,
                    BossDateUtils.getDateFormat_13(),
                    BossDateUtils.getDateFormat_18()
            )
            //生成tab
            mTabApplyTl.addTab(mTabApplyTl.newTab().setText(dateSelect))
        }
        //选中当前日期
        mTabApplyTl.postDelayed({ mTabApplyTl.getTabAt(dateSelectIndex)?.select() }, 100)

        // The listener is registered after the tabs are added, so auto-selecting the first added
        // tab loads nothing. The delayed select of today's tab runs after registration and so
        // triggers the first loadMaskOrders, unless today is index 0, which is already selected
        // and only reaches onTabReselected.
        mTabApplyTl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The team id is "" while no team has been chosen yet, which can happen if a tab
                // fires before showTeams.
                presenter?.loadMaskOrders(
                        selectedTeam?.teamID ?: "",
                        dateList!![tab?.position ?: 0].toInt()
                )
                // Stored after the request. approveAll, onApproveSuccess and loadTeamData all read
                // it to stay on the chosen date.
                selectedDate = dateList!![tab?.position ?: 0].toInt()
            }

            // Tapping the current tab again does not reload.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })

        mApplyListRv.layoutManager = LinearLayoutManager(activity)
        // Nested scrolling stays on for this list but is turned off for the receive list.
        mApplyListRv.isNestedScrollingEnabled = true
        // The adapter keeps displayedApplyList itself, so showMaskOrders and the "more" link must
        // clear and refill that same list.
        applyAdapter = object : BaseCommonAdapter<Mask>(
                activity,
                R.layout.adapter_mask_apply_list,
                displayedApplyList
        ) {
            override fun convert(holder: ViewHolder, mask: Mask, position: Int) {
                val tvName: TextView = holder.getView(R.id.tv_name)
                val btnReject: Button = holder.getView(R.id.btn_reject)
                val btnAgree: Button = holder.getView(R.id.btn_agree)
                val llCustomIdTips: LinearLayout = holder.getView(R.id.ll_custom_id_tips)
                // The hint row is shown only when customIdDifferent is true. Both false and null
                // hide it.
                llCustomIdTips.visibility =
                        if (mask.customIdDifferent == true) View.VISIBLE else View.GONE
                // Joins the applicant name, the quantity and a unit with no spaces: a name "A"
                // with qty 3 becomes "A3个", and a null qty prints 0.
                val name = String.format(
                        Locale.getDefault(),
                        "%s%s%s",
                        mask.accountInfo?.name,
                        mask.qty ?: 0,
                        "个"
                )
                tvName.text = name
                // Both buttons send the same call, with false for reject and true for agree, and
                // "" when the order has no id. The list reloads from onApproveSuccess.
                btnReject.setOnClickListener { _ ->
                    presenter?.approve(mask.id ?: "", false)
                }
                btnAgree.setOnClickListener { _ ->
                    presenter?.approve(mask.id ?: "", true)
                }
            }
        }
        // Has to run after applyAdapter is assigned, because the wrapper takes the adapter when it
        // is built.
        initApplyEmptyView()
    }

    /**
     * 初始化 申领als空视图
     */
    private fun initApplyEmptyView() {
        // The wrapper becomes the RecyclerView's adapter and shows emptyView when the wrapped list
        // is empty. Data changes must therefore be notified on the wrapper.
        applyEmptyWrapper = EmptyWrapper(applyAdapter)
        val emptyView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_empty, mApplyListRv, false)
        val tv: TextView = emptyView.findViewById(R.id.tv_empty)
        tv.text = "暂无数据"
        applyEmptyWrapper!!.setEmptyView(emptyView)
        mApplyListRv.adapter = applyEmptyWrapper
    }

    /**
     * A null list only hides the header and leaves the old rows on screen. An empty list hides the
     * header and clears the rows, so the empty view appears.
     */
    override fun showMaskOrders(orderList: List<Mask>?) {
        if (orderList == null) {
            mApplyTopLl.visibility = View.GONE
            return
        }
        //控制显隐
        mApplyTopLl.visibility = if (orderList.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        //口罩总数
        val number = sumQuantity(orderList)
        mTotalNumberTv.text = number

        // 处理显示的数据和“更多”按钮的显隐
        displayedApplyList.clear()
        // With more than five orders, only the first five are shown and all of them are kept for
        // the "more" link. For example, 8 orders give 5 rows, and a tap shows all 8. With five or
        // fewer, allApplyList keeps its previous contents, but the link is hidden.
        if (orderList.size > 5) {
            allApplyList!!.clear() // 清空旧数据
            allApplyList!!.addAll(orderList) // 保存全部数据
            displayedApplyList.addAll(orderList.subList(0, 5)) // 添加前5项到RecyclerView
            mMoreApplyTv.visibility = View.VISIBLE
        } else {
            mMoreApplyTv.visibility = View.GONE
            displayedApplyList.addAll(orderList)
        }
        // Notified on the wrapper so it can switch between the rows and the empty view.
        applyEmptyWrapper?.notifyDataSetChanged()
    }

    /**
     * Adds up qty with null counted as 0 and returns it as text: quantities 2, null and 5 give
     * "7", and an empty list gives "0".
     */
    private fun sumQuantity(orderList: List<Mask>): String {
        var number = 0
        if (orderList.isNotEmpty()) {
            orderList.forEach{
                number += it.qty ?: 0
            }
        }
        return number.toString()
    }

    override fun onApproveSuccess() {
        // After a single approval, reloads the orders for the current team and date, sending 0
        // when no date is set.
        presenter?.loadMaskOrders(selectedTeam?.teamID ?: "", selectedDate ?: 0)
    }

    /**
     * 初始化今日领取方法（必须在showTodayTaking前执行）
     */
    private fun initTodayReceiveList() {
        // Creates the lists that showTodayTaking and the "more" link access with !!. That is why
        // this must run in onCreate before any presenter callback.
        mMoreReceiveTv.visibility = View.GONE
        todayReceiveList = ArrayList()
        receiveOverflowList = ArrayList() // 存储溢出数据

        mReceiveListRv.layoutManager = LinearLayoutManager(this)
        // Turned off here, unlike the apply list, so the outer scroll container handles scrolling.
        mReceiveListRv.isNestedScrollingEnabled = false
        receiveAdapter = object : BaseCommonAdapter<Mask>(
                activity,
                R.layout.adapter_mask_receive_list,
                todayReceiveList
        ) {
            override fun convert(holder: ViewHolder, mask: Mask, position: Int) {
                val llReceive: LinearLayout = holder.getView(R.id.ll_receive)
                val tvName: TextView = holder.getView(R.id.tv_name)
                val tvNumber: TextView = holder.getView(R.id.tv_number)
                val itemName = mask.accountInfo?.name
                tvName.text = itemName
                tvNumber.text = mask.realQtyTotal.toString()
                // Colours alternate by adapter position: even rows are white and odd rows use
                // mask_list.
                llReceive.setBackgroundColor(
                        ContextCompat.getColor(
                                this@MaskManageActivity,
                                if (position % 2 == 0) R.color.white else R.color.mask_list
                        )
                )
            }
        }
        initTodayReceiveEmptyView()
    }

    /**
     * 初始化今日领取als空视图
     */
    private fun initTodayReceiveEmptyView() {
        receiveEmptyWrapper = EmptyWrapper(receiveAdapter)
        val emptyView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_empty, mReceiveListRv, false)
        val tv: TextView = emptyView.findViewById(R.id.tv_empty)
        tv.text = getString(R.string.empty_data)
        receiveEmptyWrapper!!.setEmptyView(emptyView)
        mReceiveListRv.adapter = receiveEmptyWrapper
    }

    /**
     * 显示今日领取
     */
    override fun showTodayTaking(takingList: List<Mask>?) {
        // A null result keeps the previous rows.
        if (takingList != null) {
            // 1. 清空操作
            todayReceiveList!!.run {
                clear()

                // 2. 超过4项时只显示前4项
                when {
                    // More than four pickups shows the first four and the "more" link. For
                    // example, 6 pickups show 4 rows, and a tap shows all 6.
                    takingList.size > 4 -> {
                        // 记录溢出数据
                        receiveOverflowList!!.run {
                            clear()
                            // The overflow list keeps the whole result, not only the extra items,
                            // because the "more" link replaces the shown rows with it.
                            addAll(takingList) // 存储完整数据
                        }

                        // 添加前4项到主列表
                        addAll(takingList.subList(0, 4))
                        mMoreReceiveTv.visibility = View.VISIBLE
                    }

                    else -> {
                        mMoreReceiveTv.visibility = View.GONE
                        addAll(takingList)
                    }
                }
                // Runs for both branches, so the wrapper updates rows and the empty view each
                // time.
                receiveEmptyWrapper?.notifyDataSetChanged()
            }
        }
    }

    /**
     * 初始化购买口罩dialog
     */
    private fun initPurchaseDialog() {
        // Built once and reused: btn_purchase only calls show, and cancel and confirm clear the
        // input so the next opening starts empty.
        val dialogView = View.inflate(this, R.layout.layout_purchase_mask, null)
        purchaseDialog = FixBottomSheetDialog(this)
        purchaseDialog.setContentView(dialogView)
        val window = purchaseDialog.window
        window?.run {
            // design_bottom_sheet is the Material bottom sheet container. Making it transparent
            // leaves only the inflated layout's own background visible.
            val view: FrameLayout? = window.findViewById(R.id.design_bottom_sheet)
            view?.run {
                view.setBackgroundResource(android.R.color.transparent)
            }
        }
        val numberEt: EditText = dialogView.findViewById(R.id.et_number)
        val cancelTv: TextView = dialogView.findViewById(R.id.tv_cancel)
        val confirmTv: TextView = dialogView.findViewById(R.id.tv_confirm)
        numberEt.requestFocus()
        cancelTv.setOnClickListener { _ ->
            purchaseDialog.dismiss()
            numberEt.setText("")
        }
        // An empty entry does nothing and the dialog stays open. Otherwise the number goes to a
        // yes/no confirmation before any purchase request is sent.
        confirmTv.setOnClickListener { _ ->
            val number = numberEt.text.trim().toString()
            if (number.isEmpty()) {
                return@setOnClickListener
            }
            purchaseDialog.dismiss()
            numberEt.setText("")
            showStockInConfirm(number)
        }
    }

    /**
     * 其他出入库dialog
     */
    private fun showOtherRemoveDialog(record: Record) {
        // Unlike the purchase dialog, this one is inflated again on every call, and the lateinit
        // field is overwritten each time.
        val dialogView = View.inflate(this, R.layout.layout_other_remove_mask, null)
        otherRemoveDialog = FixBottomSheetDialog(this)
        otherRemoveDialog.setContentView(dialogView)
        val window = otherRemoveDialog.window
        window?.run {
            val view: FrameLayout? = window.findViewById(R.id.design_bottom_sheet)
            view?.run { view.setBackgroundResource(android.R.color.transparent) }
        }
        val cancelBtn: Button = dialogView.findViewById(R.id.btn_cancel)
        val lossTv: TextView = dialogView.findViewById(R.id.tv_loss)
        val allotTv: TextView = dialogView.findViewById(R.id.tv_allot)
        cancelBtn.setOnClickListener { _ ->
            otherRemoveDialog.dismiss()
        }
        // Loss passes type 40 and allot passes 30. The code is sent unchanged to
        // presenter.outOfStock together with this stock record.
        lossTv.setOnClickListener { _ ->
            otherRemoveDialog.dismiss()
            showAllotLossDialog(40, record)
        }
        allotTv.setOnClickListener { _ ->
            otherRemoveDialog.dismiss()
            showAllotLossDialog(30, record)
        }
        otherRemoveDialog.show()
    }

    /**
     * 显示其他出入库
     */
    override fun showStock(record: Record) {
        // Opens the choice only when the freshly loaded stock has a non-null qty above 0.
        // Otherwise nothing is shown and no message appears.
        if (record.qty != null && record.qty!! > 0) {
            showOtherRemoveDialog(record)
        }
    }

    /**
     * Builds a new dialog each call. Type 30 uses the allocate texts and the bg_mask number
     * colour, and any other type uses the scrap texts.
     */
    private fun showAllotLossDialog(type: Int, record: Record) {
        val dialogView = View.inflate(this, R.layout.layout_allot_loss_mask, null)
        allotLossDialog = FixBottomSheetDialog(this)
        allotLossDialog.setContentView(dialogView)
        val window = allotLossDialog.window
        window?.run {
            val view: FrameLayout? = window.findViewById(R.id.design_bottom_sheet)
            view?.run { view.setBackgroundResource(android.R.color.transparent) }
        }
        val numberEt: EditText = dialogView.findViewById(R.id.et_number)
        val cancelTv: TextView = dialogView.findViewById(R.id.tv_cancel)
        val confirmTv: TextView = dialogView.findViewById(R.id.tv_confirm)
        val tvOutType: TextView = dialogView.findViewById(R.id.tv_out_type)
        val tvOutTypeLabel: TextView = dialogView.findViewById(R.id.tv_out_type_label)

        val etNoteInput: EditText = dialogView.findViewById(R.id.et_note_input)
        val tvNoteInputNumber: TextView = dialogView.findViewById(R.id.tv_note_input_number)
        if (type == 30) {
            numberEt.setTextColor(ContextCompat.getColor(this, R.color.bg_mask))
            etNoteInput.hint = getString(R.string.allocate_out_hint)
            tvOutType.text = getString(R.string.allocate_out)
            tvOutTypeLabel.text = getString(R.string.allocate_out_label)
        } else {
            numberEt.setTextColor(ContextCompat.getColor(this, R.color.text_color_my_amount))
            etNoteInput.hint = getString(R.string.scrap_out_hint)
            tvOutType.text = getString(R.string.scrap_out)
            tvOutTypeLabel.text = getString(R.string.scrap_out_label)
        }
        // Set once by hand because the watcher only updates the counter after the text changes.
        tvNoteInputNumber.text = "0/$MAX_NOTE_LENGTH"
        etNoteInput.addTextChangedListener(createNoteWatcher(tvNoteInputNumber))
        numberEt.requestFocus()
        cancelTv.setOnClickListener { _ ->
            allotLossDialog.dismiss()
        }
        // Checks run in order: a positive number, then no more than record.qty, then a non-empty
        // trimmed note. Each failure shows a toast and keeps the dialog open. With stock 10,
        // entering 12 stops at the second check.
        confirmTv.setOnClickListener { _ ->
            val notes = etNoteInput.text.trim().toString()
            val number = numberEt.text.trim().toString()
            if (number.isEmpty() || number.toInt() <= 0) {
                BossToastUtils.showShort("请输入数量")
                return@setOnClickListener
            }
            // record.qty is non-null here because showStock only opens this flow when qty is
            // non-null and above 0.
            if (number.toInt() > record.qty!!) {
                BossToastUtils.showShort("数量不能大于当前库存数")
                return@setOnClickListener
            }
            if (notes.isEmpty()) {
                BossToastUtils.showShort("请输入说明备注")
                return@setOnClickListener
            }
            allotLossDialog.dismiss()
            // Sends the team id ("" if none), the record's stockId, the type code, the parsed
            // quantity and the note. The resulting reload is left to the presenter.
            presenter?.outOfStock(
                    selectedTeam?.teamID ?: "", record.stockId ?: "",
                    type, number.toInt(), notes
            )
        }
        allotLossDialog.show()
    }

    private fun createNoteWatcher(tvNoteInputNumber: TextView): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            /**
             * s is the whole current text, so the counter shows its total length, spaces included:
             * typing "abc" shows "3/200".
             */
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                tvNoteInputNumber.text = "${s.length}/$MAX_NOTE_LENGTH"
            }

            override fun afterTextChanged(s: Editable) {}
        }
    }

    /**
     * 库存入库确认对话框
     */
    private fun showStockInConfirm(count: String) {
        // Created once and reused. The button listener is replaced on every call, so confirm
        // always uses the count from the latest call.
        if (stockInDialog == null) {
            stockInDialog = BossAlterDialog(this)
        }
        val contentString = "确定入库${count} 个吗"
        val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.bg_mask))
        // The size is 24 in density-independent pixels, because the second argument is true.
        val absoluteSizeSpan = AbsoluteSizeSpan(24, true)
        val spannableContent = SpannableStringBuilder(contentString)
        // The count is found in the message to colour and enlarge it. For "50", the four-character
        // prefix puts start at 4, and the spans cover indexes 4 to 6.
        val start = contentString.indexOf(count)
        spannableContent.setSpan(
                foregroundColorSpan,
                start,
                start + count.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableContent.setSpan(
                absoluteSizeSpan,
                start,
                start + count.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stockInDialog!!.show()
        stockInDialog!!.setContentSpannable(spannableContent)
        stockInDialog!!.setCancelText(getString(R.string.no))
        // Passes a colour resource id, unlike the resolved colour used for the span above.
        stockInDialog!!.setConfirmTextColor(R.color.bg_mask)
        stockInDialog!!.setConfirmText(getString(R.string.yes))
        stockInDialog!!.setOnButtonClickListener(object : BossAlterDialog.OnButtonClickListener {
            override fun onConfirm() {
                stockInDialog!!.dismiss()
                // The purchase request sends the confirmed count parsed as an Int, along with the
                // current team id.
                presenter?.purchase(selectedTeam?.teamID ?: "", count.toInt())
            }

            override fun onCancel() {
                stockInDialog!!.dismiss()
            }
        })
    }

    /**
     * 显示门店
     */
    override fun showTeams(mTeamList: List<MyTeam>?) {
        // A non-empty result rebuilds the team list and reloads the team's data. A null or empty
        // result hides the stock area and opens the no-team dialog, whose confirm closes this
        // screen.
        if (!mTeamList.isNullOrEmpty()) {
            mContainerNsv.visibility = View.VISIBLE
            teamInfoList?.clear()
            teamInfoList?.addAll(buildTeamInfos(mTeamList))
            // Only the first load falls back to the first team. Later refreshes keep the earlier
            // choice, and buildTeamInfos has already marked the new item with the same teamID.
            if (selectedTeam == null) {
                selectedTeam = teamInfoList!![0]//默认选中第一个
            }
            mTeamNameTv.text = selectedTeam?.teamName
            // On first load this marks the default, because buildTeamInfos ran while selectedTeam
            // was still null and marked nothing.
            selectedTeam?.isSelected = true
            teamAdapter?.notifyDataSetChanged()
            // Runs on every team load, including each resume and refresh, so all three team
            // datasets reload each time.
            loadTeamData()
        } else {
            mContainerNsv.visibility = View.GONE
            showNoTeamDialog()
        }
    }

    /**
     * Sends three independent requests for the same team. Each callback fills only its own views,
     * so the order in which they arrive does not matter.
     */
    private fun loadTeamData() {
        if (selectedTeam == null) return
        presenter?.loadMaskResource(selectedTeam!!.teamID ?: "")
        presenter?.loadTodayTaking(selectedTeam!!.teamID ?: "")
        presenter?.loadMaskOrders(selectedTeam!!.teamID ?: "", selectedDate ?: 0)
    }

    /**
     * 展示口罩资源
     */
    override fun showMaskResource(record: Record) {
        // Every total shows "0" when the field is null.
        mStockQtyTv.text = record.stockQty?.toString() ?: "0"      // 口罩剩余
        mPurchaseTotalTv.text = record.purchaseTotal?.toString() ?: "0"      //采购总量
        mDistributeTotalTv.text = record.distributeTotal?.toString() ?: "0"    //领取总量
        mUntakeTotalTv.text = record.untakeTotal?.toString() ?: "0" //待领取总量
        mBalanceTotalTv.text = record.balanceTotal?.toString() ?: "0"    //结余总量

        //根据结余总量的值设置字体颜色 btn_mask is >=0  text_failure is <0 or null
        mBalanceTotalTv.setTextColor(
                ContextCompat.getColor(
                        this, if (record.balanceTotal != null && record.balanceTotal!! >= 0)
                    R.color.btn_mask else R.color.text_failure
                )
        )
        mAllotTotalTv.text = record.allotTotal?.toString() ?: "0"      //调拨总量
        mLossTotalTv.text = record.lossTotal?.toString() ?: "0"        //报损总量
        // Stock of 0 or null disables the button. The click still reloads stock, and showStock
        // checks qty again on that fresh record.
        mOtherRemovalBtn.isEnabled = (record.stockQty ?: 0) > 0 //如果库存为 0 不允许出入库
    }

    /**
     * 初始化门店信息
     */
    private fun buildTeamInfos(myTeamList: List<MyTeam>): ArrayList<TeamInfo> {
        //门店信息
        val teamInfoList: ArrayList<TeamInfo> = ArrayList()
        // Flattens all teams of all MyTeam entries into one list in their original order, skipping
        // entries with a null teamList.
        myTeamList.forEach { myTeam ->
            val teamList = myTeam.teamList ?: return@forEach
            //循环门店列表
            for (team in teamList) {
                val teamInfo = TeamInfo()
                teamInfo.teamAccountMapID = team.teamAccountMapID
                teamInfo.teamID = team.teamID
                teamInfo.teamName = team.teamName
                //根据门店选中
                if (teamInfo.teamID == selectedTeam?.teamID) {
                    // Matches by teamID so the confirmed team stays marked after a refresh
                    // rebuilds the list.
                    teamInfo.isSelected = true
                }
                teamInfoList.add(teamInfo)
            }
        }
        return teamInfoList
    }

    /**
     *  选择门店dialog
     */
    private fun initTeamDialog() {
        // The list is created here, before any showTeams call, because showTeams reads its first
        // item with !!.
        teamInfoList = ArrayList()
        val dialogView = View.inflate(this, R.layout.layout_choose_team, null)
        teamListDialog = FixBottomSheetDialog(this)
        teamListDialog.setContentView(dialogView)
        val window = teamListDialog.window
        if (window != null) {
            val bottomSheet = window.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
        }
        val teamsRv: RecyclerView = dialogView.findViewById(R.id.rv_team)
        val cancelTv: TextView = dialogView.findViewById(R.id.tv_cancel)
        val confirmTv: TextView = dialogView.findViewById(R.id.tv_confirm)
        cancelTv.setOnClickListener { _ ->
            teamListDialog.dismiss()
            // Cancel throws away any taps in the dialog by resetting the flags to the confirmed
            // team, compared by teamAccountMapID.
            teamInfoList?.forEach { it.isSelected = it.teamAccountMapID == selectedTeam?.teamAccountMapID }
            teamAdapter?.notifyDataSetChanged()
        }
        confirmTv.setOnClickListener { _ ->
            teamListDialog.dismiss()
            // The first flagged row becomes the selection, and the old one is kept if nothing is
            // flagged. Then all three team datasets reload.
            selectedTeam = teamInfoList?.firstOrNull { it.isSelected } ?: selectedTeam
            mTeamNameTv.text = selectedTeam?.teamName
            L.d("Mask", selectedTeam.toString())
            //加载数据
            loadTeamData()
        }
        teamsRv.layoutManager = LinearLayoutManager(this)
        teamAdapter = object : BaseCommonAdapter<TeamInfo>(this, R.layout.adapter_choose_team, teamInfoList) {
            override fun convert(holder: ViewHolder, myTeam: TeamInfo, position: Int) {
                val teamNameTv: TextView = holder.getView(R.id.tv_site_name)
                val teamLogoIv: ImageView = holder.getView(R.id.iv_site_select)
                // Resource 0 clears the tick image on rows that are not selected.
                teamLogoIv.setImageResource(if (myTeam.isSelected) R.mipmap.ic_selected else 0)
                teamNameTv.text = myTeam.teamName
                teamNameTv.setTextColor(
                        ContextCompat.getColor(
                                this@MaskManageActivity,
                                if (myTeam.isSelected) R.color.team_selected
                                else R.color.team_normal
                        )
                )
                // Only the tapped row stays marked, compared by teamAccountMapID. selectedTeam,
                // the title and data follow only when confirm is pressed.
                holder.itemView.setOnClickListener { _ ->
                    teamInfoList?.forEach { teamInfo ->
                        teamInfo.isSelected = teamInfo.teamAccountMapID == myTeam.teamAccountMapID
                        teamAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
        teamsRv.adapter = teamAdapter
    }

    /**
     * 无门店
     */
    private fun showNoTeamDialog() {
        // Lazily created and reused. Cancel is hidden, so the only way out is confirm, which
        // closes the activity.
        if (noTeamDialog == null) {
            noTeamDialog = BossAlterDialog(this)
        }
        noTeamDialog!!.show()
        noTeamDialog!!.setContentGravity(Gravity.CENTER)
        noTeamDialog!!.setContent(getString(R.string.no_team_tips))
        noTeamDialog!!.setConfirmTextRes(R.string.confirmed)
        noTeamDialog!!.setCancelVisibility(View.GONE)
        noTeamDialog!!.setOnButtonClickListener(object : BossAlterDialog.OnButtonClickListener {
            override fun onConfirm() {
                noTeamDialog!!.dismiss()
                finish()
            }

            override fun onCancel() {
                noTeamDialog!!.dismiss()
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The true flag is passed through on refresh, while onResume passes false. The presenter
        // ends the spinner through onRefreshDone.
        presenter?.loadMyTeams(true)
    }

    override fun onRefreshDone() {
        stllTask.finishRefresh()
    }

    @OnClick(
            R.id.iv_back, R.id.tv_more_apply, R.id.tv_more_receive, R.id.btn_other_removal,
            R.id.btn_appointment, R.id.ll_choose_team, R.id.btn_purchase, R.id.btn_agree_all
    )
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.btn_agree_all -> {
                // Approves everything for the current team and date, with "" and 0 as fallbacks.
                presenter?.approveAll(selectedTeam?.teamID ?: "", selectedDate ?: 0)
            }
            // Shows every stored application and always hides the link, even if nothing was
            // stored.
            R.id.tv_more_apply -> {
                // 点击后显示全部申领数据
                if (allApplyList?.isNotEmpty() == true) {
                    displayedApplyList.clear()
                    displayedApplyList.addAll(allApplyList!!)
                    applyEmptyWrapper?.notifyDataSetChanged()
                }
                mMoreApplyTv.visibility = View.GONE
            }
            // Replaces the four shown pickups with the full stored list, then hides the link.
            R.id.tv_more_receive -> {
                if (receiveOverflowList?.isNotEmpty() == true) {
                    todayReceiveList!!.clear()
                    todayReceiveList!!.addAll(receiveOverflowList!!)
                    receiveEmptyWrapper?.notifyDataSetChanged()
                }
                mMoreReceiveTv.visibility = View.GONE
            }
            R.id.btn_other_removal -> {
                // Requests a fresh stock record. The result arrives in showStock, which decides
                // whether the stock-out choice opens.
                presenter?.loadMaskStock(selectedTeam!!.teamID ?: "")
            }
            // Opens the QR scanner route with a title and request code 4097. The scan result comes
            // back in onActivityResult.
            R.id.btn_appointment -> {
                val map = HashMap<String, String>()
                map["title"] = "请扫描口罩领取二维码"
                ARHelper.routerToWithJson(
                        map, "/base_qrcode/scan/activity", 4097,
                        activity!!
                )
            }

            R.id.ll_choose_team -> {
                teamListDialog.show()
            }

            R.id.btn_purchase -> {
                purchaseDialog.show()
                KeyboardUtils.showSoftInput(this)
            }
        }
    }

    /**
     * Checks only resultCode, not requestCode, so any result returning OK with a scan_result extra
     * is handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val scanResult = data?.getStringExtra("scan_result")
            L.d(TAG, "scanResult: $scanResult")
            // The marker may appear anywhere in the text, not only at the start. A missing result
            // or a missing marker shows a toast and stops.
            if (scanResult.isNullOrEmpty() || !scanResult.contains("masks+")) {
                ToastUtils.showShort("扫码失败")
                return
            }
            // Removes every occurrence of the marker, so "masks+T1" passes "T1" to the receive
            // screen.
            val teamInfo = scanResult.replace("masks+", "")
            OwnerRouter.navigateToMaskReceive(teamInfo)
        }
    }

    /**
     * Left empty because loading happens in onResume and showTeams.
     */
    override fun initData() {
    }

    override fun getLayoutId() = R.layout.activity_mask_manage

    private fun setTitle() {
        mTitleTv.text = getString(R.string.mask_receive)
    }
}
