/*
 * Shows the bound bank card details, taken either from the user archive service or from the login
 * account service, depending on from_type and on the app flavour. onCreate reads parameters, binds
 * views, wires clicks and sets the title, while onResume calls initData on every return to the
 * front so the fields are read again. initData picks one of three renderers: showBankInfo,
 * showAccountLogin or showAgentInfo. They fill the same shared text views. showAgentInfo also
 * stores the agreement URLs that the agreement click handler later opens.
 */
package com.quanorio.biz_bank_card.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.ArchiveService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_component.util.BossTrackHelper
import com.quanorio.base_component.util.TextHelper
import com.quanorio.biz_bank_card.R
import com.quanorio.biz_bank_card.databinding.BizBankCardActivityBankInfoBinding

/**
 * 银行卡资料详情页面
 */
class BankInfoActivity : BaseActivity(), View.OnClickListener {


    private var binding: BizBankCardActivityBankInfoBinding? = null
    private var tvTitle: TextView? = null
    private var ivBack: ImageView? = null
    private var tvRight: TextView? = null
    private var tvCardType: TextView? = null
    private var tvBankCardNo: TextView? = null
    private var tvCardHolderNameLabel: TextView? = null
    private var tvCardHolderName: TextView? = null
    private var tvBankName: TextView? = null
    private var tvBranchName: TextView? = null
    private var tvCardLocation: TextView? = null
    private var tvCardLocationLine: View? = null
    private var tvTips: TextView? = null
    private var tvAgentPhoneText: TextView? = null
    private var tvAgentPhoneLine: View? = null
    private var tvAgentPhoneLayout: LinearLayout? = null
    private var tvAgentIdCardText: TextView? = null
    private var tvAgentIdCardLine: View? = null
    private var tvAgentIdCardLayout: LinearLayout? = null
    private var tvAgentAgreementText: TextView? = null
    private var tvAgentAgreementLine: View? = null
    private var tvAgentProof: TextView? = null
    /**
     * onCreate sets the layout from the view binding itself rather than through this resource id.
     */
    override fun contentView(): Int {
        return 0
    }

    /**
     * Filled only by showAgentInfo. The agreement click opens just the first entry and ignores
     * clicks while the list is null or empty.
     */
    private var protocolUrls: ArrayList<String>? = null
    private var provementUrls: ArrayList<String>? = null
    /**
     * Both services are looked up by route path when the activity is constructed. The nullable
     * casts let a null lookup stay null, and the ?. chains below then skip the display.
     */
    private var archiveService: ArchiveService? =
        ARHelper.getService("/user/archive/service") as ArchiveService?
    private var userService: UserService? =
        ARHelper.getService("/user/login/service") as UserService?

