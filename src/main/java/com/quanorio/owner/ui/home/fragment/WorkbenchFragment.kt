/*
 * Shows a pull-to-refresh list of MyTeam entries. Each entry has an owner header with a
 * four-column grid of profile apps, plus a nested list of teams, each with its own four-column app
 * grid. Taps route to other screens through ARHelper or OwnerRouter, sometimes after a presenter
 * round trip. A pull or auto-refresh calls onRefresh, which asks the presenter for invitations,
 * apps and the team list. The presenter answers through the WorkbenchView callbacks, which change
 * the shared myTeams list in place and notify emptyWrapper. initRecyclerView must run before any
 * of these callbacks, because they touch lateinit fields it assigns.
 */
package com.quanorio.owner.ui.home.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.lordebex.util.DensityUtils
import com.lordebex.util.L
import com.lordebex.util.SPUtils
import com.lordebex.util.ScreenUtils
import com.lordebex.util.Utils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.bean.bean.agent.CostAgent
import com.quanorio.base_component.bean.bean.meeting.AppRecordInfo
import com.quanorio.base_component.helper.EnumHelper
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component_owner.ClickThrottle
import com.quanorio.biz_data_compass.bean.CompassItem
import com.quanorio.owner.R
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.bean.team.MyTeam
import com.quanorio.owner.bean.team.TeamAppItem
import com.quanorio.owner.bean.team.WorkbranchTeamDetail
import com.quanorio.owner.mvp.MvpFragment
import com.quanorio.owner.router.OwnerRouter
import com.quanorio.owner.ui.home.HomeActivity
import com.quanorio.owner.ui.home.news.WorkbenchPresenter
import com.quanorio.owner.ui.home.news.WorkbenchView
import com.quanorio.owner.view.pager.HorizontalViewPager
import com.quanorio.owner.view.popup.RemoveReasonPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Implements both refresh-layout listener interfaces so that stllTask calls back into onRefresh
 * and onLoadMore, and implements WorkbenchView so the presenter can push results back.
 */
class WorkbenchFragment : MvpFragment<WorkbenchView, WorkbenchPresenter>(), WorkbenchView, OnLoadMoreListener, OnRefreshListener {

  /**
   * Drives both refresh and load-more; refreshTeams triggers it programmatically through
   * autoRefresh.
   */
  @BindView(R.id.stll_order)
  lateinit var stllTask: SmartRefreshLayout
  /**
   * Invitation banner; showTeamCountTips shows it only when the count is above zero, and the close
   * icon hides it until the next count arrives.
   */
  @BindView(R.id.ll_pending_apply_team)
  lateinit var mPendingApplyLl: ConstraintLayout
  @BindView(R.id.tv_team_count)
  lateinit var mTeamCountTv: TextView
  @BindView(R.id.swipe_target)
  lateinit var mRecyclerView: RecyclerView
  @BindView(R.id.iv_back)
  lateinit var mBackBtn: ImageView
  @BindView(R.id.tv_title)
  lateinit var mTitleTv: TextView
  /**
   * Not bound by annotation; bindIvRightImg assigns it in onViewCreated before initTitleBar reads
   * it, and showRefreshedTeams hides and disables it whenever the team list is empty.
   */
  lateinit var ivRightImg: ImageView

  /**
   * Built in initRecyclerView over the same myTeams instance, so clearing or appending to myTeams
   * and then notifying emptyWrapper is how the list is updated.
   */
  private lateinit var ownerAdapter: BaseCommonAdapter<MyTeam>
  /**
   * Wraps ownerAdapter and is the adapter actually set on mRecyclerView, so notifications must go
   * to it rather than to ownerAdapter.
   */
  private lateinit var emptyWrapper: EmptyWrapper
  private lateinit var myTeams: ArrayList<MyTeam>
  /**
   * Created only if a context exists during initRecyclerView; when it is null, the safe calls in
   * onRemoveClick do nothing.
   */
  private var teamPopup: RemoveReasonPopup? = null
  /**
   * Set only when the host is a HomeActivity; showRefreshedTeams uses it to look up the pager
   * before auto-opening the guide.
   */
  private var homeActivity: HomeActivity? = null
  /**
   * Stays 0 until onRefresh() first runs. It is written only in onRefresh() and read only in
   * onVisibleToUserChanged.
   */
  private var refreshStartTime = 0L

  companion object {

    /**
     * Sent as from_type both in the invitation-list route and in the team_info route.
     */
    const val FROM_TYPE = 4
    const val TAG = "WorkbenchFragment"
    fun newInstance() = WorkbenchFragment()
  }

