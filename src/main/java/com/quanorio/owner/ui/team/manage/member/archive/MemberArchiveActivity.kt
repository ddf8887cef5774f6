/*
 * Shows a team applicant's archive as a list of tappable entries and lets the owner approve or
 * reject the application. initData5 reads the intent extras, builds the entry list and its
 * adapter, clears the shared ArchiveService copy, and then posts the presenter requests for the
 * invitation staff info and the revoke check. Results come back through the MemberArchiveView
 * callbacks: showArchiveInfo rebuilds the entries from the loaded archive, and showRevokeResult
 * sets needSign. Approval runs in this order: verifyIdentity, the blacklist query,
 * showBlackNameOrder, checkContractThenSign, submitAudit(100), showSubmitResult, an optional
 * requestRevokeContract, and finally finish.
 */
package com.quanorio.owner.ui.team.manage.member.archive

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.util.BossDateUtils
import com.lordebex.util.ToastUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.ArchiveService
import com.quanorio.base_component.bean.bean.archive.ArchiveInfo
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_widget.view.dialog.BossAlterDialog
import com.quanorio.owner.R
import com.quanorio.owner.bean.team.BlackNameOrder
import com.quanorio.owner.bean.team.TeamAppItem
import com.quanorio.owner.mvp.MvpActivity
import com.quanorio.owner.router.OwnerRouter
import com.quanorio.owner.router.TeamRoleHelper
import com.quanorio.owner.ui.team.manage.member.apply.MembersApplyActivity
import com.quanorio.owner.ui.team.manage.member.archive.presenter.MemberArchivePresenter
import com.quanorio.owner.ui.team.manage.member.archive.presenter.MemberArchiveView
import com.quanorio.owner.view.popup.NewContractPopup
import com.quanorio.owner.view.popup.SelectInfoPopup
import com.quanorio.owner.view.popup.bean.SelectPopupData
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.util.Locale

class MemberArchiveActivity : MvpActivity<MemberArchiveView, MemberArchivePresenter>(), MemberArchiveView {

    /**
     * Intent extra keys read by initData5.
     */
    companion object{
        private val TAG = MembersApplyActivity::class.java.simpleName
        private const val TEAM_ID_KEY = "teamId"
        private const val ACCOUNT_ID_KEY = "accountId"

        private const val TEAM_INVITATION_ID_KEY = "teamInvitationId"
        private const val STATE_KEY = "state"
        private const val ROLE_KEY = "role"
        private const val TEAM_ACCOUNT_MAP_ID_KEY = "teamAccountMapID"
    }
    @BindView(R.id.cl_apply)
    lateinit var clApply: ConstraintLayout

    @BindView(R.id.swipe_target)
    lateinit var mRecyclerView: RecyclerView

    @BindView(com.jay.base_video.R.id.tv_title)
    lateinit var mTitleTv: TextView

    @BindView(R.id.rl_container)
    lateinit var rlContainer: RelativeLayout

    @BindView(R.id.stll_order)
    lateinit var stllTask: SmartRefreshLayout

    // 判断是否成员申请
    private var state: Int? = 0
    private var role: Int? = null

    private var accountId: String? = null
    private var teamAccountMapId: String? = null
    private var teamId: String? = null


    private var invitationId: String? = null


    /**
     * Equals state == 10; it decides whether the member type row shows its arrow and opens the
     * role popup.
     */
    private var isPendingApply: Boolean = true

    private var archiveInfo: ArchiveInfo? = null
    /**
     * Looked up by route path and may be null, so every use goes through a safe call.
     */
    private val archiveService : ArchiveService? = ARHelper.getService("/user/archive/service") as ArchiveService?
    private val selectOptions: ArrayList<SelectPopupData> = ArrayList()
    private var selectPopup: SelectInfoPopup? = null
    /**
     * Starts at id "10"; its id is the member type sent by submitAudit.
     */
    private var selectedItem: SelectPopupData? = null
    /**
     * False until the first archive arrives; after that the member type row reads "全职" instead of
     * "--".
     */
    private var fullTime = false

