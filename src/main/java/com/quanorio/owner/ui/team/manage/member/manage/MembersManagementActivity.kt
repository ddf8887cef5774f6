/*
 * Shows one team's members in a list with role badges, blacklist and registration markers, sticky
 * letter headers and a side index bar, and opens a member's detail screen when a row is tapped.
 * Routing parameters are read from the intent into fields, and `initData` builds a fresh list and
 * adapter around them. Each `onResume` triggers a refresh, which asks the presenter for the first
 * page. The presenter answers through `showMembers` or `appendMembers`, which change the shared
 * `teamMemberList` in place and then redraw the index bar, the decoration and the adapter. When
 * the activity is started again through `onNewIntent` with a "name" parameter, it also shows a
 * removal banner whose link leads to the invite screen.
 */
package com.quanorio.owner.ui.team.manage.member.manage

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.util.GsonUtils
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.util.TextHelper
import com.quanorio.owner.R
import com.quanorio.owner.bean.team.RemoveInfo
import com.quanorio.owner.bean.team.TeamMember
import com.quanorio.owner.mvp.MvpActivity
import com.quanorio.owner.router.OwnerRouter
import com.quanorio.owner.ui.team.manage.member.manage.memberlist.MemberListPresenter
import com.quanorio.owner.ui.team.manage.member.manage.memberlist.MemberListView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.util.Locale

/**
 * Acts as the view for `MemberListPresenter` and listens to the refresh layout for pull-to-refresh
 * and load-more events.
 */
class MembersManagementActivity : MvpActivity<MemberListView, MemberListPresenter>(), MemberListView, OnLoadMoreListener, OnRefreshListener {
    companion object {
        private val TAG = MembersManagementActivity::class.java.simpleName


        /** 普通会员 */
        const val TYPE_MEMBER = 1

        /** 管理员 */
        const val TYPE_ADMIN = 2
    }

    @BindView(R.id.tv_title)
    lateinit var mTitleTv: TextView

    @BindView(R.id.tv_title_sub)
    lateinit var mTitleSubTv: TextView

    @BindView(R.id.tv_br_unregistered)
    lateinit var mBrUnregisterTv: TextView

    @BindView(R.id.stll_order)
    lateinit var mStllTask: SmartRefreshLayout

    @BindView(R.id.index_bar)
    lateinit var mIndexBar: IndexBar

