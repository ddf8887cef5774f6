/*
 * Runs the account-cancellation flow. onCreate inflates the view-binding layout, sets the title,
 * wires the back button and fetches the NavController of the nav host fragment. After the first
 * layout pass it calls the presenter's submitCancelAccount. The presenter answers through
 * showCancelResult, which rebuilds the navigation graph so the destination chosen from the result
 * becomes its start, then navigates there. navController is set in onCreate and shared by the back
 * handler and the result handling.
 */
package com.quanorio.biz_setting.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.biz_setting.R
import com.quanorio.biz_setting.cancellation.CancellationApply
import com.quanorio.biz_setting.presenter.CancelAccountPresenter
import com.quanorio.biz_setting.presenter.CancelAccountView
import com.quanorio.biz_setting.databinding.BizSettingActivityCancelAccountBinding

/**
 * 注销账户
 */
class CancelAccountActivity : MvpActivity<CancelAccountView, MvpPresenter<CancelAccountView>>(), View.OnClickListener, CancelAccountView {

    private var binding: BizSettingActivityCancelAccountBinding? = null
    private var navController: NavController? = null

    /**
     * Returns 0 because the layout comes from the binding, which onCreate passes to
     * setContentView.
     */
    override fun contentView(): Int {
        return 0
    }

    override fun createPresenter(): MvpPresenter<CancelAccountView> {
        // Builds a CancelAccountPresenter; submitCancelAccount later casts mvpPresenter back to
        // that type, so the two must stay in step.
        return initPresenter()
    }

    protected fun initPresenter(): CancelAccountPresenter {
        return CancelAccountPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            BizSettingActivityCancelAccountBinding.inflate(
                LayoutInflater.from(
                    this@CancelAccountActivity
                )
            )
        setContentView(binding?.root)
        setupTitle()
        // post defers the presenter call until after onCreate returns, so initNavController below
        // has already set navController when the call runs.
        scheduleLoad()
        setupBackClick()
        initNavController()
    }

    override fun onClick(view: View) {
        // Only the title's back icon is handled; other views with this listener are ignored.
        if (view.id == R.id.iv_back) run {
            val destinationLabel: CharSequence? =
                if (navController != null && navController!!.currentDestination != null) navController!!.currentDestination!!.label else null
            // The destination label decides the action: on the failure screen the whole activity
            // closes, elsewhere normal back handling runs.
            if ("fragment_apply_failure" == destinationLabel) {
                if (activity != null) {
                    activity!!.finish()
                }
            } else {
                if (activity != null) {
                    activity!!.onBackPressed()
                }
            }
        }
    }

    private fun setupTitle() {
        binding?.layoutTitle?.run {
            tvTitle.setText(getString(R.string.biz_setting_cancel_account))
        }
    }

    private fun scheduleLoad() {
        binding?.layoutTitle?.tvTitle?.post { submitCancelAccount() }
    }

    private fun submitCancelAccount() {
        (mvpPresenter as CancelAccountPresenter?)?.submitCancelAccount()
    }

    private fun setupBackClick() {
        binding?.layoutTitle?.ivBack?.setOnClickListener(this)
    }

    private fun initNavController() {
        navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    override fun showCancelResult(response: CancellationApply) {
        handleResponse(response)
    }

    /**
     * Chooses the screen from the result. Null data or a null or empty id opens the application
     * form. Otherwise state 10 opens the applying screen and state -100 opens the failure screen
     * with failDesc. Any other state, for example 20, leaves navigation unchanged.
     */
    private fun handleResponse(result: CancellationApply) {
        val resultInfo = result.data
        if (resultInfo == null || resultInfo.id.isNullOrEmpty()) {
            resetStartDestination(R.id.biz_setting_apply_cancel_account_fragment)
            navController?.navigate(R.id.biz_setting_apply_cancel_account_fragment)
            return
        }

        when (resultInfo.state) {
            10 -> {
                resetStartDestination(R.id.biz_setting_applying_fragment)
                navController?.navigate(R.id.biz_setting_applying_fragment)
            }

            -100 -> {
                resetStartDestination(R.id.biz_setting_cancel_failure_fragment)
                val bundle = bundleOf("fail_desc" to resultInfo.failDesc)
                navController?.navigate(R.id.biz_setting_cancel_failure_fragment, bundle)
            }
        }
    }

    /**
     * Inflates a fresh copy of the graph each time so the start destination can be replaced. After
     * setGraph, the top back-stack entry is popped, and the caller then navigates to desId.
     */
    private fun resetStartDestination(desId: Int) {
        if (navController != null) {
            val navInflater = navController!!.navInflater
            val navGraph = navInflater.inflate(R.xml.biz_setting_cancle_account_navigation)
            navGraph.setStartDestination(desId)
            navController!!.setGraph(navGraph)
        }
        navController?.apply {
            popBackStack()
        }
    }
}
