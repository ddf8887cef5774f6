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
import com.quanorio.owner.mvp.Presenter
import com.quanorio.owner.ui.team.manage.member.permission.account.PermissionPresenter
import com.quanorio.owner.ui.team.manage.member.permission.account.PermissionView
import com.quanorio.owner.view.dialog.BossAlterDialog

class MorePermissionActivity : MvpActivity(), View.OnClickListener, PermissionView {
    private var binding: ActivityMorePermissionBinding? = null

    private var permissionTipDialog:BossAlterDialog? = null
    private var submitDialog: BossAlterDialog? = null

    private var teamAccountMapId: String? = null

    /**
     * Each read builds a new PermissionPresenter. Nothing here stores it.
     */
    public override val presenter: Presenter
        get() = createPresenter()

    private fun requireBinding(): ActivityMorePermissionBinding {
        return binding!!
    }

    override fun getLayoutId(): Int = R.layout.activity_more_permission

    override fun initData() = Unit

    protected fun createPresenter(): PermissionPresenter {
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
    /**
     * Apart from the see-members row, each row toggles only while see-members is checked.
     * isChecked is read once, before the click is dispatched.
     */
    override fun onClick(view: View) {
        val binding = requireBinding()
        val isChecked = binding.seeMemberCheckBox.isChecked
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.cl_see_member -> binding.seeMemberCheckBox.toggle()
            R.id.cl_remove_member -> if (isChecked) {
                binding.removeMemberCheckBox.toggle()
            }

            R.id.cl_review_member_join -> if (isChecked) {
                binding.reviewMemberJoinCheckBox.toggle()
            }

            R.id.cl_review_identity_update -> if (isChecked) {
                binding.reviewIdentityUpdateCheckBox.toggle()
            }

            R.id.cl_review_collect_apply -> if (isChecked) {
                binding.reviewCollectApplyCheckBox.toggle()
            }

            R.id.cl_gehu -> if (isChecked) {
                binding.gehuCheckBox.toggle()
            }

            R.id.cl_manage_first -> if (isChecked) {
                binding.manageFirstCheckBox.toggle()
            }

            R.id.cl_manage_second -> if (isChecked) {
                binding.manageSecondCheckBox.toggle()
            }

            R.id.cl_people_type -> if (isChecked) {
                binding.peopleTypeCheckBox.toggle()
            }

            R.id.btn_submit -> showSubmitDialog()
        }
    }

    private fun initToolbar() {
        requireBinding().titleBar.titleText.text = getString(R.string.more_permission)
    }

    private fun parseIntent() {
        teamAccountMapId = intent.getStringExtra(TEAM_ACCOUNT_MAP_ID_EXTRA)
        // finish() does not end onCreate, so the remaining setup calls still run after it.
        if (teamAccountMapId.isNullOrEmpty()) {
            finish()
        }
    }

    private fun loadDataAfterLayout() {
        // Posting defers the request until after onCreate returns, so the listeners in
        // bindListeners are already attached.
        requireBinding().titleBar.titleText.post { requestPermissions() }
    }

    private fun bindListeners() {
        val binding = requireBinding()
        binding.gehuLayout.setOnClickListener(this)
        binding.manageFirstLayout.setOnClickListener(this)
        binding.manageSecondLayout.setOnClickListener(this)
        binding.peopleTypeLayout.setOnClickListener(this)
        binding.removeMemberLayout.setOnClickListener(this)
        binding.reviewCollectApplyLayout.setOnClickListener(this)
        binding.reviewIdentityUpdateLayout.setOnClickListener(this)
        binding.reviewMemberJoinLayout.setOnClickListener(this)
        binding.seeMemberLayout.setOnClickListener(this)
        binding.titleBar.backView.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
        // This also fires when applyPermissions checks the box in code, so the dependent rows are
        // enabled during that loop.
        binding.seeMemberCheckBox.setOnCheckedChangeListener { _, _ ->
            updateSwitchStates()
        }
    }

    private fun requestPermissions() {
        (mPresenter as PermissionPresenter?)?.loadAccountPermission(teamAccountMapId!!)
    }

    /**
     * A null permission list is treated as empty, so only updateSwitchStates acts on the laid-out
     * boxes.
     */
    override fun showPermissions(accountPermission: AccountPermission) {
        val permissions = accountPermission.permissionList ?: ArrayList()
        applyPermissions(permissions)
    }

