/*
 * Shows a withdraw detail screen, reusing the bill-detail presenter and view contract. Each of its
 * three clickable views finishes the screen. Back just closes it, the acknowledge button records a
 * tracking event first, and the detail link routes to the bill list before closing. initView must
 * run before initTitle, because it assigns mTitleTv from the inflated binding.
 */
package com.quanorio.biz_wallet.wallet.withdraw.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.util.BossTrackHelper
import com.quanorio.biz_wallet.R
import com.quanorio.biz_wallet.bill.BillBean
import com.quanorio.biz_wallet.databinding.BizWalletActivityWithdrawDetailBinding
import com.quanorio.biz_wallet.wallet.bill.detail.mvp.BillDetailPresenter
import com.quanorio.biz_wallet.wallet.bill.detail.mvp.BillDetailView

class WithdrawDetailActivity : MvpActivity<BillDetailView, BillDetailPresenter>(), View.OnClickListener, BillDetailView {

    private var binding: BizWalletActivityWithdrawDetailBinding? = null
    private val mBinding: BizWalletActivityWithdrawDetailBinding
        get() = binding!!
    lateinit var mTitleTv: TextView

    override fun createPresenter(): BillDetailPresenter {
        return BillDetailPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initTitle()
    }

    private fun initView() {
        binding = BizWalletActivityWithdrawDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        mTitleTv = mBinding.titleBar.tvTitle
        mBinding.titleBar.ivBack.setOnClickListener(this)
        mBinding.btnIKnow.setOnClickListener(this)
        // This activity is the listener for every view, so onClick tells them apart by id. A click
        // on a view with any other id does nothing.
        mBinding.tvDetail.setOnClickListener(this)

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.btn_i_know ->{
                BossTrackHelper.trackTouchEvent("EVENT_WITHDRAW_SUCCESS")
                finish()
            }
            R.id.tv_detail ->{
                // Routing before finish starts the bill list first, so closing this screen leaves
                // the user on that list instead of returning to the previous screen.
                ARHelper.routerTo("/wallet/bill/list/activity")
                finish()
            }

        }
    }

    private fun initTitle() {
        mTitleTv.text = getString(R.string.withdraw_detail)
    }

    /**
     * Required by BillDetailView. This screen ignores the bill passed in.
     */
    override fun showBillDetail(billDeatil: BillBean) {

    }

    override fun contentView(): Int {
        return 0
    }
}
