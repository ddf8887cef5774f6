/*
 * Builds the account page, which shows the logged-in user's name and phone, three wallet amounts
 * and whether WeChat is bound, all read from the login held by a UserService that is looked up by
 * route path. initViews finds that service, sets up pull-to-refresh and fills every view, while
 * onResume refills only the user and wallet text. A pull-to-refresh, or an automatic one started
 * when the page becomes visible, asks the presenter to load staff info, and the presenter's
 * onAccountUpdated callback ends the refresh and reruns initViews. Clicks open other screens by
 * route path, and WeChat binding authorizes through ShareHelper before handing the result to the
 * presenter. ShareHelper is also fed the fragment's saved state, activity results and destruction.
 */
package com.quanorio.owner.ui.home.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.OnClick
import com.gyf.immersionbar.ImmersionBar
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.MvpFragment
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.BossTrackHelper
import com.quanorio.base_component.util.TextHelper
import com.quanorio.base_component_owner.ClickThrottle
import com.quanorio.base_umeng.listener.AuthCallBack
import com.quanorio.base_umeng.share.ShareHelper
import com.quanorio.owner.R
import com.quanorio.owner.ui.home.news.AccountBindPresenter
import com.quanorio.owner.ui.home.news.AccountBindView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Implements AccountBindView so the presenter can report back to this page, and OnRefreshListener
 * so pull-to-refresh gestures reach onRefresh.
 */
class MineFragment : MvpFragment<AccountBindView, AccountBindPresenter>(), AccountBindView, OnRefreshListener {

    @BindView(com.quanorio.owner.R.id.tv_name)
    lateinit var mNameTv: TextView

    @BindView(com.quanorio.owner.R.id.tv_mobile)
    lateinit var mMobileTv: TextView

    @BindView(com.quanorio.owner.R.id.tv_amount_available)
    lateinit var mAvaiAmountTv: TextView

    @BindView(com.quanorio.owner.R.id.tv_total_amount)
    lateinit var mTotalAmountTv: TextView

    @BindView(com.quanorio.owner.R.id.tv_frozen_amount)
    lateinit var mFrozenAmountTv: TextView

    @BindView(com.quanorio.owner.R.id.tv_bind_weixin)
    lateinit var mBindWeixinTv: TextView

    @BindView(com.quanorio.owner.R.id.tv_billing_details)
    lateinit var mBillingDetailsTv: TextView

    @BindView(com.quanorio.owner.R.id.btn_withdraw)
    lateinit var mWithdrawBtn: Button

    @BindView(com.quanorio.owner.R.id.cl_head)
    lateinit var clHead: ConstraintLayout

    @BindView(com.quanorio.owner.R.id.iv_setting)
    lateinit var ivSetting: ImageView

    @BindView(com.quanorio.owner.R.id.ll_binding)
    lateinit var llBinding: LinearLayout


    @BindView(com.quanorio.owner.R.id.stll_order)
    lateinit var stllTask: SmartRefreshLayout

    /**
     * Stays null until initViews runs, and every read goes through a safe call, so with no service
     * or no login the views keep their layout values and the bind and withdraw clicks do nothing.
     */
    private var userService: UserService? = null

    // 缓存微信绑定状态
    private var wechatBinded: Boolean = false

