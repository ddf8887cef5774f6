/*
 * Provides the shared setup for screens. onCreate sets the content view from getLayoutId, applies
 * status-bar styling when isImmersionBarEnabled is true, and then binds ButterKnife views and
 * stores the activity in appContext and activity. onResume and onPause keep a resumed flag, which
 * showLoading2 passes to the loading dialog. onDestroy releases the binding. The loading dialog
 * and the message dialog are each created on first use and reused after that.
 */
package com.quanorio.owner.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import butterknife.Unbinder
import com.gyf.immersionbar.ImmersionBar
import com.quanorio.owner.R
import com.quanorio.base_widget.view.dialog.BossLoadingDialog
import com.zalnotec.lib.dialog.view.LoadingDialog

/**
 * 基础的BaseActivity
 */
abstract class BaseActivity : AppCompatActivity() {
    companion object {
        private val TAG = BaseActivity::class.java.simpleName
    }
    /**
     * True only between onResume and onPause; it starts false, so it stays false until the first
     * onResume.
     */
    private var resumed = false
    var messageDialog: LoadingDialog? = null
    var loadingDialog: BossLoadingDialog? = null
    private var unbinder: Unbinder? = null
    protected var appContext: Context? = null
    var activity: Activity? = null

    @get:JvmName("isActivityResumed")
    val isResumed: Boolean
        get() = resumed
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    open val isImmersionBarEnabled: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initBinding, because ButterKnife.bind looks up views
        // inside the inflated content.
        setContentView(getLayoutId())
        initImmersionBarIfEnabled()
        initBinding()
    }

    // Resources built from a default configuration, so system settings such as font scale are ignored
    override fun getResources(): Resources {
        val newConfig = Configuration()
        // Each call creates a new configuration context, and setToDefaults resets fontScale to 1,
        // so text sizes ignore the user's scaling.
        newConfig.setToDefaults()
        return createConfigurationContext(newConfig).resources
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onDestroy() {
        // Stays null if onCreate never reached initBinding, so unbinding happens only after a
        // successful bind.
        if (unbinder != null) {
            unbinder!!.unbind()
        }
        super.onDestroy()
    }

    private fun initBinding() {
        unbinder = ButterKnife.bind(this)
        appContext = this
        activity = this
    }

    private fun initImmersionBarIfEnabled() {
        if (isImmersionBarEnabled) {
            setupImmersionBar()
        }
    }

    /**
     * Runs only from onCreate and only when isImmersionBarEnabled is true; subclasses override it
     * to change the status-bar look.
     */
    open fun setupImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.bg_appbar)
            statusBarDarkFont(true, 0.2f)
            fitsSystemWindows(true)
            keyboardEnable(true)
            init()
        }
    }

    @CallSuper
    open fun initData() = Unit

    /**
     * The dialog is created once and kept; later calls show the same instance and pass the current
     * resumed flag to showDialog.
     */
    fun showLoading2() {
        if (loadingDialog == null)
            loadingDialog = BossLoadingDialog.newInstance()
        loadingDialog!!.showDialog(supportFragmentManager, resumed)
    }

    /**
     * Does nothing when showLoading2 has never been called.
     */
    fun hideLoading2() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * showMessage, showSuccess and showError share one dialog, so the text set by the latest call
     * is the one shown.
     */
    fun showMessage(messageResId: Int) {
        if (messageDialog == null) {
            messageDialog = LoadingDialog(this)
        }
        messageDialog!!.setLoadingText(getString(messageResId))
        messageDialog!!.show()
    }

    fun dismissMessage() {
        // Does nothing when no message has been shown yet, because the dialog is still null.
        messageDialog?.dismissDelayed()
    }

    fun showSuccess(messageResId: Int) {
        if (messageDialog == null) {
            messageDialog = LoadingDialog(this)
        }
        messageDialog!!.setSuccessText(getString(messageResId))
        messageDialog!!.showSuccessDelayed()
    }

    fun showError(messageResId: Int) {
        if (messageDialog == null) {
            messageDialog = LoadingDialog(this)
        }
        messageDialog!!.setFailedText(getString(messageResId))
        messageDialog!!.showFailedDelayed()
    }
}
