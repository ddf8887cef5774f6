/*
 * Shows the teams a user can apply to, grouped by merchant, as a pull-to-refresh list with a
 * header row, and adapts to the from_type it was started with. onCreate binds the views, reads
 * from_type from the intent's map_params, builds a merchant adapter whose rows each hold a nested
 * team list, and posts an initial refresh. Refresh and load-more gestures are forwarded to
 * mvpPresenter. The list changes only through the view callbacks: showListWithApplyState replaces
 * merchantList, showList appends to it, and showEmptyView swaps in an empty-state wrapper.
 * from_type also decides whether back, the back icon and the completed button are available.
 */
package com.quanorio.biz_team.team.selected

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.MultiItemTypeAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.lordebex.adapter.wrapper.HeaderAndFooterWrapper
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.bean.bean.team.Mechant
import com.quanorio.base_component.bean.bean.team.TeamDetail
import com.quanorio.base_component.util.BossTrackHelper
import com.quanorio.base_qrcode.scan.ScanResultRouter
import com.quanorio.biz_team.R
import com.quanorio.biz_team.databinding.BizTeamActivitySelectedTeamListBinding
import com.quanorio.biz_team.team.selected.list.SelectedTeamListPresenter
import com.quanorio.biz_team.team.selected.list.SelectedTeamListView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class SelectedTeamListActivity : MvpActivity<SelectedTeamListView, SelectedTeamListPresenter>(), View.OnClickListener,
    SelectedTeamListView, OnLoadMoreListener, OnRefreshListener {
    /**
     * Set once in initFromType. A value of 4 shows the back icon, lets back close the screen and
     * hides the completed button, while 3, 6 and 9 change how list results drive that button.
     */
    private var fromType: Int? = null
    private var adapter: BaseCommonAdapter<Mechant>? = null
    lateinit var titleTv: TextView
    lateinit var backIv: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var completedBtn: Button
    lateinit var notInvitedUser: ConstraintLayout
    /**
     * Recreated on each empty result. It wraps the plain merchant adapter, so the header row is
     * not shown while it is installed.
     */
    private var emptyWrapper: EmptyWrapper? = null
    private var headerWrapper: HeaderAndFooterWrapper<*>? = null
    private lateinit var viewBinding: BizTeamActivitySelectedTeamListBinding
    /**
     * Backing list for the merchant adapter, created in initData and refilled in place by the view
     * callbacks.
     */
    private var merchantList: ArrayList<Mechant>? = null

    override fun createPresenter(): SelectedTeamListPresenter = SelectedTeamListPresenter(this)

    override fun contentView(): Int {
        return R.layout.biz_team_activity_selected_team_list
    }

    /**
     * Order matters: initData reads the bound views and sets visibilities from fromType, so both
     * must be ready before it runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initFromType()
        initData()
    }

    private fun initViews() {
        viewBinding = BizTeamActivitySelectedTeamListBinding.inflate(LayoutInflater.from(this))
        this.setContentView(viewBinding.root)
        titleTv = viewBinding.includeTitle.tvTitle
        backIv = viewBinding.includeTitle.ivBack
        viewBinding.includeTitle.ivBack.setOnClickListener(this)
        recyclerView = viewBinding.includeRecycler.recyclerView
        refreshLayout = viewBinding.includeRecycler.refreshLayout
        completedBtn = viewBinding.btnCompleted
        completedBtn.setOnClickListener(this)
        notInvitedUser = viewBinding.includeNotInvite.clNotInvitedUser
        viewBinding.includeNotInvite.btnBackHome.setOnClickListener(this)
        viewBinding.includeNotInvite.btnScan.setOnClickListener(this)
    }

    /**
     * Back closes the screen only when fromType is 4. For any other value the press is consumed,
     * and the user leaves through the completed or home buttons.
     */
    override fun onBackPressed() {
        if (fromType == 4) {
            finish()
        }
    }

    /**
     * A reused instance reloads its list, and fromType keeps the value read in onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        refreshLayout.autoRefresh()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.btn_completed -> goHome()
            R.id.btn_back_home -> goHome()
            // Opens the QR scanner with a title and request code 4097; the scan result returns
            // through onActivityResult.
            R.id.btn_scan -> {
                BossTrackHelper.trackTouchEvent("EVENT_SCAN_JOIN_TEAM")
                val map = hashMapOf<String, Any>().apply {
                    this["title"] = "请扫描团队二维码"
                }
                ARHelper.routerToWithJson(map, "/base_qrcode/scan/activity", activity!!, 4097,
                    R.anim.base_resources_gradually_in, R.anim.base_resources_gradually_out)
            }
        }
    }

    private fun goHome() {
        // These flags start a new task and clear the old one, so home opens with nothing behind
        // it, and finish then closes this screen as well.
        ARHelper.routerTo("/boss/home/activity", this, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are forwarded, with their request code and the fixed value 9,
        // and cancelled scans are ignored.
        if (resultCode == RESULT_OK) {
            ScanResultRouter.routeScanResult(requestCode, data, 9)
        }
    }

    private fun initFromType() {
        val map = intent.getSerializableExtra("map_params")
        // A missing extra or a non-map value gives null here, which also ends in the fallback
        // below.
        val hashMap = if (map is HashMap<*, *>) {
            map as HashMap<String, Any>
        } else {
            null
        }
        // Falls back to 4 when no integer from_type was passed
        fromType = (hashMap?.get(FROM_TYPE_KEY) as? Int) ?: 4
    }

    private fun initData() {
        titleTv.text = getString(R.string.selected_team)
        // Example: fromType 4 gives a visible back icon and no completed button, while fromType 3
        // hides the icon and shows the button.
        backIv.visibility = if (fromType == 4) View.VISIBLE else View.GONE
        completedBtn.visibility = if (fromType == 4) View.GONE else View.VISIBLE
        merchantList = ArrayList()
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // Each merchant row shows its name and id, and on every bind it builds a fresh nested
        // adapter over that merchant's teamList.
        adapter = object : BaseCommonAdapter<Mechant>(activity, R.layout.biz_team_adapter_team_list, merchantList) {
            override fun convert(holder: ViewHolder, mechant: Mechant, i: Int) {
                val tvMerchantName = holder.getView<TextView>(R.id.tv_merchant_name)
                val tvMerchantId = holder.getView<TextView>(R.id.tv_merchant_id)
                val rvMerchant = holder.getView<RecyclerView>(R.id.rv_merchant)
                tvMerchantName.text = mechant.mechantName
                tvMerchantId.text = String.format(getString(R.string.id), mechant.mechantID)
                rvMerchant.layoutManager = LinearLayoutManager(activity)
                rvMerchant.adapter = object : BaseCommonAdapter<TeamDetail>(activity, R.layout.biz_team_adapter_team_list_mechant, mechant.teamList) {
                    override fun convert(holder: ViewHolder, team: TeamDetail, i: Int) {
                        val tvTeamName = holder.getView<TextView>(R.id.tv_team_name)
                        val btnApply = holder.getView<Button>(R.id.btn_apply)
                        val ivJoined = holder.getView<ImageView>(R.id.iv_joined)
                        tvTeamName.text = team.teamName
                        // Team state 1 or -50 shows the apply button, 10 or 100 shows the joined
                        // mark, and any other state shows neither.
                        btnApply.visibility = if (1 == team.teamState || -50 == team.teamState) View.VISIBLE else View.GONE
                        ivJoined.visibility = if (10 == team.teamState || 100 == team.teamState) View.VISIBLE else View.GONE
                        btnApply.setOnClickListener {
                            // Opens the team info screen with the team and invitation ids, is_show
                            // set to true, and the current fromType passed on under from_type.
                            val map: HashMap<String, Any> = HashMap(4)
                            map["team_id"] = team.teamID!!
                            map["team_invitation_id"] = team.teamInvitationId!!
                            map["is_show"] = true
                            map[FROM_TYPE_KEY] = fromType!!
                            ARHelper.routerTo(map, "/team/info/activity")
                        }
                    }
                }
            }
        }
        initHeaderView()

        adapter!!.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
        })
        // Posted so the first refresh starts after onCreate returns. autoRefresh then fires
        // onRefresh, which asks the presenter to reload.
        titleTv.post { refreshLayout.autoRefresh() }
    }

    private fun showEmptyView2() {
        // Wraps the plain merchant adapter rather than headerWrapper, so the empty message
        // replaces both the rows and the header.
        emptyWrapper = EmptyWrapper(adapter)
        val emptyView = LayoutInflater.from(this)
            .inflate(R.layout.base_resources_layout_empty, recyclerView, false)
        emptyView.findViewById<TextView>(R.id.tv_empty).text = getString(R.string.no_team)
        emptyWrapper!!.setEmptyView(emptyView)
        recyclerView.adapter = emptyWrapper
    }

    private fun initHeaderView() {
        headerWrapper = HeaderAndFooterWrapper<Any>(adapter)
        val headerView = LayoutInflater.from(this).inflate(R.layout.biz_team_layout_selected_team_list_header_view, recyclerView, false)
        headerWrapper!!.addHeaderView(headerView)
        recyclerView.adapter = headerWrapper
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mvpPresenter?.refreshList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mvpPresenter?.loadMore()
    }

    /**
     * Ends the refresh indicator started by a pull or by autoRefresh; hideLoadMore below does the
     * same for load-more.
     */
    override fun hideRefreshing() {
        refreshLayout.finishRefresh()
    }

    override fun hideLoadMore() {
        refreshLayout.finishLoadMore()
    }

    /**
     * Replaces the whole list, as after a refresh. For fromType 3 or 6 with canApply false and no
     * merchants, it hides the list and the completed button, shows the not-invited panel and
     * returns before touching the list. Otherwise load-more stays enabled only when hasNextPage is
     * true. An empty result installs the empty wrapper, and a non-empty one restores headerWrapper
     * if an earlier empty result replaced it. Example: fromType 3, canApply false and two
     * merchants show the list with the completed button disabled, while fromType 9 enables it
     * whatever canApply is.
     */
    override fun showListWithApplyState(mechantList: List<Mechant>, hasNextPage: Boolean, canApply: Boolean) {
        Log.d(TAG, "refreshingSuccess initIntent mType:$fromType")
        if (fromType == 3 || fromType == 6) {
            if (!canApply && mechantList.isEmpty()) {
                refreshLayout.visibility = View.GONE
                completedBtn.visibility = View.GONE
                notInvitedUser.visibility = View.VISIBLE
                return
            }
        }
        refreshLayout.setEnableLoadMore(hasNextPage)
        merchantList!!.clear()
        merchantList!!.addAll(mechantList)
        headerWrapper!!.notifyDataSetChanged()
        if (merchantList!!.size == 0) {
            showEmptyView2()
            emptyWrapper!!.notifyDataSetChanged()
        } else if (recyclerView.adapter !== headerWrapper) {
            recyclerView.adapter = headerWrapper
        }

        if (fromType == 9) {
            completedBtn.isEnabled = true
        } else {
            completedBtn.isEnabled = canApply
        }
    }

    /**
     * Clears the rows and shows the no-team message. Unless fromType is 4, the completed button is
     * shown and enabled, which keeps goHome reachable.
     */
    override fun showEmptyView() {
        merchantList!!.clear()
        showEmptyView2()
        headerWrapper!!.notifyDataSetChanged()
        emptyWrapper!!.notifyDataSetChanged()
        if (fromType != 4) {
            completedBtn.visibility = View.VISIBLE
            completedBtn.isEnabled = true
        }
    }

    /**
     * Appends a further page to merchantList without clearing it, and notifies only headerWrapper.
     */
    override fun showList(mechantList: List<Mechant>, hasNextPage: Boolean) {
        refreshLayout.setEnableLoadMore(hasNextPage)
        merchantList!!.addAll(mechantList)
        headerWrapper!!.notifyDataSetChanged()
    }

    override fun showNoMoreData() {
    }

    companion object {
        private val TAG: String = SelectedTeamListActivity::class.java.simpleName
        /**
         * Key read from the incoming map_params and forwarded unchanged to the team info screen.
         */
        private const val FROM_TYPE_KEY = "from_type"
    }
}
