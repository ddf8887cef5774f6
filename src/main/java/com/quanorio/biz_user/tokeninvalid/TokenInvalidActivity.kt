/*
 * Shows a notice carrying the error_msg from the launch intent and, when its button is pressed,
 * leaves the logged-in area. The boss service is looked up through ARHelper while the activity is
 * being constructed; the navigation callback sets lost, which exitLogin later reads to choose
 * between asking that service to exit or routing straight to the login page. Back presses are
 * swallowed, so the notice can only be closed through its button.
 */
package com.quanorio.biz_user.tokeninvalid

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.boss.BossService
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.biz_user.R
import com.quanorio.biz_user.R2

class TokenInvalidActivity : BaseActivity(), View.OnClickListener{

    @BindView(R2.id.tv_title)
    lateinit var tvTitle: TextView

    @BindView(R2.id.tv_content)
    lateinit var tvContent: TextView

    @BindView(R2.id.tv_cancel)
    lateinit var tvCancel: TextView

    @BindView(R2.id.tv_confirm)
    lateinit var tvConfirm: TextView

    override fun contentView() = R.layout.base_component_dialog_notification

    // True when the boss service could not be found; the login page is then opened directly
    private var lost = false

    /**
     * Resolved during field initialisation, before onCreate runs; the cast to a nullable type
     * tolerates a null result, and exitLogin guards the call with a safe call.
     */
    private var bossService: BossService? = ARHelper.getService("/boss/boss/service", this, object : NavigationCallback {
        override fun onLost(postcard: Postcard) {
            Log.d(TAG, "onLost")
            lost = true
        }

        override fun onFound(postcard: Postcard) {
            Log.d(TAG, "onFound")
            lost = false
        }

        override fun onInterrupt(postcard: Postcard) {
            Log.d(TAG, "onInterrupt")

        }

        override fun onArrival(postcard: Postcard) {
            Log.d(TAG, "onArrival")
        }
    }) as BossService?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        val intent = this.intent
        val paramsMap = ARHelper.getParamsMapFromIntentByJson(intent)
        val errorMsg = ARHelper.getStrFromParamsMap(paramsMap, "error_msg")
        tvTitle.text = "提示"
        tvContent.text = errorMsg
        // Only confirm is shown; cancel is hidden but still wired to the same exit path.
        tvCancel.visibility = View.GONE
        tvConfirm.visibility = View.VISIBLE
        tvConfirm.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.tv_confirm->{
                // Disabling the button first stops a second tap from running exitLogin twice.
                tvConfirm.isEnabled = false
                exitLogin()
            }
            R.id.tv_cancel->{
                tvCancel.isEnabled = false
                exitLogin()
            }
        }
    }

    private fun exitLogin() {
        if(lost){
            navigateToLogin()
        }else{
            bossService?.exitLoginActivity()
        }
        finish()

    }

    private fun navigateToLogin() {
        // NEW_TASK together with CLEAR_TASK, launched from the application context, starts login
        // in a fresh task and drops the activities behind it.
        ARHelper.routerTo("/user/login/activity", application!!, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    companion object {
        const val TAG = "TokenInvalidActivity"
    }

    override fun onBackPressed() {
    }
}
