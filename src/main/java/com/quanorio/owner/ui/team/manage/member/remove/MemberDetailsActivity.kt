/*
 * Shows one team member's details and lets the viewer change that member's admin role, line roles,
 * member attribute and individual-registration setting. readParams decodes a RemoveInfo from the
 * router's JSON "result" parameter, and most requests and labels are built from it. On each resume
 * the presenter is asked for account permissions, identity state, the member record and the team
 * identity. Its callbacks fill shared fields such as mAccountPermission, mTeamMember and mTeamRole
 * and then refresh the views. updateMemberControls runs from several of these callbacks because
 * its output depends on mTeamRole, mTeamMember and the permission flags, whichever of them has
 * arrived. Role changes pass through a confirm dialog or bottom sheet before
 * presenter.updateTeamRole, and success callbacks update the switches or close the screen.
 */
package com.quanorio.owner.ui.team.manage.member.remove

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.OnClick
import com.baidu.ocr.ui.util.DimensionUtil
import com.lordebex.util.GsonUtils
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.bean.bean.archive.ArchiveInfo
import com.quanorio.base_component.bean.bean.permission.AccountPermission
import com.quanorio.base_component.bean.bean.permission.PermissionInfo
import com.quanorio.base_component.bean.bean.personal.IdentityInfo
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.TextHelper
import com.quanorio.owner.R
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.bean.team.RemoveInfo
import com.quanorio.owner.bean.team.TeamMember
import com.quanorio.owner.bean.team.TeamRole
import com.quanorio.owner.mvp.MvpActivity
import com.quanorio.owner.router.OwnerRouter
import com.quanorio.owner.router.TeamRoleHelper
import com.quanorio.owner.ui.team.manage.member.remove.memberops.TeamMemberPresenter
import com.quanorio.owner.ui.team.manage.member.remove.memberops.TeamMemberView
import com.quanorio.owner.view.dialog.BossAlterDialog
import com.quanorio.owner.view.dialog.FixBottomSheetDialog
import com.quanorio.owner.view.popup.SelectInfoPopup
import com.quanorio.owner.view.popup.bean.SelectPopupData
import com.zalnotec.lib.dialog.listener.DialogActionListener
import com.suke.widget.SwitchButton
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * Implements TeamMemberView, so the presenter made in createPresenter reports each load and update
 * result back through the overridden methods below.
 */
class MemberDetailsActivity : MvpActivity<TeamMemberView, TeamMemberPresenter>(), TeamMemberView {

    companion object {
        /**
         * Tag shared by every log call in this class.
         */
        const val TAG = "MembersManagement"
        /**
         * Request code handed to navigateToTeamMemberTag when opening the settlement tag screen.
         */
        const val REQUEST_CODE = 101
        const val REQUEST_CODE_SECOND = 200
        /**
         * These operation codes are sent to updateTeamRole along with a line role of 1 or 2.
         */
        const val OPERATION_ASSIGN_ROLE = 10 // 分配角色
        const val OPERATION_SWITCH_ROLE = 20 // 切换角色
        const val OPERATION_REVOKE = 30 // 撤销邀请
        /**
         * OPERATION_ADJUST_FIRST is sent with the tapped line as 1 or 2. OPERATION_ADJUST_SECOND
         * is sent with the first roleList entry instead, or 0 when roleList is null.
         */
        const val OPERATION_ADJUST_FIRST = 40
        const val OPERATION_ADJUST_SECOND = 50
        /**
         * OPERATION_REMOVE never reaches the presenter: showOperationConfirm sends it straight to
         * removeMember.
         */
        const val OPERATION_REMOVE = 60 // 移除成员

        /**
         * Line types are compared only with LINE_FIRST, so any value other than LINE_FIRST takes
         * the second-line branch in every `if (lineType == LINE_FIRST)` below.
         */
        const val LINE_FIRST = "line_first"
        const val LINE_SECOND = "line_second"
    }

