/*
 * Handles the step after a push is tapped: onCreate looks up the user service and reads the
 * intent, and onSysNoticeOpened supplies the same data from the SDK's helper channel; both
 * converge on handlePushMessage. There the extras are parsed into a PushMessageInfo, and the
 * logged-in state is judged solely by the account id from UserService, so a missing service counts
 * as logged out. Both routes clear the existing task before starting the target screen.
 */
package com.quanorio.base_push_aliyun.push

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.sdk.android.push.AndroidPopupActivity
import com.lordebex.util.GsonUtils
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_push_aliyun.R
import com.quanorio.base_push_aliyun.message.PushMessageInfo
import java.io.Serializable

/**
 * Reads a push from intent extras or from onSysNoticeOpened(), then routes to home or login and
 * finishes. If title or summary is empty, the intent path does nothing and the activity stays open.
 */
class ThirdPushPopupActivity : AndroidPopupActivity() {

    companion object {

        const val TAG = "BasePushApp"

        /**
         * 跳转方法
         */
        fun launch(
            context: Context,
        ) {
            val intent = Intent(context, ThirdPushPopupActivity::class.java)
            intent.putExtra("title", "11111111111111111111")
            intent.putExtra("summary", "2222222222222222222")
            val extraMap: MutableMap<String, String> = HashMap()
            extraMap["push_message_type"] = "6"
            // Sent as a Serializable map rather than a string, so handlePushExtras reads it
            // through its getSerializableExtra fallback.
            intent.putExtra("extraMap", extraMap as Serializable)
            context.startActivity(intent)
        }
    }


    /**
     * 用户信息
     */
    var userService: UserService? = ARHelper.getService("/user/login/service") as UserService?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_push_aliyun_third_push_popup_activity)
        L.d(TAG,"ThirdPushPopupActivity-onCreate")
        loadUserService()
    }

    private fun loadUserService() {
        // Refreshed here before handlePushExtras, which leads to handlePushMessage reading
        // userService for the account check.
        userService = ARHelper.getService("/user/login/service") as UserService?
        handlePushExtras()
    }

    private fun handlePushExtras() {
        val title = intent.getStringExtra("title")
        val summary = intent.getStringExtra("summary")
        // A string extra wins; otherwise a Map extra is converted to JSON, so parsePushMessage
        // receives the string extra, the map as JSON, or null.
        val extraMap = intent.getStringExtra("extraMap")
            ?: (intent.getSerializableExtra("extraMap") as? Map<*, *>)?.let { GsonUtils.toJson(it) }
        if (title.isNullOrEmpty() || summary.isNullOrEmpty()) {
            return
        }
        L.d(TAG,"ThirdPushPopupActivity-onCreate：普通推送通道消息")
        handlePushMessage(title, summary, extraMap)
    }

    private fun handlePushMessage(performance: String, summary: String, extraMap: String?) {
        val pushMessageInfo = parsePushMessage(performance, summary, extraMap)
        L.d(TAG,"ThirdPushPopupActivity-handlePushMessage-pushMessageInfo："+pushMessageInfo)
        // A null userService, a null login record or an empty id all lead to the login screen, and
        // the activity finishes either way.
        val accountId = userService?.getAccountLogin()?.accountId
        L.d(TAG,"ThirdPushPopupActivity-handlePushMessage-accountId："+accountId)
        if (accountId.isNullOrEmpty()) {
            routeToLogin()
            finish()
            return
        }

        routeToHomeWithResult(pushMessageInfo)
        finish()
    }


    private fun routeToHomeWithResult(pushMessageInfo: PushMessageInfo) {
        val extra = HashMap<String, String>()
        // 将推送消息作为参数传递
        extra["result"] = GsonUtils.toJson(pushMessageInfo)
        val enterAnim = R.anim.base_resources_gradually_in
        val exitAnim = R.anim.base_resources_gradually_out
        ARHelper.routerTo(
            extra,
            "/boss/home/activity",
            this,
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
    }

    private fun parsePushMessage(performance: String?, summary: String?, extraMap: String?): PushMessageInfo {
        // A null or empty extraMap is parsed as {}, giving a PushMessageInfo with default fields
        // before the title and summary are set.
        val pushMessageInfo = GsonUtils.fromJson(if (extraMap.isNullOrEmpty()) "{}" else extraMap, PushMessageInfo::class.java)!!
        pushMessageInfo.title = performance
        pushMessageInfo.summary = summary
        return pushMessageInfo
    }


    private fun routeToLogin() {
        // Started from the application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        ARHelper.routerTo(
            "/user/login/activity",
            getApplication()!!,
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
    }

    /**
     * 系统辅助通道弹窗 - 推送消息
     *
     */
    override fun onSysNoticeOpened(title: String, summary: String, extraMap: Map<String, String>) {
        L.d(TAG,"ThirdPushPopupActivity-onSysNoticeOpened：辅助弹窗通道消息")
        // The map is serialized to JSON so it goes through the same parsing path as the intent
        // extras.
        handlePushMessage(title, summary, GsonUtils.toJson(extraMap))
    }

    fun onPopupClosed() {
    }
}