    /**
     * Set by buildAppItems only when the archive has a valid contract, and reused in the renewal
     * tip text.
     */
    private var signStartDate: String? = null
    private var signEndDate: String? = null
    private var signTipPopup: NewContractPopup? = null

    private var adapter: BaseCommonAdapter<TeamAppItem>? = null
    /**
     * The same list object is handed to the adapter, so showArchiveInfo refills it in place
     * instead of replacing it.
     */
    private var appItems: ArrayList<TeamAppItem>? = null

    // 记录是否需要续约
    private var needSign = true

    override fun getLayoutId(): Int {
        return R.layout.activity_member_archive
    }

    override fun initData() {
    }

    override fun createPresenter(): MemberArchivePresenter {
        return MemberArchivePresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle()
        initData5()
    }

    private fun setTitle() {
        mTitleTv.text = getString(R.string.apply_info)
    }

    /**
     * role defaults to 0 when the extra is absent, so only an explicit role of 1 makes the member
     * type row clickable.
     */
    private fun initData5() {
        invitationId = intent.getStringExtra(TEAM_INVITATION_ID_KEY)
        state = intent.getIntExtra(STATE_KEY, 0)
        role = intent.getIntExtra(ROLE_KEY, 0)
        teamAccountMapId = intent.getStringExtra(TEAM_ACCOUNT_MAP_ID_KEY)
        teamId = intent.getStringExtra(TEAM_ID_KEY)
        accountId = intent.getStringExtra(ACCOUNT_ID_KEY)

        // Clearing first keeps the options from being added twice if this runs again.
        selectOptions.clear()
        selectOptions.add(SelectPopupData(TeamRoleHelper.getStatusLabel(10), "10"))
        selectOptions.add(SelectPopupData(TeamRoleHelper.getStatusLabel(20), "20"))
        selectOptions.add(SelectPopupData(TeamRoleHelper.getStatusLabel(30), "30"))
        selectOptions.add(SelectPopupData(TeamRoleHelper.getStatusLabel(40), "40"))
        selectOptions.add(SelectPopupData(TeamRoleHelper.getStatusLabel(50), "50"))
        selectedItem = SelectPopupData(TeamRoleHelper.getStatusLabel(10), "10")

        isPendingApply = state == 10
        clApply.visibility = if(state == 10) View.VISIBLE else View.GONE


        appItems = buildAppItems()
        // Refresh and load more are off because the list is a fixed set of entries.
        stllTask!!.setEnableRefresh(false)
        stllTask!!.setEnableLoadMore(false)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        val rights: ArrayList<TeamAppItem>? = appItems
        // Each row is bound by appPosition: 5 archive details, 0 identity, 3 contract, 4 personal
        // info, 7 member type.
        adapter = object : BaseCommonAdapter<TeamAppItem>(activity, R.layout.item_recyclerview_workinfo_list, rights) {
            override fun convert(holder: ViewHolder, item: TeamAppItem, position: Int) {
                val tv_name: TextView = holder.getView(R.id.tv_name)
                val tvSub: TextView = holder.getView(R.id.tv_sub)
                val ivArrow: ImageView = holder.getView(R.id.iv_arrow)
                val tvTeamManageRightContent: TextView = holder.getView(R.id.tv_right_content)
                val clTeamManage: ConstraintLayout = holder.getView(R.id.cl_team_manage)
                tv_name.setText(item.appName)
                //设置右边内容
                tvTeamManageRightContent.visibility = if (item.isShowRightContent) View.VISIBLE else View.GONE
                // A null rightContent writes an empty string, so a recycled row does not keep an
                // older value.
                item.rightContent?.let {
                    tvTeamManageRightContent.text = it
                } ?:"".let {
                    tvTeamManageRightContent.text = it
                }

                val subText: String? = item.appSub
                if(subText.isNullOrEmpty()){
                    tvSub.visibility = View.GONE
                }else{
                    tvSub.visibility = View.VISIBLE
                    tvSub.text = item.appSub
                }

                clTeamManage.isEnabled = item.isClick
                // Row 4 never shows an arrow, and row 7 shows one only while the application is
                // pending.
                when (item.appPosition) {
                    4 -> {
                        // 个户信息栏不显示右侧箭头
                        ivArrow.visibility = View.GONE
                    }
                    7 -> {
                        ivArrow.visibility = if (isPendingApply) View.VISIBLE else View.GONE
                    }
                    else -> {
                        ivArrow.visibility = View.VISIBLE
                    }
                }
                clTeamManage.setOnClickListener { v: View? ->
                    when (item.appPosition) {
                        0 -> {
                            val map: HashMap<String, Any> = HashMap()
                            map.put("from_type", 2)
                            ARHelper.routerTo(map, "/real_name/photo/activity")
                        }

                        3 -> {
                            // A signType of 10 opens the contract photos. Otherwise the code tries
                            // the electronic contract URL, then the contract sign info, and if
                            // both are missing it shows a toast.
                            val signType = archiveInfo?.staffInfo?.signType == 10
                            if(signType){
                                val map: HashMap<String, Any> = HashMap(4)
                                // An empty list stands in for missing photos, because the map
                                // cannot hold null values.
                                map.put("contract_url", archiveInfo?.staffInfo?.contractPhotoListUrl ?: arrayListOf<String>())
                                ARHelper.routerTo(map, "/sign/sign/contract/activity")
                            }else{
                                if (!archiveInfo?.staffInfo?.contractAssetUrl.isNullOrEmpty()) {
                                    openWebPage(
                                        getString(R.string.electronic_contract),
                                        archiveInfo?.staffInfo?.contractAssetUrl!!
                                    )
                                } else if (archiveInfo?.staffInfo?.contractSignInfo != null) {
                                    val map: HashMap<String, Any> = HashMap(4)
                                    map.put("team_id", archiveInfo?.teamId ?: "")
                                    map.put("contract_id", archiveInfo?.staffInfo?.contractSignInfo?.contractID ?: "")
                                    map.put("stuff_id", archiveInfo?.staffInfo?.staffId ?: "")
                                    map.put("from_type", 15)
                                    ARHelper.routerTo(map, "/sign/sign/show/activity")
                                } else {
                                    ToastUtils.showShort("电子合同缺失")
                                }
                            }
                        }

                        5 -> {
                            val map: HashMap<String, Any> = HashMap()
                            map.put("team_account_map_iD", teamAccountMapId ?: "")
                            map.put("team_invitation_id", invitationId ?: "")
                            ARHelper.routerTo(map, "/archive/archive/details/activity")
                        }
                        7 -> {
                            if(isPendingApply){
                                showRolePopup()
                            }
                        }
                    }
                }
            }
        }
        mRecyclerView.adapter = adapter

        // Clears any archive left in the shared service, and keeps the content hidden until
        // showArchiveInfo shows it.
        archiveService?.releaseArchiveInfo()
        rlContainer.visibility = View.GONE
        // Posting defers the requests until the current message has run; loadArchive needs a
        // non-null invitationId or it throws.
        mTitleTv.post { loadArchive(this) }
    }

