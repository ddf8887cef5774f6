/*
 * Shows one agent verification request and lets the user approve it, reject it with a reason, or
 * open its collection contract. The team id and record id come from the routed intent's JSON
 * params; a posted call then asks the presenter for the detail, and the presenter answers through
 * showDetail. showDetail stores the response in detailsResponse, which the contract, agree and
 * reject actions read afterwards. The contract request answers through showContractInfo, which
 * routes to a file viewer, and onOperationSuccess closes the screen.
 */
package com.quanorio.biz_cost_agent.verify.detail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.lordebex.util.BossDateUtils
import com.lordebex.util.KeyboardUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.bean.bean.agent.CostAgentDetailsResponse
import com.quanorio.base_component.bean.bean.agent.sign.AgentContractInfo
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_widget.view.dialog.FixBottomSheetDialog
import com.quanorio.biz_cost_agent.R
import com.quanorio.biz_cost_agent.databinding.BizCostAgentActivityAgentVerifyDetailBinding
import com.quanorio.biz_cost_agent.verify.detail.agent.AgentVerifyDetailPresenter
import com.quanorio.biz_cost_agent.verify.detail.agent.AgentVerifyDetailView

class AgentVerifyDetailActivity : MvpActivity<AgentVerifyDetailView, MvpPresenter<AgentVerifyDetailView>>(), View.OnClickListener, AgentVerifyDetailView {

    private var binding: BizCostAgentActivityAgentVerifyDetailBinding? = null

    /**
     * Throws if read before onCreate assigns binding, so every view access must come after
     * inflation.
     */
    private val getBinding: BizCostAgentActivityAgentVerifyDetailBinding
        get() = binding!!

    /**
     * Both ids are required; loadDetail closes the screen if either is null or empty.
     */
    private var teamId: String? = null
    private var verifyId: String? = null
    /**
     * Null until showDetail runs, so contract and agree clicks before the detail arrives find no
     * record.
     */
    private var detailsResponse: CostAgentDetailsResponse? = null
    private var maskDialog: FixBottomSheetDialog? = null

    /**
     * The presenter is exposed as the generic type, so every call site casts it back to
     * AgentVerifyDetailPresenter.
     */
    override fun createPresenter(): MvpPresenter<AgentVerifyDetailView> {
        return createVerifyPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated first because initTitle and initViews go through getBinding.
        binding =
            BizCostAgentActivityAgentVerifyDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(getBinding.root)

        initTitle()
        // Must run before the posted loadDetail, which reads teamId and verifyId.
        parseIntentParams()
        initViews()
    }

    private fun parseIntentParams() {
        val paramsMap = ARHelper.getParamsMapFromIntentByJson(intent)
        teamId = ARHelper.getStrFromParamsMap(paramsMap, "team_id")
        verifyId = ARHelper.getStrFromParamsMap(paramsMap, "_id")
    }

    private fun initViews() {
        initRejectDialog()
        getBinding.titleBar.ivBack.setOnClickListener(this)
        getBinding.agentContractLayout.setOnClickListener(this)
        getBinding.agreeButton.setOnClickListener(this)
        getBinding.rejectButton.setOnClickListener(this)
        // Kept hidden until showDetail has data to fill it.
        getBinding.containerLayout.visibility = View.GONE
        // Posting defers the load until onCreate has returned and the view's queue runs.
        getBinding.titleBar.tvTitle.post {
            loadDetail()
        }
    }

    private fun initTitle() {
        getBinding.titleBar.tvTitle.text = getString(R.string.biz_cost_agent_info_verify)
    }

    protected fun createVerifyPresenter(): AgentVerifyDetailPresenter {
        return AgentVerifyDetailPresenter(this)
    }

    private fun loadDetail() {
        // Without both ids no request is made and the screen closes.
        if (teamId.isNullOrEmpty() || verifyId.isNullOrEmpty()) {
            finish()
            return
        }
        (mvpPresenter as AgentVerifyDetailPresenter?)?.loadDetail(teamId!!, verifyId!!)
    }

