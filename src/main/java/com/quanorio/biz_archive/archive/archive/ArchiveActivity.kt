/*
 * Shows one staff member's archive screen: a header with the staff name and cooperation status,
 * and a list of archive sections that each open another screen when tapped. onCreate binds the
 * views, reads the route parameters, sets the title and builds the adapter. Each onResume then
 * asks ArchivePresenter for the agents and the archive info, and the ArchiveView callbacks
 * showAgents, showArchiveInfo and showIndividualState receive the results. The loaded ArchiveInfo
 * is kept in archiveInfo and passed to ArchiveService; both row binding and row clicks read it, so
 * most rows do nothing until it arrives. The state flag from the route hides the agent link and
 * blocks most row actions when true.
 */
package com.quanorio.biz_archive.archive.archive

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.HeaderAndFooterWrapper
import com.lordebex.util.ToastUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.ArchiveService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.bean.bean.agent.CostAgent
import com.quanorio.base_component.bean.bean.archive.ArchiveInfo
import com.quanorio.base_component.bean.bean.individual.IndividualStateResult
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.BossTrackHelper
import com.quanorio.base_widget.view.dialog.BossAlterDialog
import com.quanorio.base_widget.view.richview.NotifyBarView
import com.quanorio.biz_archive.R
import com.quanorio.biz_archive.archive.archive.mvp.ArchivePresenter
import com.quanorio.biz_archive.archive.archive.mvp.ArchiveView
import com.quanorio.biz_archive.databinding.BizArchiveActivityArchiveBinding
import com.quanorio.biz_archive.model.ArchiveItem
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Acts as its own MVP view and as the click listener for the back button and the right title.
 */
class ArchiveActivity : MvpActivity<ArchiveView, MvpPresenter<ArchiveView>>(), View.OnClickListener, ArchiveView {
    /**
     * Must be present in the route parameters, because onResume unwraps it with !! when it
     * requests the archive info.
     */
    private var teamAccountMapId: String? = null
    /**
     * When true, the agent link stays hidden, agents are not requested on resume, and rows 3, 4
     * and 6 ignore taps.
     */
    private var state = false
    private var realOwner = false
    private var staffName: String? = null
    /**
     * Stays null until showArchiveInfo runs, so the binding and click branches that need it fall
     * through before then.
     */
    private var archiveInfo: ArchiveInfo? = null
    private var teamId: String? = null
    private var bizDistrictId: String? = null
    private var staffId: String? = null
    /**
     * Null means agents have not been loaded yet; showAgents sets it to "list" or "guide", and
     * openAgentList sends it on as page_state.
     */
    private var pageState: String? = null
    private var _binding: BizArchiveActivityArchiveBinding? = null
    /**
     * Throws if read before initViews has inflated the binding.
     */
    private val mBinding: BizArchiveActivityArchiveBinding
        get() = _binding!!
    lateinit var mTitleTv: TextView
    private var nameTv: TextView? = null
    private lateinit var mMerchantStatus: TextView
    lateinit var mRightTitle: TextView
    private var adapter: BaseCommonAdapter<ArchiveItem>? = null
    /**
     * Wraps the adapter with a header row, so the header takes adapter position 0 and the archive
     * rows follow it.
     */
    private var wrapper: HeaderAndFooterWrapper<*>? = null
    lateinit var mRecyclerView: RecyclerView
    lateinit var rlContainer: RelativeLayout
    /**
     * The adapter shares this list; buildItems refills it in place and then notifies the wrapper.
     */
    private val items = ArrayList<ArchiveItem>()
    lateinit var stllTask: SmartRefreshLayout
    private var extras = HashMap<String, Any>()
    private var confirmDialog: BossAlterDialog? = null
    lateinit var mNotifyBarView: NotifyBarView

    companion object {
        private val TAG = ArchiveActivity::class.java.simpleName
    }

    /**
     * The services are looked up by route path when the activity is constructed and may be null,
     * so every use goes through a safe call.
     */
    var userService: UserService? = ARHelper.getService("/user/login/service") as UserService?

    var tokenService: TokenService? = ARHelper.getService("/user/service/token") as TokenService?

    private var archiveService: ArchiveService? = ARHelper.getService("/user/archive/service") as ArchiveService?

    override fun createPresenter(): MvpPresenter<ArchiveView> {
        // The casts in onResume and requestArchive rely on this returning an ArchivePresenter.
        return buildPresenter()
    }

