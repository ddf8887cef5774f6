/*
 * Runs a two-stage checklist for applying to join a team. The first stage holds the identity and
 * archive steps, and the second holds an optional bank-card step and a signing step. Each resume
 * asks the presenter to load the team config, and its callback showJoinResult stores the result in
 * applyJoinInfo and rebuilds whichever stage the state field names. One adapter renders the shared
 * steps list, and its row buttons route to other screens by path string. Final submission and the
 * signing row both run an ID-card query, and the commit flag then decides between accepting the
 * invitation and opening signing.
 */
package com.quanorio.biz_team.team.apply

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.bean.bean.agent.CostAgent
import com.quanorio.base_component.bean.bean.individual.IndividualStateResult
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.BossTrackHelper
import com.quanorio.base_widget.view.dialog.BossAlterDialog
import com.quanorio.biz_team.R
import com.quanorio.biz_team.databinding.BizTeamActivityApplyJoinTeamBinding
import com.quanorio.biz_team.team.apply.mvp.ApplyJoinTeamPresenter
import com.quanorio.biz_team.team.apply.mvp.ApplyJoinTeamView
import com.quanorio.biz_team.team.model.BlackNameOrder2
import com.quanorio.biz_team.team.model.TeamCardItem
import com.quanorio.biz_team.team.model.TeamConfigInfo

/**
 * Acts as its own click listener for the title back icon and the submit button, and as the
 * presenter's view, receiving load, ID-card and agent results through the ApplyJoinTeamView
 * callbacks below.
 */
class ApplyJoinTeamConfigActivity : MvpActivity<ApplyJoinTeamView, MvpPresenter<ApplyJoinTeamView>>(), View.OnClickListener, ApplyJoinTeamView {

    private lateinit var binding: BizTeamActivityApplyJoinTeamBinding

    /**
     * Must run first in onCreate, because initTitle and initData read the lateinit titleView and
     * recyclerView assigned here.
     */
    private fun initViews() {
        binding = BizTeamActivityApplyJoinTeamBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        titleView = binding.includeTitle.tvTitle
        binding.includeTitle.ivBack.setOnClickListener(this)
        submitButton = binding.btnSubmit.also {
            it.setOnClickListener(this)
        }
        recyclerView = binding.rvStep
    }

    /**
     * The casts to ApplyJoinTeamPresenter further down depend on createPresenter returning this
     * type.
     */
    protected fun buildPresenter() = ApplyJoinTeamPresenter(this)
    override fun createPresenter(): MvpPresenter<ApplyJoinTeamView> = buildPresenter()
    override fun contentView() = R.layout.biz_team_activity_apply_join_team
    lateinit var titleView: TextView
    lateinit var recyclerView: RecyclerView
    private lateinit var submitButton: Button
    /**
     * The adapter is built over the same steps list object, so the stage builders clear and refill
     * that list in place and then notify, rather than replacing it.
     */
    private var adapter: BaseCommonAdapter<TeamCardItem>? = null
    private lateinit var steps: ArrayList<TeamCardItem>

