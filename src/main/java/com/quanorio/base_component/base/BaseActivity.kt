/*
 * Gives every screen activity a shared setup. onCreate inflates the layout from contentView(),
 * styles the status bar, binds ButterKnife views and adds a swipe-back listener, in that order.
 * Resources always come from a default Configuration, and isResume follows the span between
 * onResumeFragments and onPause. Two lazily created dialogs give loading feedback: a
 * BossLoadingDialog shown through the fragment manager, and a LoadingDialog reused for loading,
 * success and failure messages. Subclasses supply contentView() and may override
 * isImmersionBarEnabled or initImmersionBar to change the status bar.
 */
package com.quanorio.base_component.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import butterknife.ButterKnife
import butterknife.Unbinder

import com.gyf.immersionbar.ImmersionBar
import com.lordebex.util.L
import com.quanorio.base_component.R
import com.quanorio.base_widget.view.dialog.BossLoadingDialog
import com.zalnotec.lib.dialog.view.LoadingDialog

import me.imid.swipebacklayout.lib.SwipeBackLayout
import me.imid.swipebacklayout.lib.app.SwipeBackActivity

/**
 *
 * @ClassName BaseActivity
 *
 */
abstract class BaseActivity :  SwipeBackActivity() {

    companion object {
        private val TAG = BaseActivity::class.java.simpleName
    }

    private var mSwipeBackLayout: SwipeBackLayout? = null
    private var unbinder: Unbinder? = null
    protected var context: Context? = null
    var activity:Activity? = null

    /**
     * True from onResumeFragments until onPause, and only this class can change it;
     * showLoadingDialog hands it to the dialog.
     */
    var isResume:Boolean = false
    private set

    var loadingDialog: BossLoadingDialog? = null
    var mBossLoadingDialog: LoadingDialog? = null

    /**
     * Layout resource to inflate. Returning 0 skips setContentView here, and ButterKnife then
     * binds against whatever content view exists at that point.
     */
    protected abstract fun contentView(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be in place before init() runs, because ButterKnife.bind looks up views
        // in the current content view.
        if (contentView() != 0)
            setContentView(contentView())
        initStatusBar()
        init()
    }

    /**
     * Builds a fresh default Configuration on each call, so resources use a font scale of 1
     * whatever the system setting is.
     */
    override fun getResources(): Resources {
        val configuration = Configuration()
        configuration.setToDefaults()
        return createConfigurationContext(configuration).resources
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        isResume = true
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    private fun init() {
        initSwipeBack()
        unbinder = ButterKnife.bind(this)
        context = this
        activity = this
    }


    private fun initSwipeBack() {
        mSwipeBackLayout = swipeBackLayout
        mSwipeBackLayout?.addSwipeListener(object : SwipeBackLayout.SwipeListener {
            override fun onScrollStateChange(state: Int, scrollPercent: Float) {
                L.d("SwipeBack", "onScrollStateChange state=$state, scrollPercent=$scrollPercent")
            }

            override fun onEdgeTouch(edgeFlag: Int) {
                L.d("SwipeBack", "onEdgeTouch edgeFlag=$edgeFlag")
            }

            override fun onScrollOverThreshold() {
                L.d("SwipeBack", "onScrollOverThreshold ")
                // A short haptic tick each time the swipe passes the layout's scroll threshold.
                vibrate(5)
            }
        })

    }

    /**
     * The pattern {0, milliseconds} with repeat -1 means no initial delay, one buzz of the given
     * length and no repetition; vibrate(5) buzzes once for 5 ms.
     */
    private fun vibrate(milliseconds: Long) {
        val vib = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vib.vibrate(longArrayOf(0, milliseconds), -1)
    }

    private fun initStatusBar() {
        if (isImmersionBarEnabled) {
            initImmersionBar()
        }
    }

    open fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.bg_appbar)
            statusBarDarkFont(true, 0.2f)
            fitsSystemWindows(true)
            keyboardEnable(true)
            init()
        }
    }


    open val isImmersionBarEnabled: Boolean
        get() = true

    /**
     * Expects the layout to contain iv_back, because the listener is set on the findViewById
     * result without a null check.
     */
    fun setBackButton() {
        findViewById<View>(R.id.iv_back).setOnClickListener { view: View? -> finish() }
    }

    fun setTitleText(@StringRes resid: Int) {
        val tvTitle = findViewById<View>(R.id.tv_title) as TextView
        tvTitle.setText(resid)
    }

    fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = BossLoadingDialog.newInstance()
        }
        loadingDialog!!.showDialog(
            supportFragmentManager,
            isResume
        )
    }

    fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    fun showBossLoadingDialog(@StringRes resId: Int) {
        if (mBossLoadingDialog == null) {
            mBossLoadingDialog = LoadingDialog(this)
        }
        mBossLoadingDialog!!.setLoadingText(getString(resId))
        mBossLoadingDialog!!.show()
    }

    /**
     * Does nothing if no LoadingDialog was ever created; otherwise it is dismissed with a delay
     * rather than at once.
     */
    fun dismissBossLoadingDialog() {
        mBossLoadingDialog?.let {
            mBossLoadingDialog!!.dismissDelayed()
        }
    }

    /**
     * Reuses the same LoadingDialog as showBossLoadingDialog, switched to a success message;
     * showFailedDialog does the same for failures.
     */
    fun showSuccessDialog(@StringRes resId: Int) {
        if (mBossLoadingDialog == null) {
            mBossLoadingDialog = LoadingDialog(this)
        }
        mBossLoadingDialog!!.setSuccessText(getString(resId))
        mBossLoadingDialog!!.showSuccessDelayed()
    }

    fun showFailedDialog(@StringRes resId: Int) {
        if (mBossLoadingDialog == null) {
            mBossLoadingDialog = LoadingDialog(this)
        }
        mBossLoadingDialog!!.setFailedText(getString(resId))
        mBossLoadingDialog!!.showFailedDelayed()
    }

}