    override fun contentView(): Int {
        return R.layout.biz_archive_activity_archive
    }

    protected fun buildPresenter(): ArchivePresenter {
        return ArchivePresenter(this)
    }

    /**
     * The order matters: initViews must run first because the other steps use the views, and
     * initParams must run before initTitle because updateRightTitle reads state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initParams()
        initTitle()
        initData()
    }

    private fun initParams() {
        val src = ARHelper.getParamsMap(intent)
        teamAccountMapId = ARHelper.getStrFromParamsMap(src, "team_account_map_iD")
        staffName = ARHelper.getStrFromParamsMap(src, "name")
        teamId = ARHelper.getStrFromParamsMap(src, "team_id")
        bizDistrictId = ARHelper.getStrFromParamsMap(src, "biz_district_id")
        staffId = ARHelper.getStrFromParamsMap(src, "stuff_id")
        state = ARHelper.getBooleanFromParamsMap(src, "state")
        realOwner = ARHelper.getBooleanFromParamsMap(src, "is_real_owner")
    }

    private fun initViews() {
        // 使用 ViewBinding 初始化并设置根视图
        _binding = BizArchiveActivityArchiveBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        // 从绑定中获取视图引用
        mTitleTv = mBinding.includeTitle.tvTitle
        mRightTitle = mBinding.includeTitle.tvRight
        mBinding.includeTitle.ivBack.setOnClickListener(this)
        mRightTitle.setOnClickListener(this)
        mRecyclerView = mBinding.includeRecycler.recyclerView
        stllTask = mBinding.includeRecycler.refreshLayout
        rlContainer = mBinding.rlContainer
        mNotifyBarView = mBinding.notify
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the requests until the title view's message queue runs. Because they run
        // on every resume, the data reloads when the user returns from a routed screen.
        mTitleTv.post {
            if (!state) {
                requestArchive(false)
            }
            val presenter = mvpPresenter as ArchivePresenter?
            presenter?.loadArchiveInfo(teamAccountMapId!!)
        }
        // The content stays hidden until showArchiveInfo makes it visible again.
        rlContainer.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        archiveService?.releaseArchiveInfo()
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.iv_back) {
            finish()
        } else if (id == R.id.tv_right) {
            openAgentList()
        }
    }

    private fun initTitle() {
        mTitleTv.text = getString(R.string.archive_info)
        // the collection link, for a team the profile is still in (its agents are loaded only then)
        updateRightTitle(!state)
    }

    /**
     * One flag drives visibility, enabled state and colour together, so a hidden link can never be
     * clicked.
     */
    private fun updateRightTitle(visible: Boolean) {
        mRightTitle.text = "服务费代收"
        mRightTitle.visibility = if (visible) View.VISIBLE else View.GONE
        mRightTitle.isEnabled = visible
        mRightTitle.setTextColor(ContextCompat.getColor(this, if (visible) R.color.btn_right_title else R.color.black_20))
    }