    private var invitationId: String? = null
    private var teamId: String? = null
    private var invitorAccountId: String? = null
    private var merchantName: String? = null
    /**
     * Falls back to 4 when the launch map lacks an Int under from_type, and is passed on to the
     * success screen.
     */
    private var fromType: Int? = null
    /**
     * STATE_FIRST shows steps 01 and 02 and STATE_SECOND shows steps 03 and 04; the back and
     * submit handlers switch between them.
     */
    private var state = STATE_FIRST
    /**
     * Stays null until the first showJoinResult, so the stage builders and row actions that
     * dereference it with !! expect a load to have finished.
     */
    private var applyJoinInfo: TeamConfigInfo? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "--------- onCreate")
        initViews()
        initTitle()
        parseIntentParams()
        initData()
    }

    /**
     * Reloads on every resume, so returning from a step's screen refreshes the completion flags
     * and redraws the current stage.
     */
    override fun onResume() {
        super.onResume()
        scheduleLoad()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> onBackPressed()
            R.id.btn_submit -> onSubmitClick()
        }
    }

    /**
     * In the second stage, back (hardware or title icon) returns to the first stage instead of
     * closing the screen.
     */
    override fun onBackPressed() {
        if (state == STATE_SECOND) {
            buildFirstStepList()
            return
        }

        finish()
    }

    /**
     * In the first stage, submit only advances to the second stage; buildFirstStepList enables the
     * button only when both first-stage steps are complete.
     */
    private fun onSubmitClick() {
        if (state == STATE_FIRST) {
            buildSecondStepList()
            return
        }

        checkIdCardThenSubmit()
    }

    private fun scheduleLoad() {
        // Posting to the view defers the load to a later main-thread message; if the presenter is
        // null the call is skipped.
        titleView.post {
            val presenter = mvpPresenter as ApplyJoinTeamPresenter?
            presenter?.joinTeam(teamId, invitationId, invitorAccountId)
        }
    }

    private fun initTitle() {
        titleView.text = getString(R.string.apply_join_team)
    }

    private fun parseIntentParams() {
        // The arguments arrive as a serializable HashMap under map_params; if that map is missing
        // or of another type, every id stays null and fromType becomes 4.
        val context = intent.getSerializableExtra("map_params")
        val paramsMap = context as? HashMap<*, *>
        fromType = (paramsMap?.get("from_type") as? Int) ?: 4
        teamId = paramsMap?.get("team_id") as? String
        invitationId = paramsMap?.get("team_invitation_id") as? String
        invitorAccountId = paramsMap?.get("team_invitor_account_id") as? String
        merchantName = paramsMap?.get("merchant_name") as? String
    }

    private fun initData() {
        // The step arrays are indexed by position: the first stage uses entries 0 and 1, and the
        // second stage uses 2 and 3.
        userService = ARHelper.getService("/user/login/service") as UserService?

        STEP_TITLES = intArrayOf(
            R.string.upload_idcard_request, R.string.archive_info, R.string.bankcard_info,
            R.string.electronic_signing, R.string.individual_info
        )
        STEP_IMAGES = intArrayOf(
            R.mipmap.biz_team_ic_identity_info, R.mipmap.biz_team_ic_archive_info,
            R.mipmap.biz_team_ic_bank_info, R.mipmap.biz_team_ic_contract_info,
            R.mipmap.biz_team_ic_individual_info
        )

        steps = ArrayList()
        recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = object : BaseCommonAdapter<TeamCardItem>(
            activity, R.layout.biz_team_adapter_apply_join_team,
            steps
        ) {
            // In each row, checked highlights the step the user should do next, and enabled means
            // the step is done, which hides the action button and shows the completed icon.
            override fun convert(holder: ViewHolder, step: TeamCardItem, position: Int) {
                val tvStep = holder.getView<TextView>(R.id.tv_step)
                val ivState = holder.getView<ImageView>(R.id.iv_state)
                val tvStepType = holder.getView<TextView>(R.id.tv_step_type)
                val btnToCompleted = holder.getView<Button>(R.id.btn_to_completed)
                val ivAlreadyCompleted = holder.getView<ImageView>(R.id.iv_already_completed)
                val viewTop = holder.getView<View>(R.id.view_top)
                val viewBottom = holder.getView<View>(R.id.view_bottom)
                val cyStep = holder.getView<ConstraintLayout>(R.id.cy_step)
                val cyStepMask = holder.getView<ConstraintLayout>(R.id.cy_step_mask)

                tvStep.text = step.title
                // checked and enabled are read with !!, so every TeamCardItem placed in steps
                // needs both set.
                ivState.isSelected = step.checked!!
                ivState.setImageResource(if (step.checked!!) R.mipmap.biz_team_ic_step_selected else R.mipmap.biz_team_ic_step_normal)
                val context: Context = activity!!
                tvStep.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (step.checked!!) R.color.text_step_selected else R.color.text_step_normal
                    )
                )
                cyStep.background = ContextCompat.getDrawable(
                    context,
                    if (step.checked!!) R.mipmap.biz_team_ic_step_selected_bg else R.mipmap.biz_team_ic_step_normal_bg
                )

                tvStepType.text = step.subtitle
                val drawable = step.icon
                tvStepType.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                btnToCompleted.isInvisible = step.enabled!!

                ivAlreadyCompleted.isInvisible = !step.enabled!!
                // The connector lines hide above the first row and below the last, so a single-row
                // list shows neither.
                if (position == 0) {
                    viewTop.isInvisible = true
                }
                viewBottom.isInvisible = position == steps.size - 1
                // On the signing row, an account with a temporary ID card gets the mask overlay
                // and a disabled action button.
                if (step.title == "04") {
                    if (userService?.getAccountLogin()?.isTemporaryIdCard()!!) {
                        cyStepMask.visibility = View.VISIBLE
                        btnToCompleted.isEnabled = false
                    }
                }

                // The action depends on the step's title code, which the stage builders set to 01
                // through 04.
                btnToCompleted.setOnClickListener {
                    when (step.title) {
                        "01" -> {
                            // An identity-card status of 2 opens the real-name request screen, and
                            // any other value opens registration; both pass from_type 8.
                            if (userService?.getAccountLogin()?.isIdentityCardCompleted() == 2) {
                                openRealNameRequest(8)
                            } else {
                                openRealNameRegister(8)
                            }
                        }

                        "02" -> {
                            val paramsMap = hashMapOf<String, Any?>()
                            paramsMap["merchant_name"] = merchantName!!
                            paramsMap["team_invitation_id"] = applyJoinInfo?.teamInvitationId!!
                            ARHelper.routerTo(paramsMap, "/archive/archive/create/activity")
                        }

                        "03" -> {
                            showBankCardDialog()
                        }

                        "04" -> {
                            // Clearing commit makes showIdCardResult open signing rather than
                            // accept the invitation after the ID-card check.
                            commit=false
                            submitWithIdCard()
                        }
                    }
                }
            }
        }
        recyclerView.adapter=adapter
    }

    private var dialog: BossAlterDialog? = null
    /**
     * The dialog instance is created once and reused, and its texts and listener are reapplied on
     * each show.
     */
    private fun showBankCardDialog() {
        if (dialog == null) {
            dialog = BossAlterDialog(activity!!)
        }

        dialog?.show()
        dialog?.setContentText("银行卡信息")
        dialog?.setSubContentText("您有团队未录入银行卡信息将会影响服务费结算，请及时录入银行卡信息")
        dialog?.setSubContentGravity2(Gravity.START)
        dialog?.setConfirmText("本人银行卡")
        dialog?.setCancelText("服务费代收")
        dialog?.setCloseVisibility(View.VISIBLE)
        // Confirm opens the bank-card screen with from_type 16 and dismisses. Cancel leaves the
        // dialog open while agents load, and showCostAgents dismisses it afterwards.
        dialog?.setListener(object : BossAlterDialog.Listener {
            override fun onConfirm() {
                val paramsMap = hashMapOf<String, Any?>()
                paramsMap["from_type"] = 16
                ARHelper.routerTo(paramsMap, "/bank_card/request/activity")
                dialog?.dismiss()
            }

            override fun onCancel() {
                val staffId = applyJoinInfo?.staffInfo?.staffId
                (mvpPresenter as ApplyJoinTeamPresenter?)
                    ?.loadCostAgents(teamId!!, staffId!!)
            }

        })
    }


    /**
     * An empty agent list opens the agent screen in guide mode, and a non-empty list opens it in
     * list mode.
     */
    override fun showCostAgents(data: List<CostAgent>) {
        val bizDistrictId = applyJoinInfo?.teamInfo?.bizDistrictId
        val staffId = applyJoinInfo?.staffInfo?.staffId
        val pageState = if (data.isEmpty()) {
            "guide"
        } else {
            "list"
        }
        openAgentList(teamId, bizDistrictId, staffId, pageState)
        dialog?.dismiss()
    }

    /**
     * Null ids are sent as empty strings, and the staff id goes under the stuff_id key.
     */
    private fun openAgentList(
        teamId: String?,
        bizDistrictId: String?,
        staffId: String?,
        pageState: String?
    ) {
        val paramsMap = hashMapOf<String, Any?>()
        paramsMap["team_id"] = teamId ?: ""
        paramsMap["biz_district_id"] = bizDistrictId ?: ""
        paramsMap["stuff_id"] = staffId ?: ""
        paramsMap["page_state"] = pageState!!
        ARHelper.routerToWithJson(paramsMap, "/agent/list/activity")
    }

    /**
     * Opens the signing screen with from_type 1 and the staff id, or an empty string when no staff
     * info is loaded.
     */
    private fun openSignActivity() {
        val paramsMap = hashMapOf<String, Any?>()
        paramsMap["team_id"] = teamId!!
        paramsMap["stuff_id"] = applyJoinInfo?.staffInfo?.staffId ?: ""
        paramsMap["from_type"] = 1
        ARHelper.routerTo(paramsMap, "/sign/sign/show/activity")
    }

    fun openRealNameRequest(fromType: Int) {
        val paramsMap = hashMapOf<String, Any?>()
        paramsMap["from_type"] = fromType;
        ARHelper.routerTo(paramsMap, "/real_name/request/activity")
    }

    fun openRealNameRegister(fromType: Int) {
        val paramsMap = hashMapOf<String, Any?>()
        paramsMap["from_type"] = fromType;
        ARHelper.routerTo(paramsMap, "/real_name/register/activity")
    }

    private fun updateSubmitButton(textRes: Int, enabled: Boolean) {
        submitButton.text = getString(textRes)
        submitButton.isEnabled = enabled
    }

    /**
     * Only the first unfinished step is checked. Example: verifiedIsOk false gives 01 checked and
     * 02 unchecked; verifiedIsOk true and staffIsOk false gives 01 done and 02 checked. Next is
     * enabled only when both steps are enabled.
     */
    private fun buildFirstStepList() {
        state = STATE_FIRST

        steps.clear()
        var item = TeamCardItem()
        item.title = "01"
        item.subtitle = getString(STEP_TITLES[0])
        item.icon = ContextCompat.getDrawable(activity!!, STEP_IMAGES[0])
        item.checked = applyJoinInfo?.verifiedIsOk != true
        item.enabled = applyJoinInfo?.verifiedIsOk ?: false
        steps.add(item)

        item = TeamCardItem()
        item.title = "02"
        item.subtitle = getString(STEP_TITLES[1])
        item.icon = ContextCompat.getDrawable(activity!!, STEP_IMAGES[1])
        item.checked = if (steps[0].checked!!) {
            false
        } else {
            !applyJoinInfo?.staffIsOk!!
        }
        item.enabled = applyJoinInfo?.staffIsOk
        steps.add(item)

        adapter?.notifyDataSetChanged()
        updateSubmitButton(R.string.next, steps[0].enabled!! && steps[1].enabled!!)
    }

    /**
     * The bank-card row is added only when businessAddBankCard is true. Signing is checked only if
     * no pending bank-card step is already checked.
     */
    private fun buildSecondStepList() {
        state = STATE_SECOND

        steps.clear()
        var item: TeamCardItem? = null
        if (applyJoinInfo?.businessAddBankCard == true) {
            item = TeamCardItem()
            item.title = "03"
            item.subtitle = getString(STEP_TITLES[2])
            item.icon = ContextCompat.getDrawable(activity!!, STEP_IMAGES[2])
            item.checked = applyJoinInfo?.bankCardIsOk != true
            item.enabled = applyJoinInfo?.bankCardIsOk ?: false
            steps.add(item)
        }

        val item2 = TeamCardItem()
        item2.title = "04"
        item2.subtitle = getString(STEP_TITLES[3])
        item2.icon = ContextCompat.getDrawable(activity!!, STEP_IMAGES[3])
        item2.checked = if (item?.checked == true) {
            false
        } else {
            applyJoinInfo?.signedIsOk != true
        }
        item2.enabled = applyJoinInfo?.signedIsOk ?: false
        steps.add(item2)

        adapter?.notifyDataSetChanged()
        // Elvis binds tighter than &&, so a missing bank-card row counts as done. Example: with no
        // bank row and signedIsOk true, the button is enabled; with a bank row where bankCardIsOk
        // is false, it is disabled.
        updateSubmitButton(
            R.string.submit_apply,
            item?.enabled ?: true && item2.enabled!!
        )
    }

    /**
     * True for the final submit and false for the signing row's check; showIdCardResult and
     * showIncompleteDialog branch on it.
     */
    private var commit = false

    /**
     * An expired ID card stops submission with a toast before any request is made.
     */
    private fun checkIdCardThenSubmit() {
        val isExpired = userService?.getAccountLogin()?.isIdCardExpired() ?: false
        if (isExpired) {
            BossToastUtils.showShort("您的身份证信息已过期，不支持加入团队")
            return
        }

        commit = true
        submitWithIdCard()
    }

    /**
     * Shows a toast and stops when the account has no ID number; otherwise the query's answer
     * arrives in showIdCardResult.
     */
    private fun submitWithIdCard() {
        val idCard = userService?.getAccountLogin()?.identityCardId
        if (idCard.isNullOrEmpty()) {
            BossToastUtils.showShort("获取身份证号失败，请重试")
            return
        }

        (mvpPresenter as ApplyJoinTeamPresenter?)?.queryIdCard(idCard)
    }

    /**
     * The tip text depends on whether the check came from the final submit or the signing row;
     * only the confirm button is shown, and both callbacks just dismiss.
     */
    private fun showIncompleteDialog() {
        val tips = if (commit) {
            getString(R.string.biz_team_plz_complete_apply_tip3)
        } else {
            getString(R.string.biz_team_plz_complete_apply_tip2)
        }
        val dialog = BossAlterDialog(activity!!)
        dialog.show()
        dialog.setContentGravity(Gravity.START)
        dialog.setSubContentGravity(Gravity.START)
        dialog.setContentTextRes(R.string.warm_tip)
        dialog.setSubContentText(tips)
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

    override fun onRequestDone() {}

    /**
     * Only disables submit; a later load that reaches showJoinResult sets the button state again
     * through the stage builder.
     */
    override fun onJoinFailed() {
        submitButton.isEnabled = false
    }

    /**
     * Rebuilds the stage the user is already in, so a reload on resume does not move them back to
     * the first stage.
     */
    override fun showJoinResult(teamDetail: TeamConfigInfo) {
        applyJoinInfo = teamDetail
        if (state == STATE_FIRST) {
            buildFirstStepList()
        } else {
            buildSecondStepList()
        }
    }

    /**
     * Passes the launch fromType to the success screen and closes this one.
     */
    override fun onInvitationAccepted() {
        val paramsMap = hashMapOf<String, Any?>()
        paramsMap["from_type"] = fromType!!
        ARHelper.routerTo(paramsMap, "/team/apply/success/activity")
        finish()
    }

    /**
     * A blacklisted ID shows the warning dialog. Otherwise, a final submit logs the tracking event
     * and accepts the invitation, and the signing row's check opens the signing screen.
     */
    override fun showIdCardResult(result: BlackNameOrder2) {
        if (result.isBlackList) {
            showIncompleteDialog()
            return
        }

        if (commit) {
            val eventName = "EVENT_COMMIT_APPLY_JOIN_TEAM"
            BossTrackHelper.trackTouchEvent(eventName)
            (mvpPresenter as ApplyJoinTeamPresenter?)
                ?.acceptInvitation(applyJoinInfo?.teamInvitationId!!)

        } else {
            openSignActivity()
        }
    }

    /**
     * Opens the registration start screen with the team id and the source given in the result.
     */
    override fun showIndividualState(result: IndividualStateResult) {
        val paramsMap = hashMapOf<String, Any?>()
        paramsMap["team_id"] = teamId!!
        paramsMap["source"] = result.source
        ARHelper.routerTo(paramsMap, "/bodu/register/start/activity")
    }


    /**
     * The step arrays live in the companion, so all instances share them, and each onCreate
     * reassigns them through initData.
     */
    companion object {
        private val TAG = ApplyJoinTeamConfigActivity::class.java.simpleName

        private lateinit var STEP_TITLES: IntArray
        private lateinit var STEP_IMAGES: IntArray

        private const val STATE_FIRST = 1
        private const val STATE_SECOND = 2
    }

    /**
     * Looked up by path in initData; when it is null, the ?. calls that read the account do
     * nothing.
     */
    var userService: UserService? = null
}