    private fun loadArchive(mActivity: MemberArchiveActivity) {
        // Both requests use the same invitation id.
        mActivity.presenter?.loadInvitationStaffInfo(mActivity.invitationId!!)
        mActivity.presenter?.checkCanRevokeContract(mActivity.invitationId!!)
    }

    private fun showRolePopup(){
        // The popup is created and given the options once, then reused. Its listener is replaced
        // on each call.
        if (selectPopup == null) {
            selectPopup = SelectInfoPopup(this)
            selectPopup!!.setData(selectOptions)
        }
        if(selectedItem != null)
        {
           selectPopup?.selectItem(selectedItem!!)
        }
        selectPopup?.setConfigListener(object : SelectInfoPopup.OnConfigListener {
            override fun onConfig(item: SelectPopupData) {
                selectedItem = item
                // The member type row exists only when state is 10, so without it the choice is
                // stored but no row is updated.
                val index: Int = appItems?.indexOfFirst { it.appPosition == 7 }?:-1
                if (index == -1) {
                    return
                }
                appItems?.get(index)?.rightContent = selectedItem?.name
                // The option id is parsed as an integer, for example "30" becomes 30, and only
                // that row is redrawn.
                appItems?.get(index)?.rightType = selectedItem!!.id!!.toInt()
                adapter?.notifyItemChanged(index, -1)
                selectPopup?.dismiss()
            }
        })
        selectPopup?.showPopupWindow()
    }