    private fun initData() {
        // The list is static, so both pull-to-refresh and load-more are off.
        stllTask.setEnableRefresh(false)
        stllTask.setEnableLoadMore(false)
        mRecyclerView.setLayoutManager(LinearLayoutManager(this))
        adapter = object : BaseCommonAdapter<ArchiveItem>(activity, R.layout.item_recyclerview_archive_list, items) {
            override fun convert(holder: ViewHolder, data: ArchiveItem, pos: Int) {
                bindItem(holder, data, pos)
            }

            // Views are recycled, so the tax icons and the state text are reset before each item
            // sets its own values.
            private fun bindItem(holder: ViewHolder, item: ArchiveItem, pos: Int) {
                val name = holder.getView<TextView>(R.id.tv_name)
                val tvState = holder.getView<TextView>(R.id.tv_state)
                val ivArrow = holder.getView<ImageView>(R.id.iv_arrow)
                val clTeamManage = holder.getView<ConstraintLayout>(R.id.cl_team_manage)
                val divider = holder.getView<View>(R.id.divider)
                val ivTaxDot = holder.getView<ImageView>(R.id.iv_tax_dot)
                val ivTaxLayer = holder.getView<ImageView>(R.id.iv_tax_layer)
                divider.visibility = if (pos == items.size) View.GONE else View.VISIBLE
                ivTaxDot.visibility = View.GONE
                ivTaxLayer.visibility = View.GONE
                tvState.text = ""
                name.text = item.id
                tvState.text = item.remark
                // A row counts as done when its remark matches either the completed text or the
                // submitted text. Row 4 can have this colour replaced by applyStatusColor.
                val completed = item.remark.equals(getString(R.string.completed)) ||
                        item.remark.equals(getString(R.string.base_resources_submitted))
                tvState.setTextColor(ContextCompat.getColor(this@ArchiveActivity, if (completed) R.color.text_main_complete else R.color.text_main_uncomplete))
                clTeamManage.setOnClickListener { v -> handleItemClick(item, this@ArchiveActivity, v) }
                // Order values map to rows as follows: 5 base info, 0 identity, 1 bank card, 2
                // work card, 3 contract, 4 individual registration. buildItems assigns none of
                // them 6.
                when (item.order) {
                    3 -> ivArrow.visibility = if (state) View.INVISIBLE else View.VISIBLE
                    // For example, with businessRegistrationState 1 or 100 the arrow shows. With
                    // -100 it shows only when isBoDu() is true and otherChannel is false. With any
                    // other state it is hidden.
                    4 -> if (!state) {
                        val info = archiveInfo
                        if (info != null) {
                            if (info.businessRegistrationState != null && info.businessRegistrationState == 1) {
                                ivArrow.visibility = View.VISIBLE
                            } else if (info.businessRegistrationState != null && info.businessRegistrationState == 100) {
                                ivArrow.visibility = View.VISIBLE
                            } else if (info.isBoDu() && !info.otherChannel) {
                                if (info.businessRegistrationState != null && -100 == info.businessRegistrationState) {
                                    ivArrow.visibility = View.VISIBLE
                                } else {
                                    ivArrow.visibility = View.INVISIBLE
                                }
                            } else {
                                ivArrow.visibility = View.INVISIBLE
                            }
                            applyStatusColor(info, tvState)
                        }
                    } else {
                        ivArrow.visibility = View.INVISIBLE
                    }
                    1 -> {
                        val info = archiveInfo
                        if (info != null) {
                            ivArrow.visibility = if (info.bankCardIsOk) View.VISIBLE else View.INVISIBLE
                        }
                    }
                    // When state is false, the tax layer icon shows only if
                    // businessRegistrationNeedShow is false; the dot is hidden in every branch.
                    6 -> if (state) {
                        ivTaxDot.visibility = View.GONE
                        ivTaxLayer.visibility = View.VISIBLE
                    } else {
                        val info = archiveInfo
                        if (info != null) {
                            if (info.businessRegistrationNeedShow) {
                                ivTaxDot.visibility = View.GONE
                                ivTaxLayer.visibility = View.GONE
                            } else {
                                ivTaxDot.visibility = View.GONE
                                ivTaxLayer.visibility = View.VISIBLE
                            }
                        }
                    }
                    else -> ivArrow.visibility = View.VISIBLE
                }
            }

            // Routes a tap on a row by its order. Rows that need archiveInfo return silently while
            // it is still null.
            private fun handleItemClick(item: ArchiveItem, checkActivity: ArchiveActivity, v: View) {
                when (item.order) {
                    0 -> {
                        val dataIdcard = HashMap<String, Any>()
                        // The routed screens receive from_type 11 for the identity and bank card
                        // rows and 8 for the work card row.
                        dataIdcard["from_type"] = 11
                        ARHelper.routerTo(dataIdcard, "/real_name/photo/activity")
                    }
                    1 -> {
                        val info = checkActivity.archiveInfo
                        if (info == null || !info.bankCardIsOk) return
                        val data = HashMap<String, Any>()
                        data["from_type"] = 11
                        ARHelper.routerTo(data, "/bank_card/info/activity")
                    }
                    2 -> {
                        val info = checkActivity.archiveInfo
                        if (info == null) return
                        val dataWork = HashMap<String, Any>()
                        dataWork["from_type"] = 8
                        ARHelper.routerTo(dataWork, "/work/work/activity")
                    }
                    3 -> {
                        if (checkActivity.state) return
                        val infoSign = checkActivity.archiveInfo
                        if (infoSign == null) return
                        // Null ids are replaced with empty strings, so the routed screen always
                        // receives all three keys.
                        val dataSign = HashMap<String, Any?>(4)
                        dataSign["team_id"] = if (infoSign.teamId == null) "" else infoSign.teamId
                        dataSign["stuff_id"] = if (infoSign.staffInfo?.staffId == null) "" else infoSign.staffInfo?.staffId
                        dataSign["id_card"] = if (infoSign.staffInfo?.identityCardId == null) "" else infoSign.staffInfo?.identityCardId
                        ARHelper.routerTo(dataSign, "/sign/sign/contract/list/activity")
                    }
                    4 -> {
                        if (checkActivity.state) return
                        var minfo = checkActivity.archiveInfo
                        if (minfo == null) return
                        BossTrackHelper.trackTouchEvent("EVENT_INDIVIDUAL_REGISTER")
                        // A -100 state is a dead end only when isBoDu() and otherChannel are both
                        // true; the bind code shows the arrow for -100 only in the opposite case.
                        if (minfo.isBoDu() && minfo.otherChannel) {
                            if (minfo.businessRegistrationState != null && -100 == minfo.businessRegistrationState) {
                                return
                            }
                        }
                        // State 10 always ignores the tap.
                        if (minfo.businessRegistrationState != null && 10 == minfo.businessRegistrationState) return
                        // For states 1 and -100 the prerequisites are checked in this order, and
                        // the first one that fails shows its toast and stops: temporary id card
                        // (type 20), incomplete id card, expired id card, unsigned contract, then
                        // isUnknown().
                        if (minfo.businessRegistrationState != null && 1 == minfo.businessRegistrationState
                            || minfo.businessRegistrationState != null && -100 == minfo.businessRegistrationState) {
                            if (minfo.staffInfo != null && 20 == minfo.staffInfo?.idcardType) {
                                BossToastUtils.showShort(R.string.temporary_idcard_unsuported_registered)
                                return
                            }
                            if (!minfo.idcardIsOk) {
                                BossToastUtils.showShort(R.string.not_completed_person_info_unsuported_registered)
                                return
                            }
                            if (minfo.isIdCardExpired()) {
                                BossToastUtils.showShort(R.string.formal_idcard_expired)
                                return
                            }
                            if (!minfo.signedCardIsOk) {
                                BossToastUtils.showShort(R.string.base_resources_please_completed_contract_info)
                                return
                            }
                            if (minfo.isUnknown()) {
                                ToastUtils.showShort(R.string.biz_archive_please_not_configured_service_provider)
                                return
                            }
                        }
                        // For source 50, states 1 and -100 open the register dialog and every
                        // other state opens the status screen. For any other source, every state
                        // that passed the checks above opens the status screen.
                        if (minfo.source == 50) {
                            if (minfo.businessRegistrationState != null && 1 == minfo.businessRegistrationState
                                || minfo.businessRegistrationState != null && -100 == minfo.businessRegistrationState) {
                                checkActivity.showRegisterDialog()
                            } else {
                                checkActivity.openRegistrationStatus()
                            }
                            return
                        }
                        checkActivity.openRegistrationStatus()
                    }
                    6 -> {
                        if (checkActivity.state) return
                        val minfoInfo = checkActivity.archiveInfo
                        if (minfoInfo == null || !minfoInfo.businessRegistrationNeedShow) return
                        // With state 1, the tax row only shows a toast.
                        if (checkActivity.isBusinessRegistered(minfoInfo)) {
                            ToastUtils.showShort(R.string.biz_archive_please_submit_bd_info)
                            return
                        }
                        if (minfoInfo.isUnknown()) {
                            ToastUtils.showShort(R.string.biz_archive_please_not_configured_service_provider)
                            return
                        }
                        // Source 50 gets the same toast as an unknown provider instead of a tax
                        // screen.
                        if (minfoInfo.source == 50) {
                            ToastUtils.showShort(R.string.biz_archive_please_not_configured_service_provider)
                        } else {
                            val dataTax = HashMap<String, Any?>()
                            dataTax["team_id"] = if (minfoInfo.teamId == null) "" else minfoInfo.teamId
                            dataTax["source"] = minfoInfo.source
                            // This reads the same archiveInfo that minfoInfo already holds, so it
                            // cannot be null here. isTaxOk picks between the detail screen and the
                            // list screen.
                            if (checkActivity.archiveInfo!!.isTaxOk) {
                                ARHelper.routerTo(dataTax, "/tax/detail/activity")
                            } else {
                                ARHelper.routerTo(dataTax, "/tax/list/activity")
                            }
                        }
                    }
                    5 -> {
                        val url = HashMap<String, Any?>()
                        url["team_account_map_iD"] = if (checkActivity.teamAccountMapId == null) "" else checkActivity.teamAccountMapId
                        ARHelper.routerTo(url, "/archive/archive/details/activity")
                    }
                }
            }
        }
        // The header must be added after the adapter exists, because the wrapper wraps it.
        initHeaderView()
        archiveService?.releaseArchiveInfo()
    }

