/*
 * Shows and edits one team member's permissions as checkboxes and switches, keyed by the team
 * account map id from the launching intent. After layout, PermissionPresenter loads the current
 * permission codes, and showPermission ticks the matching boxes. updateSwitchStates then makes the
 * dependent options follow the see-member box, clearing and disabling them when it is off. Turning
 * sbAssign on or off goes through a confirmation dialog. Submitting also asks for confirmation,
 * then sends the codes rebuilt from the current box states, and a successful update closes the
 * screen.
 */
package com.quanorio.owner.ui.team.manage.member.permission

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import butterknife.OnClick
import com.lordebex.util.L
import com.quanorio.base_component.bean.bean.permission.AccountPermission
import com.quanorio.base_component.bean.bean.permission.PermissionInfo
import com.quanorio.owner.R
import com.quanorio.owner.databinding.ActivityMorePermissionBinding
import com.quanorio.owner.mvp.MvpActivity
import com.quanorio.owner.ui.team.manage.member.permission.account.PermissionPresenter
import com.quanorio.owner.ui.team.manage.member.permission.account.PermissionView
import com.quanorio.owner.view.dialog.BossAlterDialog

class MorePermissionActivity : MvpActivity<PermissionView, PermissionPresenter>(), View.OnClickListener, PermissionView {
    /**
     * Set in onCreate; requireBinding throws a NullPointerException if anything reads it before
     * then.
     */
    private var binding: ActivityMorePermissionBinding? = null

    /**
     * Each dialog is created on first use and then reused for every later prompt of its kind.
     */
    private var permissionTipDialog:BossAlterDialog? = null
    private var submitDialog: BossAlterDialog? = null

    /**
     * Read from the intent in parseIntent and used, non-null asserted, both for loading and for
     * submitting.
     */
    private var teamAccountMapId: String? = null

    private fun requireBinding(): ActivityMorePermissionBinding {
        return binding!!
    }

    override fun getLayoutId(): Int = R.layout.activity_more_permission

    override fun initData() = Unit

    override fun createPresenter(): PermissionPresenter {
        return PermissionPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMorePermissionBinding.inflate(LayoutInflater.from(this))
        setContentView(requireBinding().root)
        initToolbar()
        parseIntent()
        loadDataAfterLayout()
        bindListeners()
    }

    @OnClick(
        R.id.iv_back,
        R.id.btn_submit
    )
    override fun onClick(view: View) {
        val binding = requireBinding()
        // This is read before any toggle, so a dependent row flips only while see-member is
        // already checked. That matches the disabled state updateSwitchStates gives those
        // controls.
        val isChecked = binding.cbSeeMember.isChecked
        when (view.id) {
            R.id.iv_back -> finish()
            // Toggling this box fires its checked-change listener, which runs updateSwitchStates
            // and may clear the dependent options.
            R.id.cl_see_member -> binding.cbSeeMember.toggle()
            R.id.cl_remove_member -> if (isChecked) {
                binding.cbRemoveMember.toggle()
            }

            R.id.cl_review_member_join -> if (isChecked) {
                binding.cbReviewMemberJoin.toggle()
            }

            R.id.cl_review_identity_update -> if (isChecked) {
                binding.cbReviewIdentityUpdate.toggle()
            }

            R.id.cl_review_collect_apply -> if (isChecked) {
                binding.cbReviewCollectApply.toggle()
            }

            R.id.cl_gehu -> if (isChecked) {
                binding.cbGehu.toggle()
            }

            // cbManageFirst and cbManageSecond are gated here, but updateSwitchStates neither
            // clears nor disables them, so they keep their state when see-member is turned off.
            R.id.cl_manage_first -> if (isChecked) {
                binding.cbManageFirst.toggle()
            }

            R.id.cl_manage_second -> if (isChecked) {
                binding.cbManageSecond.toggle()
            }

            R.id.cl_people_type -> if (isChecked) {
                binding.cbPeopleType.toggle()
            }

            R.id.btn_submit -> showSubmitDialog()
        }
    }

    private fun initToolbar() {
        requireBinding().layoutTitle.titleText.text = getString(R.string.more_permission)
    }

    private fun parseIntent() {
        teamAccountMapId = intent.getStringExtra(TEAM_ACCOUNT_MAP_ID_EXTRA)
        // A missing or empty id closes the screen, since both the load and the submit send it.
        if (teamAccountMapId.isNullOrEmpty()) {
            finish()
        }
    }

    private fun loadDataAfterLayout() {
        // post queues the request on the main thread. It therefore runs after onCreate has
        // finished, with every listener from bindListeners already attached.
        requireBinding().layoutTitle.titleText.post { requestPermissions() }
    }