    private fun openWebPage(title: String, url: String) {
        val map: HashMap<String, Any> = HashMap()
        map.put("url", url)
        map.put("title", title)
        ARHelper.routerToWithJson(map, "/base_web/file/activity")
    }

    /**
     * 档案信息展示
     *
     * @param response
     */
    override fun showArchiveInfo(response: ArchiveInfo) {
        // Rebuilds every entry with fullTime set to true, so the member type row reads "全职" and
        // the contract subtitle uses the dates from the loaded archive.
        rlContainer.visibility = View.VISIBLE
        archiveInfo = response
        archiveService?.setArchiveInfo(response)

        appItems?.clear()
        fullTime = true
        appItems?.addAll(buildAppItems())
        adapter?.notifyDataSetChanged()
    }

    /**
     * 默认应用数据
     *
     * @return 默认应用数据
     */
    private fun buildAppItems(): ArrayList<TeamAppItem> {
        // Entries in order: archive details, identity, contract (skipped when state is -50),
        // personal info, and member type (only when state is 10).
        val rights: ArrayList<TeamAppItem> = ArrayList()
        var item: TeamAppItem = TeamAppItem()
        item.setAppName("档案基本信息")
        item.appPosition = 5
        rights.add(item)
        item = TeamAppItem()
        item.setAppName("身份信息")
        item.appPosition = 0
        rights.add(item)
        if (state != -50) {
            item = TeamAppItem()
            item.setAppName(getString(R.string.contract_info))
            item.appPosition = 3
            // Both dates are converted from dateFormat_13 to dateFormat_3.
            if (archiveInfo != null && archiveInfo!!.signedCardIsOk) {
                signStartDate = BossDateUtils.formatChange(archiveInfo?.signedDate, BossDateUtils.dateFormat_13, BossDateUtils.dateFormat_3)
                signEndDate = BossDateUtils.formatChange(archiveInfo?.expiredAt, BossDateUtils.dateFormat_13, BossDateUtils.dateFormat_3)
                // The subtitle stays empty unless both converted dates are non-empty; otherwise it
                // is contract_information_sub filled with start and end.
                item.setAppSub(if (signStartDate == null || signStartDate!!.isEmpty()) "" else if (signEndDate == null || signEndDate!!.isEmpty()) "" else String.format(getString(R.string.contract_information_sub), if (signStartDate == null || signStartDate!!.isEmpty()) "--" else signStartDate, if (signEndDate == null || signEndDate!!.isEmpty()) "--" else signEndDate))
            }
            rights.add(item)
        }
        item = TeamAppItem()
        item.setAppName("个户信息")
        item.appPosition = 4
        rights.add(item)

        /**
         * 待审核添加应用
         */
        if (state == 10) {
            item = TeamAppItem()
            // Only role 1 may change the member type.
            item.isClick = role == 1
            item.setShowRightContent(true)
            item.setRightContent(if (fullTime) "全职" else "--")
            item.rightType = 10
            item.setAppName("成员类型")
            item.setMust(true) // 标识必填
            item.appPosition = 7
            rights.add(item)
        }
        return rights
    }

