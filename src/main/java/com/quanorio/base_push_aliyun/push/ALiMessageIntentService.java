/*
 * Receives the push SDK's callbacks for arriving messages and notifications, and for notification
 * clicks, opens and removals. Each override only writes one log line under the BasePushApp tag.
 * The SDK base class invokes them; none returns data, keeps state or shows anything.
 */
package com.quanorio.base_push_aliyun.push;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.lordebex.util.L;

import java.util.Map;

public class ALiMessageIntentService extends AliyunMessageIntentService {

    /**
     * One tag is shared by every log call here, so all push events can be filtered together.
     */
    private static final String LOG_TAG = "BasePushApp";

    /**
     * 推送通知的回调方法
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // extraMap is not read; a null title or summary is concatenated as the text "null".
        L.i(LOG_TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    /**
     * 推送消息的回调方法
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // Title and content are read from the pushed message object itself rather than passed in
        // separately.
        L.i(LOG_TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    /**
     * 从通知栏打开通知的扩展处理
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // In this callback extraMap arrives as a single String rather than a map, so it is logged
        // as-is.
        L.i(LOG_TAG, "onNotificationOpened ：  : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * 无动作通知点击回调
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        // Unlike the other callbacks, this one writes straight through android.util.Log.
        Log.i(LOG_TAG, "onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extraMap);
    }


    /**
     * 删除通知回调
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        L.i(LOG_TAG, "onNotificationRemoved ： " + messageId);
    }

    /**
     * 应用处于前台时通知到达回调
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // openType, openActivity and openUrl are only logged; nothing here opens the activity or
        // URL.
        L.i(LOG_TAG, "onNotificationReceivedInApp ："
                + "  : " + title
                + " : " + summary
                + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }


}
