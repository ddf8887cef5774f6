/*
 * Shows a blocking notice that the login is no longer valid, using a notification dialog layout.
 * It can be started from any Context through start, which carries the message as an intent extra.
 * Only the confirm button is shown and Back is ignored, so the only way out is OwnerApp's
 * logoutToLogin.
 */
package com.quanorio.owner.ui.tokeninvalid

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.jay.base_video.R as BaseVideoR
import com.quanorio.owner.R
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.base.BaseActivity

class TokenInvalidActivity : BaseActivity() {

    companion object {
        private const val ERROR_MSG_KEY = "error_msg"

        /**
         * The message is stored under ERROR_MSG_KEY, and initViews reads it back into tvContent.
         */
        fun start(context: Context, errorMsg: String) {
            val intent = Intent(context, TokenInvalidActivity::class.java)
            intent.putExtra(ERROR_MSG_KEY, errorMsg)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // 如果在一个没有Activity的Context（如Application），那么必须加这个 flag
            context.startActivity(intent)
        }
    }

    /**
     * The title id comes from the base_video module's R, while the other ids come from this app's
     * R.
     */
    @BindView(BaseVideoR.id.tv_title)
    lateinit var tvTitle: TextView

    @BindView(R.id.tv_content)
    lateinit var tvContent: TextView

    @BindView(R.id.tv_cancel)
    lateinit var tvCancel: TextView

    @BindView(R.id.tv_confirm)
    lateinit var tvConfirm: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun initData() {
    }

    private fun initViews() {
        tvTitle.text = "提示"
        tvContent.setText(intent.getStringExtra(ERROR_MSG_KEY))
        tvCancel.visibility = View.GONE
        tvConfirm.visibility = View.VISIBLE
    }

    /**
     * This does not call super, so Back never closes the screen. The buttons are the only exit.
     */
    override fun onBackPressed() {
        // do nothing
    }

    /**
     * Each button disables itself before logging out, so a second tap cannot start the logout
     * again. The !! throws if OwnerApp has no instance.
     */
    @OnClick(R.id.tv_cancel, R.id.tv_confirm)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_cancel -> {
                tvCancel.isEnabled = false
                OwnerApp.getInstance()!!.logoutToLogin()
            }
            R.id.tv_confirm -> {
                tvConfirm.isEnabled = false
                OwnerApp.getInstance()!!.logoutToLogin()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_notification
    }
}