    /**
     * Opens the registration status screen with fade animations. A null team id is sent as an
     * empty string.
     */
    private fun openRegistrationStatus() {
        val dataStatus = HashMap<String, Any>()
        dataStatus["team_id"] = if (archiveInfo?.teamId == null) "" else archiveInfo?.teamId!!
        val animIds = intArrayOf(R.anim.base_resources_gradually_in, R.anim.base_resources_gradually_out)
        ARHelper.routerTo(dataStatus, "/business_registration/status/activity", this, animIds)
    }

    /**
     * 跳转微信小程序
     */
    private fun launchMiniProgram() {
        // Builds a mini-program path whose query carries the access token, the logged-in account
        // id, the team id and the entrust source, then sends the launch request through the WeChat
        // SDK. A null team id is sent empty, while a null account id or source is written as the
        // text null.
        val accessKey = tokenService?.getBossToken()?.accessKey
        val accessToken = tokenService?.getBossToken()?.accessToken
        var secretKey = tokenService?.getBossToken()?.secretKey
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
        req.path = "pages/jumpApplet/jumpApplet?" +
                "accessKey=YOUR_ACCESS_KEY&" +
                "secretKey=YOUR_SECRET_KEY&" +
                "accessToken=" + accessToken + "&" +
                "accountId=" + userService?.getAccountLogin()?.accountId + "&" +
                "teamId=" + (if (archiveInfo?.teamId == null) "" else archiveInfo?.teamId) + "&" +
                "entrustSource=" + archiveInfo?.source
        req.miniprogramType = 0
        api.sendReq(req)
    }

