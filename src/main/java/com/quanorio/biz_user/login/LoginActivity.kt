/*
 * Hosts the login flow in a single container. When the launch parameters carry a mobile number, it
 * opens mobile login with that number; otherwise it opens the choose-login-method screen. Each
 * screen is reused if it is already in the fragment manager and added otherwise. Back presses go
 * first to the last fragment when it is an MvpLoginFragment. The activity finishes on any
 * BaseHolder event posted on the default EventBus between onCreate and onDestroy.
 */
package com.quanorio.biz_user.login

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lordebex.util.FragmentUtils
import com.lordebex.util.KeyboardUtils
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.biz_user.R
import com.quanorio.biz_user.login.fragment.FragmentChooseLoginMethod
import com.quanorio.biz_user.login.fragment.FragmentLoginMobile
import com.quanorio.biz_user.login.fragment.MvpLoginFragment
import com.zalnotec.lib.data.BaseHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity() {

    /**
     * Read from the launch parameters before the layout is set up, and passed to a new
     * FragmentLoginMobile.
     */
    private var mobile: String? = null

    override fun contentView(): Int = R.layout.biz_user_activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        val paramsMap = ARHelper.getParamsMapFromIntentByJson(intent)
        mobile = ARHelper.getStrFromParamsMap(paramsMap, "mobile")
        super.onCreate(savedInstanceState)
        L.i(TAG, "登录界面")
        // Paired with the unregister in onDestroy, so the activity is registered for the whole
        // time it exists.
        EventBus.getDefault().register(this)
        // a new mobile number (after changing it) opens mobile login with the number filled in
        if (mobile.isNullOrEmpty()) showChooseLoginMethodFragment() else showLoginMobileFragment()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        L.d(TAG, "onNewIntent")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(appEvent: BaseHolder) {
        finish()
    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard whenever the screen stops, so it does not stay open over the
        // next screen.
        KeyboardUtils.hideSoftInput(this)
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        var index: Int = fragmentManager.fragments.size
        // This targets the last fragment in the list; with no fragments the index is 0, getOrNull
        // returns null, and normal back handling runs.
        val size =
            if (index > 0) index - 1 else index
        val fragment: Fragment? = fragmentManager.fragments.getOrNull(size)
        if (fragment is MvpLoginFragment<*, *>) {
            // A true result means the fragment consumed the back press, so the activity stays
            // open.
            if (fragment.onBackPressed()) {
                return
            }
        }
        super.onBackPressed()
    }

    private fun showChooseLoginMethodFragment() {
        var fragment =
            FragmentUtils.findFragment(supportFragmentManager, FragmentChooseLoginMethod::class.java)
        // A new instance is created and added when none is found or when showFragment yields null.
        if (fragment?.let { FragmentUtils.showFragment(it) } == null) {
            fragment = FragmentChooseLoginMethod.createInstance(0)
            FragmentUtils.addFragment(
                supportFragmentManager,
                fragment,
                R.id.fragment_content,
                false,
                true
            )
        }
    }

    private fun showLoginMobileFragment() {
        var fragment =
            FragmentUtils.findFragment(supportFragmentManager, FragmentLoginMobile::class.java)
        if (fragment?.let { FragmentUtils.showFragment(it) } == null) {
            fragment = FragmentLoginMobile.newInstance(0, mobile)
            FragmentUtils.addFragment(
                supportFragmentManager,
                fragment,
                R.id.fragment_content,
                false,
                true
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private val TAG = LoginActivity::class.java.simpleName
    }
}
