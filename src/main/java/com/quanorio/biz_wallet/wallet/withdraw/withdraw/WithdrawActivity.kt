/*
 * Withdrawal screen. It reads the logged-in account from the user service and shows the balance
 * and the WeChat nickname. The user types an amount or picks one, and the amount is validated as
 * an integer in hundredths before it goes to WithdrawPresenter. The withdraw button is disabled
 * while a request is pending. Only onWithdrawFailure enables it again, and onWithdrawSuccess
 * closes the screen and routes to the result page.
 */
package com.quanorio.biz_wallet.wallet.withdraw.withdraw

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.lordebex.util.KeyboardUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.BossTrackHelper
import com.quanorio.base_component.util.TextHelper
import com.quanorio.biz_wallet.R
import com.quanorio.biz_wallet.databinding.BizWalletActivityWithdrawBinding
import com.quanorio.biz_wallet.util.DecimalInputTextWatcher
import com.quanorio.biz_wallet.wallet.withdraw.mvp.WithdrawView
import com.quanorio.biz_wallet.wallet.withdraw.withdraw.presenter.WithdrawPresenter

class WithdrawActivity : MvpActivity<WithdrawView, MvpPresenter<WithdrawView>>(), View.OnClickListener, WithdrawView {

    companion object {
        private val TAG = "WithdrawActivity"
    }

    private lateinit var binding : BizWalletActivityWithdrawBinding
    lateinit var titleTv : TextView
    lateinit var availableBalanceTv: TextView
    lateinit var weixinNameTv: TextView
    lateinit var withdrawAccountEt: EditText
    lateinit var withdrawBtn: Button

    private var userService: UserService? = null

    private var accountLogin: AccountLogin? = null

    /**
     * Amount in hundredths of the typed value. Preset clicks set it, but submitWithdraw recomputes
     * it from the field text, so the text is what actually gets submitted.
     */
    private var selectedAmount: Int = 0

    /**
     * The layout is inflated through view binding in initViews, not from a resource id.
     */
    override fun contentView(): Int {
        return 0
    }

    override fun createPresenter(): MvpPresenter<WithdrawView> {
        return createWithdrawPresenter()
    }

    /**
     * Returned as WithdrawPresenter so that submitWithdraw can cast mvpPresenter back to this
     * type.
     */
    protected fun createWithdrawPresenter(): WithdrawPresenter {
        return WithdrawPresenter(this)
    }