  override fun createPresenter()= WorkbenchPresenter(this)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Must come before initTitleBar, which sets the image on ivRightImg and would otherwise hit an
    // uninitialised lateinit.
    bindIvRightImg(view)
    initTitleBar()
    initRecyclerView()
  }

  private fun bindIvRightImg(v: View) {
    ivRightImg = v.findViewById(R.id.iv_right_img)
  }

  override fun onResume() {
    super.onResume()
    Log.i(TAG, "onResume")
  }

  override fun getLayoutId() = R.layout.fragment_workbench

  override fun onAttach(context: Context) {
    // Fragment已与其关联的从宿主Activity返回（the Fragment has been associated with its Context）
    super.onAttach(context)
    // Any other host leaves homeActivity null, which only disables the automatic guide in
    // showRefreshedTeams.
    if (context is HomeActivity) {
      homeActivity = context
    }
  }

  override fun onVisibleToUserChanged(
    isVisibleToUser: Boolean,
    invokeInResumeOrPause: Boolean
  ) {
    super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
    Log.i(TAG, "onVisibleToUserChanged")
    if (isVisibleToUser) {
      // Each time the fragment becomes visible, refreshTeams is handed to
      // ClickThrottle.runThrottled along with the last refresh start time, which is 0 before the
      // first refresh; refreshTeams then calls autoRefresh on stllTask.
      with(ClickThrottle) { runThrottled(refreshStartTime) { refreshTeams() } }
    }
  }

  @OnClick(R.id.iv_right_img, R.id.tv_team_count, R.id.iv_team_close)
  fun onClick(view: View) {
    when (view.id) {
      R.id.iv_right_img -> {
        OwnerRouter.navigateToGuide("manual")
      }
      R.id.tv_team_count -> {
        // An account with a pending cancellation gets a toast and is not routed to the invitation
        // list.
        if (OwnerApp.getInstance()?.getAccountLogin()?.hasCancellationApply == true) {
          BossToastUtils.showShort(R.string.base_component_account_cancellation_apply)
          return
        }
        val params = HashMap<String, Any>(4)
        params["from_type"] = FROM_TYPE
        ARHelper.routerTo(params, "/team/selected/list/activity")
      }
      R.id.iv_team_close -> {
        // Only hides the banner; the next showInvitationCount with a positive count makes it
        // visible again.
        mPendingApplyLl.visibility = View.GONE
      }
    }
  }

  override fun initImmersionBar() {
    Log.d(
      "BaseFragment",
      "WorkbenchFragment initImmersionBar"
    )
    ImmersionBar.with(this)
      .statusBarColor(R.color.bg_appbar)
      .statusBarDarkFont(true, 0.2f)
      .keyboardEnable(true)
      .init()
  }

  /**
   * Left empty; loading is started by visibility changes through refreshTeams, not here.
   */
  override fun initData() {
  }

  private fun initTitleBar() {
    mBackBtn.visibility = View.GONE
    mTitleTv.text = getString(R.string.workbench)
    ivRightImg.setImageResource(R.mipmap.ic_guide)
  }

  private fun showTeamCountTips(teamCount: Int) {
    // The banner is VISIBLE for a count of 1 or more and GONE for 0 or less; the text still
    // receives the count either way through String.format on workbench_tips1.
    mPendingApplyLl.visibility = if (teamCount > 0) View.VISIBLE else View.GONE
    mTeamCountTv.text = getString(R.string.workbench_tips1).format(teamCount)
  }

  private fun initRecyclerView() {
    context?.let {
      teamPopup = RemoveReasonPopup(it)
    }

    // 正常加载的列表
    myTeams = ArrayList()

    // 下拉刷新绑定监听
    stllTask.run {
      setEnableRefresh(true)
      setEnableLoadMore(true)
      // The casts pick the listener interface that each setter expects; the fragment implements
      // both.
      setOnRefreshListener(this@WorkbenchFragment as OnRefreshListener)
      setOnLoadMoreListener(this@WorkbenchFragment as OnLoadMoreListener)
    }

    // 绑定团队列表数据
    mRecyclerView.layoutManager = LinearLayoutManager(activity)
    // One row per MyTeam; convert runs on every bind, so the nested adapters below are rebuilt
    // each time a row scrolls into view.
    ownerAdapter = object : BaseCommonAdapter<MyTeam>(
      activity,
      R.layout.adapter_fragment_workbranch,
      myTeams
    ) {
      override fun convert(holder: ViewHolder, myOwner: MyTeam, position: Int) {
        /**
         * 渲染工作台Owner
         */
        renderOwner(holder, myOwner, position)
      }

      /**
       * 渲染工作台Owner的应用列表
       */
      private fun renderOwner(holder: ViewHolder?, myOwner: MyTeam, position: Int) {

        // Views of the owner header for this row; they are looked up on each bind from the
        // recycled holder.
        val clWorkbranchOwnerLayout =
          holder?.getView(R.id.cl_workbranch_owner) as ConstraintLayout
        val tvOwnName = holder.getView(R.id.tv_workbench_owner_name) as TextView
        val tvOwnerMerchantName = holder.getView(R.id.tv_workbench_owner_merchant_name) as TextView

        val glRecyclerTeamList = holder.getView(R.id.rl_app_owner_team_list) as RecyclerView
        val flWorkbranchOwnerInfo = holder.getView(R.id.fl_workbranch_owner_info) as FrameLayout

        val glRecyclerAppList = holder.getView(R.id.rl_app_owner_cell_list) as RecyclerView
        // Both the owner header and the owner info block are shown only for entries with isOwner
        // set, so non-owner entries show just their team list.
        clWorkbranchOwnerLayout.visibility = if (myOwner.isOwner) View.VISIBLE else View.GONE
        flWorkbranchOwnerInfo.visibility = if (myOwner.isOwner) View.VISIBLE else View.GONE
        // The name comes from the logged-in account, not from myOwner, so every owner header shows
        // the same name.
        tvOwnName.text = OwnerApp.getInstance()?.getAccountLogin()?.name
        tvOwnerMerchantName.text = myOwner.merchantName
        glRecyclerAppList.run {
          // Four columns with nested scrolling off, so the outer list does all the scrolling.
          layoutManager = GridLayoutManager(
            this@WorkbenchFragment.activity, 4
          )
          isNestedScrollingEnabled = false
        }

        // The owner-level grid only ever offers coach_center, data_compass and work_profile, as
        // filtered by filterProfileApps.
        val appList = filterProfileApps(myOwner.workbenchLabel)

        glRecyclerAppList.adapter = object : BaseCommonAdapter<TeamAppItem>(
          this@WorkbenchFragment.activity,
          R.layout.item_recyclerview_teamapp_list,
          appList
        ) {
          override fun convert(holder: ViewHolder, teamAppItem: TeamAppItem, position: Int) {
            renderOwnerApp(holder, teamAppItem, position)
          }

          /**
           * 渲染团队应用
           */
          private fun renderOwnerApp(holder: ViewHolder?, teamAppItem: TeamAppItem, position: Int) {
            val tvAppName = holder?.getView(R.id.tv_team_app_name) as TextView
            val ivAppIcon = holder.getView(R.id.iv_team_app_icon) as ImageView
            val clTeamAppLayout = holder.getView(R.id.cl_team_app) as ConstraintLayout
            val ivDot = holder.getView(R.id.iv_dot) as ImageView
            tvAppName.text = teamAppItem.appName
            ivAppIcon.setImageResource(teamAppItem.appIcon)
            // For example, if the screen is 1080 px wide and dip2px(20f) returns 60, each cell is
            // (1080 - 60) / 4 = 255 px wide. The same formula is used for the team-level grid.
            val targetWidth = (ScreenUtils.getScreenWidth(this@WorkbenchFragment.context) - DensityUtils.dip2px(
              10 * 2f
            )) / 4
            val layoutParams = clTeamAppLayout.layoutParams
            layoutParams.width = targetWidth
            ivDot.visibility = if (teamAppItem.dotVisible) View.VISIBLE else View.GONE

            // The listener captures this row's myOwner, so each click routes with the owner that
            // was bound, not a later one.
            clTeamAppLayout.setOnClickListener {
              // 点击路由
              onOwnerAppClick(teamAppItem, myOwner)
            }
          }

          /**
           * 点击团队应用路由处理
           */
          private fun onOwnerAppClick(teamAppItem: TeamAppItem, myOwner: MyTeam) {
            // Dispatches on the appType set by filterProfileApps; any other value is ignored.
            when (teamAppItem.appType) {
              "coach_center" -> {
                val merchantId = myOwner.merchantID
                val staffId = myOwner.staffID
                // Routes only when both the merchant ID and the staff ID are non-empty; otherwise
                // the tap does nothing.
                if (!merchantId.isNullOrEmpty() && !staffId.isNullOrEmpty()) {
                  val map = HashMap<String, Any>().apply {
                    this["merchant_id"] = myOwner.merchantID ?: ""
                    // The staff ID travels under the key stuff_id, which is the same key the other
                    // routes in this class use.
                    this["stuff_id"] = myOwner.staffID ?: ""
                  }
                  ARHelper.routerTo(map, "/personal_education/list/activity")
                }
              }
              "data_compass" -> {
                // 得到 merchantid
                val map = HashMap<String, Any>(5).apply {
                  this["merchant_id"] = myOwner.merchantID ?: ""
                  // One CompassItem per team of this owner, built by buildCompassItems.
                  this["biz_district_info_list"] = buildCompassItems(myOwner)
                }
                ARHelper.routerTo(map, "/compass/hub/activity")
              }
              "work_profile" -> {
                val map = HashMap<String, Any>().apply {
                  // At owner level the team-specific keys come from the first team in teamList and
                  // fall back to empty strings when there are no teams. state is the inverse of
                  // isRealOwner.
                  val istargetids = myOwner.teamList?.firstOrNull()?.teamAccountMapID ?: ""
                  this["team_account_map_iD"] = istargetids
                  this["name"] = myOwner.merchantName ?: ""
                  this["state"] = !myOwner.isRealOwner
                  this["is_real_owner"] = myOwner.isRealOwner
                  this["team_id"] = myOwner.teamList?.firstOrNull()?.teamID ?: ""
                  this["biz_district_id"] = myOwner.teamList?.firstOrNull()?.bizDistrictId ?: ""
                  this["stuff_id"] = myOwner.staffID!!
                }
                ARHelper.routerTo(map, "/archive/activity")
              }
            }
          }
        }


        // 团队列表
        val teams = myOwner.teamList as ArrayList<WorkbranchTeamDetail>
        // 渲染当前Owner中的团队列表
        glRecyclerTeamList.run {
          layoutManager = LinearLayoutManager(this@WorkbenchFragment.activity)
          isNestedScrollingEnabled = false
        }

        // A new team adapter is created on each outer bind over this owner's teamList.
        glRecyclerTeamList.adapter = object : BaseCommonAdapter<WorkbranchTeamDetail>(
          this@WorkbenchFragment.activity,
          R.layout.adapter_workbranch_owner_team_list,
          teams
        ) {
          override fun convert(holder: ViewHolder, teamDetail: WorkbranchTeamDetail, position: Int) {
            // 渲染团队
            renderTeam(holder, teamDetail, position)
          }

          /**
           * 渲染团队
           */
          private fun renderTeam(holder: ViewHolder?, teamDetail: WorkbranchTeamDetail, position: Int) {
            val clWorkbranchInfoLayout = holder?.getView(R.id.cl_workbranch_info) as FrameLayout
            val clWorkbranchTitleLayout =
              holder.getView(R.id.cl_workbranch_title) as ConstraintLayout
            val tvTeamName = holder.getView(R.id.tv_workbench_team_name) as TextView
            val ivWorkbenchTeamHead = holder.getView(R.id.iv_workbench_team_head) as ImageView
            val tvWorkbenchTeamBDName =
              holder.getView(R.id.tv_workbench_team_biz_district_name) as TextView
            val llIndustryLayout = holder.getView(R.id.ll_industry) as LinearLayout
            val ivIndustryIcon = holder.getView(R.id.iv_industry_icon) as ImageView
            val tvIndustryName = holder.getView(R.id.tv_industry_name) as TextView
            val clRemoveLayout = holder.getView(R.id.view_remove) as View
            val glRecyclerAppList = holder.getView(R.id.rl_app_list) as RecyclerView

            // 判断Owner来渲染信息
            val mechantCode = myOwner.teamList?.get(position)?.mechantCode

            when (mechantCode) {
              "KeJiSi" ->
                ivWorkbenchTeamHead.setImageResource(R.mipmap.ic_woke_kejisi_01)
              "DaYiYuan" ->
                ivWorkbenchTeamHead.setImageResource(R.mipmap.ic_worke_dayiyuan_01)
              else ->
                ivWorkbenchTeamHead.setImageResource(R.mipmap.ic_workbranch_team_head)
            }

            //渲染业务团队颜值配色
            val ownerDrawable = if (teamDetail.isOwner == true)
              ContextCompat.getDrawable(Utils.getApp(), R.mipmap.ic_owner)
            else
              ContextCompat.getDrawable(Utils.getApp(), R.mipmap.ic_admin)

            tvTeamName.setCompoundDrawablesWithIntrinsicBounds(null, null, ownerDrawable, null)
            tvTeamName.text = teamDetail.teamName

            // 业务团队名
            tvWorkbenchTeamBDName.text = myOwner.merchantName
            // 业务团队
            val industry = EnumHelper.getIndustryCodesEnumByCode(teamDetail.industryCode)
            // Every style in this method is set in both branches below, because holders are
            // recycled and a removed team's look would otherwise carry over to an active team.
            llIndustryLayout?.visibility = View.VISIBLE
            tvIndustryName.text = industry?.name ?: ""
            activity?.let {
              Glide.with(it).load(industry?.icon)
                .placeholder(R.mipmap.base_resources_industry_default)
                .error(R.mipmap.base_resources_industry_default)
                .centerCrop()
                .into(ivIndustryIcon)
            }
            val teamState = teamDetail.state
            // A state of -100 marks a removed team: the industry block becomes INVISIBLE, the
            // remove overlay is shown, the head is drawn at half opacity, and tapping the overlay
            // shows the quit reason.
            if (teamState == -100) {
              llIndustryLayout.visibility = View.INVISIBLE
              clRemoveLayout.visibility = View.VISIBLE
              ivWorkbenchTeamHead.alpha = 0.5f
              clRemoveLayout.setOnClickListener { onRemoveClick(teamDetail, it) }
              clWorkbranchInfoLayout.setBackgroundResource(R.mipmap.ic_workbranch_info_bg_remove)
              clWorkbranchTitleLayout.setBackgroundResource(R.mipmap.ic_workbranch_header_remove_bg)
              tvTeamName.setTextColor(
                ContextCompat.getColor(
                  activity!!,
                  R.color.text_color_workbranch_team_name_remove
                )
              )
              tvWorkbenchTeamBDName.setTextColor(
                ContextCompat.getColor(
                  activity!!,
                  R.color.text_color_workbranch_team_bd_remove
                )
              )
            } else {
              // Undoes each change the removed branch makes. The overlay's click listener stays
              // attached, but it cannot be tapped while the overlay is GONE.
              llIndustryLayout.visibility = View.VISIBLE
              clRemoveLayout.visibility = View.GONE
              ivWorkbenchTeamHead.alpha = 1f
              clWorkbranchInfoLayout.setBackgroundResource(R.mipmap.ic_workbranch_info_bg)
              //渲染标题
              when (position % 3) {
                0 -> {
                  clWorkbranchTitleLayout.setBackgroundResource(R.mipmap.ic_workbranch_header_blue_bg)
                  tvTeamName.setTextColor(
                    ContextCompat.getColor(
                      activity!!,
                      R.color.text_color_workbranch_team_name_1
                    )
                  )
                  tvWorkbenchTeamBDName.setTextColor(
                    ContextCompat.getColor(
                      activity!!,
                      R.color.text_color_workbranch_team_bd_1
                    )
                  )
                }
                1 -> {
                  clWorkbranchTitleLayout.setBackgroundResource(R.mipmap.ic_workbranch_header_green_bg)
                  tvTeamName.setTextColor(
                    ContextCompat.getColor(
                      activity!!,
                      R.color.text_color_workbranch_team_name_2
                    )
                  )
                  tvWorkbenchTeamBDName.setTextColor(
                    ContextCompat.getColor(
                      activity!!,
                      R.color.text_color_workbranch_team_bd_2
                    )
                  )
                }
                2 -> {
                  clWorkbranchTitleLayout.setBackgroundResource(R.mipmap.ic_workbranch_header_yellow_bg)
                  tvTeamName.setTextColor(
                    ContextCompat.getColor(
                      activity!!,
                      R.color.text_color_workbranch_team_name_3
                    )
                  )
                  tvWorkbenchTeamBDName.setTextColor(
                    ContextCompat.getColor(
                      activity!!,
                      R.color.text_color_workbranch_team_bd_3
                    )
                  )
                }
              }
            }

            glRecyclerAppList.run {
              layoutManager = GridLayoutManager(
                this@WorkbenchFragment.activity, 4
              )
              isNestedScrollingEnabled = false
            }

            // Unlike the owner grid, team apps are matched by code and enable; see
            // filterWorkbenchApps.
            val appList = filterWorkbenchApps(teamDetail.workbenchLabel)

            glRecyclerAppList.adapter = object : BaseCommonAdapter<TeamAppItem>(
              activity,
              R.layout.item_recyclerview_teamapp_list,
              appList
            ) {
              override fun convert(holder: ViewHolder, teamAppItem: TeamAppItem, position: Int) {
                renderTeamApp(holder, teamAppItem, position)
              }

              /**
               * 渲染团队应用
               */
              private fun renderTeamApp(holder: ViewHolder?, teamAppItem: TeamAppItem, position: Int) {
                val tvAppName = holder?.getView(R.id.tv_team_app_name) as TextView
                val ivAppIcon = holder.getView(R.id.iv_team_app_icon) as ImageView
                val clTeamAppLayout = holder.getView(R.id.cl_team_app) as ConstraintLayout
                val ivDot = holder.getView(R.id.iv_dot) as ImageView
                tvAppName.text = teamAppItem.appName
                ivAppIcon.setImageResource(teamAppItem.appIcon)

                // 宽度自定义
                val targetWidth = (ScreenUtils.getScreenWidth(this@WorkbenchFragment.context) - DensityUtils.dip2px(
                  10 * 2f
                )) / 4
                val layoutParams = clTeamAppLayout.layoutParams
                layoutParams.width = targetWidth
                ivDot.visibility = if (teamAppItem.dotVisible) View.VISIBLE else View.GONE
                val merchantId = teamDetail.merchantInfo?.mechantID
                val merchantCode = teamDetail.merchantInfo?.mechantCode

                // Captures teamDetail and myOwner from this bind so the route uses the team that
                // was tapped.
                clTeamAppLayout.setOnClickListener {
                  // 点击路由
                  onTeamAppClick(teamAppItem, teamDetail, myOwner, it)
                }
              }

              /**
               * 点击团队应用路由处理
               */
              private fun onTeamAppClick(
                teamAppItem: TeamAppItem,
                teamDetail: WorkbranchTeamDetail,
                myOwner: MyTeam,
                view: View
              ) {
                // Dispatches on the appType set by filterWorkbenchApps; unmatched types do
                // nothing.
                when (teamAppItem.appType) {
                  "service_charge_collect_bank_card" -> {
                    // Validates the IDs, then asks the presenter for cost agents; the answer
                    // arrives in showCostAgents, which picks the page state.
                    routeToAgentList(teamDetail.teamID, teamDetail.bizDistrictId, myOwner.staffID)
                  }
                  "team_info" -> {
                    // Opens team info with empty invitation fields and is_show false.
                    var params = HashMap<String, Any>(4).apply {
                      this["team_id"] = teamDetail.teamID ?: ""
                      this["team_invitation_id"] = ""
                      this["team_invitor_account_id"] = ""
                      this["is_show"] = false
                      this["from_type"] = FROM_TYPE
                    }
                    ARHelper.routerTo(
                      params,
                      "/team/info/activity"
                    )
                  }
                  "manage_team" -> {
                    // 管理团队
                    if (!teamDetail.teamID.isNullOrEmpty()) {
                      OwnerRouter.navigateToTeamManage(
                        teamDetail.teamID ?: "",
                        teamDetail.teamName ?: "",
                        teamDetail.qrcode,
                        teamDetail.isOwner ?: false,
                        teamDetail.teamAccountMapID,
                        teamDetail.bizDistrictId!!,
                        teamDetail.staffID ?: ""
                      )
                    }
                  }
                  "insurance" -> {
                    // 团队保险
                    ARHelper.routerTo("/insurance/insurance/activity")
                  }
                  "study" -> {
                    // 团队学习
                    ARHelper.routerTo("/study/study/activity")
                  }
                  "view_salary" -> {
                    //这里查看工资项
                    OwnerRouter.navigateToCheckSalary(teamDetail.teamID!!)
                  }
                  "data_compass" -> {
                    // 得到 merchantid
                    val map = HashMap<String, Any>(5).apply {
                      this["merchant_id"] = myOwner.merchantID ?: ""
                      this["biz_district_info_list"] = buildCompassItems(myOwner)
                    }
                    ARHelper.routerTo(map, "/compass/hub/activity")
                  }
                  "meeting" -> {
                    // 查询当前团队是否设置代理人
                    if (teamDetail.teamID.isNullOrEmpty()) return
                    presenter?.fetchProxyId(teamDetail.teamID ?: "")
                  }
                  "leave_manage" -> {
                    // 团队审批
                    val params = HashMap<String, Any>(2)
                      .apply {
                        put("team_id", teamDetail.teamID ?: "")
                      }
                    ARHelper.routerTo(params, "/leave/leave/manage_/activity")
                  }
                  "work_profile" -> {
                    val map = HashMap<String, Any>().apply {
                      this["team_account_map_iD"] = teamDetail.teamAccountMapID ?: ""
                      this["name"] = myOwner.merchantName ?: ""
                      // At team level state is true only for a removed team, and is_real_owner is
                      // always false.
                      this["state"] = teamDetail.state == -100
                      this["is_real_owner"] = false
                      this["team_id"] = teamDetail.teamID!!
                      this["biz_district_id"] = teamDetail.bizDistrictId!!
                      this["stuff_id"] = myOwner.staffID ?: ""
                    }
                    ARHelper.routerTo(map, "/archive/activity")
                  }
                }
              }
            }
          }

          // Shows the team's quit reason, or an empty string, in the shared popup anchored to the
          // tapped overlay.
          private fun onRemoveClick(teamDetail: WorkbranchTeamDetail?, view: View) {
              teamPopup?.setReason(teamDetail?.quitReason ?: "")
              teamPopup?.showPopupWindow(view)
          }
        }
      }
    }
    // Must run after ownerAdapter is assigned, because the wrapper wraps it; the RecyclerView is
    // given the wrapper, not the bare adapter.
    initEmptyView()
    mRecyclerView.adapter = emptyWrapper
  }

  /**
   * Produces one CompassItem per team, in teamList order, pairing bizDistrictId with
   * bizDistrictName; a null teamList gives an empty list.
   */
  private fun buildCompassItems(team: MyTeam): ArrayList<CompassItem> =
    ArrayList<CompassItem>().also {
      team.teamList?.forEach { teamDetail ->
        it.add(CompassItem(teamDetail.bizDistrictId, teamDetail.bizDistrictName))
      }
    }

  /**
   * Keeps only available apps whose name is coach_center, data_compass or work_profile, in input
   * order. The title becomes the label and the name becomes appType. For example, [work_profile
   * available, foo, coach_center unavailable] gives a single work_profile item. A null list gives
   * an empty list.
   */
  private fun filterProfileApps(list: List<TeamAppItem>?): ArrayList<TeamAppItem> =
    ArrayList<TeamAppItem>().also {
      list?.forEach { app ->
        when (app.name) {
          "coach_center" -> {
            if (app.isAvailable) {
              it.add(TeamAppItem().apply {
                appName = app.title
                appIcon = R.mipmap.ic_personal_education
                appType = "coach_center"
                dotVisible = false
              })
            }
          }
          "data_compass" -> {
            if (app.isAvailable) {
              it.add(TeamAppItem().apply {
                appName = app.title
                appIcon = R.mipmap.ic_workbench_compass
                appType = "data_compass"
                dotVisible = false
              })
            }
          }
          "work_profile" -> {
            if (app.isAvailable) {
              it.add(TeamAppItem().apply {
                appName = app.title
                appIcon = R.mipmap.ic_workbench_archive
                appType = "work_profile"
                dotVisible = false
              })
            }
          }
        }
      }
    }

  /**
   * Builds the team-level grid by matching each app's code against ten known codes and keeping
   * those with enable set, in input order. The app's name becomes the label and the code becomes
   * appType for onTeamAppClick. Unknown codes and a null list produce nothing. Every item built
   * here has dotVisible false, so the dot stays GONE.
   */
  private fun filterWorkbenchApps(list: List<TeamAppItem>?): ArrayList<TeamAppItem> =
    ArrayList<TeamAppItem>().also {
      list?.forEach { app ->
        when (app.code) {
          "service_charge_collect_bank_card" -> {
            if (app.enable) {
              it.add(TeamAppItem().apply {
                appName = app.name
                appIcon = R.mipmap.ic_cost_agent
                appType = "service_charge_collect_bank_card"
                dotVisible = false
              })
            }
          }
          "team_info" -> {
            if (app.enable) {
              it.add(TeamAppItem().apply {
                appName = app.name
                appIcon = R.mipmap.ic_workbench_team_info
                appType = "team_info"
                dotVisible = false
              })
            }
          }
          "manage_team" -> {
            if (app.enable) {
              it.add(TeamAppItem().apply {
                appName = app.name
                appIcon = R.mipmap.ic_workbench_team_manage
                appType = "manage_team"
                dotVisible = false
              })
            }
          }
          "insurance" -> {
            if (app.enable) {
              it.add(TeamAppItem().apply {
                appName = app.name
                appIcon = R.mipmap.ic_insurance
                appType = "insurance"
                dotVisible = false
              })
            }
          }
          "study" -> {
            if (app.enable) {
              it.add(TeamAppItem().apply {
                appName = app.name
                appIcon = R.mipmap.ic_workbranch_study
                appType = "study"
                dotVisible = false
              })
            }
          }
          "view_salary" -> {
            if (app.enable) {
              it.add(TeamAppItem().apply {
                appName = app.name
                appIcon = R.mipmap.ic_workbranch_check_salary
                appType = "view_salary"
                dotVisible = false
              })
            }
          }
          "data_compass" -> {
            if (app.enable) {
              it.add(TeamAppItem().apply {
                appName = app.name
                appIcon = R.mipmap.ic_workbench_compass
                appType = "data_compass"
                dotVisible = false
              })
            }
          }
          "meeting" -> {
            if (app.enable) {
              it.add(TeamAppItem().apply {
                appName = app.name
                appIcon = R.mipmap.ic_workbench_meeting
                appType = "meeting"
                dotVisible = false
              })
            }
          }
          "leave_manage" -> {
            if (app.enable) {
              it.add(TeamAppItem().apply {
                appName = app.name
                appIcon = R.mipmap.ic_workbench_leave
                appType = "leave_manage"
                dotVisible = false
              })
            }
          }
          "work_profile" -> {
            if (app.enable) {
              it.add(TeamAppItem().apply {
                appName = app.name
                appIcon = R.mipmap.ic_workbench_archive
                appType = "work_profile"
                dotVisible = false
              })
            }
          }
        }
      }
    }

  /**
   * The meeting is opened with an empty meeting_id, is_enable false and content_type 1.
   */
  override fun showAppRecord(info: AppRecordInfo) {
    info?.let {
      val allParams = HashMap<String, Any>(4).apply {
        this["team_id"] = it.teamId!!
        this["meeting_id"] = ""
        this["proxy_id"] = it.id ?: ""
        this["is_enable"] = false
        this["content_type"] = 1
      }
      ARHelper.routerTo(allParams, "/notice/meeting/create/activity")
    }
  }

  /**
   * The refresh layout shows its refresh state and calls onRefresh, so visibility-driven refreshes
   * follow the same path as a manual pull.
   */
  private fun refreshTeams() {
    stllTask.autoRefresh()
  }

  /**
   * Inflated with attachToRoot false so the wrapper can add it itself; EmptyWrapper displays it
   * when ownerAdapter has no items.
   */
  private fun initEmptyView() {
    emptyWrapper = EmptyWrapper(ownerAdapter)
    val emptyView = LayoutInflater.from(activity).inflate(
      R.layout.layout_empty, mRecyclerView, false
    )
    emptyView.findViewById<TextView>(R.id.tv_empty).text = getString(R.string.no_team)
    emptyWrapper.setEmptyView(emptyView)
  }

  /**
   * Starts three independent requests; the team list is refreshed only after the enumeration
   * request settles, inside requestEnumerations.
   */
  override fun onRefresh(refLayout: RefreshLayout) {
    // Stamped each time onRefresh() starts loading. onVisibleToUserChanged passes this value to
    // ClickThrottle when deciding whether to refresh again.
    refreshStartTime = ClickThrottle.now()
    requestEnumerations()
    presenter?.loadInvitations()
    presenter?.loadAppList()
  }

  /**
   * Paging is delegated to the presenter, which replies through showMoreTeams and finishLoadMore.
   */
  override fun onLoadMore(refLayout: RefreshLayout) {
    presenter?.loadMoreList()
  }

  private fun requestEnumerations() {
    // The flag is cleared before the request, and both callbacks log its value. Both success and
    // failure then call refreshList, so the team list reloads even if the enumerations fail, and
    // industry lookups in renderTeam run against whatever enumerations exist.
    EnumHelper.idGetEnumSuccess = false
    // 加载枚举值
    EnumHelper.requestAllEnumeration(object : EnumHelper.Callback {
      override fun onSuccess() {
        L.d(
          "EnumHelper", "onRefresh-requestAllEnumeration-onSuccess: " +
            EnumHelper.idGetEnumSuccess
        )
        // 刷新团队列表
        presenter?.refreshList()
      }

      override fun onFailure() {
        L.d(
          "EnumHelper", "onRefresh-requestAllEnumeration-onFailure: " +
            EnumHelper.idGetEnumSuccess
        )
        // 刷新团队列表
        presenter?.refreshList()
      }

    })
  }

  /**
   * Called by the presenter to stop the refresh spinner started by onRefresh or autoRefresh.
   */
  override fun finishRefresh() {
    stllTask.finishRefresh()
  }

  /**
   * Called by the presenter to stop the load-more spinner started by onLoadMore.
   */
  override fun finishLoadMore() {
    stllTask.finishLoadMore()
  }

  override fun hideLoadingView() {
  }

  override fun showRefreshedTeams(
    myTeamList: List<MyTeam>,
    naviBackToGuide: Boolean
  ) {
    Log.d(TAG, "refreshingSuccess")
    // The second argument decides whether load-more stays enabled for further pages.
    stllTask.setEnableLoadMore(naviBackToGuide)
    // Replaces the contents in place, because the adapter holds this same list instance.
    myTeams.clear()
    myTeams.addAll(myTeamList)
    emptyWrapper.notifyDataSetChanged()
    val empty = myTeamList.isEmpty()
    if (!empty) {
      ivRightImg.visibility = View.VISIBLE
      ivRightImg.isEnabled = true
      // The guide opens automatically only when the workbench_guide preference is not true and the
      // host pager is on index 2; with no HomeActivity or another page, nothing happens.
      if (shouldShowGuide()) {
        val pager = homeActivity?.findViewById<HorizontalViewPager>(R.id.viewPager)
        if (pager != null && pager.currentItem == 2) {
          OwnerRouter.navigateToGuide("automatic")
        }
      }
    } else {
      ivRightImg.visibility = View.INVISIBLE
      ivRightImg.isEnabled = false
    }
  }

  private fun shouldShowGuide(): Boolean {
    // Reads the workbench_guide preference with a default of false, so a first run returns true.
    return !(SPUtils.get(context, "workbench_guide", false) as Boolean)
  }

  /**
   * Clearing the shared list and notifying the wrapper makes EmptyWrapper show the no_team view.
   */
  override fun showEmptyState() {
    // 如果为空了的话，需要进行清空
    myTeams.clear()
    emptyWrapper.notifyDataSetChanged()
  }

  /**
   * Appends the page to the existing rows and updates load-more the same way showRefreshedTeams
   * does.
   */
  override fun showMoreTeams(myTeamList: List<MyTeam>, naviBackToGuide: Boolean) {
    stllTask.setEnableLoadMore(naviBackToGuide)
    myTeams.addAll(myTeamList)
    emptyWrapper.notifyDataSetChanged()
  }

  override fun showInvitationCount(teamCount: Int) {
    showTeamCountTips(teamCount)
  }

  override fun showCostAgents(
    data: List<CostAgent>,
    teamId: String,
    bizDistrictId: String,
    stuffId: String
  ) {
    // A non-empty agent list opens the agent screen in list state; an empty one opens it in guide
    // state.
    routeToAgentListWithJson(
      if (data.isNotEmpty()) "list"
      else "guide",
      teamId, bizDistrictId, stuffId
    )
  }

  private fun routeToAgentList(teamId: String?, bizDistrictId: String?, stuffId: String?) {
    // Any null or empty ID stops the flow before the presenter is called, so the tap does nothing.
    if (teamId.isNullOrEmpty() || bizDistrictId.isNullOrEmpty() || stuffId.isNullOrEmpty()) {
      return
    }
    presenter?.loadAgentCosts(teamId, bizDistrictId, stuffId)
  }

  private fun routeToAgentListWithJson(
    pageState: String,
    teamId: String?,
    bizDistrictId: String?,
    stuffId: String?
  ) {
    val params = HashMap<String, Any>().apply {
      put("team_id", teamId ?: "")
      put("biz_district_id", bizDistrictId ?: "")
      put("stuff_id", stuffId ?: "")
      put("page_state", pageState)
    }

    // Nulls have been replaced by empty strings, and the map is sent with routerToWithJson rather
    // than routerTo.
    ARHelper.routerToWithJson(params, "/agent/list/activity")
  }

  override fun showNoMoreData() {
  }

}