    private fun applyPermissions(permissionList: List<PermissionInfo>) {
        // Codes only ever set boxes to checked and never clear them. Unknown codes are logged and
        // skipped. No code maps to manageFirstCheckBox.
        for (info in permissionList) {
            when (info.code) {
                "team.account.find" -> requireBinding().seeMemberCheckBox.isChecked =
                    true

                "team.account.quit" -> requireBinding().removeMemberCheckBox.isChecked =
                    true

                "team.account.approval" -> requireBinding().reviewMemberJoinCheckBox.isChecked =
                    true

                "account.idcard_change_log.manage" -> requireBinding().reviewIdentityUpdateCheckBox.isChecked =
                    true

                "staff.collect_apply.manage" -> requireBinding().reviewCollectApplyCheckBox.isChecked =
                    true

                "account.leave.manage" -> requireBinding().leaveSwitch.isChecked =
                    true

                "team_account.team_account.set_user_individual_info" -> requireBinding().gehuCheckBox.isChecked =
                    true

                "account.role.get_team_member_roles" -> requireBinding().peopleTypeCheckBox.isChecked =
                    true

                "account.permission.set" -> requireBinding().assignSwitch.isChecked =
                    true

                "staff.two_profile.manage" -> requireBinding().manageSecondCheckBox.isChecked =
                    true

                else -> L.d(TAG, "initData unknown code")
            }
        }
        // This runs after all codes are applied so the dependent rows match see-members. The
        // assign-switch touch handler is bound only after permissions have loaded.
        updateSwitchStates()
        bindTouchListener()
    }

    private fun updateSwitchStates() {
        val binding = requireBinding()
        val isSeeMemberChecked = binding.seeMemberCheckBox.isChecked
        // Unchecking see-members clears every dependent permission, and checking it again does not
        // restore them. The two manage checkboxes are not cleared here.
        if (!isSeeMemberChecked) {
            binding.removeMemberCheckBox.isChecked = false
            binding.reviewMemberJoinCheckBox.isChecked = false
            binding.reviewIdentityUpdateCheckBox.isChecked = false
            binding.reviewCollectApplyCheckBox.isChecked = false
            binding.assignSwitch.isChecked = false
            binding.leaveSwitch.isChecked = false
            binding.gehuCheckBox.isChecked = false
            binding.peopleTypeCheckBox.isChecked = false
        }
        // Enabled state always follows see-members, whatever the checked state of each row.
        binding.removeMemberCheckBox.isEnabled = isSeeMemberChecked
        binding.reviewMemberJoinCheckBox.isEnabled = isSeeMemberChecked
        binding.reviewIdentityUpdateCheckBox.isEnabled = isSeeMemberChecked
        binding.reviewCollectApplyCheckBox.isEnabled = isSeeMemberChecked
        binding.assignSwitch.isEnabled = isSeeMemberChecked
        binding.leaveSwitch.isEnabled = isSeeMemberChecked
        binding.gehuCheckBox.isEnabled = isSeeMemberChecked
        binding.peopleTypeCheckBox.isEnabled = isSeeMemberChecked
        binding.removeMemberText.isEnabled = isSeeMemberChecked
        binding.reviewMemberJoinText.isEnabled = isSeeMemberChecked
        binding.reviewIdentityUpdateText.isEnabled = isSeeMemberChecked
        binding.reviewCollectApplyText.isEnabled = isSeeMemberChecked
        binding.assignPermissionsText.isEnabled = isSeeMemberChecked
        binding.peopleTypeText.isEnabled = isSeeMemberChecked
        binding.gehuText.isEnabled = isSeeMemberChecked
        binding.leaveText.isEnabled = isSeeMemberChecked
    }

    private fun bindTouchListener() {
        // The switch stays disabled until the confirmation dialog is answered
        requireBinding().assignSwitch.setOnTouchListener { _, _ ->
            requireBinding().assignSwitch.isEnabled = false
            showPermissionTipDialog()
            // Returning false passes the touch on, but the switch was just disabled, so it does
            // not flip. It flips only in onConfirm.
            false
        }
    }