    /**
     * The layout is set through view binding in onCreate, not through a resource id.
     */
    override fun contentView(): Int {
        return 0
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            // Does nothing until the detail has loaded; the presenter fetches the contract and
            // replies via showContractInfo.
            R.id.rl_agent_contract -> {
                if (detailsResponse != null) {
                    (mvpPresenter as AgentVerifyDetailPresenter?)?.loadContractInfo(teamId!!, detailsResponse!!.collectMandateId!!)
                }
            }

            R.id.btn_reject -> {
                // Only opens the dialog; the reject request is sent from its confirm button.
                maskDialog?.show()
            }

            R.id.btn_agree -> {
                (mvpPresenter as AgentVerifyDetailPresenter?)?.agreeAgent(teamId, detailsResponse?.id)
            }
        }
    }

    private fun openFileActivity(title:String, localFile: String){
        // Route params for the file viewer: the document address under "url" and the page title
        // under "title".
        val params = HashMap<String, String>().apply {
            put("url", localFile)
            put("title", title)
        }
        ARHelper.routerToWithJson(params, "/base_web/file/activity")
    }

    /**
     * Built once in initViews and reused on every reject click, so typed text persists unless
     * cancel clears it.
     */
    private fun initRejectDialog() {
        val dialogView = View.inflate(this, R.layout.biz_cost_agent_layout_purchase_mask, null)
        val dialog = FixBottomSheetDialog(this)
        maskDialog = dialog
        dialog.setContentView(dialogView)
        val parent = dialog.window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // Clears the sheet container's background so only the inflated layout's own background
        // shows.
        parent?.setBackgroundResource(android.R.color.transparent)
        val editText = dialogView.findViewById<EditText>(R.id.et_text)
        val tv_cancel = dialogView.findViewById<TextView>(R.id.tv_cancel)
        val tv_confirm = dialogView.findViewById<TextView>(R.id.tv_confirm)
        editText.requestFocus()
        tv_cancel.setOnClickListener {
            maskDialog!!.dismiss()
            // Clearing the text makes the next opening start empty.
            editText.setText("")
        }
        tv_confirm.setOnClickListener {
            // Whitespace-only input counts as empty: a toast appears and the dialog stays open.
            if (editText.text.trim().isNullOrEmpty()) {
                BossToastUtils.showShort("请输入驳回原因")
                return@setOnClickListener
            }
            // The keyboard is hidden before dismissing so it does not stay up over the screen.
            KeyboardUtils.hideSoftInput(editText)
            maskDialog!!.dismiss()
            (mvpPresenter as AgentVerifyDetailPresenter?)?.rejectAgent(teamId, detailsResponse?.id, editText.text.toString().trim())
        }
    }

    /**
     * Closes the screen when the presenter reports a finished agree or reject.
     */
    override fun onOperationSuccess() {
        finish()
    }

    /**
     * Fills every field from the response; with a null response the text fields become empty,
     * except the phone, which shows "--".
     */
    override fun showDetail(c: CostAgentDetailsResponse?) {
        Log.d(TAG, "getCostAgentDetailsSuccess")
        Log.d(TAG, c.toString())
        getBinding.containerLayout.visibility = View.VISIBLE
        // Stored before showDateRange, which reads this field rather than the parameter.
        detailsResponse = c
        // The apply section is shown only for state 50 and hidden for any other state or a null
        // response.
        if (c?.state == 50) {
            getBinding.applyLayout.visibility = View.VISIBLE
        } else {
            getBinding.applyLayout.visibility = View.GONE
        }
        getBinding.applyAtText.text = BossDateUtils.formatDate(c?.applyAt, BossDateUtils.format_5) ?: ""
        getBinding.idCardNameApplyText.text = c?.staffInfo?.name ?: ""
        getBinding.mobileNoText.text = c?.collectPhone ?: "--"
        getBinding.idCardNoApplyText.text = c?.staffInfo?.identityCardId ?: ""
        getBinding.bankCardNoText.text = c?.cardHolderBankCardNo ?: ""
        getBinding.idCardNameText.text = c?.cardHolderName ?: ""
        getBinding.bankNameText.text = c?.bankBranch ?: ""
        getBinding.branchNameView.text = c?.bankBranchName ?: ""
        // Joins location parts with a trailing space each, e.g. ["A", "B"] becomes "A B ".
        var bankLocation = StringBuilder()
        c?.bankLocationList?.forEach {
            bankLocation.append(it).append(" ")
        }
        getBinding.bankCardLocationText.text = bankLocation
        getBinding.idCardNoText.text = c?.collectIdCardNo ?: ""

        showDateRange()
        // Bank card front into image03, ID card front into image01, ID card back into image02; a
        // failed load shows the placeholder icon.
        Glide.with(this)
            .load(c?.bankCardFrontUrl)
            .error(R.mipmap.base_resources_ic_load_failed)
            .dontAnimate()
            .into(getBinding.image03)
        Glide.with(this)
            .load(c?.collectIdCardFrontUrl)
            .error(R.mipmap.base_resources_ic_load_failed)
            .dontAnimate()
            .into(getBinding.image01)
        Glide.with(this)
            .load(c?.collectIdCardBackUrl)
            .error(R.mipmap.base_resources_ic_load_failed)
            .dontAnimate()
            .into(getBinding.image02)

    }

    override fun showContractInfo(info: AgentContractInfo?) {
        // Only the first asset address is opened; a null or empty list does nothing.
        val urls = info?.assetUrls
        if(!urls.isNullOrEmpty()){
            openFileActivity("代收协议", urls[0])
        }
    }


    /**
     * Formats each date's text by inserting a dot after the fourth character and then dropping
     * characters from the end: "12345678" becomes "1234.5678" and is cut to its first seven
     * characters, "1234.56".
     */
    private fun showDateRange() {
        // If either date is missing, the text and its colour stay as the layout set them.
        if (null != detailsResponse && null != detailsResponse!!.fromDate && null != detailsResponse!!.endDate) {
            val fromDateStr = StringBuffer(detailsResponse!!.fromDate.toString()).insert(4, ".").substring(0, detailsResponse!!.fromDate.toString().length - 1)
            var endDateStr = StringBuffer(detailsResponse!!.endDate.toString()).insert(4, ".").substring(0, detailsResponse!!.endDate.toString().length - 1)
            getBinding.expirationDateText.text = java.lang.String.format("%s", "$fromDateStr ~ $endDateStr")
            getBinding.expirationDateText.setTextColor(ContextCompat.getColor(this, R.color.text_color_main_dark))
        }
    }

    companion object {
        /**
         * Log tag taken from the class's simple name.
         */
        private val TAG = AgentVerifyDetailActivity::class.java.simpleName
    }
}
