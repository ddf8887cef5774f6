/*
 * Shows the logged-in account's wallet amounts and WeChat binding state, and routes to the
 * withdrawal, tips, binding or bill detail screens. onCreate inflates the view binding, caches its
 * views and wires their clicks, then styles the title bar, then calls initData, which reads the
 * account from UserService and fills in the amounts and the binding label. Tapping the bind item
 * runs WeChat authorization through ShareHelper and passes the returned data to
 * WechatBindPresenter.bindWechat. Both the success and the failure callbacks rerun initData to
 * refresh the screen. ShareHelper is also handed the saved instance state and activity results,
 * and it is released in onDestroy.
 */
package com.quanorio.biz_wallet.wallet.mywallet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.BossTrackHelper
import com.quanorio.base_component.util.TextHelper
import com.quanorio.base_umeng.listener.AuthCallBack
import com.quanorio.base_umeng.share.ShareHelper
import com.quanorio.biz_wallet.R
import com.quanorio.biz_wallet.databinding.BizWalletActivityMyWalletBinding
import com.quanorio.biz_wallet.wallet.mywallet.bindwechat.WechatBindPresenter
import com.quanorio.biz_wallet.wallet.mywallet.bindwechat.WechatBindView
import com.umeng.socialize.bean.SHARE_MEDIA

class MyWalletActivity : MvpActivity<WechatBindView, WechatBindPresenter>(), View.OnClickListener, WechatBindView {

    companion object {
        private const val TAG = "MyWalletActivity"
    }

    lateinit var mTitleTv: TextView
    lateinit var mBackIv: ImageView
    lateinit var mTitleBarDivider: View
    lateinit var mTitleCl: ConstraintLayout

    lateinit var mAvaiAmountTv: TextView
    lateinit var mTotalAmountTv: TextView
    lateinit var mFrozenAmountTv: TextView
    lateinit var mBindWeixinTv: TextView
    lateinit var mWithdrawBtn: Button
    lateinit var mBillingDetailsTv: TextView
    lateinit var llBinding: LinearLayout

    private var binding: BizWalletActivityMyWalletBinding? = null

    /**
     * Set from the account in updateBindWeixinState; onClick reads it to choose between the
     * withdraw route and the tips route.
     */
    private var wechatBound = false// 是否绑定微信

    //用户服务
    private var userService: UserService? = null

    override fun createPresenter(): WechatBindPresenter {
        return WechatBindPresenter(this)
    }

    /**
     * The layout is set in initViews through the view binding, not from this value.
     */
    override fun contentView(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: initTitleBar and initData use lateinit views that initViews assigns, so
        // calling either one earlier would throw UninitializedPropertyAccessException.
        initViews()
        initTitleBar()
        initData()
    }

    private fun initViews() {
        binding = BizWalletActivityMyWalletBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)

        mTitleTv = binding!!.titleBarBinding.tvTitle
        mBackIv = binding!!.titleBarBinding.ivBack
        mTitleBarDivider = binding!!.titleBarBinding.divider
        mTitleCl = binding!!.titleBarBinding.clTitleBar
        mBackIv.setOnClickListener(this)

        mAvaiAmountTv = binding!!.tvAmountAvailable
        mTotalAmountTv = binding!!.tvTotalAmount
        mFrozenAmountTv = binding!!.tvFrozenAmount
        mBindWeixinTv = binding!!.tvBindWeixin
        mWithdrawBtn = binding!!.btnWithdraw
        mBillingDetailsTv = binding!!.tvBillingDetails
        llBinding = binding!!.llBinding

