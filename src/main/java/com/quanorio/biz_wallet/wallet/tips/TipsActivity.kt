/*
 * Shows a tips screen whose button starts WeChat authorization through ShareHelper and passes the
 * returned data to TipsPresenter. The presenter binds the account and, on success, calls back
 * openWithdraw, which routes to the withdraw screen and closes this one. onCreate must run
 * initView before initTitle, because initTitle writes to mTitleTv, which initView assigns from the
 * inflated binding.
 */
package com.quanorio.biz_wallet.wallet.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_umeng.listener.AuthCallBack
import com.quanorio.base_umeng.share.ShareHelper
import com.quanorio.biz_wallet.R
import com.quanorio.biz_wallet.databinding.BizWalletActivityTipsBinding
import com.quanorio.biz_wallet.wallet.tips.mvp.TipsPresenter
import com.quanorio.biz_wallet.wallet.tips.mvp.TipsView
import com.umeng.socialize.bean.SHARE_MEDIA

class TipsActivity : MvpActivity<TipsView, TipsPresenter>(), View.OnClickListener, TipsView {

    private var binding: BizWalletActivityTipsBinding? = null
    /**
     * Reading mBinding before initView assigns binding throws, so every access relies on initView
     * having run first in onCreate.
     */
    private val mBinding: BizWalletActivityTipsBinding
        get() = binding!!
    lateinit var mTitleTv: TextView

    override fun contentView(): Int {
        return R.layout.biz_wallet_activity_tips
    }

    override fun createPresenter(): TipsPresenter {
        return TipsPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initTitle()
        initData()
    }

    private fun initView() {
        binding = BizWalletActivityTipsBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        mTitleTv = mBinding.titleBarBinding.tvTitle
        mBinding.titleBarBinding.ivBack.setOnClickListener(this)
        mBinding.btnBindWechat.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.btn_bind_wechat->{
                ShareHelper.authWeixin(
                        this,
                        object : AuthCallBack {
                            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                                // The presenter is nullable here. If it is absent, the
                                // authorization data is dropped and no binding request is sent.
                                mvpPresenter?.bindWechat(data)
                            }
                        })
            }
        }
    }

    private fun initTitle() {
        mTitleTv.text = getString(R.string.withdraw_tips17)
    }

    private fun initData() {

    }

    /**
     * Called by TipsPresenter after a confirmed binding. Finishing afterwards removes this screen
     * from the back stack, so going back from withdrawing does not return here.
     */
    override fun openWithdraw() {
        ARHelper.routerTo("/wallet/withdraw/activity")
        finish()
    }

    companion object {
        private const val TAG = "TipsActivity"
    }
}
