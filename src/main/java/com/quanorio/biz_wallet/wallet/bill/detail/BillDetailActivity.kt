/*
 * Shows one wallet bill's details. onCreate caches the bound text views, reads the record id from
 * the routed intent, sets the title, then asks the presenter to load that bill. The presenter
 * answers through showBillDetail, which fills each view from the BillBean and turns type and state
 * codes into text through the logged-in account. The back button finishes the screen.
 */
package com.quanorio.biz_wallet.wallet.bill.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.lordebex.util.BossDateUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.base_component.util.TextHelper
import com.quanorio.biz_wallet.R
import com.quanorio.biz_wallet.bill.BillBean
import com.quanorio.biz_wallet.databinding.BizWalletActivityBillDetailBinding
import com.quanorio.biz_wallet.wallet.bill.detail.mvp.BillDetailPresenter
import com.quanorio.biz_wallet.wallet.bill.detail.mvp.BillDetailView

class BillDetailActivity : MvpActivity<BillDetailView, BillDetailPresenter>(), View.OnClickListener,
    BillDetailView {

    private var binding: BizWalletActivityBillDetailBinding? = null
    /**
     * Non-null view of binding; it is valid only after initViews has assigned it, otherwise the !!
     * throws.
     */
    private val mBinding get() = binding!!

    lateinit var mTitleTv: TextView
    private fun initTitle() {
        mTitleTv.text = getString(R.string.bill_detail)
    }

    lateinit var mAmountTv: TextView

    lateinit var mBillTypeTv: TextView

    lateinit var mSubTypeTv: TextView

    lateinit var mNameTv: TextView

    lateinit var mRemitteeWayTv: TextView

    lateinit var mTimeTv: TextView

    lateinit var mBillNoTv: TextView

    lateinit var mCurrentState: TextView

    lateinit var mNoteTv: TextView

    override fun contentView(): Int = R.layout.biz_wallet_activity_bill_detail

    override fun createPresenter(): BillDetailPresenter = BillDetailPresenter(this)

    /**
     * Order matters: views must exist before initTitle touches mTitleTv, and recordId must be read
     * before initData schedules the request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initParams()
        initTitle()
        initData()
    }

    private fun initViews() {
        // Inflates the layout through view binding and makes its root the content view; every
        // lateinit view field below is taken from this binding.
        binding =
            BizWalletActivityBillDetailBinding.inflate(LayoutInflater.from(this)).apply {
                setContentView(root)
            }
        mTitleTv = mBinding.layoutTitleBar.tvTitle
        mBinding.layoutTitleBar.ivBack.setOnClickListener(this)

        mAmountTv = mBinding.tvAccount

        mBillTypeTv = mBinding.tvBillType

        mSubTypeTv = mBinding.tvSubType

        mNameTv = mBinding.tvName

        mNoteTv = mBinding.tvNote

        mRemitteeWayTv = mBinding.tvRemitteeWay

        mTimeTv = mBinding.tvTime

        mBillNoTv = mBinding.tvBillNo

        mCurrentState = mBinding.tvCurrentState

    }

    private var recordId: String? = null
    private fun initParams() {
        val paramsMap = ARHelper.getParamsMap(intent)
        // recordId stays null when the route has no "_id" entry, but requestDetail needs it to be
        // non-null.
        recordId = ARHelper.getStrFromParamsMap(paramsMap, "_id")
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

    private fun initData() {
        userService = ARHelper.getService("/user/login/service") as UserService?
        accountLogin = userService?.getAccountLogin()
        mTitleTv.text = this.getString(R.string.bill_detail)
        // post queues the request on the main thread, so it runs after onCreate returns;
        // accountLogin is set first so bindBill can use it.
        mTitleTv.post {
            requestDetail(this)
        }
    }

    private var userService: UserService? = null
    private var accountLogin: AccountLogin? = null

    private fun requestDetail(activity: BillDetailActivity) {
        // With no presenter attached the call is skipped; the result arrives later through
        // showBillDetail.
        activity.mvpPresenter?.requestBillDetail(activity.recordId!!)
    }

    private fun bindBill(data: BillBean) {
        mAmountTv.text = TextHelper.getMoneyText(data.money)

        mNoteTv.text = data.note
        // The labels come from accountLogin and stay null when no account is logged in; subType
        // must be non-null here.
        mBillTypeTv.text = accountLogin?.getSubType(data.subType!!)

        mSubTypeTv.text = accountLogin?.getBillType(data.subType!!)

        // Subtype 20 shows the fixed corporate-payment label; any other subtype, say 3, shows
        // data.name.
        mNameTv.text = if (data.subType!! == 20) {
            getString(R.string.corporate_payment)
        } else {
            data.name
        }

        mTimeTv.text = BossDateUtils.formatDate(data.updatedAt, BossDateUtils.format_16)

        mRemitteeWayTv.text = accountLogin?.getBillInputeType(data.subType!!)

        mBillNoTv.text = data.transactionId

        mCurrentState.text = accountLogin?.getBillState(data.state!!)

    }

    override fun showBillDetail(data: BillBean) {
        bindBill(data)
    }

}
