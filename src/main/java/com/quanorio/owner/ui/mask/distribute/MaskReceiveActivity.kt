/*
 * Shows one mask order, identified by the intent extra "_id", and lets the user confirm that it
 * has been distributed. onCreate sets the title and calls loadData, which asks the presenter for
 * the order detail. The presenter answers through showMask, which fills in the name, the date and
 * the tip, and enables submit only for state 50. A submit click sends the stored id and amount to
 * confirmDistribute. The presenter then calls onDistributeSuccess, which closes the screen. The
 * mask and maskOrderId fields carry state from loading to submitting.
 */
package com.quanorio.owner.ui.mask.distribute

import android.os.Bundle
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.lordebex.util.BossDateUtils
import com.quanorio.base_component.bean.bean.mask.Mask
import com.quanorio.base_component.util.TextHelper
import com.quanorio.owner.R
import com.quanorio.owner.mvp.MvpActivity
import com.quanorio.owner.ui.mask.distribute.presenter.MaskReceivePresenter
import com.quanorio.owner.ui.mask.distribute.presenter.MaskReceiveView
import com.quanorio.owner.view.richview.AmountView

class MaskReceiveActivity: MvpActivity<MaskReceiveView, MaskReceivePresenter>(),
    MaskReceiveView
{
    @BindView(R.id.tv_name)
    lateinit var tvName: TextView
    @BindView(R.id.tv_receive_date)
    lateinit var tvReceiveDate: TextView
    @BindView(R.id.av_amount)
    lateinit var avAmount: AmountView
    @BindView(R.id.btn_submit)
    lateinit var btnSubmit: TextView
    @BindView(R.id.tv_custom_id_tips)
    lateinit var mCustomIdTipsTv: TextView

    @BindView(com.jay.base_video.R.id.tv_title)
     lateinit  var mTitleTv: TextView

    // Last mask passed to showMask. It stays null until the detail arrives, so a submit click
    // before then sends nothing.
    private var mask: Mask? = null

    // Read from the intent in loadData and sent again on submit, so the confirmed order is the one
    // that was displayed.
    private var maskOrderId: String? = null

    // The presenter attaches this activity to itself in its init block.
    override fun createPresenter(): MaskReceivePresenter {
        return MaskReceivePresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitle()

        loadData();
    }

    private fun loadData() {
        // The tip stays hidden until showMask decides from customIdDifferent whether to show it.
        mCustomIdTipsTv.visibility = View.GONE;

        maskOrderId = intent.getStringExtra("_id")
        // A missing extra becomes an empty id rather than null.
        presenter?.loadMaskDetail(maskOrderId ?: "")
    }

    override fun showMask(mask: Mask) {
        this.mask = mask
        tvName.setText(mask.accountInfo?.name ?: "")

        // belongDate is turned into a string, converted from dateFormat_13 to dateFormat_14, and
        // placed into the mask_portion_date template.
        tvReceiveDate.setText(
            TextHelper.getFormatStringText(
                getString(R.string.mask_portion_date),
                BossDateUtils.formatChange(
                    mask.belongDate.toString(),
                    BossDateUtils.dateFormat_13, BossDateUtils.dateFormat_14
                )
            ))

        // Comparing with true treats a null customIdDifferent as false, which keeps the tip
        // hidden.
        mCustomIdTipsTv.visibility = if( mask.customIdDifferent == true ) View.VISIBLE else View.GONE;

        // In both branches the amount is fixed at 1 and cannot be edited. Only state 50 keeps
        // submit enabled; any other state shows a fixed label on a disabled button.
        if (mask.state == 50) {
            avAmount.amount = 1
            btnSubmit.setEnabled(true)
            avAmount.setAmountEnable(false)
        } else {
            avAmount.amount = 1
            btnSubmit.setText("已发放")
            btnSubmit.setEnabled(false)
            avAmount.setAmountEnable(false)
        }


    }

    private fun initTitle() {
        mTitleTv.text = getString(R.string.mask_distribute)
    }


    override fun onDistributeSuccess() {
        finish()
    }


    @OnClick(R.id.btn_submit, R.id.iv_back)
    fun onClick(view: View) {
        when (view.getId()) {
            R.id.iv_back -> finish()

            // Requires a loaded mask, state 50 and a positive amount. A click before showMask
            // runs, or for any other state, does nothing.
            R.id.btn_submit -> if (mask != null && mask!!.state == 50 && avAmount.amount > 0) {
                presenter?.confirmDistribute(
                    maskOrderId ?: "",
                    avAmount.amount
                )
            }

        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_mask_receive
    }

    // Nothing to do here; the data is requested in onCreate through loadData.
    override fun initData() {
    }

    companion object {
        private val TAG = MaskReceiveActivity::class.java.getSimpleName()
    }
}