    private fun showPermissionTipDialog() {
        // The dialog is created once and reused, and its button listener is replaced on every
        // show.
        if (permissionTipDialog == null) permissionTipDialog = BossAlterDialog(activity!!)
        val dialog = permissionTipDialog ?: return
        dialog.show()
        dialog.contentGravity = Gravity.START
        // The prompt describes the change about to happen: a checked switch shows the cancel tip,
        // an unchecked one shows the open tip.
        val contentRes = if (requireBinding().assignSwitch.isChecked) {
            R.string.confirm_cancel_permission_set_tip
        } else {
            R.string.confirm_open_permission_set_tip
        }
        dialog.setContent(getString(contentRes))
        dialog.confirmTextRes = R.string.confirm
        dialog.setOnButtonClickListener(object : BossAlterDialog.OnButtonClickListener {
            override fun onConfirm() {
                permissionTipDialog!!.dismiss()
                val binding = requireBinding()
                binding.assignSwitch.isEnabled = true
                // The confirmation path is the only place the assign switch changes state.
                binding.assignSwitch.toggle(true)
            }

            override fun onCancel() {
                permissionTipDialog!!.dismiss()
                // Cancelling re-enables the switch and leaves its checked state unchanged.
                requireBinding().assignSwitch.isEnabled = true
            }
        })
    }

    private fun showSubmitDialog() {
        // The dialog is created once and reused, and permissions are submitted only after the user
        // confirms.
        if (submitDialog == null) submitDialog = BossAlterDialog(activity!!)
        val dialog = submitDialog ?: return
        dialog.show()
        dialog.contentGravity = Gravity.START
        dialog.setContent(getString(R.string.confirm_submit_permission_tip))
        dialog.confirmTextRes = R.string.confirm
        dialog.setOnButtonClickListener(object : BossAlterDialog.OnButtonClickListener {
            override fun onConfirm() {
                submitDialog!!.dismiss()
                submitPermissions()
            }

            override fun onCancel() {
                submitDialog!!.dismiss()
            }
        })
    }

    private fun submitPermissions() {
        val paramsInfo = HashMap<String, Any>(2)
        paramsInfo["team_account_map_id"] = teamAccountMapId!!
        paramsInfo["permission_codes"] = collectPermissionCodes()
        (mPresenter as PermissionPresenter?)?.updatePermission(paramsInfo)
    }

    /**
     * Codes come from the current box states only. If nothing is checked, an empty list is sent.
     * manageFirstCheckBox adds no code.
     */
    private fun collectPermissionCodes(): ArrayList<String> {
        val permissionCodes = ArrayList<String>()
        val binding = requireBinding()
        if (binding.seeMemberCheckBox.isChecked) {
            permissionCodes.add("team.account.find")
        }
        if (binding.removeMemberCheckBox.isChecked) {
            permissionCodes.add("team.account.quit")
        }
        if (binding.reviewMemberJoinCheckBox.isChecked) {
            permissionCodes.add("team.account.approval")
        }
        if (binding.reviewIdentityUpdateCheckBox.isChecked) {
            permissionCodes.add("account.idcard_change_log.manage")
        }
        if (binding.reviewCollectApplyCheckBox.isChecked) {
            permissionCodes.add("staff.collect_apply.manage")
        }
        if (binding.leaveSwitch.isChecked) {
            permissionCodes.add("account.leave.manage")
        }
        if (binding.assignSwitch.isChecked) {
            permissionCodes.add("account.permission.set")
        }
        if (binding.manageSecondCheckBox.isChecked) {
            permissionCodes.add("staff.two_profile.manage")
        }
        if (binding.gehuCheckBox.isChecked) {
            permissionCodes.add("team_account.team_account.set_user_individual_info")
        }
        if (binding.peopleTypeCheckBox.isChecked) {
            permissionCodes.add("account.role.get_team_member_roles")
        }
        return permissionCodes
    }

    /**
     * A failed load closes the screen instead of showing a partial permission set.
     */
    override fun onLoadError() {
        finish()
    }

    companion object {
        /**
         * Callers must pass a non-empty id under this key, otherwise the screen finishes.
         */
        const val TEAM_ACCOUNT_MAP_ID_EXTRA = "teamAccountMapID"
        private val TAG = MorePermissionActivity::class.java.simpleName
    }
}
