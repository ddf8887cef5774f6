/*
 * Runs a screen for rejecting a team member's request in one of two modes chosen from the
 * launching intent. With a team invitation id it uses apply mode: reject types are fetched through
 * RejectPresenter and listed in a bottom-sheet dialog, and submit stays disabled until a type is
 * picked, then sends the invitation id, type and reason. With a map_params extra instead it uses
 * identity mode: the label shows a fixed change type, and submit sends an identity audit built
 * from the map's fields. A live counter tracks the reason length, and a successful reject hides
 * the keyboard and closes the screen.
 */
package com.quanorio.owner.ui.team.manage.member.reject

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.util.KeyboardUtils
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.owner.R
import com.quanorio.owner.bean.team.RejectType
import com.quanorio.owner.mvp.MvpActivity
import com.quanorio.owner.ui.team.manage.member.reject.approval.RejectPresenter
import com.quanorio.owner.ui.team.manage.member.reject.approval.RejectView
import com.quanorio.owner.view.dialog.FixBottomSheetDialog

class MemberApplyRejectActivity : MvpActivity<RejectView, RejectPresenter>(), RejectView {

    @BindView(R.id.btn_submit)
    lateinit var btnSubmit: Button

    @BindView(R.id.tv_title)
    lateinit var mTitleTv: TextView

    @BindView(R.id.et_input)
    lateinit var etInput: EditText

    @BindView(R.id.tv_input_number)
    lateinit var tvInputNumber: TextView

    @BindView(R.id.tv_reject_type)
    lateinit var mRejectTypeTv: TextView

    private var teamInvitationId: String? = null
    private lateinit var rejectTypes: ArrayList<RejectType>
    /**
     * Code of the reject type picked in the dialog; it stays null until a row is tapped, and
     * submitApplyReject checks it before sending.
     */
    private var rejectType: Int? = null
    private var rejectTypeAdapter: BaseCommonAdapter<RejectType>? = null

    private var rejectTypeDialog: FixBottomSheetDialog? = null

    /**
     * Extras for identity mode, read with a safe cast so that a missing or wrongly typed extra
     * leaves this null.
     */
    private var mapParams: HashMap<String, Any?>? = null
    /**
     * Set by setupViews to VALUE_APPLY or VALUE_IDENTITY; it stays null if the intent carries
     * neither extra, and submit then takes the identity branch.
     */
    private var mode: String? = null

    override fun getLayoutId(): Int = R.layout.activity_member_apply_reject