    @BindView(R.id.swipe_target)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.tv_team_code)
    lateinit var mTeamCodeTv: TextView

    @BindView(R.id.tv_remove_tip)
    lateinit var mRemoveTipTv: TextView

    @BindView(R.id.cl_remove_tip)
    lateinit var mRemoveTipCL: ConstraintLayout

    /**
     * A required parameter: `parseIntentParams` closes the screen when it is empty, and
     * `onRefresh` loads nothing without it.
     */
    private var teamId: String? = null
    private var teamName: String? = null
    private var qrCode: String? = null
    /**
     * Nullable, so `createRemoveInfo` falls back to false when the intent did not carry it.
     */
    private var isOwner: Boolean? = null
    /**
     * Chooses whether the top unregistered banner is shown, is passed to the presenter as
     * `registerIndividual`, and is forwarded to the detail screen.
     */
    private var brRegistered: Boolean = false
    /**
     * One list instance is handed to the adapter, the index bar and the sticky decoration, so
     * updates must mutate it rather than reassign it; only `initData` replaces it, and it rebuilds
     * the adapter in the same call.
     */
    private var teamMemberList: ArrayList<TeamMember>? = null
    private var adapter: BaseCommonAdapter<TeamMember>? = null
    private var suspensionDecoration: SuspensionDecoration? = null
    private var teamAccountMapId: String? = null
    /**
     * The same layout manager drives the RecyclerView and the index bar, so that tapping a letter
     * scrolls this list.
     */
    private val layoutManager: LinearLayoutManager = LinearLayoutManager(this)
    /**
     * Overwritten from the intent; a value of 30 selects the temporary tax certificate wording for
     * the unregistered banner.
     */
    private var source: Int = 10

    override fun getLayoutId(): Int {
        return R.layout.activity_members_management
    }

    override fun initData() {
    }

    override fun createPresenter(): MemberListPresenter {
        return MemberListPresenter(this)
    }

    /**
     * Parses the intent before `initData` because the banner text and the presenter flag depend on
     * the parsed fields; `updateCountText(0)` shows "(0)" until data arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        parseIntentParams(intent)
        initData(intent)
        updateCountText(0)
        Log.d(TAG, "---msg 团队列表 teamAccountMapId:" + teamAccountMapId)
    }

    /**
     * Re-parses the intent and rebuilds the list, then shows the removal banner; the banner must
     * be made visible after `initData`, because `initData` hides it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return

        parseIntentParams(intent)
        initData(intent)

        mRemoveTipCL.visibility = View.VISIBLE

        val paramsMap = ARHelper.getParamsMap(intent)
        val strFromParamsMap = ARHelper.getStrFromParamsMap(paramsMap, "name")
        // Wraps the removed member's name in double quotes before formatting, so a name X is
        // inserted as "X".
        mRemoveTipTv.text = String.format(getString(R.string.remove_member_tips), "\"" + strFromParamsMap + "\"")

        setupRemoveSuccessTip()
    }

    /**
     * Builds the team-code line from a prefix and a suffix and makes only the suffix clickable;
     * for example, a 10-char prefix and a 4-char suffix give a span over indices 10 to 14.
     */
    private fun setupRemoveSuccessTip() {
        val tipPrefix = getString(R.string.remove_success_tip_content)
        val remindStrFinal = getString(R.string.remove_success_tip_content_suffix)
        val stringBuilder = SpannableStringBuilder(tipPrefix + remindStrFinal)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                OwnerRouter.navigateToTeamInvite(teamId!!,
                        teamName!!,
                        qrCode
                )

                // Tapping the link also closes the removal banner, so it does not reappear when
                // the user comes back.
                mRemoveTipCL.visibility = View.GONE
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@MembersManagementActivity, R.color.text_color_reminder_team_code)
                ds.isUnderlineText = false
            }
        }
        stringBuilder.setSpan(clickableSpan, tipPrefix.length, tipPrefix.length + remindStrFinal.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // A ClickableSpan receives taps only with `LinkMovementMethod` set, and a highlight color
        // of 0 removes the tinted background on press.
        mTeamCodeTv.movementMethod = LinkMovementMethod.getInstance()
        mTeamCodeTv.highlightColor = 0
        mTeamCodeTv.text = stringBuilder
    }

    private fun parseIntentParams(intent: Intent) {
        val paramsMap = ARHelper.getParamsMap(intent)
        teamId = ARHelper.getStrFromParamsMap(paramsMap, "team_id")
        teamName = ARHelper.getStrFromParamsMap(paramsMap, "team_name")
        qrCode = ARHelper.getStrFromParamsMap(paramsMap, "qrcode")
        isOwner = ARHelper.getBooleanFromParamsMap(paramsMap, "is_owner")
        brRegistered = ARHelper.getBooleanFromParamsMap(paramsMap, "br_registered")
        teamAccountMapId = ARHelper.getStrFromParamsMap(paramsMap, "team_account_map_iD")
        source = ARHelper.getIntFromParamsMap(paramsMap, "source")

        // `finish()` does not return from the caller, so `initData` still runs once on the bad
        // parameters before the activity closes.
        if (TextUtils.isEmpty(teamId) || null == teamAccountMapId) {
            finish()
        }
    }

    /**
     * Resets the per-intent UI (the banner is hidden and the register text is picked from
     * `source`), then sets up refresh, layout and a new adapter bound to a new empty list.
     */
    private fun initData(intent: Intent?) {
        mRemoveTipCL.visibility = View.GONE
        presenter?.registerIndividual = brRegistered
        mBrUnregisterTv.visibility = if (brRegistered) View.GONE else View.VISIBLE

        if (!brRegistered) {
            mBrUnregisterTv.text = if (source == 30) getString(R.string.base_resources_no_temporary_tax_registration_certificate) else getString(R.string.base_resources_br_unregister)
        }

        teamMemberList = ArrayList()
        mStllTask.setEnableRefresh(true)
        mStllTask.setEnableLoadMore(true)
        mStllTask.setOnRefreshListener(this)
        mStllTask.setOnLoadMoreListener(this)
        mRecyclerView.layoutManager = layoutManager

        // The adapter's rows stay in sync with `teamMemberList`, because it holds that same list
        // object.
        adapter = object : BaseCommonAdapter<TeamMember>(activity, R.layout.adapter_team_member_manage_list, teamMemberList) {
            override fun convert(holder: ViewHolder, teamMember: TeamMember, position: Int) {
                bindMemberView(holder, teamMember, position)
            }

            protected fun bindMemberView(holder: ViewHolder, teamMember: TeamMember, position: Int) {
                val itemLayout: LinearLayout = holder.getView(R.id.item_layout)
                val tvAvatar: TextView = holder.getView(R.id.tv_avatar)
                val tvName: TextView = holder.getView(R.id.tv_name)
                val tvBlackNameOrder: TextView = holder.getView(R.id.tv_black_name_order)
                val tvRole: ImageView = holder.getView(R.id.tv_role)
                val ivStaffDotFirst: ImageView = holder.getView(R.id.iv_staff_dot_first)
                val ivStaffDotSecond: ImageView = holder.getView(R.id.iv_staff_dot_second)
                val tvBrUnregister: ImageView = holder.getView(R.id.tv_br_unregistered)
                val divider: View = holder.getView(R.id.divider)

                // The avatar shows the last character of the helper's text, so "ab" gives "b"; if
                // that text is empty, "#" is shown.
                val defaultText = TextHelper.getDefaultEmptyText(teamMember.accountInfo?.name)
                var defaultAvatarText = "#"
                if (defaultText.isNotEmpty()) {
                    defaultAvatarText = defaultText.substring(defaultText.length - 1)
                    tvAvatar.text = defaultAvatarText
                } else {
                    tvAvatar.text = defaultAvatarText
                }

                // The owner badge takes precedence: an owner never gets the admin icon, even if
                // its `roleInfo` says admin.
                if (teamMember.isOwner == true) {
                    tvRole.setImageResource(R.mipmap.ic_owner)
                    tvRole.visibility = View.VISIBLE
                } else {
                    val roleInfo = teamMember.roleInfo
                    if (null != roleInfo && TYPE_ADMIN == roleInfo.role) {
                        tvRole.setImageResource(R.mipmap.ic_admin)
                        tvRole.visibility = View.VISIBLE
                    } else {
                        tvRole.visibility = View.GONE
                    }
                }

                var accountInfoMember = teamMember.accountInfo
                tvBlackNameOrder.visibility = if (null != accountInfoMember && accountInfoMember.isBlackList) View.VISIBLE else View.GONE

                val roleList = teamMember.roleList
                L.d(TAG, "name: ${teamMember.accountInfo?.name}, roleList: $roleList")
                // Staff dots: a role list of exactly 1 and 2 shows two dots, with the first blue;
                // a single 1 shows one blue dot and any other single value one orange dot;
                // anything else, such as [1,1] or an empty list, hides both.
                if (null != roleList && roleList.size == 2 && roleList.contains(1) && roleList.contains(2)) {
                    ivStaffDotFirst.setImageResource(R.drawable.bg_circle_blue)
                    ivStaffDotFirst.visibility = View.VISIBLE
                    ivStaffDotSecond.visibility = View.VISIBLE
                } else if (null != roleList && roleList.size == 1) {
                    ivStaffDotFirst.visibility = View.VISIBLE
                    ivStaffDotSecond.visibility = View.GONE
                    if (roleList[0] == 1) {
                        ivStaffDotFirst.setImageResource(R.drawable.bg_circle_blue)
                    } else {
                        ivStaffDotFirst.setImageResource(R.drawable.bg_circle_orange)
                    }
                } else {
                    ivStaffDotFirst.visibility = View.GONE
                    ivStaffDotSecond.visibility = View.GONE
                }

                // The unregistered icon appears only when `individualRegisterState` equals 1; a
                // null register info hides it.
                tvBrUnregister.visibility = if (teamMember.individualRegisterInfo?.individualRegisterState == 1) View.VISIBLE else View.GONE

                tvName.text = teamMember.accountInfo?.name?.trim()
                // The divider is hidden on the last row; this reads the activity's current list
                // size, not the one from bind time.
                divider.visibility = if (position == teamMemberList!!.size - 1) View.GONE else View.VISIBLE

                // Packs the member into a `RemoveInfo` serialized as JSON and routes to the member
                // detail screen with the map id and the registration flag.
                itemLayout.setOnClickListener {
                    val removeInfo = createRemoveInfo(teamMember)
                    val navigatorMap = HashMap<String, Any>()
                    navigatorMap["result"] = GsonUtils.toJson(removeInfo)
                    navigatorMap["team_account_map_iD"] = teamAccountMapId ?: ""
                    navigatorMap["br_registered"] = brRegistered
                    ARHelper.routerTo(navigatorMap, "/owner/ui/teamId/manage/member/detail/activity")
                }
            }
        }
        mRecyclerView.adapter = adapter
    }

    /**
     * Refreshing on every resume reloads the list after returning from the detail screen, for
     * example once a member has been removed there.
     */
    override fun onResume() {
        super.onResume()

        mStllTask.autoRefresh()
    }

    /**
     * Mixes the tapped member's data with screen-level state; `teamAccountMapId` here is the
     * member's own id, while `isCurrentOwner` comes from this screen's `isOwner`.
     */
    private fun createRemoveInfo(member: TeamMember): RemoveInfo {
        val info = RemoveInfo()
        info.teamName = teamName ?: ""
        info.teamAccountMapId = member.id
        info.teamId = member.teamId
        info.accountId = member.accountId
        info.authenticationType = member.accountInfo?.authenticationType
        info.role = member.roleInfo?.role
        info.name = member.accountInfo?.name
        info.phone = member.accountInfo?.phone
        info.isOwner = member.isOwner ?: false
        info.isCurrentOwner = isOwner ?: false
        info.qrCode = qrCode ?: ""
        info.idcardType = member.accountInfo?.idcardType ?: 0
        info.individualRegisterInfo = member.individualRegisterInfo
        return info
    }

    /**
     * Left empty, because load-more is turned off whenever a page arrives.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    /**
     * Without a team id there is nothing to load, so the spinner is stopped at once instead of
     * waiting for a presenter callback.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val id = teamId
        if (id == null) {
            hideRefreshing()
            return
        }
        presenter?.loadFirstPage(id)
    }

    override fun hideRefreshing() {
        mStllTask.finishRefresh()
    }

    override fun hideLoadMore() {
        mStllTask.finishLoadMore()
    }

    /**
     * Replaces the contents by clearing and refilling the shared list, which keeps the adapter,
     * index bar and decoration on the same instance; `hasMore` is ignored and load-more is
     * disabled.
     */
    override fun showMembers(teamMemberList: List<TeamMember>, hasMore: Boolean, count: Int?) {
        mStllTask.setEnableLoadMore(false)
        this.teamMemberList!!.clear()
        this.teamMemberList!!.addAll(teamMemberList)

        updateListAndIndex(count)
    }

    /**
     * Refreshes the title count, shows the index bar and updates every view that reads the member
     * list.
     */
    private fun updateListAndIndex(count: Int?) {
        updateCountText(count)

        if (mIndexBar.visibility == View.GONE){
            mIndexBar.visibility = View.VISIBLE
        }

        // 初始化悬停Item效果
        if (null == suspensionDecoration) {
            suspensionDecoration = SuspensionDecoration(this, teamMemberList)
            mRecyclerView.addItemDecoration(suspensionDecoration!!)
        }

        // 初始化右边IndexBar
        mIndexBar
                .setNeedRealIndex(true)
                .setmLayoutManager(layoutManager)

        // Passes the list and redraws the index bar so that its letters match the current members.
        mIndexBar.setmSourceDatas(teamMemberList)
                .invalidate()
        //需要重新设置数据源
        suspensionDecoration!!.setmDatas(teamMemberList)

        // A full reload is used because the contents may have been replaced entirely.
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Adds the new page after the existing members instead of replacing them, then runs the same
     * index and adapter update.
     */
    override fun appendMembers(teamMemberList: List<TeamMember>, hasMore: Boolean, count: Int?) {
        mStllTask.setEnableLoadMore(false)
        this.teamMemberList!!.addAll(teamMemberList)

        updateListAndIndex(count)
    }

    /**
     * The title shows the team name, and the subtitle shows the count in parentheses: 12 gives
     * "(12)" and null gives "(0)".
     */
    private fun updateCountText(count: Int?) {
        mTitleTv.text = teamName
        mTitleSubTv.text = String.format(Locale.getDefault(), "(%s)", count ?: 0)
    }

    /**
     * Back closes the screen, while the close button only hides the removal banner; the close id
     * is matched through another module's resource class.
     */
    @OnClick(R.id.iv_back, R.id.iv_close)
    fun onClick(view: View) {
        val id = view.id
        when (id) {
            R.id.iv_back -> finish()
            com.quanorio.base_ocr.R.id.iv_close -> mRemoveTipCL.visibility = View.GONE
            else -> {
            }
        }
    }
}
