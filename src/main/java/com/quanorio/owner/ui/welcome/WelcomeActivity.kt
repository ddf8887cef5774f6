/*
 * Acts as the launch screen and decides where the app goes next. onCreate asks the presenter for
 * the login config, sets the version label, checks how many days the stored token has left,
 * reports the install channel once and clears the version-checked flag. Navigation is deferred
 * through a Handler: sendDelayedMessage, which the presenter can also call through WelcomeView,
 * posts a code. handleMessage turns that code into a logout, the boss home screen or the real-name
 * route, then finishes the activity. onDestroy drops pending messages so none fire afterwards.
 */
package com.quanorio.owner.ui.welcome

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.lordebex.util.AppUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.bean.bean.login.LoginConfigModel
import com.quanorio.lib.crashlytics.BossCrashlyticsManager
import com.quanorio.lib.model.AnalyticsEvent
import com.quanorio.owner.R
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.mvp.MvpActivity
import com.quanorio.owner.mvp.Presenter
import com.quanorio.owner.router.ConfigStore
import com.quanorio.owner.router.OwnerRouter
import com.quanorio.owner.ui.welcome.presenter.WelcomePresenter
import com.quanorio.owner.ui.welcome.presenter.WelcomeView
import com.zalnotec.lib.patch.VersionManagerService

class WelcomeActivity : MvpActivity<WelcomeView, WelcomePresenter>(), WelcomeView {

    companion object {
        private const val TAG = "WelcomeActivity"

        /**
         * Codes 1000 and 1003 go to login, 1001 goes to boss home, and 1004 routes to the
         * real-name screen. Any other code only finishes the activity. Returning false lets the
         * Handler go on to its own handleMessage.
         */
        private fun handleMessage(activity: WelcomeActivity, msg: Message) : Boolean {
            when (msg.what) {
                1000 -> OwnerApp.getInstance()?.logoutToLogin()
                1001 -> OwnerRouter.navigateToBossHome(activity)
                1003 -> OwnerApp.getInstance()?.logoutToLogin()
                1004 -> ARHelper.routerTo("/real_name/select/activity")
            }
            activity.finish()
            return false
        }
    }

    /**
     * The Handler is built during construction without a Looper argument, so it uses the creating
     * thread's looper and messages run there.
     */
    private val handler = Handler {
        handleMessage(this, it)
    }

    override fun sendDelayedMessage(what: Int, delay: Long) {
        handler.sendEmptyMessageDelayed(what, delay)
    }

    override fun showLoginConfig(loginConfigModel: LoginConfigModel) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_welcome
    }

    override fun createPresenter(): WelcomePresenter {
        return newPresenter()
    }

    protected fun newPresenter() : WelcomePresenter {
        return WelcomePresenter(this)
    }

    fun onReady() = Unit

    override fun initData() = Unit

    override fun onDestroy() {
        // Clearing messages before super.onDestroy stops a delayed code from routing or finishing
        // a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        stopVersionService()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter?.loadLoginConfig()
        initVersionView()
        checkTokenExpiry()
        checkChannel()
        OwnerApp.getInstance()?.setVersionChecked(false)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun setupImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.bg_welcome)
            statusBarDarkFont(true, 0.2f)
            keyboardEnable(true)
            init()
        }
    }

    private fun initVersionView() {
        val textView = findViewById<TextView>(R.id.tvVersion)
        // The label is a fixed string, so it shows V9.23.3 whatever the installed package version
        // is.
        textView.text = String.format("V%s", "9.23.3")
    }

    /**
     * expiredAt is in seconds. It is converted to milliseconds, and the remaining time is divided
     * by 86,400,000 with truncation. For example, 36 hours left gives 1 day, which takes the
     * refresh branch. Ten hours left, or an expired token, gives 0 or less, which posts logout
     * after 3 seconds. More than 14 days goes to showLogin.
     */
    private fun checkTokenExpiry() {
        val instance: OwnerApp? = OwnerApp.getInstance()

        if (instance != null && instance.getTokenModel()?.expiredAt != null) {
            val expiredAt = OwnerApp.getInstance()?.getTokenModel()?.expiredAt
            val day = ((expiredAt!!.toLong() * 1000 - System.currentTimeMillis()) / (24 * 60 * 60 * 1000)).toInt()
            if (day <= 0) {
                //直接给出提示转回到登录页
                sendDelayedMessage(1000, 3000L)
            } else if (day in 1..14) {
                // This is true only when a refresh token exists and the presenter is non-null, in
                // which case run calls refreshToken and yields true. Without a refresh token, the
                // && short-circuits and refreshToken is never called. If the presenter is null,
                // the ?: gives false.
                val isRefreshing =
                    OwnerApp.getInstance()?.getTokenModel()?.refreshToken != null && presenter?.run {
                        refreshToken()
                        true
                    } ?: false
                if (!isRefreshing) {
                    presenter?.showLogin()
                }
            } else {
                // With no presenter, showLogin is skipped and the elvis falls back to posting the
                // logout code after 3 seconds.
                presenter?.showLogin() ?: sendDelayedMessage(1000, 3000L)
            }
        } else {
            //直接给出提示转回到登录页
            sendDelayedMessage(1000, 3000L)
        }
    }

    private fun stopVersionService() {
        VersionManagerService.start(this, false, 1000)
    }

    /**
     * The channel is saved under "channel" only when it is non-empty, so it is reported once. An
     * empty channel is not saved, which means it is looked up again on the next launch.
     */
    private fun checkChannel() {
        // get channel info once, and report it
        if (!ConfigStore.getInstance().hasKey("channel")) {
            val channel = AppUtils.getChannelName(this)
            if (!TextUtils.isEmpty(channel)) {
                ConfigStore.getInstance().putValue("channel", channel)
                reportChannel(channel)
            }
        }
    }

    /**
     * The channel name itself becomes the analytics event name.
     */
    private fun reportChannel(channel: String) {
        val event = AnalyticsEvent()
        event.eventName = channel
        BossCrashlyticsManager.logEvent(event)
    }
}