    /**
     * Checked means the member is an admin. A touch disables it and opens showAdminConfirmDialog,
     * and it is toggled after a successful update.
     */
    @BindView(R.id.sb_admin)
    lateinit var mAdminSbtn: SwitchButton
    @BindView(R.id.ll_admin)
    lateinit var mAdminLl: LinearLayout
    @BindView(com.jay.base_video.R.id.tv_title)
    lateinit var mTitleTv: TextView
    @BindView(R.id.tv_avatar)
    lateinit var mAvatarTv: TextView
    @BindView(R.id.tv_name)
    lateinit var mNameTv: TextView
    @BindView(R.id.tv_phone)
    lateinit var mPhoneTv: TextView
    /**
     * Despite the tv_role id this is an ImageView; it shows the owner or admin badge and is hidden
     * for plain members.
     */
    @BindView(R.id.tv_role)
    lateinit var mRoleIv: ImageView
    @BindView(R.id.ll_remove_member)
    lateinit var mRemoveMemberLl: LinearLayout
    @BindView(R.id.tv_more)
    lateinit var mMoreTv: TextView
    /**
     * Decoded in readParams; the screen finishes when it is null. teamId, accountId, name and
     * teamName for every request and title come from here.
     */
    private var mRemoveInfo: RemoveInfo? = null
    @BindView(R.id.tv_br_name)
    lateinit var mBrNameTv: TextView
    @BindView(R.id.tv_br_status)
    lateinit var mBrStatusTv: TextView
    /**
     * Checked means individual registration is open for the member; its change listener is set in
     * bindListeners.
     */
    @BindView(R.id.sb_register)
    lateinit var mSbRegister: SwitchButton
    @BindView(R.id.ll_tag)
    lateinit var mTagLayout: LinearLayout
    @BindView(R.id.ll_register)
    lateinit var llRegister: LinearLayout
    @BindView(R.id.ll_register_reason)
    lateinit var llRegisterReason: LinearLayout
    /**
     * Both come from showTeamMember, and navigateToSettlementTag is reached only when both are
     * non-empty.
     */
    private var mMerchantId: String? = null
    private var mPlatformCode: String? = null
    private var mTeamMember: TeamMember? = null
    @BindView(R.id.tv_tag)
    lateinit var mTagTv: TextView
    /**
     * Rebuilt from empty on every showTeamMember, so repeated loads do not append duplicate tags.
     */
    private var mTagNames: String = ""
    @BindView(R.id.ll_people_type)
    lateinit var mPeopleType: LinearLayout
    /**
     * Last registration state confirmed by the server. It stops a request when the switch is
     * turned on to match that state, and the role popup's close listener uses it to restore the
     * switch.
     */
    private var mOpenIndividualRegister = false
    /**
     * Holds the five member-attribute options (ids "10" to "50") shown by mOperationPopup;
     * mSelectedOperation is the entry currently marked.
     */
    private var mRoleOptions = mutableListOf<SelectPopupData>()
    private var mOperationPopup: SelectInfoPopup? = null
    private var mSelectedOperation: SelectPopupData? = null
    /**
     * Holds the four application-reason options (ids "2" to "5") shown by mRolePopup;
     * mSelectedRole is the entry currently marked.
     */
    private var mLineOptions = mutableListOf<SelectPopupData>()
    private var mRolePopup: SelectInfoPopup? = null
    private var mSelectedRole: SelectPopupData? = null
    @BindView(R.id.iv_right_img)
    lateinit var mMenuIv: ImageView
    /**
     * Source of the four permission flags below; applyPermissions only ever sets them to true, so
     * a later permission load never hides a control that an earlier one revealed.
     */
    private var mAccountPermission: AccountPermission? = null
    private var mHasPermissionSet = false
    private var mCanQuit = false
    private var mCanSetIndividualInfo = false
    /**
     * mTeamAccountMapIdExtra is the router parameter used to load permissions and passed on to
     * both routed screens; mTeamAccountMapId is the RemoveInfo value used for member-level
     * requests.
     */
    private var mTeamAccountMapIdExtra: String? = null
    private var mTeamAccountMapId: String? = null
    @BindView(R.id.tv_identity_info)
    lateinit var mIdentityInfoTv: TextView
    /**
     * Set by showIdentityInfo. While true, the id card item in the member popup shows a toast
     * instead of routing.
     */
    private var mIdentityApproving = false
    @BindView(R.id.ll_team_identity)
    lateinit var mTeamIdentityLl: LinearLayout
    @BindView(R.id.iv_checkbox_line_first)
    lateinit var mCheckboxLineFirstIv: ImageView
    @BindView(R.id.tv_line_first_invite)
    lateinit var mLineFirstInviteTv: TextView
    @BindView(R.id.iv_checkbox_line_second)
    lateinit var mCheckboxLineSecondIv: ImageView
    @BindView(R.id.tv_line_second_invite)
    lateinit var mLineSecondInviteTv: TextView
    /**
     * Set by showTeamRole. roleList drives the checkboxes and people-type visibility, and the
     * first invitationRoleList entry is what a revoke sends.
     */
    private var mTeamRole: TeamRole? = null
    /**
     * Assigned a new dialog on every showTeamRoleDialog call, so it is initialised only after the
     * first unchecked line is tapped.
     */
    private lateinit var mTeamRolePopup: FixBottomSheetDialog
    /**
     * Created on first use and reused; each showConfirmDialog replaces its click listener, so only
     * the latest callback runs.
     */
    private var mConfirmDialog: BossAlterDialog? = null
    private var canManageRoles = false
    @BindView(R.id.tv_people_type_content)
    lateinit var tvPeopleTypeContent: TextView
    @BindView(R.id.tv_register_reason_content)
    lateinit var tvRegisterReasonContent: TextView
    private var mAdminDialog: BossAlterDialog? = null
    /**
     * Starts at 10 and is replaced by individualRegisterInfo.source in readParams. A value of 0
     * closes the screen; otherwise it picks the register label in bindMemberInfo and is forwarded
     * by navigateToManage.
     */
    private var mSource = 10
    /**
     * Read from the router parameters and passed on unchanged to the manage and remove screens.
     */
    private var mBrRegistered = false

    override fun getLayoutId(): Int= R.layout.activity_member_details
    override fun initData() {}

    /**
     * readParams must run first because every later step reads mRemoveInfo or mSource.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readParams()
        // finish() inside readParams does not stop onCreate, so this check keeps the view setup
        // from running on a screen that is closing.
        if (isFinishing) return
        initTitle()
        bindMemberInfo()
        initOperationOptions()
        initRoleOptions()
        bindListeners()
        // The identity text and the team identity section start hidden; showIdentityInfo and
        // showTeamRole reveal them once data arrives.
        hideIdentityInfo()
        hideTeamIdentityLayout()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes made in routed screens are reloaded when the user
        // returns. Posting through the title view queues the requests on the main thread after the
        // current callbacks finish.
        mTitleTv.post {
            presenter?.loadAccountPermission(mTeamAccountMapIdExtra ?: "")
            presenter?.loadIdentityInfo(mRemoveInfo?.accountId ?: "")
            presenter?.loadTeamMember(mTeamAccountMapId, false)
            // Only this request is skipped when teamId or accountId is null (return@post); the
            // three above are still sent with "" fallbacks.
            presenter?.loadTeamIdentity(
                mRemoveInfo?.teamId ?: return@post, mRemoveInfo?.accountId ?: return@post
            )
        }
    }

    private fun hideTeamIdentityLayout() {
        mTeamIdentityLl.visibility = View.GONE
    }

    /**
     * An empty or null roleList closes any message dialog and, when distroy is true, routes to the
     * manage screen and finishes. Otherwise both checkboxes and invite labels are reset before the
     * resolved type sets them again.
     */
    override fun showTeamRole(teamRole: TeamRole, distroy: Boolean) {
        mTeamRole = teamRole
        L.d(TAG, "getTeamIdentitySuccess-TeamRole:$teamRole")
        if (mTeamRole?.roleList.isNullOrEmpty()) {
            if (messageDialog?.isShowing == true) {
                dismissMessage()
            }
            if (distroy) {
                navigateToManage()
                finish()
            }
        } else {
            mCheckboxLineFirstIv.isSelected = false
            mCheckboxLineSecondIv.isSelected = false
            mLineFirstInviteTv.visibility = View.GONE
            mLineSecondInviteTv.visibility = View.GONE
            // Only results 1 to 5 match a branch below; any other value leaves both lines
            // unchecked and both invite labels hidden after the reset above.
            val teamRole = TeamRoleHelper.resolveTeamRoleType(mTeamRole)
            L.d(TAG, "getTeamIdentitySuccess-teamRole:$teamRole")
            // The line section is hidden when the member shown is the logged-in account.
            if (!isCurrentAccount()) {
                mTeamIdentityLl.visibility = View.VISIBLE
            } else {
                mTeamIdentityLl.visibility = View.GONE
            }
            // Example: type 2 checks both lines and shows the invite label on the second; type 4
            // checks both with the label on the first; type 5 checks both with no labels; types 1
            // and 3 check only the first or only the second.
            when (teamRole) {
                1 -> updateTeamRoleViews(
                    isLine1Owner = true, isLine1Admin = false, isLine2Owner = false, isLine2Admin = false
                )
                2 -> updateTeamRoleViews(
                    isLine1Owner = true, isLine1Admin = false, isLine2Owner = false, isLine2Admin = true
                )
                3 -> updateTeamRoleViews(
                    isLine1Owner = false, isLine1Admin = false, isLine2Owner = true, isLine2Admin = false
                )
                4 -> updateTeamRoleViews(
                    isLine1Owner = false, isLine1Admin = true, isLine2Owner = true, isLine2Admin = false
                )
                5 -> updateTeamRoleViews(
                    isLine1Owner = true, isLine1Admin = false, isLine2Owner = true, isLine2Admin = false
                )
            }
            // Re-run because people-type visibility depends on roleList containing 1, which may
            // have changed.
            updateMemberControls()
        }
    }