        mWithdrawBtn.setOnClickListener(this)
        mBindWeixinTv.setOnClickListener(this)
        mBillingDetailsTv.setOnClickListener(this)
    }

    private fun initData() {
        // The service is looked up again on every initData call. If it is null or has no logged-in
        // account, both update methods return early and the views keep their previous or layout
        // values.
        userService = ARHelper.getService("/user/login/service") as UserService?
        updateAmounts()
        updateBindWeixinState()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.biz_wallet_bg_wallet)
            .keyboardEnable(true)
            .init()
    }

    //更新用户绑定微信状态
    private fun updateBindWeixinState() {
        // Returns without changing anything when there is no service or no logged-in account.
        val user = userService?.getAccountLogin()?: return
        wechatBound = user.isWechatBinded()
        mBindWeixinTv.text = getString(if (wechatBound) R.string.already_bind_weixin else R.string.bind_weixin)
        mBindWeixinTv.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                activity!!,
                if (wechatBound) R.mipmap.biz_wallet_ic_bind_weixin else R.mipmap.biz_wallet_ic_unbind_wechat
            ), null, null, null
        )
        //这里已经绑定了不更新了
        mBindWeixinTv.isEnabled = !wechatBound
    }

    //更新可用金额
    private fun updateAmounts() {
        val user = userService?.getAccountLogin()?: return
        // A null wallet counts as not opened: all three amounts show 0.00 and withdraw stays
        // disabled.
        val isWalletOpen = user.wallet != null
        mAvaiAmountTv.text = if (isWalletOpen) TextHelper.getMoneyText(user.wallet?.freeMoney) else "0.00"
        mTotalAmountTv.text = if (isWalletOpen) TextHelper.getMoneyText(user.wallet?.balanceMoney) else "0.00"
        mFrozenAmountTv.text = if (isWalletOpen) TextHelper.getMoneyText(user.wallet?.frozenMoney) else "0.00"
        // Withdraw is enabled only with a positive free amount; e.g. a freeMoney of 0 leaves the
        // button disabled and dimmed to 0.2 alpha.
        if (isWalletOpen && user.wallet?.freeMoney!! > 0) {
            mWithdrawBtn.isEnabled = true
            mWithdrawBtn.alpha = 1f
        } else {
            mWithdrawBtn.isEnabled = false
            mWithdrawBtn.alpha = 0.2f
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> onBackPressed()
            R.id.btn_withdraw -> {
                // Withdrawal needs an identity record that has not expired; otherwise a toast is
                // shown and nothing is routed.
                val user = userService?.getAccountLogin()?: return
                if (user.isIdCardExpired()) {
                    BossToastUtils.showShort(R.string.please_complete_identity_info_first)
                    return
                }
                // Without a bound WeChat account the tips screen opens instead of withdrawal.
                if (wechatBound) {
                    BossTrackHelper.trackTouchEvent("EVENT_WITHDRAW_WANT")
                    ARHelper.routerTo("/wallet/withdraw/activity")
                } else {
                    ARHelper.routerTo("/wallet/tips/activity")
                }
            }
            R.id.tv_bind_weixin -> {
                val user = userService?.getAccountLogin()?: return
                // The same identity check as withdrawal guards binding, so an expired record never
                // starts authorization.
                if (user.isIdCardExpired()) {
                    BossToastUtils.showShort(R.string.please_complete_identity_info_first)
                    return
                } else {
                    BossTrackHelper.trackTouchEvent("EVENT_BIND_WECHAT")
                    // Only completion is handled here: the auth data map goes as is to the
                    // presenter, which reports back through onBindSuccess or onBindFailure.
                    ShareHelper.authWeixin(this, object : AuthCallBack {
                        override fun onComplete(
                            platform: SHARE_MEDIA, action: Int, data: Map<String, String>
                        ) {
                            mvpPresenter?.bindWechat(data)
                        }
                    })
                }
            }
            R.id.tv_billing_details -> ARHelper.routerTo("/wallet/bill/list/activity")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ShareHelper.saveInstanceState(this, outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        ShareHelper.release(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ShareHelper.onActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * Both outcomes rerun initData, which re-reads the account and refreshes the amounts, the
     * binding label and the withdraw button.
     */
    override fun onBindSuccess() {
        initData()
    }

    override fun onBindFailure() {
        initData()
    }

    override fun onBackPressed() {
        // Finishes directly instead of running the default back handling.
        finish()
    }

    /**
     * Restyles the shared title bar for the wallet's colored header by hiding the divider and
     * using a white title and white back icon on the wallet background color.
     */
    private fun initTitleBar() {
        mTitleBarDivider.visibility = View.GONE
        mTitleTv.text = "我的钱包"
        mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        mTitleCl.setBackgroundColor(ContextCompat.getColor(this, R.color.biz_wallet_bg_wallet))
        mBackIv.setImageResource(R.mipmap.base_resources_ic_back_white)
    }

}
