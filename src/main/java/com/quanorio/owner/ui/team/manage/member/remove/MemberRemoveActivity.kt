/*
 * Lets an owner pick one removal reason for a team member and submit the removal. The screen reads
 * a JSON RemoveInfo and routing parameters from the intent. It asks RemoveMemberPresenter for quit
 * reasons and shows them in a single-choice list, where a selection enables the submit button.
 * Submitting opens a confirmation dialog, which calls removeMember with the team id, account id
 * and chosen quit type. On success it routes to the member management screen and passes the team
 * fields and the incoming routing parameters back.
 */
package com.quanorio.owner.ui.team.manage.member.remove

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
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
import com.lordebex.util.GsonUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.owner.R
import com.quanorio.owner.bean.team.QuitReasonDetail
import com.quanorio.owner.bean.team.RemoveInfo
import com.quanorio.owner.bean.team.RemoveReason
import com.quanorio.owner.mvp.MvpActivity
import com.quanorio.owner.ui.team.manage.member.remove.memberops.RemoveMemberPresenter
import com.quanorio.owner.ui.team.manage.member.remove.memberops.RemoveMemberView
import com.quanorio.owner.view.dialog.BossAlterDialog

class MemberRemoveActivity : MvpActivity<RemoveMemberView, RemoveMemberPresenter>(), RemoveMemberView {

    companion object {
        private val TAG = MemberRemoveActivity::class.java.simpleName
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_member_remove
    }

    override fun initData() {

    }

    //reason list
    @BindView(R.id.rv_reason)
    internal lateinit var mReasonRv: RecyclerView
    //Submit Removal Button
    @BindView(R.id.btn_submit_remove)
    internal lateinit var mSubmitRemoveBtn: Button
    //title
    @BindView(R.id.tv_title)
    internal lateinit var mTitleTv: TextView
    //Container
    @BindView(R.id.rl_container)
    internal lateinit var mContainerRl: RelativeLayout

    //List Data
    private var reasons: MutableList<RemoveReason>? = null
    //adapter
    private var adapter: BaseCommonAdapter<RemoveReason>? = null
    //Row map ID
    private var teamAccountMapId: String? = null
    //Team id
    private var teamId: String? = null
    //team name
    private var teamName: String? = null
    //account id
    private var accountId: String? = null
    //Owner
    private var isCurrentOwner: Boolean? = null
    //Name
    private var name: String? = null
    //qr code
    private var qrCode: String? = null
    //selected quit type
    private var quitType: Int? = null
    //remove confirmation dialog
    private var dialog: BossAlterDialog? = null
    //whether to register
    private var brRegistered: Boolean = false
    //Row map iD
    private var teamAccountMapIdParam: String? = null
    //Source
    private var source: Int = 10

    override fun createPresenter(): RemoveMemberPresenter {
        return RemoveMemberPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews comes last because it starts the quit-reason request once the list and adapter
        // exist.
        initTitle()
        initParams()
        initViews()
    }

    private fun initParams() {
        var paramsMap = ARHelper.getParamsMap(intent)
        // The result entry holds RemoveInfo as JSON; the map id and br_registered flag are kept
        // separately and are passed back unchanged when routing after removal.
        var strTmp = ARHelper.getStrFromParamsMap(paramsMap, "result")
        teamAccountMapIdParam = ARHelper.getStrFromParamsMap(paramsMap, "team_account_map_iD")
        brRegistered = ARHelper.getBooleanFromParamsMap(paramsMap, "br_registered")
        var item = GsonUtils.fromJson<RemoveInfo?>(strTmp, RemoveInfo::class.java)
        // Without parseable info or a map id the screen closes at once, since onRemoveSuccess
        // sends that id back.
        if (item == null || TextUtils.isEmpty(teamAccountMapIdParam)) {
            finish()
            return
        } else if (item!!.individualRegisterInfo!=null&&item!!.individualRegisterInfo!!.source == 0) {
            finish()
        }
        teamAccountMapId = item!!.teamAccountMapId
        teamName = item!!.teamName
        teamId = item!!.teamId
        accountId = item!!.accountId
        name = item!!.name
        qrCode = item!!.qrCode
        isCurrentOwner = item!!.isCurrentOwner
        // source stays at its default of 10 unless the registration info supplies a value, which
        // is then forwarded on success.
        source=item.individualRegisterInfo?.source ?: source
    }