    /**
     * A line's checkbox is selected when either flag for it is true, but its invite label shows
     * only for the admin flag.
     */
    private fun updateTeamRoleViews(
        isLine1Owner: Boolean,
        isLine1Admin: Boolean,
        isLine2Owner: Boolean,
        isLine2Admin: Boolean
    ) {
        mCheckboxLineFirstIv.isSelected = isLine1Owner || isLine1Admin
        mLineFirstInviteTv.visibility = if (isLine1Admin) View.VISIBLE else View.GONE
        mCheckboxLineSecondIv.isSelected = isLine2Owner || isLine2Admin
        mLineSecondInviteTv.visibility = if (isLine2Admin == true) View.VISIBLE else View.GONE
    }

    @OnClick(
        R.id.iv_back,
        R.id.ll_remove_member,
        R.id.tv_more,
        R.id.ll_people_type,
        R.id.iv_right_img,
        R.id.ll_register,
        R.id.ll_register_reason,
        R.id.view_click_first,
        R.id.view_click_second
    )
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.iv_right_img -> {
                // When the login account has hasCancellationApply set, a toast replaces the member
                // popup.
                if (OwnerApp.getInstance()?.getAccountLogin()?.hasCancellationApply == true) {
                    BossToastUtils.showShort(R.string.base_component_account_cancellation_apply)
                    return
                }
                showMemberPopup(view)
            }
            R.id.ll_remove_member -> removeMember()
            // Does nothing when teamAccountMapId is null.
            R.id.tv_more -> OwnerRouter.navigateToTeamMemberPermission(mRemoveInfo?.teamAccountMapId ?: return)
            // Both tap areas share onLineClick; the checkbox's selected state decides between
            // changing an existing line and assigning a new one.
            R.id.view_click_first -> onLineClick(LINE_FIRST, mCheckboxLineFirstIv)
            R.id.view_click_second -> onLineClick(LINE_SECOND, mCheckboxLineSecondIv)
            R.id.ll_tag -> if (!isMerchantInfoEmpty()) navigateToSettlementTag(1)
            R.id.tv_history_tag -> if (!isMerchantInfoEmpty()) navigateToSettlementTag(2)
        }
    }

    /**
     * Selected lines branch on the resolved type: 1 or 3 removes the member directly, 2 adjusts on
     * the first line and revokes on the second, 4 revokes on the first and adjusts on the second,
     * 5 adjusts on both. An unselected line opens the assign-or-switch sheet.
     */
    private fun onLineClick(lineType: String, checkboxView: ImageView) {
        if (checkboxView.isSelected) {
            when (TeamRoleHelper.resolveTeamRoleType(mTeamRole)) {
                1 -> {
                    showOperationConfirm(lineType, OPERATION_REMOVE)
                }
                2 -> {
                    if (lineType == LINE_FIRST) {
                        showOperationConfirm(lineType, OPERATION_ADJUST_SECOND)
                    } else {
                        showRepealInviteDialog(lineType)
                    }
                }
                3 -> {
                    showOperationConfirm(lineType, OPERATION_REMOVE)
                }
                4 -> {
                    if (lineType == LINE_FIRST) {
                        showRepealInviteDialog(lineType)
                    } else {
                        showOperationConfirm(lineType, OPERATION_ADJUST_FIRST)
                    }
                }
                5 -> {
                    if (lineType == LINE_FIRST) {
                        showOperationConfirm(lineType, OPERATION_ADJUST_SECOND)
                    } else {
                        showOperationConfirm(lineType, OPERATION_ADJUST_FIRST)
                    }
                }
            }
        } else {
            showTeamRoleDialog(lineType)
        }
    }

    private fun showOperationConfirm(lineType: String, operation: Int) {
        if (operation == OPERATION_REMOVE) {
            removeMember()
            return
        }

        // The line label is inserted into the title string together with the member and team
        // names.
        val lineNumber = if (lineType == LINE_FIRST) "一" else "二"
        val title = getString(
            R.string.team_role_dialog_title_remove,
            mRemoveInfo?.name,
            lineNumber,
            mRemoveInfo?.teamName
        )
        showConfirmDialog(title, object : ConfirmCallback {
            override fun onConfirm() {
                when (operation) {
                    // No request for these codes here; assign, switch and revoke are sent from
                    // showTeamRoleDialog, showSwitchDialog and showRepealInviteDialog.
                    OPERATION_ASSIGN_ROLE, OPERATION_SWITCH_ROLE, OPERATION_REVOKE -> {}
                    OPERATION_ADJUST_FIRST -> {
                        mTeamRole?.roleList?.size
                        // Sends the tapped line: a tap on the second line sends role 2.
                        presenter?.updateTeamRole(
                            mRemoveInfo?.teamId ?: "",
                            mRemoveInfo?.accountId ?: "",
                            OPERATION_ADJUST_FIRST,
                            if (lineType == LINE_FIRST) 1 else 2,
                            null
                        )
                    }
                    OPERATION_ADJUST_SECOND -> {
                        // Unlike ADJUST_FIRST, the role sent is the member's first held line, 0
                        // when roleList is null.
                        presenter?.updateTeamRole(
                            mRemoveInfo?.teamId ?: "",
                            mRemoveInfo?.accountId ?: "",
                            OPERATION_ADJUST_SECOND,
                            mTeamRole?.roleList?.get(0) ?: 0,
                            null
                        )
                    }
                }
            }
        })
    }

    private fun showRepealInviteDialog(lineType: String) {
        val lineNumber = if (lineType == LINE_FIRST) "一" else "二"
        // Arguments go team name, member name, line label; they must match this string's
        // placeholder order, which differs from the remove title.
        val title = getString(
            R.string.team_role_dialog_title_repeal_invite,
            mRemoveInfo?.teamName,
            mRemoveInfo?.name,
            lineNumber
        )
        showConfirmDialog(title, object : ConfirmCallback {
            override fun onConfirm() {
                // Revokes the first invited line; 0 is sent when invitationRoleList is null.
                val role = mTeamRole?.invitationRoleList?.get(0) ?: 0
                presenter?.updateTeamRole(
                    mRemoveInfo?.teamId ?: "",
                    mRemoveInfo?.accountId ?: "",
                    OPERATION_REVOKE,
                    role,
                    null
                )
            }
        })
    }

    private fun showSwitchDialog(lineType: String) {
        val title = getString(
            R.string.team_role_dialog_title_switch,
            mRemoveInfo?.name,
            mRemoveInfo?.teamName,
            if (lineType == LINE_FIRST) "一" else "二"
        )
        showConfirmDialog(title, object : ConfirmCallback {
            override fun onConfirm() {
                // Example: member holds roleList [1] and taps the second line, so role 2 is sent
                // with linkedRole 1. With no held line, linkedRole is 0.
                val role = if (lineType == LINE_FIRST) 1 else 2
                val linkedRole = if (mTeamRole?.roleList.isNullOrEmpty()) 0 else mTeamRole?.roleList?.get(0)
                presenter?.updateTeamRole(
                    mRemoveInfo?.teamId ?: "",
                    mRemoveInfo?.accountId ?: "",
                    OPERATION_SWITCH_ROLE,
                    role,
                    linkedRole
                )
            }
        })
    }

    /**
     * Setters run after show(). The dialog is dismissed before callback.onConfirm runs, and cancel
     * only dismisses.
     */
    private fun showConfirmDialog(title: String, callback: ConfirmCallback) {
        if (mConfirmDialog == null) {
            mConfirmDialog = BossAlterDialog(this)
        }
        mConfirmDialog!!.show()
        mConfirmDialog!!.setContentGravity(Gravity.START)
        mConfirmDialog!!.setContent(title)
        mConfirmDialog!!.setConfirmTextRes(R.string.yes)
        mConfirmDialog!!.setCancelTextRes(R.string.no)
        mConfirmDialog!!.setOnButtonClickListener(object : BossAlterDialog.OnButtonClickListener {
            override fun onConfirm() {
                mConfirmDialog!!.dismiss()
                callback.onConfirm()
            }

            override fun onCancel() {
                mConfirmDialog!!.dismiss()
            }
        })
    }

    fun navigateToManage() {
        // Returns without routing when teamId or teamName is empty.
        if (TextUtils.isEmpty(mRemoveInfo?.teamId)) {
            return
        }
        if (TextUtils.isEmpty(mRemoveInfo?.teamName)) {
            return
        }
        val params = HashMap<String, Any>()
        // qrCode, isCurrentOwner, name and mTeamAccountMapIdExtra must be non-null here; a null
        // one throws on !!.
        params["team_id"] = mRemoveInfo?.teamId!!
        params["team_name"] = mRemoveInfo?.teamName!!
        params["qrcode"] = mRemoveInfo?.qrCode!!
        // Key spelled "team_account_map_iD" to match the key readParams reads.
        params["team_account_map_iD"] = mTeamAccountMapIdExtra!!
        params["is_owner"] = mRemoveInfo?.isCurrentOwner!!
        params["br_registered"] = mBrRegistered
        params["name"] = mRemoveInfo?.name!!
        params["source"] = mSource
        ARHelper.routerTo(params, "/boss/team/manage/member/manage/activity")
    }

    /**
     * The screen closes only once the success message dialog is dismissed. This relies on
     * showSuccess having created messageDialog.
     */
    override fun onOperateSuccess() {
        showSuccess(R.string.operate_success)
        messageDialog!!.setOnDialogDismissListener(object : DialogActionListener {
            override fun onAction() {
                finish()
            }
        })
    }

    override fun onAttributeUpdated(optValue: String) {
        // Looks up the option whose id equals optValue, for example "30". An id not in the list
        // sets mSelectedOperation to null and leaves the label unchanged.
        mSelectedOperation = mRoleOptions.firstOrNull { item ->
            TextUtils.equals(item.id, optValue)
        }
        mSelectedOperation?.let {
            showPeopleType(it.id?.toInt())
        }
    }

    override fun onAttributeUpdateFailed(optValue: String) {
        // Re-shows the label of the option selected before the request, so the row keeps the old
        // value.
        showPeopleType(mSelectedOperation?.id?.toInt())
    }

    override fun onRegisterUpdated(optValue: String) {
        // Records the chosen reason, then hides or shows the reason row from the switch state and
        // stores that state as the confirmed one.
        mSelectedRole = mLineOptions.firstOrNull { item ->
            TextUtils.equals(item.id, optValue)
        }
        updateRegisterReason(optValue, mSbRegister.isChecked)
        setSbRegisterChecked(mSbRegister.isChecked)
        mOpenIndividualRegister = mSbRegister.isChecked
    }

    override fun onRegisterUpdateFailed(optValue: String) {
        // Flips the switch back to its state before the user's change and shows or hides the
        // reason row to match that restored state.
        updateRegisterReason(optValue, !mSbRegister.isChecked)
        mSbRegister.isChecked = !mSbRegister.isChecked
    }

    private fun setSbRegisterChecked(checked: Boolean) {
        mSbRegister.isChecked = checked
    }

    private fun updateRegisterReason(role: String?, isChecked: Boolean) {
        // A checked switch hides the reason row. Unchecked shows it and, when role is non-empty,
        // updates the label and the member's stored reason.
        if (isChecked) {
            llRegisterReason.visibility = View.GONE
        } else {
            llRegisterReason.visibility = View.VISIBLE
            if (role.isNullOrEmpty()) return
            val roleValue = role.toInt()
            updateLowIncome(roleValue)
        }
    }

    @SuppressLint("InflateParams")
    private fun showTeamRoleDialog(lineType: String) {
        // A new bottom sheet is built on each call. "New" sends OPERATION_ASSIGN_ROLE for the
        // tapped line at once, while "switch" opens a confirm dialog first.
        val contentView = View.inflate(this, R.layout.layout_update_team_identity, null)
        mTeamRolePopup = FixBottomSheetDialog(this)
        mTeamRolePopup.setContentView(contentView)
        val window = mTeamRolePopup.window
        window?.let {
            val bottomSheet = it.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // Makes the sheet's container transparent so only the inflated layout's own background
            // shows.
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
        }
        val cancelBtn = contentView.findViewById<Button>(R.id.btn_cancel)
        val newLayout = contentView.findViewById<TextView>(R.id.tv_new)
        val switchLayout = contentView.findViewById<TextView>(R.id.tv_switch)
        cancelBtn.setOnClickListener { mTeamRolePopup.dismiss() }
        newLayout.setOnClickListener {
            mTeamRolePopup.dismiss()
            presenter?.updateTeamRole(
                mRemoveInfo?.teamId ?: "",
                mRemoveInfo?.accountId ?: "",
                OPERATION_ASSIGN_ROLE,
                if (lineType == LINE_FIRST) 1 else 2,
                null
            )
        }
        switchLayout.setOnClickListener {
            mTeamRolePopup.dismiss()
            showSwitchDialog(lineType)
        }
        mTeamRolePopup.show()
    }

    override fun showAccountPermission(accountPermission: AccountPermission) {
        // The flags must be set before setupRoleViews, which reads them to show the admin, more
        // and remove rows.
        mAccountPermission = accountPermission
        applyPermissions()
        setupRoleViews()
    }

    override fun showIdentityInfo(info: IdentityInfo?) {
        // Only states 0 and 100 count as not approving. A null info gives a null state, which is
        // unequal to both, so it counts as approving.
        val state = info?.state
        val isAuditing = (state != 0) &&(state != 100)
        if (isAuditing) {
            setIdentityApproving(true)
        } else {
            setIdentityApproving(false)
        }
    }

    override fun hideIdentityLoading() {
        mIdentityInfoTv.visibility = View.GONE
    }

    private fun setIdentityApproving(approving: Boolean) {
        // When not approving, the text is cleared and the view hidden; when approving, it is shown
        // disabled.
        mIdentityApproving = approving
        mIdentityInfoTv.visibility = if (approving) View.VISIBLE else View.GONE
        mIdentityInfoTv.isEnabled = !approving
        mIdentityInfoTv.text = if (approving) getString(R.string.identity_info_approving) else ""
        mIdentityInfoTv.setTextColor(
            if (approving) ContextCompat.getColor(this, R.color.black_10) else ContextCompat.getColor(
                this,
                R.color.dialog_text_confirm_color
            )
        )
    }

    private fun hideIdentityInfo() {
        mIdentityInfoTv.visibility = View.GONE
    }

    /**
     * Missing values fall back to "" or 0. The map is sent to the real-name update route from the
     * member popup.
     */
    private fun buildIdentityParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>(2)
        params["account_id"] = mRemoveInfo?.accountId ?: ""
        params["authentication_type"] = mRemoveInfo?.authenticationType ?: ""
        params["team_id"] = mRemoveInfo?.teamId ?: ""
        params["id_card_type"] = mRemoveInfo?.idcardType ?: 0
        return params
    }

    /**
     * Both guards run before routing. The removal screen gets the same RemoveInfo as JSON under
     * "result", the key readParams reads back. Missing login accountId or isOwner throws on !!.
     */
    private fun removeMember() {
        // The login accountId must be non-null here, or the !! throws before either check.
        val selfAccountId = OwnerApp.getInstance()?.getAccountLogin()?.accountId!!
        if (mRemoveInfo?.accountId == selfAccountId) {
            BossToastUtils.showShort(getString(R.string.remove_self_tip))
            return
        }
        if (mRemoveInfo?.isOwner!!) {
            BossToastUtils.showShort(getString(R.string.remove_owner_tip))
            return
        }
        val params = HashMap<String, Any>()
        // Key "result" matches the key readParams decodes, so the remove screen receives this same
        // RemoveInfo.
        params["result"] = GsonUtils.toJson(mRemoveInfo)
        params["team_account_map_iD"] = mTeamAccountMapIdExtra ?: ""
        params["br_registered"] = mBrRegistered
        ARHelper.routerTo(params, "/owner/ui/teamId/manage/member/remove/activity")
    }

    private fun isMerchantInfoEmpty(): Boolean {
        // Requires both the merchant id and the platform code; either one empty blocks the tag
        // screen.
        return mMerchantId.isNullOrEmpty() || mPlatformCode.isNullOrEmpty()
    }

    private fun navigateToSettlementTag(type: Int) {
        OwnerRouter.navigateToTeamMemberTag(
            this,
            REQUEST_CODE,
            mMerchantId,
            mPlatformCode,
            mTeamMember?.settlementInfo,
            mTeamAccountMapId,
            type
        )
    }

    /**
     * Tag names are joined with trailing commas, then the last character is dropped: tags A and B
     * give "A,B," and then "A,B". With no tags the text stays "".
     */
    override fun showTeamMember(teamMember: TeamMember) {
        mTagNames = ""
        mTeamMember = teamMember
        mMerchantId = mTeamMember?.teamInfo?.merchantId
        mPlatformCode = mTeamMember?.teamInfo?.platformCode
        mTeamMember?.settlementInfo?.tagList?.forEach { tag ->
            mTagNames += "${tag.name},"
        }
        mTagNames = mTagNames.dropLast(1)
        mTagTv.text = mTagNames
        // Register and people-type rows depend on mTeamMember, so they are rebuilt after every
        // member load.
        updateMemberControls()
    }

    private fun showPeopleType(role: Int?) {
        // A null role is passed to getStatusLabel unchanged.
        val label = TeamRoleHelper.getStatusLabel(role)
        tvPeopleTypeContent.text = label
    }

    private fun updateLowIncome(role: Int?) {
        tvRegisterReasonContent.text = TeamRoleHelper.getApplicationLabel(role)
        if (role != null) {
            // Writes the new reason into mTeamMember so a later updateMemberControls shows it
            // rather than the loaded value.
            mTeamMember?.accountInfo?.lowIncomeResidents = role
        }
    }

    private fun showOperationPopup() {
        // The popup and its options are created once; the current selection is marked again and
        // the listener replaced on every show.
        if (mOperationPopup == null) {
            mOperationPopup = SelectInfoPopup(this)
            mOperationPopup?.setData(mRoleOptions)
        }
        mSelectedOperation?.let {
            mOperationPopup?.selectItem(it)
        }
        mOperationPopup?.setConfigListener(object : SelectInfoPopup.OnConfigListener {
            override fun onConfig(data: SelectPopupData) {
                mOperationPopup?.dismiss()
                // Only sends the request; the label changes in onAttributeUpdated or reverts in
                // onAttributeUpdateFailed.
                presenter?.updateMemberAttribute(mTeamAccountMapId, data.id?.toInt())
            }
        })
        mOperationPopup?.showPopupWindow()
    }

    private fun showRolePopup() {
        if (mRolePopup == null) {
            mRolePopup = SelectInfoPopup(this)
            mRolePopup?.setData(mLineOptions)
        }
        mSelectedRole?.let {
            mRolePopup?.selectItem(it)
        }
        mRolePopup?.setConfigListener(object : SelectInfoPopup.OnConfigListener {
            override fun onConfig(data: SelectPopupData) {
                mRolePopup?.dismiss()
                // Sends the switch's current state, which is off when the popup was opened by
                // turning the switch off, together with the chosen reason id.
                presenter?.setIndividualRegister(
                    mTeamAccountMapId, mSbRegister.isChecked, data.id?.toInt()
                )
            }
        })
        mRolePopup?.setCloseListener(object : SelectInfoPopup.OnCloseListener {
            override fun onClose(data: SelectPopupData?) {
                // If the popup closes while the confirmed state is still open, the switch is set
                // back on.
                if (mOpenIndividualRegister) {
                    mSbRegister.isChecked = true
                }
            }
        })
        mRolePopup?.showPopupWindow()
    }

    private fun showAdminConfirmDialog() {
        if (mAdminDialog == null) {
            mAdminDialog = BossAlterDialog(activity!!)
        }
        mAdminDialog!!.show()
        mAdminDialog!!.setContentGravity(Gravity.START)
        // The switch still holds the member's current state here, so a checked switch asks to
        // cancel admin and sends role 1, and unchecked sends role 2.
        val message =
            if (mAdminSbtn.isChecked) getString(R.string.confirm_cancel_admin_tip) else getString(
                R.string.confirm_set_admin_tip
            )
        mAdminDialog!!.setContent(message)
        mAdminDialog!!.setConfirmTextRes(R.string.confirm)
        mAdminDialog!!.setOnButtonClickListener(object : BossAlterDialog.OnButtonClickListener {
            override fun onConfirm() {
                mAdminDialog!!.dismiss()
                val role = if (mAdminSbtn.isChecked) 1 else 2
                // updateMemberRole gets the member's teamAccountMapId.
                val teamId = mRemoveInfo?.teamAccountMapId ?: return
                presenter?.updateMemberRole(teamId, role)
            }

            override fun onCancel() {
                // The touch listener disabled the switch, so cancelling must enable it again.
                mAdminSbtn.isEnabled = true
                mAdminDialog!!.dismiss()
            }
        })
    }

    private fun showMemberPopup(v: View) {
        val animationIn = AnimationSet(true)
        animationIn.interpolator = DecelerateInterpolator()
        // Scales from 0 to full size around a pivot at 90% of the width and the top edge, so the
        // popup grows from near the menu icon.
        animationIn.addAnimation(ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.9f, Animation.RELATIVE_TO_SELF, 0.0f))
        animationIn.addAnimation(AlphaAnimation(0f, 1f))

        val animationOut = AnimationSet(true)
        animationOut.interpolator = DecelerateInterpolator()
        animationOut.addAnimation(ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.9f, Animation.RELATIVE_TO_SELF, 0.0f))
        animationOut.addAnimation(AlphaAnimation(0f, 1f))

        QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_member_detail)
            .config(
                QuickPopupConfig().gravity(Gravity.START or Gravity.BOTTOM)
                    .withClick(
                        R.id.tv_idcard,
                        { _ ->
                            if (mIdentityApproving) {
                                BossToastUtils.showShort(getString(R.string.identity_info_approving))
                                return@withClick
                            }
                            val params = buildIdentityParams()
                            ARHelper.routerTo(
                                params,
                                "/real_name/update/activity"
                            )
                        },
                        true
                    ).withClick(
                        R.id.tv_contract,
                        { _ ->
                            OwnerRouter.navigateToTeamContract(
                                mRemoveInfo?.teamId ?: "",
                                mRemoveInfo?.accountId ?: ""
                            )
                        }, true
                    ) //出入动画
                    .withShowAnimation(animationIn).withDismissAnimation(animationOut)
                    .offsetX(v.width / 2 + DimensionUtil.dpToPx(20))
                    .offsetY(DimensionUtil.dpToPx(14))
                    .background(null as Drawable?)
                    .alignBackground(false)
            ).show(v)
    }

    override fun onRoleUpdateSuccess() {
        L.i(TAG, "updateMemberRoleSuccess ")
        mAdminSbtn.isEnabled = true
        // Toggles the switch to the new state only after the server confirms the change.
        mAdminSbtn.toggle(true)
        // Reads the switch 500 ms later, so updateAdminRole sees the toggled value when it writes
        // role 2 or 1.
        Handler().postDelayed({
            updateAdminRole()
            updateMoreView()
        }, 500)
    }

    override fun onRoleUpdateFailure() {
        // Re-enables the switch without toggling, leaving the previous role shown.
        mAdminSbtn.isEnabled = true
    }

    private fun applyPermissions() {
        // A null or empty permission list leaves all four flags as they were.
        val permissionList: List<PermissionInfo> = mAccountPermission?.permissionList ?: return
        if (permissionList.isEmpty()) return
        for (permissionInfo in permissionList) {
            // Each matching code turns on one flag; codes not listed here are ignored.
            if (permissionInfo.code == "account.permission.set") {
                mHasPermissionSet = true
            }
            if (permissionInfo.code == "team.account.quit") {
                mCanQuit = true
            }
            if (permissionInfo.code == "team_account.team_account.set_user_individual_info") {
                mCanSetIndividualInfo = true
            }
            if (permissionInfo.code == "account.role.get_team_member_roles") {
                canManageRoles = true
            }
        }
    }

    private fun initTitle() {
        mTitleTv.text = getString(R.string.edit_member)
    }

    private fun bindMemberInfo() {
        val name = TextHelper.getDefaultEmptyText(mRemoveInfo?.name)
        if (name.isNotEmpty()) {
            // The avatar shows the last character of the name, for example "Anna" shows "a".
            mAvatarTv.text = name.substring(name.length - 1)
        }
        mNameTv.text = mRemoveInfo?.name
        mPhoneTv.text = mRemoveInfo?.phone
        val archiveInfo = ArchiveInfo()
        val status = mRemoveInfo?.individualRegisterInfo?.individualRegisterState
        val isOtehrChannel = mRemoveInfo?.individualRegisterInfo?.isOtherChannel ?: false
        // getBrStatusText derives the status text from the register state and the other-channel
        // flag, which defaults to false.
        mBrStatusTv.text = archiveInfo.getBrStatusText(status, isOtehrChannel)
        // Source 30 selects the temporary tax label and -1 the unknown text; 10 and any other
        // value show the BR register label.
        when (mSource) {
            10 -> mBrNameTv.text = getString(R.string.base_resources_br_register_status)

            30 -> mBrNameTv.text = getString(R.string.base_resources_temporary_tax_register_status)

            -1 -> mBrNameTv.text = TextHelper.getDefaultUnkonwText("")
            else -> mBrNameTv.text = getString(R.string.base_resources_br_register_status)
        }
    }

    private fun setupRoleViews() {
        val role = mRemoveInfo?.role
        // Role 1 is member, 2 admin, 3 owner; any other value hides the badge and is logged.
        when (role) {
            1 -> showMemberRole()
            2 -> showAdminRole()
            3 -> showOwnerRole()
            else -> {
                mRoleIv.visibility = View.GONE
                L.d(TAG, "unknown role:$role")
            }
        }
        // hideForSelf runs after the role views so that, for the logged-in account, the admin,
        // more and remove rows stay hidden whatever the role showed.
        hideForSelf()
        updateMenuIcon()
        updateMemberControls()
        tvPeopleTypeContent.setOnClickListener { showOperationPopup() }
    }

    private fun updateMemberControls() {
        val isCurrentOwner = mRemoveInfo?.isCurrentOwner ?: false
        // The register row shows for the current owner or with the individual-info permission. An
        // open registration hides the reason row; otherwise the stored reason is shown and
        // preselected.
        if (isCurrentOwner || mCanSetIndividualInfo) {
            llRegister.visibility = View.VISIBLE
            mOpenIndividualRegister = mTeamMember?.accountInfo?.openIndividualRegister ?: false
            if (mOpenIndividualRegister) {
                llRegisterReason.visibility = View.GONE
                setSbRegisterChecked(true)
            } else {
                val lowIncomeResidents: Int? = mTeamMember?.accountInfo?.lowIncomeResidents
                tvRegisterReasonContent.text = TeamRoleHelper.getApplicationLabel(lowIncomeResidents)
                llRegisterReason.visibility = View.VISIBLE
                setSbRegisterChecked(false)
                // When lowIncomeResidents is null, the preselected id becomes the string "null",
                // which matches none of the four options.
                mSelectedRole = SelectPopupData(
                    TeamRoleHelper.getApplicationLabel(lowIncomeResidents),
                    lowIncomeResidents.toString()
                )
            }
        } else {
            llRegister.visibility = View.GONE
            llRegisterReason.visibility = View.GONE
        }

        if (isCurrentOwner) {
            // A current owner may always manage roles, whatever the permission list held.
            canManageRoles = true
        }
        // Example: permission held, roleList [1, 2], and the member is not an owner, so the row
        // shows. A member who is an owner is hidden unless the viewer is the current owner.
        val canShowPeopleType = canManageRoles &&
                mTeamRole?.roleList?.contains(1) == true &&
                !(mTeamMember?.isOwner == true && !isCurrentOwner)
        if (canShowPeopleType) {
            mPeopleType.visibility = View.VISIBLE
            var role: Int?
            role = if (mTeamMember?.role == 1) {
                mTeamMember?.memberAttribute
            } else {
                mTeamMember?.memberInfo?.memberAttribute
            }
            role = role ?: 10
            mSelectedOperation = SelectPopupData(TeamRoleHelper.getStatusLabel(role), role.toString())
            showPeopleType(role)
        } else {
            mPeopleType.visibility = View.GONE
        }
    }

    private fun isCurrentAccount(): Boolean {
        // Compares account ids; both null also counts as the current account.
        return OwnerApp.getInstance()?.getAccountLogin()?.accountId == mRemoveInfo?.accountId
    }

    private fun updateMenuIcon() {
        // The menu is hidden on the logged-in account's own page.
        mMenuIv.visibility = if (isCurrentAccount()) View.GONE else View.VISIBLE
        mMenuIv.setImageResource(R.mipmap.ic_menu)
    }

    private fun hideForSelf() {
        // Hides the admin, more and remove rows so a member cannot change or remove their own
        // account here.
        if (isCurrentAccount()) {
            mAdminLl.visibility = View.GONE
            mMoreTv.visibility = View.GONE
            mRemoveMemberLl.visibility = View.GONE
            L.e(TAG, "initViews is account login")
        }
    }

    /**
     * Owners get the badge and none of the admin, more or remove rows.
     */
    private fun showOwnerRole() {
        mRoleIv.visibility = View.VISIBLE
        mRoleIv.setImageResource(R.mipmap.ic_owner)
        mAdminLl.visibility = View.GONE
        mMoreTv.visibility = View.GONE
        mRemoveMemberLl.visibility = View.GONE
    }

    private fun showAdminRole() {
        L.i(TAG, "setAdminView ")
        mRoleIv.visibility = View.VISIBLE
        mRoleIv.setImageResource(R.mipmap.ic_admin)
        // The admin row needs the permission-set flag; the switch is checked to match the admin
        // role.
        mAdminLl.visibility = if (mHasPermissionSet) View.VISIBLE else View.GONE
        mAdminSbtn.isChecked = true
        updateMoreView()
        updateRemoveView()
    }

    private fun showMemberRole() {
        L.i(TAG, "setMemberView ")
        mRoleIv.visibility = View.GONE
        // Plain members get no badge and an unchecked admin switch.
        mAdminLl.visibility = if (mHasPermissionSet) View.VISIBLE else View.GONE
        mMoreTv.visibility = View.GONE
        mAdminSbtn.isChecked = false
        updateMoreView()
        updateRemoveView()
    }

    private fun updateAdminRole() {
        // Writes the switch state back as role 2 or 1 so updateMoreView and updateRemoveView see
        // the new role.
        mRemoveInfo?.role = if (mAdminSbtn.isChecked) 2 else 1
        mRoleIv.visibility =
            if (mRemoveInfo != null && mRemoveInfo!!.role == 2) View.VISIBLE else View.GONE
        mRoleIv.setImageResource(R.mipmap.ic_admin)
    }

    private fun updateMoreView() {
        // The more link needs the permission-set flag, a checked switch and role 2 in mRemoveInfo
        // all together.
        val showMore =
            mHasPermissionSet && mAdminSbtn.isChecked && mRemoveInfo != null && mRemoveInfo!!.role == 2
        mMoreTv.visibility = if (showMore) View.VISIBLE else View.GONE
        L.i(
            TAG,
            "setMoreView ，mPermissionSeted:$mHasPermissionSet， isChecked:${mAdminSbtn.isChecked} ;role=${mRemoveInfo?.role}"
        )
    }

    private fun updateRemoveView() {
        // Needs the quit permission and a role other than owner (3); a null mRemoveInfo passes the
        // role check.
        val canRemove = mCanQuit && (mRemoveInfo == null || mRemoveInfo!!.role != 3)
        mRemoveMemberLl.visibility = if (canRemove) View.VISIBLE else View.GONE
    }

    private fun bindListeners() {
        mAdminSbtn.isEnabled = true
        // Returning false leaves the touch unconsumed, so the switch still receives the event
        // after it is disabled and the dialog opens.
        mAdminSbtn.setOnTouchListener { _, _ ->
            mAdminSbtn.isEnabled = false
            showAdminConfirmDialog()
            false
        }
        mAdminSbtn.setOnCheckedChangeListener { _, isChecked ->
            L.i(TAG, "setOnCheckedChangeListener isChecked: $isChecked")
            // Refreshes the more link whenever the admin switch changes, including programmatic
            // toggles.
            updateMoreView()
        }
        mSbRegister.setEnableEffect(false)
        mSbRegister.setOnCheckedChangeListener { _, isEnabled ->
            if (isEnabled) {
                // When the switch is turned on to match a confirmed open state, for example a
                // revert after failure, no request is sent.
                if (mOpenIndividualRegister) return@setOnCheckedChangeListener

                // Turning on sends reason 1, which is not among the popup's options.
                presenter?.setIndividualRegister(mTeamAccountMapId, isEnabled, 1)
            } else {
                // Turning off sends nothing yet; the request goes out only after a reason is
                // picked in showRolePopup.
                showRolePopup()
            }
        }
        tvRegisterReasonContent.setOnClickListener { showRolePopup() }
    }

    private fun initOperationOptions() {
        mRoleOptions.clear()
        // Ids are strings and are parsed with toInt when sent in showOperationPopup.
        mRoleOptions.add(SelectPopupData(TeamRoleHelper.getStatusLabel(10), "10"))
        mRoleOptions.add(SelectPopupData(TeamRoleHelper.getStatusLabel(20), "20"))
        mRoleOptions.add(SelectPopupData(TeamRoleHelper.getStatusLabel(30), "30"))
        mRoleOptions.add(SelectPopupData(TeamRoleHelper.getStatusLabel(40), "40"))
        mRoleOptions.add(SelectPopupData(TeamRoleHelper.getStatusLabel(50), "50"))
    }

    private fun initRoleOptions() {
        mLineOptions.clear()
        // Reason ids 2 to 5 are parsed with toInt when the register request is sent.
        mLineOptions.add(SelectPopupData(TeamRoleHelper.getApplicationLabel(2), "2"))
        mLineOptions.add(SelectPopupData(TeamRoleHelper.getApplicationLabel(3), "3"))
        mLineOptions.add(SelectPopupData(TeamRoleHelper.getApplicationLabel(4), "4"))
        mLineOptions.add(SelectPopupData(TeamRoleHelper.getApplicationLabel(5), "5"))
    }

    override fun createPresenter(): TeamMemberPresenter {
        // The presenter gets this activity as its TeamMemberView.
        return TeamMemberPresenter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun readParams() {
        val params = ARHelper.getParamsMap(intent)
        // Reads "result" as JSON and decodes it into RemoveInfo; "team_account_map_iD" and
        // "br_registered" come from the same map.
        val result = ARHelper.getStrFromParamsMap(params, "result")
        mTeamAccountMapIdExtra = ARHelper.getStrFromParamsMap(params, "team_account_map_iD")
        mBrRegistered = ARHelper.getBooleanFromParamsMap(params, "br_registered")
        mRemoveInfo = GsonUtils.fromJson(result, RemoveInfo::class.java)
        // Keeps the default 10 when individualRegisterInfo or its source is missing.
        mSource = mRemoveInfo?.individualRegisterInfo?.source ?: mSource
        // A missing RemoveInfo, a missing extra id or a source of 0 closes the screen; onCreate
        // then stops at its isFinishing check.
        if (mRemoveInfo == null || mTeamAccountMapIdExtra == null || mSource == 0) {
            finish()
        }
        mTeamAccountMapId = mRemoveInfo?.teamAccountMapId
    }

    /**
     * Invoked by showConfirmDialog only after the user confirms and the dialog has been dismissed.
     */
    interface ConfirmCallback {
        /** 操作确认回调 */
        fun onConfirm()
    }
}
