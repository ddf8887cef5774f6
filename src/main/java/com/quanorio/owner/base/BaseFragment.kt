/*
 * Gives fragments one shared setup. It inflates getLayoutId, binds ButterKnife views, stores the
 * host activity, and consumes all touches on its root view. Visibility tracking is handed to a
 * FragmentUserVisibleController created in onCreate. Lifecycle callbacks and setUserVisibleHint
 * are forwarded to it, and it reports back through onVisibleToUserChanged, where status-bar
 * styling is applied when the fragment becomes visible. The loading dialog and the message dialog
 * are created on first use and reused after that, and the snackbar helpers show text on the
 * fragment's view.
 */
package com.quanorio.owner.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import butterknife.ButterKnife
import com.gyf.immersionbar.ImmersionBar
import com.lordebex.util.fragment.FragmentUserVisibleController
import com.quanorio.owner.R
import com.quanorio.base_widget.view.dialog.BossLoadingDialog
import com.zalnotec.lib.dialog.view.LoadingDialog

abstract class BaseFragment : Fragment(), View.OnTouchListener,
        FragmentUserVisibleController.UserVisibleCallback {
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private var context: Context? = null

    var messageDialog: LoadingDialog?=null
    var loadingDialog:BossLoadingDialog?=null

    private var visibilityController: FragmentUserVisibleController? = null

    var hostActivity: FragmentActivity? = null

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    open val isImmersionBarEnabled: Boolean
        get() = true

    open val isLazyLoadEnabled: Boolean
        get() = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fragment is passed both as the fragment being tracked and as the callback that
        // receives visibility changes.
        visibilityController = FragmentUserVisibleController(this, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        hostActivity = activity
        // Together with onTouch returning true, this makes touches that reach the root view stop
        // here instead of passing to views beneath the fragment.
        view.setOnTouchListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        visibilityController?.activityCreated()
    }

    override fun onPause() {
        super.onPause()
        visibilityController?.pause()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG,"base fragment onResume")
        visibilityController?.resume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Calls made before onCreate reach only the Fragment implementation, because the
        // controller is still null.
        visibilityController?.setUserVisibleHint(isVisibleToUser)
    }

    override fun setWaitingShowToUser(waitingShowToUser: Boolean) {
        visibilityController?.setWaitingShowToUser(waitingShowToUser)
    }

    override fun isWaitingShowToUser(): Boolean {
        // Returns false until onCreate has created the controller; the same holds for
        // isVisibleToUser.
        return visibilityController?.isWaitingShowToUser?:false
    }

    override fun isVisibleToUser(): Boolean {
        return visibilityController?.isVisibleToUser ?: false
    }

    override fun callSuperSetUserVisibleHint(isVisibleToUser: Boolean) {
        // Lets the controller set the hint on Fragment directly, without going through the
        // override above, which would forward the call back to the controller.
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        Log.d(TAG,"onVisibleToUserChanged "+isVisibleToUser)
        // Styling is reapplied on every change to visible and never on hide, whether or not the
        // change came from resume or pause.
        if (isVisibleToUser) {
            initImmersionBarIfEnabled()
        }
    }

    override fun onDetach() {
        context = null
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @CallSuper
    open fun initData() {

    }

    /**
     * Returning true consumes every touch event delivered to the root view.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true
    }

    fun showInfo(msg: String) {
        com.lordebex.util.SnackbarUtils.showInfo(view, msg, 0)
    }

    fun showInfo(@StringRes msgResId: Int) {
        com.lordebex.util.SnackbarUtils.showInfo(view, msgResId, 0)
    }

    fun showWarning(msg: String) {
        com.lordebex.util.SnackbarUtils.showWarning(view, msg, 0)
    }

    fun showWarning(@StringRes msgResId: Int) {
        com.lordebex.util.SnackbarUtils.showWarning(view, msgResId, 0)
    }

    fun showLoading3() {
        if(loadingDialog==null)
            loadingDialog=BossLoadingDialog.newInstance()
        // Uses the child fragment manager and the fragment's own resumed state, unlike the
        // activity version.
        loadingDialog!!.showDialog(childFragmentManager,isResumed)
    }

    fun hideLoading3(){
        // Same behavior as dismissLoading; it does nothing if the dialog was never created.
        dismissLoading()
    }
    fun dismissLoading(){
        if(loadingDialog!=null){
            loadingDialog!!.dismiss()
        }
    }
    fun showMessage(messageResId:Int){
        if(messageDialog==null){
            // Requires the fragment to be attached, since activity!! throws when there is no host
            // activity.
            messageDialog= LoadingDialog(activity!!)
        }
        messageDialog!!.setLoadingText(getString(messageResId))
        messageDialog!!.show()
    }

    fun dismissMessage(){
        messageDialog?.dismissDelayed()
    }
    fun showWarningMessage(messageResId: Int){
        if(messageDialog==null){
            messageDialog= LoadingDialog(activity!!)
        }
        // The warning text is shown through the dialog's success state, using the same dialog
        // instance as showMessage.
        messageDialog!!.setSuccessText(getString(messageResId))
        messageDialog!!.showSuccessDelayed()
    }
    fun showErrorMessage(messageResId: Int){
        if(messageDialog==null){
            messageDialog= LoadingDialog(activity!!)
        }
        messageDialog!!.setFailedText(getString(messageResId))
        messageDialog!!.showFailedDelayed()
    }
    fun goBack(){
        // Does nothing when the fragment has no fragment manager, for example when it is not
        // attached.
        val fm=fragmentManager?:return
        fm.popBackStack()
    }


    private fun initImmersionBarIfEnabled() {
        if (isImmersionBarEnabled) {
            initImmersionBar()
        }

    }

    /**
     * Called each time the fragment becomes visible while isImmersionBarEnabled is true;
     * subclasses can override it to change the styling.
     */
    open fun initImmersionBar(){
        Log.d(TAG,"base fragment initImmersionBar")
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
