/*
 * Lists the team management features an account may use and opens the matching screen when a row
 * is tapped. onCreate sets the title and reads the team extras, then, unless the activity is
 * already finishing, queues a permission load on ManageTeamPresenter. The presenter reports back
 * through showPermission, which builds the rows from the permission codes and binds them to the
 * RecyclerView. The invite row is always present, the other four rows depend on permission codes,
 * rows are ordered by their order field, and the click handlers read the ids captured from the
 * intent.
 */
package com.quanorio.owner.ui.team.manage

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.bean.bean.permission.AccountPermission
import com.quanorio.owner.R
import com.quanorio.owner.bean.team.TeamAppItem
import com.quanorio.owner.mvp.MvpActivity
import com.quanorio.owner.router.OwnerRouter
import com.quanorio.owner.ui.team.manage.permission.ManageTeamPresenter
import com.quanorio.owner.ui.team.manage.permission.ManageTeamView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Acts as its own ManageTeamView so the presenter made in createPresenter can call showPermission
 * on it.
 */
class ManageTeamActivity : MvpActivity<ManageTeamView, ManageTeamPresenter>(), ManageTeamView {
    @BindView(com.jay.base_video.R.id.tv_title)
    lateinit var mTitleTv: TextView

    @BindView(R.id.stll_order)
    lateinit var stllTask: SmartRefreshLayout