    private fun showRegisterDialog() {
        // One dialog is created lazily and reused, and its text and listener are set again on each
        // call.
        if (confirmDialog == null) {
            confirmDialog = BossAlterDialog(activity!!)
        }
        confirmDialog!!.apply {
            // show() runs before the content is set, so the texts are applied to the already
            // visible dialog.
            show()
            setContentGravity(Gravity.START)
            setContentText(getString(R.string.biz_archive_please_go_to_register_tip))
            setConfirmTextRes(R.string.biz_archive_please_go_to_register)
            setListener(object : BossAlterDialog.Listener {
                override fun onConfirm() {
                    confirmDialog!!.dismiss()
                    launchMiniProgram()
                }

                override fun onCancel() {
                    confirmDialog!!.dismiss()
                }
            })
        }
    }

    /**
     * Only states 1 and -100 do anything: state 1 opens the register start screen unless the id
     * card is temporary (type 20), and -100 opens the household result screen. Both take source
     * from the response, not from archiveInfo.
     */
    override fun showIndividualState(response: IndividualStateResult) {
        val info = archiveInfo
        if (info?.businessRegistrationState != null && info.businessRegistrationState == 1) {
            if (info.staffInfo != null && 20 == info.staffInfo?.idcardType) {
                BossToastUtils.showShort(R.string.temporary_idcard_unsuported_registered)
                return
            }
            val dadea = HashMap<String, Any?>(4)
            dadea["team_id"] = if (info.teamId == null) "" else info.teamId
            dadea["source"] = response.source
            ARHelper.routerTo(dadea, "/bodu/register/start/activity")
        } else if (info?.businessRegistrationState != null && info.businessRegistrationState == -100) {
            val dadea = HashMap<String, Any?>(4)
            dadea["team_id"] = if (info.teamId == null) "" else info.teamId
            dadea["source"] = response.source
            ARHelper.routerTo(dadea, "/bodu/household/result/activity")
        }
    }

    private fun initHeaderView() {
        wrapper = HeaderAndFooterWrapper<Any>(adapter)
        // The header is inflated against the recycler without attaching, so the wrapper controls
        // where it is placed.
        val headerView = LayoutInflater.from(this).inflate(R.layout.layout_workinfo_list_header_view, mRecyclerView, false)
        nameTv = headerView.findViewById(R.id.tv_name)
        mMerchantStatus = headerView.findViewById<TextView>(R.id.tv_state)
        wrapper!!.addHeaderView(headerView)
        mRecyclerView.adapter = wrapper
    }