    private var fromType: Int = 8

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizBankCardActivityBankInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        readParams()
        bindViews()
        setListeners()
        initTitle()
    }

    override fun onResume() {
        super.onResume()
        // Loading here instead of in onCreate refreshes the fields after returning from the upload
        // screen that tv_right opens.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.iv_back) {
            finish()
        } else if (id == R.id.tv_right) { //输入银行卡资料页面
            // tv_right is set visible only in the from_type 8 branch of initData. It opens the
            // upload screen with from_type 10 and an empty state.
            BossTrackHelper.trackTouchEvent("EVENT_CHANGE_BANK_CARD")
            val params = HashMap<String, Any?>()
            params["from_type"] = 10
            params["state"] = ""
            ARHelper.routerTo(params, "/bank_card/upload/activity")
        } else if (id == R.id.tv_agent_agreement) {
            // The guard skips both null and empty lists, so get(0) is only reached when at least
            // one URL exists.
            if (!protocolUrls.isNullOrEmpty()) {
                protocolUrls?.get(0)?.let {
                    openWebPage(
                        getString(R.string.biz_bank_card_collection_agreement),
                        it
                    )
                }
            }
        }
    }

    /**
     * 打开文件预览界面
     */
    private fun openWebPage(title: String, urlPath: String) {
        // The title and URL are handed to the file preview route through routerToWithJson.
        val params = HashMap<String, Any?>()
        params["url"] = urlPath
        params["title"] = title
        ARHelper.routerToWithJson(params, "/base_web/file/activity")
    }

    /**
     * 读取参数
     */
    private fun readParams() {
        val params = ARHelper.getParamsMap(intent)
        fromType = ARHelper.getIntFromParamsMap(params, "from_type")
    }


    private fun bindViews() {
        tvTitle = binding?.titleBar?.tvTitle
        ivBack = binding?.titleBar?.ivBack
        tvRight = binding?.titleBar?.tvRight
        tvCardType = binding?.cardType
        tvBankCardNo = binding?.bankCardNo
        tvCardHolderNameLabel = binding?.cardHolderNameLabel
        tvCardHolderName = binding?.cardHolderName
        tvBankName = binding?.bankName
        tvBranchName = binding?.branchName
        tvCardLocation = binding?.bankCardLocation
        tvCardLocationLine = binding?.bankCardLocationLine
        tvTips = binding?.tips
        tvAgentPhoneText = binding?.agentPhoneText
        tvAgentPhoneLine = binding?.agentPhoneLine
        tvAgentPhoneLayout = binding?.agentPhoneLayout
        tvAgentIdCardText = binding?.agentIdcardText
        tvAgentIdCardLine = binding?.agentIdcardLine
        tvAgentIdCardLayout = binding?.agentIdcardLayout
        tvAgentAgreementText = binding?.agentAgreementText
        tvAgentAgreementLine = binding?.agentAgreementLine
        tvAgentProof = binding?.agentProof
    }

    private fun initTitle() {
        tvTitle?.text = getString(R.string.bankcard_info)
    }

    private fun setListeners() {
        ivBack?.setOnClickListener(this)
        tvRight?.setOnClickListener(this)
        tvAgentAgreementText?.setOnClickListener(this)
    }

    private fun initData() {
        // from_type 11 chooses by app flavour through two separate if checks rather than else-if.
        // from_type 8 shows the login account with a Change action. Any other value leaves the
        // views as the layout defines them.
        if (fromType == 11) {
            if (AppConfigHelper.isBossApp()) {
                showBossInfo()
            }
            if (AppConfigHelper.isOwnerApp()) {
                showOwnerBankInfo()
            }
        } else if (fromType == 8) {
            tvRight?.text = getString(R.string.change)
            tvRight?.visibility = View.VISIBLE
            tvRight?.setTextColor(ContextCompat.getColor(this, R.color.btn_right_title))
            val accountLogin = userService?.getAccountLogin()
            showAccountLogin(accountLogin)
        }
    }

    /**
     * 显示boss 银行卡信息
     */
    private fun showBossInfo() {
        // Only profileType 20 uses the login account. 10, any other value and a null chain all
        // fall back to the archive bank info.
        when (archiveService?.getArchiveInfo()?.staffInfo?.profileType) {
            10 -> {
                showOwnerBankInfo()
            }
            20 -> {
                val accountLogin = userService?.getAccountLogin()
                showAccountLogin(accountLogin)
            }
            else -> {
                showOwnerBankInfo()
            }
        }
    }

    /**
     * 显示owner 银行卡信息
     */
    private fun showOwnerBankInfo() {
        // Returns early, with the views untouched, when the archive, staff info or bank info is
        // null. paymentType 20 shows the collecting agent's card, and every other value shows the
        // holder's own card. The chosen renderer reads the archive info again itself.
        val bankInfo = archiveService?.getArchiveInfo()?.staffInfo?.bankInfo ?: return
        when (bankInfo.paymentType) {
            10 -> {
                showBankInfo()
            }
            20 -> {
                showAgentInfo()
            }
            else -> {
                showBankInfo()
            }
        }
    }

    /**
     * 显示绑定的银行卡信息
     */
    private fun showBankInfo() {
        val bankInfo = archiveService?.getArchiveInfo()?.staffInfo?.bankInfo ?: return
        tvCardType?.text = getString(R.string.biz_bank_card_my_bank_card)
        tvBankCardNo?.text = bankInfo.cardHolderBankCardNo
        tvCardHolderNameLabel?.text = getString(R.string.card_holder_name)
        tvCardHolderName?.text = bankInfo.cardHolderName
        tvBankName?.text = bankInfo.bankBranch
        tvBranchName?.text = bankInfo.bankBranchName
        // Each location name gets a trailing space and trim drops the last one: ["A", "B"] builds
        // "A B " and shows "A B". A null list shows empty text.
        val builder = StringBuilder()
        val bankLocationList = bankInfo.bankLocationList
        if (bankLocationList != null) {
            for (name in bankLocationList) {
                builder.append(name).append(" ")
            }
        }
        tvCardLocation?.text = builder.toString().trim()
        // The location divider is hidden for the holder's own card, while showAgentInfo leaves it
        // as it is.
        tvCardLocationLine?.visibility = View.GONE
        tvTips?.text = getString(R.string.biz_bank_card_info_tip1)
    }

    /**
     * 显示用户的登录信息
     */
    private fun showAccountLogin(accountLogin: AccountLogin?) {
        // A null account leaves every field as it was, for example with the values set on an
        // earlier onResume.
        if (accountLogin == null) return
        tvCardType?.text = getString(R.string.biz_bank_card_my_bank_card)
        tvBankCardNo?.text = accountLogin.bankCardId
        tvCardHolderNameLabel?.text = getString(R.string.card_holder_name)
        tvCardHolderName?.text = accountLogin.cardHolderName
        tvBankName?.text = accountLogin.bankBranch
        tvBranchName?.text = accountLogin.bankName
        // Same space-joined location text as in showBankInfo, built from the account's list.
        val builder = StringBuilder()
        val bankLocationList = accountLogin.bankLocationList
        if (bankLocationList != null) {
            for (name in bankLocationList) {
                builder.append(name).append(" ")
            }
        }
        tvCardLocation?.text = builder.toString().trim()
        tvCardLocationLine?.visibility = View.GONE
        tvTips?.text = getString(R.string.biz_bank_card_info_tip1)
    }

    /**
     * 显示收款方信息
     */
    private fun showAgentInfo() {
        // Returns early on a null archive, staff info or bank info, like showOwnerBankInfo.
        val bankInfo = archiveService?.getArchiveInfo()?.staffInfo?.bankInfo ?: return
        tvCardType?.text = getString(R.string.biz_bank_card_agent_bank_card)
        // Unlike showBankInfo and showAccountLogin, the card number shown here goes through
        // TextHelper.hideBankCard.
        tvBankCardNo?.text = TextHelper.hideBankCard(bankInfo.cardHolderBankCardNo!!)
        tvCardHolderNameLabel?.text = getString(R.string.biz_bank_card_holder_agent_name)
        tvCardHolderName?.text = bankInfo.cardHolderName
        tvBankName?.text = bankInfo.bankBranch
        tvBranchName?.text = bankInfo.bankBranchName
        val builder = StringBuilder()
        val bankLocationList = bankInfo.bankLocationList
        if (bankLocationList != null) {
            for (name in bankLocationList) {
                builder.append(name).append(" ")
            }
        }
        tvCardLocation?.text = builder.toString().trim()
        tvTips?.text = getString(R.string.biz_bank_card_info_tip2)

        //代收款代收方
        tvAgentPhoneText?.text = bankInfo.collectPhone
        // The agent's id card number goes through TextHelper.hideIdCard, while the phone text is
        // set as is.
        tvAgentIdCardText?.text = TextHelper.hideIdCard(bankInfo.collectIdCardNo)
        // The stored list is what the tv_agent_agreement click reads, so the agreement link only
        // opens after this renderer has run.
        protocolUrls = bankInfo.collectProtocolUrl as ArrayList<String>?
        provementUrls = bankInfo.collectProvementUrl as ArrayList<String>?
        tvAgentPhoneLayout?.visibility = View.GONE
        // The phone row and the proof and tips views are hidden, while the id card row, the
        // agreement text and the three divider lines are shown.
        tvAgentIdCardLayout?.visibility = View.VISIBLE
        tvAgentAgreementText?.visibility = View.VISIBLE
        tvAgentProof?.visibility = View.GONE
        tvTips?.visibility = View.GONE
        tvAgentPhoneLine?.visibility = View.VISIBLE
        tvAgentIdCardLine?.visibility = View.VISIBLE
        tvAgentAgreementLine?.visibility = View.VISIBLE
    }

    companion object {
        private val TAG: String = BankInfoActivity::class.java.simpleName
    }
}
