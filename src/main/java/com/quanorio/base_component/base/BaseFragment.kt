/*
 * Base for the app's fragments: it inflates contentView(), binds ButterKnife views and makes its
 * root view swallow touches. Lifecycle and setUserVisibleHint calls are passed to a
 * FragmentUserVisibleController, which reports back through the UserVisibleCallback methods. When
 * the fragment becomes visible, the status bar is styled again and visibility changes go to
 * Tracker. It also offers snackbar helpers, back-stack popping and the same two lazily created
 * loading dialogs as the activity base, with the BossLoadingDialog closed on every pause.
 */
package com.quanorio.base_component.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import butterknife.ButterKnife

import com.gyf.immersionbar.ImmersionBar
import com.lordebex.util.SnackbarUtils
import com.lordebex.util.fragment.FragmentUserVisibleController
import com.lordebex.util.fragment.FragmentUserVisibleController.UserVisibleCallback
import com.quanorio.base_component.R
import com.quanorio.base_widget.view.dialog.BossLoadingDialog
import com.quanorio.tracker.Tracker
import com.zalnotec.lib.dialog.view.LoadingDialog

/**
 *
 * @ClassName BaseFragment
 *
 */
abstract class BaseFragment : Fragment(), OnTouchListener, UserVisibleCallback {

    private var userVisibleController: FragmentUserVisibleController? = null
    /**
     * Set in onViewCreated from activity, so it is null before the view exists.
     */
    var mActivity: FragmentActivity? = null

    private var mContext: Context? = null

    protected var createView: View? = null

    /**
     * Layout to inflate. Returning 0 leaves createView null, and onCreateView then returns no
     * view.
     */
    protected abstract fun contentView(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate; calls forwarded before this point, such as an early
        // setUserVisibleHint, are skipped by the ?. operators.
        userVisibleController = FragmentUserVisibleController(this, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (contentView() != 0) createView = inflater.inflate(contentView(), container, false)
        return createView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        mActivity = activity
        //防止点击透传
        view.setOnTouchListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        userVisibleController?.activityCreated()
    }

    /**
     * Each pause also dismisses the BossLoadingDialog, so it must be shown again after resuming.
     */
    override fun onPause() {
        super.onPause()
        userVisibleController?.pause()
        hideLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "base fragment onResume")
        userVisibleController?.resume()
    }

    /**
     * The base hint is set first, then the controller is told.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisibleController?.setUserVisibleHint(isVisibleToUser)
    }

    override fun setWaitingShowToUser(waitingShowToUser: Boolean) {
        userVisibleController?.setWaitingShowToUser(waitingShowToUser)
    }

    override fun isWaitingShowToUser(): Boolean {
        return userVisibleController?.isWaitingShowToUser ?: false
    }

    override fun isVisibleToUser(): Boolean {
        return userVisibleController?.isVisibleToUser ?: false
    }

    /**
     * Calls Fragment.setUserVisibleHint directly, skipping the override above, so the controller
     * is not notified a second time.
     */
    override fun callSuperSetUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * The status bar is restyled only on becoming visible, while Tracker receives both visible and
     * hidden changes.
     */
    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        Log.d(TAG, "onVisibleToUserChanged $isVisibleToUser")
        if (isVisibleToUser) {
            initStatusBar()
        }
        Tracker.trackFragmentVisible(this, isVisibleToUser)
    }

    override fun onDetach() {
        mContext = null
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun showSnackbarInfo(msg: String) {
        SnackbarUtils.showInfo(view, msg, 0)
    }

    fun showSnackbarInfo(@StringRes resId: Int) {
        SnackbarUtils.showInfo(view, resId, 0)
    }

    fun showSnackbarWarning(msg: String) {
        SnackbarUtils.showWarning(view, msg, 0)
    }

    fun showSnackbarWarning(@StringRes resId: Int) {
        SnackbarUtils.showWarning(view, resId, 0)
    }

    open fun onBackPressed(): Boolean = false

    /**
     * Returning true consumes every touch on the root view, so touches on empty areas do not reach
     * views lying underneath this fragment.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }


    open val isImmersionBarEnabled: Boolean
        get() = true

    /**
     * Pops the back stack of this fragment's manager, and does nothing when the fragment has no
     * manager.
     */
    fun back() {
        val fragmentManager = fragmentManager ?: return
        fragmentManager.popBackStack()
    }

    var mLoadingDialog: BossLoadingDialog? = null
    var mBossLoadingDialog: LoadingDialog? = null

    fun showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = BossLoadingDialog.newInstance()
        }
        // Uses childFragmentManager and passes isResumed along; the single instance is reused
        // across calls.
        mLoadingDialog!!.showDialog(childFragmentManager, isResumed)
    }

    fun hideLoadingDialog() {
        dismissLoadingDialog()
    }

    fun dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog!!.dismiss()
        }
    }

    /**
     * Requires the fragment to be attached, because activity!! throws on the first call otherwise.
     * The success and failure helpers then reuse this LoadingDialog.
     */
    fun showBossLoadingDialog(@StringRes resId: Int) {
        if (mBossLoadingDialog == null) {
            mBossLoadingDialog = LoadingDialog(activity!!)
        }
        mBossLoadingDialog!!.setLoadingText(getString(resId))
        mBossLoadingDialog!!.show()
    }

    /**
     * Does nothing when the dialog was never created; otherwise it is dismissed with a delay.
     */
    fun dismissBossLoadingDialog() {
        mBossLoadingDialog?.let {
            mBossLoadingDialog!!.dismissDelayed()
        }
    }

    fun showSuccessDialog(@StringRes resId: Int) {
        if (mBossLoadingDialog == null) {
            mBossLoadingDialog = LoadingDialog(activity!!)
        }
        mBossLoadingDialog!!.setSuccessText(getString(resId))
        mBossLoadingDialog!!.showSuccessDelayed()
    }

    fun showFailedDialog(@StringRes resId: Int) {
        if (mBossLoadingDialog == null) {
            mBossLoadingDialog = LoadingDialog(activity!!)
        }
        mBossLoadingDialog!!.setFailedText(getString(resId))
        mBossLoadingDialog!!.showFailedDelayed()
    }

    private fun initStatusBar() {
        if (isImmersionBarEnabled) {
            initImmersionBar()
        }
    }

    /**
     * Same styling as the BaseActivity default, but ImmersionBar is bound to this fragment; it
     * runs each time the fragment becomes visible.
     */
    open fun initImmersionBar() {
        Log.d(TAG, "base fragment initImmersionBar")
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.bg_appbar)
            statusBarDarkFont(true, 0.2f)
            fitsSystemWindows(true)
            keyboardEnable(true)
            init()
        }
    }

    companion object {
        const val TAG = "BaseFragment"
    }
}