    /**
     * Stores the info before building the rows, because buildItems and later taps read the
     * archiveInfo field.
     */
    override fun showArchiveInfo(info: ArchiveInfo) {
        rlContainer.visibility = View.VISIBLE
        archiveService?.setArchiveInfo(info)
        archiveInfo = info
        updateMerchantStatus(info.staffInfo?.state)
        buildItems(info)
    }

    /**
     * A null status leaves the header untouched, including the name. Statuses 100 to 103 show as
     * cooperating, 1 as pending, -100 as terminated and -101 as deleted; any other value keeps the
     * previous text.
     */
    private fun updateMerchantStatus(status: Int?) {
        if (status == null) return
        nameTv?.text = staffName
        when (status) {
            100, 101, 102, 103 -> {
                mMerchantStatus.text = "合作中"
                mMerchantStatus.setTextColor(ContextCompat.getColor(this, R.color.text_main_complete))
            }
            1 -> {
                mMerchantStatus.text = "待合作"
                mMerchantStatus.setTextColor(ContextCompat.getColor(this, R.color.text_color_main))
            }
            -100 -> {
                mMerchantStatus.text = "已解除"
                mMerchantStatus.setTextColor(ContextCompat.getColor(this, R.color.black_70))
            }
            -101 -> {
                mMerchantStatus.text = "已删除"
                mMerchantStatus.setTextColor(ContextCompat.getColor(this, R.color.text_color_withdraw_account_tips2))
            }
            else -> {
            }
        }
    }

    /**
     * Rebuilds the rows in display order: base info, identity, bank card, work card, contract,
     * individual registration. The work card row appears only in the boss app, and the individual
     * row only when businessRegistrationNeedShow is true, so the list holds four to six rows.
     */
    private fun buildItems(info: ArchiveInfo) {
        items.clear()
        // 总信息
        val archiveBase = ArchiveItem()
        archiveBase.id = getString(R.string.archive_base_info)
        // Called from showArchiveInfo after archiveInfo is set, so the non-null branch is the one
        // taken.
        archiveBase.remark = if (archiveInfo != null) getCompletedStatus(archiveInfo!!.staffIsOk) else getCompletedStatus(false)
        archiveBase.order = 5
        items.add(archiveBase)
        // 身份信息
        val info1 = ArchiveItem()
        // An id card of type 20 gets the id card label with the temporary suffix; any other type
        // uses the general identity label.
        val isTemp = archiveInfo?.staffInfo != null && 20 == archiveInfo?.staffInfo?.idcardType
        val idTypeStr = if (isTemp) String.format(
            "%s",
            getString(R.string.idcard_info) + getString(R.string.temporary)
        ) else getString(R.string.identity_info)
        info1.id = idTypeStr
        info1.remark = if (archiveInfo != null) getCompletedStatus(archiveInfo!!.idcardIsOk) else getCompletedStatus(false)
        info1.order = 0
        items.add(info1)
        // 银行卡
        val info2 = ArchiveItem()
        info2.id = getString(R.string.bankcard_info)
        info2.remark = if (archiveInfo != null) getCompletedStatus(archiveInfo!!.bankCardIsOk) else getCompletedStatus(false)
        info2.order = 1
        items.add(info2)
        // 工牌
        val info3 = ArchiveItem()
        info3.id = getString(R.string.work_certificate_info)
        info3.remark = getCompletedStatus(archiveInfo != null && archiveInfo!!.workCardIsOk)
        info3.order = 2
        if (AppConfigHelper.isBossApp()) items.add(info3)
        // 合同
        val info4 = ArchiveItem()
        info4.id = getString(R.string.contract_info)
        info4.remark = if (archiveInfo != null) getCompletedStatus(archiveInfo!!.signedCardIsOk) else getCompletedStatus(false)
        info4.order = 3
        items.add(info4)
        // 个体信息
        val info5 = ArchiveItem()
        info5.id = getString(R.string.individual_info)
        // The remark comes from getBrStatusText and may be null, which leaves the state text
        // empty.
        info5.remark = if (archiveInfo == null) null else archiveInfo!!.getBrStatusText(
            archiveInfo!!.businessRegistrationState,
            archiveInfo!!.otherChannel
        )
        info5.order = 4
        if (info.businessRegistrationNeedShow) items.add(info5)
        wrapper?.notifyDataSetChanged()
    }