    @BindView(R.id.swipe_target)
    lateinit var mRecyclerView: RecyclerView
    /**
     * Filled once by readIntentExtras from the keys in the companion object; the row click
     * handlers read them later.
     */
    private var teamId: String? = null
    private var bizDistrictId: String? = null
    private var staffId: String? = null
    private var teamName: String? = null// 团队名称
    private var qrCode: String? = null// 二维码
    private var isOwner: Boolean? = null// 是否为团队长
    private var teamAccountMapId: String? = null// 中间表ID
    private var accountPermission: AccountPermission? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_manage_team
    }

    override fun initData() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTitle()
        readIntentExtras()
        //请求权限点
        if (!isFinishing) postPermissionRequest()
    }

    @OnClick(R.id.iv_back)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()

        }
    }

    private fun setupTitle() {
        mTitleTv.text = getString(R.string.manage_team)
    }

    private fun readIntentExtras() {
        teamId = intent.getStringExtra(EXTRA_TEAM_ID)
        bizDistrictId = intent.getStringExtra(EXTRA_BIZ_DISTRICT_ID)
        staffId = intent.getStringExtra(EXTRA_STAFF_ID)
        teamName = intent.getStringExtra(EXTRA_TEAM_NAME)
        qrCode = intent.getStringExtra(EXTRA_QRCODE)
        isOwner = intent.getBooleanExtra(EXTRA_IS_OWNER, false)
        teamAccountMapId = intent.getStringExtra(EXTRA_TEAM_ACCOUNT_MAP_ID)
        // finish() does not stop onCreate, so onCreate checks isFinishing before postPermissionRequest.
        if (teamId.isNullOrEmpty() || teamAccountMapId.isNullOrEmpty()) {
            finish()
        }
    }

    private fun postPermissionRequest() {
        // Posting through the title view defers the load until the main thread's queue reaches it,
        // after onCreate has returned.
        mTitleTv.post {
            // Not null here: readIntentExtras finishes the activity when this id is missing, and
            // onCreate skips this call while finishing.
            presenter?.loadPermission(teamAccountMapId!!)
        }
    }

    /**
     * 打开待审核列表页面
     */
    private fun openVerifyList() {
        // The ids go into a map that ARHelper sends as JSON to the verify list route.
        val map = HashMap<String, Any>()
        map["team_id"] = teamId!!
        map["biz_district_id"] = bizDistrictId!!
        map["stuff_id"] = staffId!!
        ARHelper.routerToWithJson(map, "/agent/verify/list/activity")
    }

    private fun initAppList(accountPermission: AccountPermission) {
        val list = buildAppItems(accountPermission)
        // The rows come from a single permission result, so the refresh and load-more gestures are
        // turned off.
        stllTask.setEnableRefresh(false)
        stllTask.setEnableLoadMore(false)
        mRecyclerView.setLayoutManager(LinearLayoutManager(this))
        val appAdapter: BaseCommonAdapter<TeamAppItem?> =
            object : BaseCommonAdapter<TeamAppItem?>(
                activity,
                R.layout.item_recyclerview_manage_team_list,
                list
            ) {
                override fun convert(holder: ViewHolder, teamAppItem: TeamAppItem?, i: Int) {
                    val tvName: TextView = holder.getView(R.id.tv_name)
                    val divider: View = holder.getView(R.id.divider)
                    val dividerGap: View = holder.getView(R.id.divider_gap)
                    val clTeamManage: ConstraintLayout = holder.getView(R.id.cl_team_manage)
                    tvName.text = teamAppItem?.appName
                    // The identity-update row shows the wider gap view instead of the line, and
                    // every other row shows the line except at position 0. For rows invite,
                    // approval and identity update, row 0 has no separator, row 1 has a line and
                    // row 2 has the gap.
                    if ("account.idcard_change_log.manage" == list?.get(i)?.appPermissionCode) {
                        dividerGap.visibility = View.VISIBLE
                        divider.visibility = View.GONE
                    } else {
                        dividerGap.visibility = View.GONE
                        divider.visibility = if (i == 0) View.GONE else View.VISIBLE
                    }
                    // The listener looks the code up in list by position i rather than using
                    // teamAppItem, so the list has to stay as it was when bound. A row whose code
                    // matches no branch does nothing.
                    clTeamManage.setOnClickListener(View.OnClickListener {
                        when (list?.get(i)?.appPermissionCode) {
                            "staff.collect_apply.manage" -> openVerifyList()
                            "invite.members" -> {
                                // Without a team name nothing opens; qrCode may be null, in which
                                // case the invite screen encodes its own fallback content.
                                if (!teamName.isNullOrEmpty()) {
                                    OwnerRouter.navigateToTeamInvite(teamId!!, teamName!!, qrCode)
                                }
                            }
                            "team.account.find" -> {

                                // The teamName and qrcode extras are passed on only when present.
                                // isOwner is never null because getBooleanExtra defaults to false.
                                val map = HashMap<String, Any>()
                                map["team_id"] = teamId!!
                                teamName?.let { map["team_name"] = it }
                                qrCode?.let { map["qrcode"] = it }
                                map["team_account_map_iD"] = teamAccountMapId!!
                                map["is_owner"] = isOwner!!
                                map["br_registered"] = true
                                ARHelper.routerTo(
                                    map,
                                    "/boss/team/manage/member/manage/activity"
                                )
                            }
                            "account.idcard_change_log.manage" -> {
                                val bundle = HashMap<String, Any?>(2)
                                // A missing team id is sent as an empty string rather than left
                                // out.
                                bundle["team_id"] = teamId ?: ""
                                OwnerRouter.navigateToPersonalIdentityVerify(bundle)
                            }
                            "team.account.approval" -> {
                                /**
                                 * 审核成员
                                 */
                                OwnerRouter.navigateToTeamMemberApply(teamId!!, teamAccountMapId!!)
                            }
                        }
                    })
                }
            }
        mRecyclerView.setAdapter(appAdapter)
    }

    /**
     * 构建app页面item
     */
    private fun buildAppItems(accountPermission: AccountPermission): ArrayList<TeamAppItem?> {
        // Keeps the latest permission result on the activity as a side effect of building the
        // rows.
        this.accountPermission = accountPermission
        val list = ArrayList<TeamAppItem?>()
        // The invite row is added before any permission check, so every account sees it, and it
        // has the lowest order.
        val item1 = TeamAppItem()
        item1.order = 1
        item1.appName = getString(R.string.invite_members)
        item1.appPosition = 0
        item1.appPermissionCode =
            "invite.members"
        list.add(item1)
        // A null or empty permission list leaves only the invite row.
        val permission = accountPermission.permissionList ?: return list
        if (permission.isEmpty()) return list
        // Each entry is tested against all four codes with contains, so one code string can add
        // several rows and repeated codes add repeated rows. For example, an entry
        // team.account.find adds the member management row with order 3.
        for (entry in permission) {
            val code = (entry.code ?: "")
            when {
                code.contains("team.account.approval") -> {
                    val item = TeamAppItem()
                    item.order = 2
                    item.appName = getString(R.string.members_apply)
                    item.appPosition = 1
                    item.appPermissionCode =
                        "team.account.approval"
                    list.add(item)
                }
            }
            when {
                code.contains("team.account.find") -> {
                    val item = TeamAppItem()
                    item.order = 3
                    item.appName = getString(R.string.members_management)
                    item.appPosition = 2
                    item.appPermissionCode =
                        "team.account.find"
                    list.add(item)
                }
            }
            when {
                code.contains("account.idcard_change_log.manage") -> {
                    val item = TeamAppItem()
                    item.order = 4
                    item.appName = getString(R.string.review_identity_update)

                    item.appPosition = 4
                    item.appPermissionCode =
                        "account.idcard_change_log.manage"
                    list.add(item)
                }
            }
            when {
                code.contains("staff.collect_apply.manage") -> {
                    val item = TeamAppItem()
                    item.order = 5
                    item.appName = getString(R.string.review_collect_apply)
                    item.appPosition = 5
                    item.appPermissionCode =
                        "staff.collect_apply.manage"
                    list.add(item)
                }

            }
        }
        // Rows are sorted by order, so the result does not depend on the order of the permission
        // entries: invite(1), collect(5), approval(2) becomes invite, approval, collect. The sort
        // is stable, so duplicate rows keep their relative order.
        if (list.size > 1) {
            list.sortWith(OrderComparator())
        }
        return list
    }

    /**
     * Each callback builds a new list and replaces the adapter.
     */
    override fun showPermission(accountPermission: AccountPermission) {
        initAppList(accountPermission)
    }

    override fun createPresenter(): ManageTeamPresenter {
        return ManageTeamPresenter(this)
    }

    /**
     * Casts both arguments to TeamAppItem and compares their order with compareValues, where a
     * null order sorts before any value.
     */
    private class OrderComparator<T> : Comparator<T> {
        override fun compare(begin: T, end: T): Int {
            return compareValues((begin as TeamAppItem).order, (end as TeamAppItem).order)
        }
    }

    /**
     * Intent extra keys; the launching code must use the same strings, since readIntentExtras
     * looks the extras up by these names.
     */
    companion object {
        private val TAG = ManageTeamActivity::class.java.simpleName

        private const val EXTRA_TEAM_ID = "teamId"
        private const val EXTRA_BIZ_DISTRICT_ID = "bizDistrictId"
        private const val EXTRA_STAFF_ID = "staffId"
        private const val EXTRA_TEAM_NAME = "teamName"
        private const val EXTRA_QRCODE = "qrcode"
        private const val EXTRA_IS_OWNER = "isOwner"
        private const val EXTRA_TEAM_ACCOUNT_MAP_ID = "teamAccountMapID"
    }
}