    private fun submitAudit(status: Int) {
        // Sends two empty strings and the selected member type, so "10" is sent as 10; every call
        // in this class passes status 100.
        presenter?.submitInvitationApproval(invitationId!!, status, "", "", selectedItem?.id?.toInt())
    }

    private fun checkContractThenSign() {
        // 档案是否有有效合同
        if (archiveInfo!!.signedCardIsOk.not()) {
            BossToastUtils.showShort(R.string.member_not_have_valid_contract)
            return
        }
        if (needSign) {
            showSignTip()
        } else {
            submitAudit(100)
        }
    }

    // 续约提示
    private fun showSignTip() {
        if (signTipPopup == null) {
            signTipPopup = NewContractPopup(this)
        }
        // The popup is shown before its text is set. Both of its buttons submit the approval, so
        // the tip only informs the owner.
        signTipPopup!!.show()
        signTipPopup!!.setContent(String.format(Locale.getDefault(), getString(R.string.new_sign_tip), signStartDate, signEndDate))
        signTipPopup!!.setListener(object : NewContractPopup.ContractActionListener {
            override fun onSign() {
                submitAudit(100)
            }

            override fun onCancel() {
                submitAudit(100)
            }
        })
    }

    override fun showSubmitResult(status: Int) {
        BossToastUtils.showShort(R.string.agree_join_team_success)
        // When a renewal is needed, the screen closes only after the revoke call reports success
        // through onRevokeContractSuccess.
        if (needSign && status == 100) {
            // Throws if the teamId or accountId extras were missing.
            presenter?.requestRevokeContract(teamId!!, accountId!!, appContext!!)
        } else {
            finish()
        }
    }

    override fun showRevokeResult(needSign: Boolean) {
        this.needSign = needSign
    }

    override fun onRevokeContractSuccess() {
        finish()
    }

    override fun showBlackNameOrder(response: BlackNameOrder) {
        // A blacklisted card stops the approval with a notice; any other result moves on to the
        // contract check.
        if (response.isBlackList) {
            showIncompleteApplyDialog()
        } else {
            checkContractThenSign()
        }
    }

    private fun showIncompleteApplyDialog() {
        // Shows a single confirm button; both callbacks only dismiss, so the approval goes no
        // further.
        val dialog = BossAlterDialog(activity!!)
        dialog.show()
        dialog.setContentGravity(Gravity.START)
        dialog.setSubContentGravity(Gravity.START)
        dialog.setContentTextRes(R.string.warm_tip)
        dialog.setSubContentTextRes(R.string.team_plz_complete_apply_tip2)
        dialog.setConfirmTextRes(R.string.confirm)
        dialog.setCancelVisibility(View.GONE)
        dialog.setListener(object : BossAlterDialog.Listener {
            override fun onConfirm() {
                dialog.dismiss()
            }

            override fun onCancel() {
                dialog.dismiss()
            }
        })
    }

    @OnClick(R.id.btn_agree, R.id.btn_reject, R.id.iv_back)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.btn_agree -> {
                verifyIdentity()
            }

            // Rejection is handled on another screen, which receives the invitation id.
            R.id.btn_reject -> OwnerRouter.navigateToTeamMemberReject(invitationId!!)
        }
    }

    /*
     * 请求黑名单查询和申请工单查询
     * 请求成功后，回调结果，黑名单弹出提示，未黑名单继续流程
     * */
    private fun verifyIdentity() {
        // Null until the archive has loaded, so tapping agree earlier shows the retry toast.
        val cardId = archiveInfo?.staffInfo?.identityCardId
        if(cardId.isNullOrEmpty()){
            BossToastUtils.showShort("获取身份证号失败，请重试")
        }else{
            presenter?.loadBlackNameOrderState(cardId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared archive copy so it does not outlive this screen.
        archiveService?.releaseArchiveInfo()
    }
}
