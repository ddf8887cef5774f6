/*
 * Hosts the mobile-number change flow. It inflates its layout through view binding, then places
 * one of two fragments in R.id.fragment_content, chosen by the "from_type" value read from the
 * intent's JSON parameters. Back presses go first to the topmost fragment, which may consume them,
 * and activity results are passed on to every attached fragment. Each show helper reuses a
 * fragment of its class that is already added, and adds a new instance only when none can be
 * shown.
 */
package com.quanorio.biz_change_mobile.change

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import com.lordebex.util.FragmentUtils
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.base_component.base.BaseFragment
import com.quanorio.biz_change_mobile.R
import com.quanorio.biz_change_mobile.change.fragment.FragmentChangeMobileNo
import com.quanorio.biz_change_mobile.change.fragment.FragmentMobileNoLongerUsed
import com.quanorio.biz_change_mobile.databinding.BizChangeMobileActivityLoginBinding

class ChangeMobileNoActivity : BaseActivity() {
    private var binding: BizChangeMobileActivityLoginBinding? = null
    /**
     * Returns 0; the layout is set from the binding in onCreate instead.
     */
    override fun contentView(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before showInitialFragment runs, because
        // the fragments are added into R.id.fragment_content inside this layout.
        binding = BizChangeMobileActivityLoginBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        showInitialFragment()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        L.d(TAG, "onNewIntent")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed() {
        Log.d(TAG, "onBackPressed change mobile activity")
        val fragmentManager = supportFragmentManager
        val size = supportFragmentManager.fragments.size
        // Takes the last fragment in the manager's list as the topmost. With an empty list the
        // index is 0, getOrNull returns null and the press falls through to super.
        val fragment = fragmentManager.fragments.getOrNull(if (size > 0) size - 1 else size)
        if (fragment is BaseFragment) {
            val intercept = fragment.onBackPressed()
            // A true result means the fragment handled the press itself. FragmentChangeMobileNo,
            // for one, finishes the activity and returns true.
            if (intercept) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragmentManager = supportFragmentManager
        // Each attached fragment gets every result, so each one must check requestCode itself to
        // tell whether the result is its own.
        for (fragment in fragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun showInitialFragment() {
        val paramsFromIntent = ARHelper.getParamsMapFromIntentByJson(intent)
        // The value is read as a double and truncated, so 7.0 selects the no-longer-used screen
        // while another value such as 3.0 falls to the change-number screen.
        if (7 == ARHelper.getDoubleFromParamsMap(
                paramsFromIntent,
                "from_type"
            ) .toInt()
        ) {
            // 旧手机号不再使用
            showNoLongerUsedFragment()
        } else {
            showChangeMobileFragment()
        }
    }

    /**
     * 旧手机号不再使用
     */
    private fun showNoLongerUsedFragment() {
        val fragment = FragmentUtils.findFragment(supportFragmentManager, FragmentMobileNoLongerUsed::class.java)
        // A fresh instance is added below when no fragment of this class is found or when
        // showFragment gives null.
        val addedFragment = if (fragment == null) null else FragmentUtils.showFragment(fragment)
        if (addedFragment == null) {
            FragmentUtils.addFragment(supportFragmentManager,
                FragmentMobileNoLongerUsed.newInstance(), R.id.fragment_content, false, true)
        }
    }

    /**
     * 旧手机号能收到验证码
     */
    private fun showChangeMobileFragment() {
        val fragment = FragmentUtils.findFragment(supportFragmentManager, FragmentChangeMobileNo::class.java)
        // Same reuse rule as showNoLongerUsedFragment: the fragment is added only if it cannot be
        // found and shown.
        val addedFragment = if (fragment == null) null else FragmentUtils.showFragment(fragment)
        if (addedFragment == null) {
            FragmentUtils.addFragment(supportFragmentManager,
                FragmentChangeMobileNo.newInstance(), R.id.fragment_content, false, true)
        }
    }

    companion object {
        private val TAG =
            ChangeMobileNoActivity::class.java.simpleName
    }
}