    private fun bindListeners() {
        val binding = requireBinding()
        binding.clGehu.setOnClickListener(this)
        binding.clManageFirst.setOnClickListener(this)
        binding.clManageSecond.setOnClickListener(this)
        binding.clPeopleType.setOnClickListener(this)
        binding.clRemoveMember.setOnClickListener(this)
        binding.clReviewCollectApply.setOnClickListener(this)
        binding.clReviewIdentityUpdate.setOnClickListener(this)
        binding.clReviewMemberJoin.setOnClickListener(this)
        binding.clSeeMember.setOnClickListener(this)
        binding.layoutTitle.backIcon.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        // Only see-member gets a checked-change listener. Any change to it, from a row click or
        // from applyPermissions, re-applies the dependency rules.
        binding.cbSeeMember.setOnCheckedChangeListener { _, _ ->
            updateSwitchStates()
        }
    }

    private fun requestPermissions() {
        presenter?.loadAccountPermission(teamAccountMapId!!)
    }

    override fun showPermission(accountPermission: AccountPermission) {
        // A null list is treated as empty, which leaves see-member unchecked, so every dependent
        // option ends up cleared and disabled.
        val permissions = accountPermission.permissionList ?: ArrayList()
        applyPermissions(permissions)
    }

    private fun applyPermissions(permissionList: List<PermissionInfo>) {
        // Codes only ever set boxes to checked and never clear them. Unknown codes are logged and
        // skipped. No code maps to cbManageFirst.
        for (info in permissionList) {
            // Worked example: for the list ["team.account.quit"], cbRemoveMember is ticked here.
            // See-member stays unchecked, so updateSwitchStates below clears the box again.
            // Dependent codes survive only when team.account.find is also present.
            when (info.code) {
                "team.account.find" -> requireBinding().cbSeeMember.isChecked =
                    true

                "team.account.quit" -> requireBinding().cbRemoveMember.isChecked =
                    true

                "team.account.approval" -> requireBinding().cbReviewMemberJoin.isChecked =
                    true

                "account.idcard_change_log.manage" -> requireBinding().cbReviewIdentityUpdate.isChecked =
                    true

                "staff.collect_apply.manage" -> requireBinding().cbReviewCollectApply.isChecked =
                    true

                "account.leave.manage" -> requireBinding().sbLeave.isChecked =
                    true

                "team_account.team_account.set_user_individual_info" -> requireBinding().cbGehu.isChecked =
                    true

                "account.role.get_team_member_roles" -> requireBinding().cbPeopleType.isChecked =
                    true

                "account.permission.set" -> requireBinding().sbAssign.isChecked =
                    true

                "staff.two_profile.manage" -> requireBinding().cbManageSecond.isChecked =
                    true

                else -> L.d(TAG, "initData unknown code")
            }
        }
        // This runs after the loop, so the result does not depend on whether team.account.find
        // comes before or after its dependent codes.
        updateSwitchStates()
        // This is called on every permission load; setOnTouchListener replaces the earlier
        // listener rather than adding a second one.
        bindTouchListener()
    }

    private fun updateSwitchStates() {
        val binding = requireBinding()
        val isSeeMemberChecked = binding.cbSeeMember.isChecked
        // Unchecking see-member wipes the eight dependent options. Checking it again only
        // re-enables them and does not restore earlier ticks.
        if (!isSeeMemberChecked) {
            binding.cbRemoveMember.isChecked = false
            binding.cbReviewMemberJoin.isChecked = false
            binding.cbReviewIdentityUpdate.isChecked = false
            binding.cbReviewCollectApply.isChecked = false
            binding.sbAssign.isChecked = false
            binding.sbLeave.isChecked = false
            binding.cbGehu.isChecked = false
            binding.cbPeopleType.isChecked = false
        }
        binding.cbRemoveMember.isEnabled = isSeeMemberChecked
        binding.cbReviewMemberJoin.isEnabled = isSeeMemberChecked
        binding.cbReviewIdentityUpdate.isEnabled = isSeeMemberChecked
        binding.cbReviewCollectApply.isEnabled = isSeeMemberChecked
        binding.sbAssign.isEnabled = isSeeMemberChecked
        binding.sbLeave.isEnabled = isSeeMemberChecked
        binding.cbGehu.isEnabled = isSeeMemberChecked
        binding.cbPeopleType.isEnabled = isSeeMemberChecked
        binding.tvRemoveMember.isEnabled = isSeeMemberChecked
        binding.tvReviewMemberJoin.isEnabled = isSeeMemberChecked
        binding.tvReviewIdentityUpdate.isEnabled = isSeeMemberChecked
        binding.tvReviewCollectApply.isEnabled = isSeeMemberChecked
        binding.tvAssignPermissions.isEnabled = isSeeMemberChecked
        binding.tvPeopleType.isEnabled = isSeeMemberChecked
        binding.tvGehu.isEnabled = isSeeMemberChecked
        binding.tvLeave.isEnabled = isSeeMemberChecked
    }