    /**
     * Only state 1 counts as registered here.
     */
    private fun isBusinessRegistered(info: ArchiveInfo): Boolean {
        return info.businessRegistrationState != null && 1 == info.businessRegistrationState
    }

    private fun getCompletedStatus(completed: Boolean): String {
        return getString(if (completed) R.string.completed else R.string.uncompleted)
    }

    private fun getCompletedText(completed: Boolean): String {
        return getString(if (completed) R.string.completed else R.string.uncompleted)
    }

    // 根据个体注册状态设置状态文本颜色
    private fun applyStatusColor(info: ArchiveInfo, view: TextView) {
        // The checks run in sequence and the last match sets the colour. For example, state 1
        // gives the uncomplete colour and 100 the complete colour. State 10 gives the uncomplete
        // colour when otherChannel is true and yellow when it is false. State -100 gives the
        // uncomplete colour when otherChannel is true and the failure colour when it is false.
        if (info.businessRegistrationState != null && 1 == info.businessRegistrationState) {
            view.setTextColor(ContextCompat.getColor(this, R.color.text_main_uncomplete))
        }
        if (info.businessRegistrationState != null && 100 == info.businessRegistrationState) {
            view.setTextColor(ContextCompat.getColor(this, R.color.text_main_complete))
        }
        if (info.otherChannel) {
            if (info.businessRegistrationState != null && 10 == info.businessRegistrationState) {
                view.setTextColor(ContextCompat.getColor(this, R.color.text_main_uncomplete))
            } else if (info.businessRegistrationState != null && -100 == info.businessRegistrationState) {
                view.setTextColor(ContextCompat.getColor(this, R.color.text_main_uncomplete))
            }
        }
        if (!info.otherChannel) {
            if (info.businessRegistrationState != null && 10 == info.businessRegistrationState) {
                view.setTextColor(ContextCompat.getColor(this, R.color.btn_yellow_bg))
            }
        }
        if (!info.otherChannel) {
            if (info.businessRegistrationState != null && -100 == info.businessRegistrationState) {
                view.setTextColor(ContextCompat.getColor(this, R.color.text_failure))
            }
        }
    }

    /**
     * Any non-empty list yields "list" and shows the notice for the first agent only; an empty
     * list yields "guide". Since pageState is non-null after this, showList alone decides whether
     * the agent list opens.
     */
    override fun showAgents(data: List<CostAgent>, showList: Boolean) {
        pageState = if (data.isNotEmpty()) {
            // 显示首条数据的到期提醒
            showMaturityNotice(data[0])
            "list"
        } else {
            "guide"
        }
        if (showList && pageState != null) openAgentList()
    }

    private fun showMaturityNotice(agent: CostAgent) {
        // The notice shows only for an agent in state 100 whose maturityDays is between 1 and 30.
        // For example, 30 days shows it, while 0 or 31 days does not.
        if (agent.state != null && agent.state == 100 && agent.maturityDays != null && agent.maturityDays!! <= 30 && agent.maturityDays!! > 0) {
            mNotifyBarView.setNotifyType(2)
            mNotifyBarView.setTitle("您的服务费代收" + agent.maturityDays + "天后到期，请完善银行卡信息")
            mNotifyBarView.showContainer()
        }
    }

    /**
     * Does nothing unless team, district and staff ids all came in the route. In that case a tap
     * on the agent link has no effect.
     */
    private fun requestArchive(showList: Boolean) {
        if (teamId != null && bizDistrictId != null && staffId != null) {
            val presenter = mvpPresenter as ArchivePresenter?
            presenter?.loadAgents(teamId!!, bizDistrictId!!, staffId!!, showList)
        }
    }

    /**
     * The first tap loads the agents with showList true, and showAgents then calls back here with
     * pageState set, so the list opens once the data arrives.
     */
    private fun openAgentList() {
        if (pageState == null) {
            requestArchive(true)
            return
        }
        val data = HashMap<String, Any>()
        // The !! holds because pageState is set only by showAgents, and this class calls
        // loadAgents only after checking that all three ids are non-null.
        data["team_id"] = teamId!!
        data["biz_district_id"] = bizDistrictId!!
        data["stuff_id"] = staffId!!
        data["page_state"] = pageState!!
        ARHelper.routerToWithJson(data, "/agent/list/activity")
    }
}