    private fun initViews() {
        // Submit stays disabled until toggleReason records a selected row.
        mSubmitRemoveBtn.isEnabled = false
        reasons = ArrayList()
        mReasonRv.layoutManager = LinearLayoutManager(this)
        // The adapter is given the same reasons list object, so rows that are later added to
        // reasons appear after notifyDataSetChanged without handing over a new list.
        adapter = object : BaseCommonAdapter<RemoveReason>(
            this, R.layout.adapter_remove_reason_list,
            reasons
        ) {

            override fun convert(holder: ViewHolder, reason: RemoveReason, position: Int) {
                val nameTv = holder.getView<TextView>(R.id.tv_name)
                val subTv = holder.getView<TextView>(R.id.tv_sub)
                val checkBox = holder.getView<ImageView>(R.id.iv_checkbox)
                val divider = holder.getView<View>(R.id.divider)
                val container = holder.getView<ConstraintLayout>(R.id.cl_container)
                nameTv.text = reason.reason
                if (reason.reasonSub==null || reason.reasonSub!!.isEmpty()) {
                    subTv.visibility = View.GONE
                } else {
                    subTv.visibility = View.VISIBLE
                    subTv.text = reason.reasonSub
                }
                // Only the last row hides its divider; with 3 reasons, position 2 gets GONE and
                // positions 0 and 1 stay VISIBLE.
                divider.visibility = if (position == reasons!!.size - 1) View.GONE else View.VISIBLE
                checkBox.isSelected = reason.isSelected!!
                // The listener captures this row's reason object, which is the same instance that
                // is stored in reasons.
                container.setOnClickListener {
                    toggleReason(reason)
                }
            }
        }
        mReasonRv.adapter = adapter
        presenter?.loadQuitReasons()
    }

    override fun showQuitReasons(data: List<QuitReasonDetail>) {
        mContainerRl.visibility = View.VISIBLE
        // Rows are appended to the existing list rather than replacing it, and the container
        // becomes visible only once data arrives.
        reasons?.addAll(buildReasons(data))
        adapter?.notifyDataSetChanged()
    }

    private fun toggleReason(reason: RemoveReason) {
        // Rows are matched by reason text: the clicked row flips its selection and records its
        // quitType, and every other row is cleared, so at most one row ends up selected.
        reasons?.forEach {
            if (it.reason == reason.reason) {
                it.isSelected = !reason.isSelected!!
                quitType = reason.quitType
            } else {
                it.isSelected = false
            }
        }
        adapter?.notifyDataSetChanged()
        // This reads the clicked row's already flipped state, so clicking a selected row again
        // deselects it and disables submit, while quitType keeps that row's value.
        mSubmitRemoveBtn.isEnabled = reason.isSelected!!
    }

    private fun buildReasons(list: List<QuitReasonDetail>): List<RemoveReason> {
        val result: MutableList<RemoveReason> = java.util.ArrayList()
        // Each QuitReasonDetail maps to one RemoveReason: quitNote becomes the title, quitDesc the
        // sub text, and quitType is copied; an empty input yields an empty list.
        if (list.isNotEmpty()) {
            list.forEach {
                val reason = RemoveReason()
                reason.quitType = it.quitType
                reason.reason = it.quitNote
                reason.reasonSub = it.quitDesc
                result.add(reason)
            }
        }
        return result
    }

    private fun initTitle() {
        mTitleTv.text = getString(R.string.remove_member)
    }

    @OnClick(R.id.iv_back, R.id.btn_submit_remove)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.btn_submit_remove -> showRemoveDialog()
        }
    }

    private fun showRemoveDialog() {
        // The dialog is created once and reused; its texts and listener are set again each time it
        // opens.
        if (dialog == null) {
            dialog = BossAlterDialog(this)
        }
        dialog?.show()
        dialog?.setContentGravity(Gravity.START)
        dialog?.setContent(getString(R.string.remove_confirm_title))
        dialog?.setSubContent(getString(R.string.remove_confirm_content))
        dialog?.setConfirmTextRes(R.string.confirm)
        dialog?.setOnButtonClickListener(object : BossAlterDialog.OnButtonClickListener {
            override fun onConfirm() {
                // A missing team or account id, or no selected type, leaves the dialog open and
                // sends nothing.
                if (TextUtils.isEmpty(teamId) || TextUtils.isEmpty(accountId) || quitType == null) {
                    return
                }
                presenter?.removeMember(teamId!!, accountId!!, quitType!!)
                // The dialog closes right after the request starts, before its result is known.
                dialog!!.dismiss()
            }

            override fun onCancel() {
                dialog!!.dismiss()
            }
        })
    }

    override fun onRemoveSuccess() {
        Log.d("MembersManagement", "---msg 删除成员 teamAccountMapId:$teamAccountMapIdParam")
        //go to member management after removal
        if (TextUtils.isEmpty(teamId) || TextUtils.isEmpty(teamName)) {
            // Without a team id or name, a successful removal leaves the user on this screen.
            return
        }

        // The route parameters mirror what this screen received: the map id and br_registered come
        // from the intent, the others from RemoveInfo, plus the resolved source.
        val map = HashMap<String, Any>()
        map["team_id"] = teamId!!
        map["team_name"] = teamName!!
        map["qrcode"] = qrCode!!
        map["team_account_map_iD"] = teamAccountMapIdParam!!
        map["is_owner"] = isCurrentOwner!!
        map["br_registered"] = brRegistered
        map["name"] = name!!
        map["source"] = source
        ARHelper.routerTo(map, "/boss/team/manage/member/manage/activity")
    }
}