    private fun bindTouchListener() {
        // The switch stays disabled until the confirmation dialog is answered
        requireBinding().sbAssign.setOnTouchListener { _, _ ->
            requireBinding().sbAssign.isEnabled = false
            showPermissionTipDialog()
            false
        }
    }

    private fun showPermissionTipDialog() {
        if (permissionTipDialog == null) permissionTipDialog = BossAlterDialog(activity!!)
        val dialog = permissionTipDialog ?: return
        dialog.show()
        dialog.setContentGravity(Gravity.START)
        // The tip is chosen from the state before the change: a checked switch gets the cancel
        // text, an unchecked one the open text.
        val contentRes = if (requireBinding().sbAssign.isChecked) {
            R.string.confirm_cancel_permission_set_tip
        } else {
            R.string.confirm_open_permission_set_tip
        }
        dialog.setContent(getString(contentRes))
        dialog.setConfirmTextRes(R.string.confirm)
        dialog.setOnButtonClickListener(object : BossAlterDialog.OnButtonClickListener {
            override fun onConfirm() {
                permissionTipDialog!!.dismiss()
                val binding = requireBinding()
                // The switch is re-enabled before toggle(true) is called, because the touch
                // listener disabled it when the dialog opened.
                binding.sbAssign.isEnabled = true
                binding.sbAssign.toggle(true)
            }

            // Cancel only re-enables the switch and leaves its checked state as it was.
            override fun onCancel() {
                permissionTipDialog!!.dismiss()
                requireBinding().sbAssign.isEnabled = true
            }
        })
    }

    private fun showSubmitDialog() {
        if (submitDialog == null) submitDialog = BossAlterDialog(activity!!)
        val dialog = submitDialog ?: return
        dialog.show()
        dialog.setContentGravity(Gravity.START)
        dialog.setContent(getString(R.string.confirm_submit_permission_tip))
        dialog.setConfirmTextRes(R.string.confirm)
        dialog.setOnButtonClickListener(object : BossAlterDialog.OnButtonClickListener {
            override fun onConfirm() {
                submitDialog!!.dismiss()
                submitPermissions()
            }

            override fun onCancel() {
                // Cancel only closes the dialog; no request is sent and the boxes keep their
                // states.
                submitDialog!!.dismiss()
            }
        })
    }

    private fun submitPermissions() {
        val paramsInfo = HashMap<String, Any>(2)
        // The same id that was used to load the permissions.
        paramsInfo["team_account_map_id"] = teamAccountMapId!!
        paramsInfo["permission_codes"] = collectPermissionCodes()
        presenter?.updatePermission(paramsInfo)
    }

    /**
     * Codes come from the current box states only. If nothing is checked, an empty list is sent.
     * cbManageFirst adds no code.
     */
    private fun collectPermissionCodes(): ArrayList<String> {
        // Codes are added in this fixed order, whatever order the server returned them in. A code
        // that applyPermissions logged as unknown has no box, so it is not sent back.
        val permissionCodes = ArrayList<String>()
        val binding = requireBinding()
        if (binding.cbSeeMember.isChecked) {
            permissionCodes.add("team.account.find")
        }
        if (binding.cbRemoveMember.isChecked) {
            permissionCodes.add("team.account.quit")
        }
        if (binding.cbReviewMemberJoin.isChecked) {
            permissionCodes.add("team.account.approval")
        }
        if (binding.cbReviewIdentityUpdate.isChecked) {
            permissionCodes.add("account.idcard_change_log.manage")
        }
        if (binding.cbReviewCollectApply.isChecked) {
            permissionCodes.add("staff.collect_apply.manage")
        }
        if (binding.sbLeave.isChecked) {
            permissionCodes.add("account.leave.manage")
        }
        if (binding.sbAssign.isChecked) {
            permissionCodes.add("account.permission.set")
        }
        if (binding.cbManageSecond.isChecked) {
            permissionCodes.add("staff.two_profile.manage")
        }
        if (binding.cbGehu.isChecked) {
            permissionCodes.add("team_account.team_account.set_user_individual_info")
        }
        if (binding.cbPeopleType.isChecked) {
            permissionCodes.add("account.role.get_team_member_roles")
        }
        return permissionCodes
    }

    /**
     * A successful update closes the screen.
     */
    override fun showUpdateSuccess() {
        finish()
    }

    companion object {
        /**
         * Intent key callers must use for the id that parseIntent reads.
         */
        const val TEAM_ACCOUNT_MAP_ID_EXTRA = "teamAccountMapID"
        private val TAG = MorePermissionActivity::class.java.simpleName
    }
}
