/*
 * Receives Alibaba cloud push callbacks and turns two of them into app events: a notification
 * arriving and a notification being opened each build a PushMessageInfo from the extra fields plus
 * title and summary, wrap it in a PushMessageEnvelope and post it on the default EventBus. The
 * other callbacks, including pass-through messages in onMessage, only log. Because both posting
 * paths send the same envelope type, a subscriber cannot tell an arrival from an open by type
 * alone.
 */
package com.quanorio.base_push_aliyun.push

import android.content.Context
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.lordebex.util.GsonUtils
import com.lordebex.util.L
import com.quanorio.base_push_aliyun.app.BasePushApp
import com.quanorio.base_push_aliyun.message.PushMessageEnvelope
import com.quanorio.base_push_aliyun.message.PushMessageInfo
import org.greenrobot.eventbus.EventBus

class ALiMessageReceiver : MessageReceiver() {
    override fun showNotificationNow(context: Context?, map: Map<String?, String?>?): Boolean {
        L.d(
            BasePushApp.getTag(),
            "showNotificationNow, p1: $map"
        )
        // Only logs the incoming map; whether the notification is shown is left to the SDK's
        // default behaviour.
        return super.showNotificationNow(context, map)
    }

    /**
     * 推送通知的回调方法
     */
    override fun onNotification(
        context: Context,
        title: String,
        summary: String,
        extraMap: Map<String, String>
    ) {
        L.d(
            BasePushApp.getTag(),
            "onNotification, Receive notification, title: $title, summary: $summary, extraMap: $extraMap"
        )
        // Subscribers get the extraMap's fields with the title and summary, as
        // ThirdPushPopupActivity reads them.
        val messageEnvelope = PushMessageEnvelope()
        // The map is serialized to JSON and parsed back so Gson maps its keys onto PushMessageInfo
        // fields; a null parse falls back to an empty instance, and the title and summary then
        // overwrite any same-named extra keys.
        messageEnvelope.info = (GsonUtils.fromJson(GsonUtils.toJson(extraMap), PushMessageInfo::class.java) ?: PushMessageInfo())
            .also { it.title = title; it.summary = summary }
        EventBus.getDefault().post(messageEnvelope)
    }

    /**
     * 接收推送消息的回调方法
     */
    override fun onMessage(context: Context, cPushMessage: CPushMessage) {
        L.d(
            BasePushApp.getTag(),
            "onMessage, messageId: " + cPushMessage.messageId + ", title: " + cPushMessage.title + ", content:" + cPushMessage.content
        )
    }

    /**
     * 推送通知被用户点开的回调
     */
    override fun onNotificationOpened(context: Context, title: String, summary: String, extraMap: String) {
        L.e(
            BasePushApp.getTag(), ("onNotificationOpened, title: " + title + ", summary: " + summary
                    + ", extraMap:" + extraMap)
        )
        val messageEnvelope = PushMessageEnvelope()
        // Here extraMap already arrives as a JSON string, so it is parsed directly without the
        // round trip used in onNotification.
        messageEnvelope.info = (GsonUtils.fromJson(extraMap, PushMessageInfo::class.java) ?: PushMessageInfo())
            .also { it.title = title; it.summary = summary }
        EventBus.getDefault().post(messageEnvelope)
    }

    /**
     * 从通知栏删除一条推送消息的回调方法
     */
    override fun onNotificationRemoved(context: Context, messageId: String) {
        L.e(BasePushApp.getTag(), "onNotificationRemoved,messageId:$messageId")
    }

    /**
     * 无动作通知点击回调
     */
    override fun onNotificationClickedWithNoAction(context: Context, title: String, summary: String, extraMap: String) {
        L.e(
            BasePushApp.getTag(), ("onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary
                    + ", extraMap:" + extraMap)
        )
    }

    /**
     * 应用处于前台时通知到达回调
     */
    override fun onNotificationReceivedInApp(
        context: Context,
        title: String,
        summary: String,
        extraMap: Map<String, String>,
        openType: Int,
        openActivity: String,
        openUrl: String
    ) {
        // Only logs, so a notification arriving in the foreground posts no envelope from this
        // callback.
        L.e(
            BasePushApp.getTag(), ("onNotificationReceivedInApp, title: " + title + ", summary: " + summary
                    + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:"
                    + openUrl)
        )
    }

    companion object {
        const val TAG = "ALiPush"
    }
}