    override fun contentView(): Int = com.quanorio.owner.R.layout.fragment_mine
    override fun createPresenter() = AccountBindPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar height replaces the top padding of both the header and the settings icon
        // rather than adding to it, which keeps them below the status bar.
        val stausHeight = ImmersionBar.getStatusBarHeight(this)
        initViews()
        clHead.setPadding(
            clHead.paddingLeft,
            stausHeight,
            clHead.paddingRight,
            clHead.paddingBottom
        )
        ivSetting.setPadding(
            ivSetting.paddingLeft,
            stausHeight,
            ivSetting.paddingRight,
            ivSetting.paddingBottom
        )
    }

    /**
     * Starts at 0 and changes only when onRefresh stamps it.
     */
    private var lastRefreshTime = 0L

    override fun onVisibleToUserChanged(
        isVisibleToUser: Boolean,
        invokeInResumeOrPause: Boolean
    ) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            // lastRefreshTime is stamped in onRefresh() when a refresh starts, so ClickThrottle sees
            // the time of the last refresh each time the page becomes visible again.
            with(ClickThrottle) {
                runThrottled(lastRefreshTime) {
                    // autoRefresh plays the refresh animation and calls the registered listener,
                    // which is this fragment's onRefresh.
                    stllTask.autoRefresh()
                }
            }
        }
    }

    @OnClick(
        com.quanorio.owner.R.id.tv_name,
        com.quanorio.owner.R.id.iv_header,
        com.quanorio.owner.R.id.tv_mobile,
        com.quanorio.owner.R.id.tv_bind_weixin,
        com.quanorio.owner.R.id.tv_billing_details,
        com.quanorio.owner.R.id.btn_withdraw,
        com.quanorio.owner.R.id.cl_head,
        com.quanorio.owner.R.id.iv_setting
    )
    fun onClick(view: View) {
        when (view.id) {
            // The header, avatar, name and mobile views all open the same real-name center screen.
            com.quanorio.owner.R.id.tv_name,
            com.quanorio.owner.R.id.iv_header,
            com.quanorio.owner.R.id.tv_mobile,
            com.quanorio.owner.R.id.cl_head -> {
                ARHelper.routerTo("/real_name/center/activity")
            }
            com.quanorio.owner.R.id.iv_setting -> {
                ARHelper.routerTo("/setting/setting/activity")
            }
            com.quanorio.owner.R.id.tv_bind_weixin -> {
                // Leaves silently when there is no login, and an expired ID card shows a toast and
                // stops before any tracking event or authorization.
                val login = userService?.getAccountLogin() ?: return
                if (login.isIdCardExpired()) {
                    BossToastUtils.showShort(R.string.please_complete_identity_info_first)
                    return
                }
                BossTrackHelper.trackTouchEvent("EVENT_BIND_WECHAT")
                ShareHelper.authWeixin(
                    requireActivity(),
                    object : AuthCallBack {
                        override fun onComplete(
                            platform: SHARE_MEDIA,
                            action: Int,
                            data: Map<String, String>
                        ) {
                            // The authorization data map goes to the presenter unchanged, and it
                            // is dropped if the presenter is already gone.
                            mvpPresenter?.bindWechat(data)
                        }
                    }
                )
            }

            com.quanorio.owner.R.id.btn_withdraw -> {
                val login = userService?.getAccountLogin() ?: return
                if (login.isIdCardExpired()) {
                    BossToastUtils.showShort(R.string.please_complete_identity_info_first)
                    return
                }
                // Uses the cached binding state, which onResume does not update, so it only
                // changes when initViews runs, either at view creation or after onAccountUpdated.
                if (wechatBinded) {
                    BossTrackHelper.trackTouchEvent("EVENT_WITHDRAW_WANT")
                    ARHelper.routerTo("/wallet/withdraw/activity")
                } else {
                    ARHelper.routerTo("/wallet/tips/activity")
                }
            }
            com.quanorio.owner.R.id.tv_billing_details -> {
                ARHelper.routerTo("/wallet/bill/list/activity")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets ShareHelper store its own state in the same bundle after the fragment's state.
        ShareHelper.saveInstanceState(requireActivity(), outState)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the name and wallet amounts on every resume, but leaves the WeChat binding
        // display as it is.
        refreshUserInfo()
        refreshWalletInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ShareHelper resources held for the host activity.
        ShareHelper.release(requireActivity())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result so that an authorization flow started through ShareHelper
        // can deliver its outcome.
        ShareHelper
            .onActivityResult(requireActivity(), requestCode, resultCode, data)
    }

    override fun initImmersionBar() {
        Log.d("BaseFragment", "MineFragment initImmersionBar")
        ImmersionBar.with(this).apply {
            // Asks for dark status-bar icons over the light header.
            statusBarDarkFont(true, 0.2f)
            keyboardEnable(false)
            init()
        }
    }

    private fun initViews() {
        // The nullable cast turns a missing service into null, but a service of another type would
        // throw here.
        userService = ARHelper.getService("/user/login/service") as UserService?
        stllTask.setEnableRefresh(true)
        stllTask.setEnableLoadMore(false)
        stllTask.setOnRefreshListener(this)
        refreshUserInfo()
        refreshWalletInfo()
        // This is the only path that refreshes the WeChat binding display.
        refreshWechatBind()
    }

    private fun refreshUserInfo() {
        userService?.getAccountLogin()?.let { login ->
            mNameTv.text = login.name ?: ""
            mMobileTv.text = login.phone ?: ""
        }
    }

    private fun refreshWalletInfo() {
        userService?.getAccountLogin()?.let { login ->
            val hasWallet = login.wallet != null
            mAvaiAmountTv.text = if (hasWallet) {
                TextHelper.getMoneyText(login.wallet?.freeMoney)
            } else {
                "0.00"
            }
            mTotalAmountTv.text = if (hasWallet) {
                TextHelper.getMoneyText(login.wallet?.balanceMoney)
            } else {
                "0.00"
            }
            mFrozenAmountTv.text = if (hasWallet) {
                TextHelper.getMoneyText(login.wallet?.frozenMoney)
            } else {
                "0.00"
            }
            // The withdraw button is enabled only when the login carries a wallet.
            mWithdrawBtn.isEnabled = hasWallet
        }
    }

    private fun refreshWechatBind() {
        userService?.getAccountLogin()?.let { login ->
            wechatBinded = login.isWechatBinded()
            mBindWeixinTv.text = getString(
                if (wechatBinded) {
                    R.string.already_bind_weixin
                } else {
                    R.string.bind_weixin
                }
            )
            mBindWeixinTv.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    requireActivity(),
                    if (wechatBinded) {
                        R.mipmap.ic_already_bind_weixin
                    } else {
                        R.mipmap.ic_unbind_weixin
                    }
                ),
                null, null, null
            )
            // The text color is the same in both states; only the text and the left icon change.
            mBindWeixinTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_20))
            // Once WeChat is bound the view is disabled, so the bind click can only happen while
            // unbound.
            mBindWeixinTv.isEnabled = !wechatBinded
        }
    }

    override fun onWechatUnbound() {

    }

    override fun onAccountUpdated() {
        // Stops the refresh indicator first; initViews then looks up the service again,
        // re-registers the listener and refills every view, including the WeChat state.
        stllTask.finishRefresh()
        initViews()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The time is stamped before the request is made, so the next visibility check measures
        // from when this refresh started.
        lastRefreshTime = ClickThrottle.now()
        mvpPresenter?.loadStaffInfo()
    }

    companion object {
        /**
         * Taken from the class's simple name and exposed through getTagName; newInstance creates
         * the fragment with no arguments.
         */
        private val TAG: String = MineFragment::class.java.simpleName
        fun newInstance(): MineFragment = MineFragment()
        fun getTagName(): String = TAG
    }
}