    override fun createPresenter(): RejectPresenter = RejectPresenter(this)

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras must be read before setupViews, which picks the mode from them.
        readIntentExtras()
        setupTitle()
        setupViews()
    }

    @Suppress("UNCHECKED_CAST")
    private fun readIntentExtras() {
        teamInvitationId = intent.getStringExtra(KEY_TEAM_INVITATION_ID)
        mapParams = intent.getSerializableExtra("map_params") as? HashMap<String, Any?>
    }

    private fun setupViews() {
        // A non-empty invitation id takes precedence over map_params when both are present.
        if (!TextUtils.isEmpty(teamInvitationId)) {
            mode = VALUE_APPLY
            mRejectTypeTv.text = getString(R.string.please_selected)
            mRejectTypeTv.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(this, R.mipmap.base_resources_ic_right_arrow), null
            )
            btnSubmit.isEnabled = false
            // Posting defers the load until after onCreate returns, so rejectTypes is initialised
            // before any result can reach showRejectTypes.
            btnSubmit.post {
                presenter?.loadRejectTypes()
            }
        } else if (mapParams != null) {
            mode = VALUE_IDENTITY
            mRejectTypeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // An apply_type of 10 shows the name label; any other value, including the 0 default
            // for a missing key, shows the ID card number label.
            if (getApplyType() == 10) {
                mRejectTypeTv.text = getString(R.string.change_type_name)
            } else {
                mRejectTypeTv.text = getString(R.string.change_type_id_card_number)
            }
        }
        tvInputNumber.text = "0/$MAX_INPUT_LENGTH"
        etInput.addTextChangedListener(createInputWatcher())
        // Created here because showRejectTypes and the adapter both fill and read this list.
        rejectTypes = ArrayList()
    }

    /**
     * Each call rebuilds the dialog and its adapter; on the first call the adapter is still null,
     * so the notify line has no effect.
     */
    override fun showRejectTypes(data: List<RejectType>) {
        rejectTypes.clear()
        rejectTypes.addAll(data)
        rejectTypeAdapter?.notifyDataSetChanged()
        initRejectTypeDialog()
    }

    private fun initRejectTypeDialog() {
        val view = View.inflate(this, R.layout.layout_member_reject_type, null)
        rejectTypeDialog = FixBottomSheetDialog(this)
        rejectTypeDialog!!.setContentView(view)
        // Let the sheet's own layout background show through
        rejectTypeDialog!!.window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)
        val rvRejectType = view.findViewById<RecyclerView>(R.id.rv_reject_type)
        btnCancel.setOnClickListener { rejectTypeDialog!!.dismiss() }
        rvRejectType.layoutManager = LinearLayoutManager(this)
        // The adapter is given the same rejectTypes list that showRejectTypes fills.
        rejectTypeAdapter = object : BaseCommonAdapter<RejectType>(this, R.layout.adapter_reject_tyoe, rejectTypes) {
            override fun convert(holder: ViewHolder, item: RejectType, position: Int) {
                val tvLabel = holder.getView<TextView>(R.id.tv_label)
                val divider = holder.getView<View>(R.id.divider)
                tvLabel.text = item.rejectTypeLabel
                // Only the last row hides its divider; for example, with 3 types, rows 0 and 1
                // show it and row 2 does not.
                divider.visibility = if (position == rejectTypes.size - 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // Tapping a row stores its code, shows its label, closes the sheet and enables
                // submit.
                holder.itemView.setOnClickListener {
                    mRejectTypeTv.text = item.rejectTypeLabel
                    rejectType = item.rejectType
                    rejectTypeDialog!!.dismiss()
                    btnSubmit.isEnabled = true
                }
            }
        }
        rvRejectType.adapter = rejectTypeAdapter
    }

    private fun createInputWatcher() = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        // Shows the current length against the maximum; for example, 37 characters displays
        // 37/100.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val length = s.length
            tvInputNumber.text = "$length/$MAX_INPUT_LENGTH"
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    private fun setupTitle() {
        mTitleTv.text = getString(R.string.reject_apply)
    }

    override fun showRejectSuccess() {
        KeyboardUtils.hideSoftInput(this@MemberApplyRejectActivity)
        finish()
    }

    @OnClick(R.id.iv_back, R.id.btn_submit, R.id.tv_reject_type)
    fun onClick(view: View) {
        when (view.id) {
            // Until reject types load, the dialog is null and tapping the label does nothing.
            R.id.tv_reject_type -> rejectTypeDialog?.show()
            R.id.iv_back -> finish()
            R.id.btn_submit -> if (mode == VALUE_APPLY) {
                submitApplyReject()
            } else {
                // Identity mode sends the trimmed reason as typed, even when it is empty.
                val reason = etInput.text?.toString()?.trim() ?: ""
                presenter?.auditIdentity(
                    getApplyId(),
                    getTeamId(),
                    getApplyState(),
                    reason,
                )
            }
        }
    }

    /**
     * Each map getter reads one map_params key with a safe cast and falls back to an empty string
     * or 0 when the map, the key or the type is missing.
     */
    private fun getTeamId(): String {
        return mapParams?.get("team_id") as? String ?: ""
    }

    private fun getApplyType(): Int {
        return mapParams?.get("apply_type") as? Int ?: 0
    }

    private fun getApplyId(): String {
        return mapParams?.get("apply_id") as? String ?: ""
    }

    private fun getApplyState(): Int {
        return mapParams?.get("apply_state") as? Int ?: 0
    }

    private fun submitApplyReject() {
        if (rejectType == null) {
            BossToastUtils.showShort("请选择驳回类型")
            return
        }
        // A blank reason trims to empty and is replaced by the contract_error_please_try_again
        // string, so this request always carries a non-empty reason.
        val rejectText = etInput.text?.toString()?.trim().takeIf { !it.isNullOrEmpty() }
            ?: getString(R.string.contract_error_please_try_again)
        // The assertions depend on the null check above and on apply mode, which is set only when
        // teamInvitationId is non-empty.
        presenter?.rejectInvitation(
            teamInvitationId!!,
            rejectType!!,
            rejectText,
        )
    }

    companion object {
        private val TAG = MemberApplyRejectActivity::class.java.simpleName
        /**
         * Used as the denominator of the input counter.
         */
        const val MAX_INPUT_LENGTH = 100
        private const val KEY_TEAM_INVITATION_ID = "teamInvitationId"
        private const val VALUE_APPLY = "apply"
        private const val VALUE_IDENTITY = "identity"
    }
}