    /**
     * initViews must run first, because the other three steps all use the lateinit views it
     * assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
        initAmountInput()
        initEvent()
    }

    private fun initViews() {
        binding = BizWalletActivityWithdrawBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        titleTv = binding.titleBar.tvTitle


        binding.titleBar.ivBack.setOnClickListener(this)
        availableBalanceTv = binding.tvAvailableBalance
        weixinNameTv = binding.tvWeixinAccount
        withdrawAccountEt = binding.etAccount
        withdrawBtn = binding.btnImmediatelyWithdraw
        withdrawBtn.setOnClickListener(this)
        binding.tvAll.setOnClickListener(this)
        binding.tv100.setOnClickListener(this)
        binding.tv200.setOnClickListener(this)
        binding.tv300.setOnClickListener(this)

    }

    override fun onClick(view: View) {
        when(view.id)
        {
            R.id.iv_back -> {
                KeyboardUtils.hideSoftInput(activity)
                finish()
            }
            R.id.tv_100 -> {
                // Presets use the same hundredths unit as submitWithdraw, so 1000 here exactly
                // meets the minimum checked there.
                selectedAmount = 1000
                withdrawAccountEt.setText(TextHelper.getMoneyText(selectedAmount))
            }
            R.id.tv_200 -> {
                selectedAmount = 2000
                withdrawAccountEt.setText(TextHelper.getMoneyText(selectedAmount))
            }
            R.id.tv_300 -> {
                selectedAmount = 3000
                withdrawAccountEt.setText(TextHelper.getMoneyText(selectedAmount))
            }
            R.id.tv_all -> {
                // Fills in the whole balance and throws if wallet or balanceMoney is null. A
                // balance above 5000 is still rejected by the cap in submitWithdraw.
                selectedAmount =  accountLogin?.wallet?.balanceMoney!!
                withdrawAccountEt.setText(TextHelper.getMoneyText(selectedAmount))
            }
            R.id.btn_immediately_withdraw -> {
                submitWithdraw()
            }
        }
    }

    private fun initData() {
        // The service is looked up by route path and may be null, which leaves accountLogin null.
        userService = ARHelper.getService("/user/login/service") as UserService?
        accountLogin = userService?.getAccountLogin()

        titleTv.setText( getString(R.string.withdraw) )
        // This line and the next use !!, so a missing account, wallet or WeChat account crashes
        // the screen while it opens.
        availableBalanceTv.text = String.format(getString(R.string.withdraw_tips1),TextHelper.getMoneyText(accountLogin?.wallet?.balanceMoney!!))
        weixinNameTv.text = String.format(getString(R.string.withdraw_tips2),accountLogin?.wechatAccount?.nickName!!)
        withdrawBtn.isEnabled = true
    }

    private fun initAmountInput() {
        // Filters typing in the amount field; submitWithdraw still parses and checks whatever text
        // ends up there.
        withdrawAccountEt.addTextChangedListener(
            DecimalInputTextWatcher(
                withdrawAccountEt,
                DecimalInputTextWatcher.Type.decimal,2
            )
        )
    }

    private fun initEvent() {
        val activity = this
        // Posted with a 200 ms delay so that the focus and keyboard requests run after onCreate
        // has returned.
        titleTv.postDelayed(Runnable { showKeyboardOnStart(activity) }, 200)
        withdrawAccountEt.setOnFocusChangeListener { v, hasFocus -> onAccountFocusChanged(activity,v,hasFocus) }
    }

    /**
     * Shows the soft keyboard while the amount field has focus and hides it when focus leaves.
     */
    private fun onAccountFocusChanged(activity: WithdrawActivity, v: View?, hasFocus: Boolean) {
        Log.d(TAG, "initEvent hasFocus: $hasFocus")
        if (hasFocus) {
            KeyboardUtils.showSoftInput(activity.activity)
        } else {
            KeyboardUtils.hideSoftInput(activity.activity)
        }
    }

    private fun showKeyboardOnStart(activity: WithdrawActivity) {
        activity.withdrawAccountEt.requestFocus()
        KeyboardUtils.showSoftInput(activity.activity)
    }


    /**
     * Parses the field and converts it to hundredths, truncating toward zero. For example, "12.5"
     * becomes 1250, which passes the checks when the balance is at least 1250. Text that does not
     * parse stops with a toast.
     */
    private fun submitWithdraw() {
        val amountText : String = withdrawAccountEt.text.toString()
        val trimmedAmount: String = amountText.trim()
        val amountFloat: Float = trimmedAmount.toFloatOrNull() ?: run {
            BossToastUtils.showShort(R.string.withdraw_tips18)
            return
        }

        selectedAmount = (amountFloat * 100).toInt()
        // The checks run in a fixed order, so the first rule that fails chooses the toast: not
        // positive, below 1000, above the balance, then above 5000.
        if (selectedAmount <= 0) {
            BossToastUtils.showShort(R.string.withdraw_tips9)
            return
        }
        if (selectedAmount < 1000) {
            BossToastUtils.showShort(R.string.withdraw_tips7)
            return
        }
           if (selectedAmount > accountLogin?.wallet?.balanceMoney!!)
           {
               BossToastUtils.showShort(R.string.withdraw_tips10)
               return
           }
        if (selectedAmount > 5000) {
            BossToastUtils.showShort(R.string.withdraw_tips19)
            return
        }
        // The button is disabled before the request so it cannot be pressed again;
        // onWithdrawFailure enables it again.
        withdrawBtn.isEnabled = false
        (mvpPresenter as WithdrawPresenter?)?.submitWithdraw(selectedAmount)
        BossTrackHelper.trackTouchEvent("EVENT_WITHDRAW_IMMEDIATE")
    }



    /**
     * Closes this screen first, then opens the withdrawal result page by route.
     */
    override fun onWithdrawSuccess() {
        finish()
        ARHelper.routerTo("/wallet/withdraw/result/activity")
    }

    override fun onWithdrawFailure() {
        withdrawBtn.isEnabled = true
    }

}
